/*
 * Binds the activity_imageview layout, whose RelativeLayout root is exposed both through getRoot
 * and as mainContent, plus one required child ImageView. inflate builds the tree, and bind checks
 * the child, throwing if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ImageViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imageView;

  /**
   * The same object as rootView, not a separate child.
   */
  public final RelativeLayout mainContent;

  private ImageViewBinding(RelativeLayout rootView, ImageView imageView,
      RelativeLayout mainContent) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainContent = mainContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ImageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageViewBinding bind(View rootView) {
    // There is only one lookup, so a direct throw replaces the labeled block used by larger
    // bindings; the message names the imageView resource.
    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Taken from the root itself without a lookup or null check; a root that is not a
    // RelativeLayout throws ClassCastException here.
    RelativeLayout mainContent = (RelativeLayout) rootView;

    return new ImageViewBinding((RelativeLayout) rootView, imageView, mainContent);
  }
}
