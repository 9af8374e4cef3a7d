/*
 * Collects the views of the adapter_review layout under a LinearLayout root: a CardView, two plain
 * Views, two TextViews and three ImageViews. Both inflate overloads route through bind. bind walks
 * the ids in declaration order and builds the holder only after all eight are found. Its single
 * failure path turns the first missing id into a NullPointerException that carries the id's
 * resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * firstItem and reviewMessage are typed only as View, so callers that need a subclass API must
   * cast them themselves.
   */
  @NonNull
  public final View firstItem;

  @NonNull
  public final TextView messageFormat;

  @NonNull
  public final View reviewMessage;

  /**
   * start1 to start3 are separate fields, not an array, so code that handles them in a loop must
   * gather them itself.
   */
  @NonNull
  public final ImageView start1;

  @NonNull
  public final ImageView start2;

  @NonNull
  public final ImageView start3;

  @NonNull
  public final TextView title;

  private ReviewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull View firstItem, @NonNull TextView messageFormat, @NonNull View reviewMessage,
      @NonNull ImageView start1, @NonNull ImageView start2, @NonNull ImageView start3,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstItem = firstItem;
    this.messageFormat = messageFormat;
    this.reviewMessage = reviewMessage;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; with attachToParent true the view is added through addView,
   * so parent must then be non-null.
   */
  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups run from cardView through title. If both start2 and title are missing, id
    // still holds start2 at the break, and the message names start2.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.firstItem;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.messageFormat;
      TextView messageFormat = ViewBindings.findChildViewById(rootView, id);
      if (messageFormat == null) {
        break missingId;
      }

      id = R.id.reviewMessage;
      View reviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (reviewMessage == null) {
        break missingId;
      }

      id = R.id.start1;
      ImageView start1 = ViewBindings.findChildViewById(rootView, id);
      if (start1 == null) {
        break missingId;
      }

      id = R.id.start2;
      ImageView start2 = ViewBindings.findChildViewById(rootView, id);
      if (start2 == null) {
        break missingId;
      }

      id = R.id.start3;
      ImageView start3 = ViewBindings.findChildViewById(rootView, id);
      if (start3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ReviewBinding((LinearLayout) rootView, cardView, firstItem, messageFormat,
          reviewMessage, start1, start2, start3, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
