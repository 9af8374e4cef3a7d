/*
 * Wraps the end_listen_4 layout, which has no child views referenced here, so binding only checks
 * the root and keeps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;

public final class EndListen4Binding implements ViewBinding {
  private final LinearLayout rootView;

  private EndListen4Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EndListen4Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EndListen4Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.end_listen_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EndListen4Binding bind(View rootView) {
    // The only check, since there are no children to look up. A null root gives an exception whose
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new EndListen4Binding((LinearLayout) rootView);
  }
}
