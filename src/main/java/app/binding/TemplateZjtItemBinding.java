/*
 * Binds the adapter_template_zjt layout, a LinearLayout root holding one TagFlowLayout, so callers
 * get the flow layout as a typed field. inflate creates the tree, and bind performs the single id
 * lookup. If that view is absent, bind throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.flowlayout.TagFlowLayout;

public final class TemplateZjtItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TagFlowLayout itemsZJTFlowLayout;

  private TemplateZjtItemBinding(LinearLayout rootView,
      TagFlowLayout itemsZJTFlowLayout) {
    this.rootView = rootView;
    this.itemsZJTFlowLayout = itemsZJTFlowLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TemplateZjtItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateZjtItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_template_zjt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateZjtItemBinding bind(View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.itemsZJTFlowLayout;
      TagFlowLayout itemsZJTFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsZJTFlowLayout == null) {
        break missingId;
      }

      // Both the root cast and the field assignment rely on the layout's structure; a different
      // root type throws ClassCastException.
      return new TemplateZjtItemBinding((LinearLayout) rootView, itemsZJTFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
