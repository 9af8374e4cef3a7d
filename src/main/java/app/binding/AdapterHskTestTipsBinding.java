/*
 * Binds the adapter_hsk_test_tips layout: a LinearLayout root holding an ImageView and two
 * TextViews. bind looks up image, msg and title in that order and throws a NullPointerException
 * naming the first one that is missing, so the constructor only ever receives non-null views.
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

public final class AdapterHskTestTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * msg and title are both TextView, so swapping them in a call would compile. The call in bind
   * passes image, msg and title in this order.
   */
  private AdapterHskTestTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHskTestTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHskTestTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_hsk_test_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHskTestTipsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      // A search starting from the root's children, so a root that itself carries this id does not
      // count as a match.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Set before the search so that, if msg is absent, the error names msg rather than image.
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new AdapterHskTestTipsBinding((LinearLayout) rootView, image, msg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
