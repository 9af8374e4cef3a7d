package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;

/**
 * Exposes an item container and the included title bar, bound as a nested ToolbarBinding.
 */
public final class ActivityMaterialBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout itemLayout;

  public final ToolbarBinding tooBarLayout;

  private ActivityMaterialBinding(LinearLayout rootView,
      LinearLayout itemLayout, ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMaterialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMaterialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout's own; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMaterialBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Only the include's root is checked here. ToolbarBinding.bind then checks its inner views
      // and throws naming the inner id.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // The root must be a LinearLayout or this cast throws.
      return new ActivityMaterialBinding((LinearLayout) rootView, itemLayout, binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
