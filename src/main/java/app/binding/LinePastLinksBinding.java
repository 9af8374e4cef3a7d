/*
 * Wraps the root LinearLayout of the line_pastlinks layout, and binds no child views. inflate
 * builds the tree and passes it to bind, which checks the root for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrizo.R;
import androidx.viewbinding.ViewBinding;

public final class LinePastLinksBinding implements ViewBinding {
  private final LinearLayout rootView;

  private LinePastLinksBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinePastLinksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LinePastLinksBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is added to the parent afterwards, so the returned root is the inflated view.
    View root = inflater.inflate(R.layout.line_pastlinks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinePastLinksBinding bind(View rootView) {
    // A null root fails here with a named exception instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LinePastLinksBinding((LinearLayout) rootView);
  }
}
