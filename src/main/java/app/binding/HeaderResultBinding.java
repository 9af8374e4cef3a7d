/*
 * Holds typed references to the views of the header_bng_result layout under a RelativeLayout root.
 * inflate builds the tree without attaching it, optionally adds it to a parent, and then hands the
 * root to bind. bind looks up each id in a fixed order and throws a NullPointerException naming
 * the first one missing. The private constructor runs only after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class HeaderResultBinding implements ViewBinding {
  /**
   * Root of the layout, cast to RelativeLayout in bind after all lookups succeed; a root of
   * another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView mostAccuracy;

  @NonNull
  public final ImageView msgImage;

  /**
   * The three stars are separate fields rather than a collection, and bind looks up and checks
   * each one on its own.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  private HeaderResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView accuracy,
      @NonNull RelativeLayout contentLayout, @NonNull TextView mostAccuracy,
      @NonNull ImageView msgImage, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.contentLayout = contentLayout;
    this.mostAccuracy = mostAccuracy;
    this.msgImage = msgImage;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's top view for bind, while a non-null parent still supplies
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.header_bng_result, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw, with id holding the id just looked for. For
    // example, if star2 is missing, id is R.id.star2 and star3 is never looked up.
    missingId: {
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mostAccuracy;
      TextView mostAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (mostAccuracy == null) {
        break missingId;
      }

      id = R.id.msgImage;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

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

      // Built only after all seven lookups found their views, so every field is non-null.
      return new HeaderResultBinding((RelativeLayout) rootView, accuracy, contentLayout,
          mostAccuracy, msgImage, star1, star2, star3);
    }
    // Converts the numeric id to its resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
