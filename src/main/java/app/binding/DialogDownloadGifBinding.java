/*
 * Holds the single ImageView of a layout whose root is a FrameLayout. bind finds the gifImg child,
 * throws a NullPointerException with its resource name if it is absent, and otherwise wraps root
 * and image in a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;

public final class DialogDownloadGifBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView gifImg;

  private DialogDownloadGifBinding(FrameLayout rootView, ImageView gifImg) {
    this.rootView = rootView;
    this.gifImg = gifImg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent; the root stays detached and has no parent-derived layout
   * params.
   */
  public static DialogDownloadGifBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDownloadGifBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDownloadGifBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.gifImg;
      ImageView gifImg = ViewBindings.findChildViewById(rootView, id);
      if (gifImg == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if the layout's root is a
      // different type.
      return new DialogDownloadGifBinding((FrameLayout) rootView, gifImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
