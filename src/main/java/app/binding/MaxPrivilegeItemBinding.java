/*
 * Inflates the adapter_max_privilege layout and binds two ImageViews and one TextView under a
 * LinearLayout root. inflate hands off to bind, which checks the three views in field order and
 * throws a NullPointerException naming the first absent id, so no binding is ever created with a
 * null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class MaxPrivilegeItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView chaoPrivilegeChaoView;

  public final ImageView chaoPrivilegePlusView;

  public final TextView chaoPrivilegeValueView;

  private MaxPrivilegeItemBinding(LinearLayout rootView,
      ImageView chaoPrivilegeChaoView, ImageView chaoPrivilegePlusView,
      TextView chaoPrivilegeValueView) {
    this.rootView = rootView;
    this.chaoPrivilegeChaoView = chaoPrivilegeChaoView;
    this.chaoPrivilegePlusView = chaoPrivilegePlusView;
    this.chaoPrivilegeValueView = chaoPrivilegeValueView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MaxPrivilegeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaxPrivilegeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not the parent; the optional
    // attach comes after.
    View root = inflater.inflate(R.layout.adapter_max_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MaxPrivilegeItemBinding bind(View rootView) {
    int id;
    // The two ImageView lookups run first: if chaoPrivilegeChaoView is found and
    // chaoPrivilegePlusView is not, id remains R.id.chaoPrivilegePlusView and the TextView is
    // never searched.
    missingId: {
      id = R.id.chaoPrivilegeChaoView;
      ImageView chaoPrivilegeChaoView = ViewBindings.findChildViewById(rootView, id);
      if (chaoPrivilegeChaoView == null) {
        break missingId;
      }

      id = R.id.chaoPrivilegePlusView;
      ImageView chaoPrivilegePlusView = ViewBindings.findChildViewById(rootView, id);
      if (chaoPrivilegePlusView == null) {
        break missingId;
      }

      id = R.id.chaoPrivilegeValueView;
      TextView chaoPrivilegeValueView = ViewBindings.findChildViewById(rootView, id);
      if (chaoPrivilegeValueView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, for example when bind is
      // called on a view from a different layout.
      return new MaxPrivilegeItemBinding((LinearLayout) rootView, chaoPrivilegeChaoView,
          chaoPrivilegePlusView, chaoPrivilegeValueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
