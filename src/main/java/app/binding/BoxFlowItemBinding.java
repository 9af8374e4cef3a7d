/*
 * Inflates the adapter_box_flow layout and wraps its one required TextView under a LinearLayout
 * root; inflation goes through bind, which throws if that view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class BoxFlowItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView flowBoxView;

  private BoxFlowItemBinding(LinearLayout rootView, TextView flowBoxView) {
    this.rootView = rootView;
    this.flowBoxView = flowBoxView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BoxFlowItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BoxFlowItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the attach, if asked
    // for, happens next.
    View root = inflater.inflate(R.layout.adapter_box_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BoxFlowItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.flowBoxView;
      TextView flowBoxView = ViewBindings.findChildViewById(rootView, id);
      if (flowBoxView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new BoxFlowItemBinding((LinearLayout) rootView, flowBoxView);
    }
    // Reached only by the break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
