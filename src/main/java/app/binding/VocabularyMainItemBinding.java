/*
 * Binds the adapter_vocabulary_main layout, a RelativeLayout root, to eight typed view fields,
 * among them a number TextView, three separately bound star ImageViews and a starLayout. Either
 * inflate overload creates the layout and hands its root to bind. bind checks the eight ids in
 * declaration order and builds the binding only if all are found; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;

public final class VocabularyMainItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boxImageView;

  @NonNull
  public final ImageView boxPlusView;

  @NonNull
  public final ImageView devImageView;

  @NonNull
  public final TextView number;

  /**
   * star1, star2 and star3 are separate fields rather than an array, so code that updates them by
   * count has to address each one by name.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final LinearLayout starLayout;

  private VocabularyMainItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boxImageView, @NonNull ImageView boxPlusView,
      @NonNull ImageView devImageView, @NonNull TextView number, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull LinearLayout starLayout) {
    this.rootView = rootView;
    this.boxImageView = boxImageView;
    this.boxPlusView = boxPlusView;
    this.devImageView = devImageView;
    this.number = number;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.starLayout = starLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root itself, which bind needs to
    // cast to RelativeLayout.
    View root = inflater.inflate(R.layout.adapter_vocabulary_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyMainItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.boxImageView;
      ImageView boxImageView = ViewBindings.findChildViewById(rootView, id);
      if (boxImageView == null) {
        break missingId;
      }

      id = R.id.boxPlusView;
      ImageView boxPlusView = ViewBindings.findChildViewById(rootView, id);
      if (boxPlusView == null) {
        break missingId;
      }

      id = R.id.devImageView;
      ImageView devImageView = ViewBindings.findChildViewById(rootView, id);
      if (devImageView == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The star ids are checked in the order star1, star2, star3, so if star2 and star3 are both
      // absent the exception reports star2.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.starLayout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. The argument order must
      // match the constructor, since six of the arguments are ImageViews and a swap would still
      // compile.
      return new VocabularyMainItemBinding((RelativeLayout) rootView, boxImageView, boxPlusView,
          devImageView, number, star1, star2, star3, starLayout);
    }
    // getResourceName throws Resources.NotFoundException for an id without a name; otherwise the
    // id's full name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
