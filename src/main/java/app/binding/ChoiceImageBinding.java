/*
 * Holds typed references to the views of the adapter_choice_image layout so callers can reach them
 * without repeating lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child by id and stops at the first one missing; otherwise it builds the
 * immutable holder. Callers that already have an inflated tree can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyRoundedImageView;

/**
 * All fields are final and set once by the private constructor, so an instance exists only after
 * every required child was found.
 */
public final class ChoiceImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView answerIconView;

  @NonNull
  public final View answerView;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout choiceItemView;

  @NonNull
  public final MyRoundedImageView image;

  @NonNull
  public final ImageView imageSelectView;

  @NonNull
  public final TextView title;

  private ChoiceImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView answerIconView,
      @NonNull View answerView, @NonNull LinearLayout choiceItemView,
      @NonNull MyRoundedImageView image, @NonNull ImageView imageSelectView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.answerIconView = answerIconView;
    this.answerView = answerView;
    this.choiceItemView = choiceItemView;
    this.image = image;
    this.imageSelectView = imageSelectView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated with attachToParent false, so parent only supplies layout params. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ChoiceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_choice_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on break id names exactly the view that was missing.
    // The lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.answerIconView;
      ImageView answerIconView = ViewBindings.findChildViewById(rootView, id);
      if (answerIconView == null) {
        break missingId;
      }

      id = R.id.answerView;
      View answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, before the remaining
      // lookups run.
      LinearLayout choiceItemView = (LinearLayout) rootView;

      id = R.id.image;
      MyRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageSelectView;
      ImageView imageSelectView = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChoiceImageBinding((LinearLayout) rootView, answerIconView, answerView,
          choiceItemView, image, imageSelectView, title);
    }
    // For example, if answerView is missing, the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
