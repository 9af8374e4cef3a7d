/*
 * Wraps the root of the end_listen_3 layout in a ViewBinding that exposes no child views, only its
 * LinearLayout root. Both inflate overloads lead into bind, which rejects a null view and then
 * casts it, so a layout whose root is not a LinearLayout fails with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrizo.R;

public final class EndListenBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EndListenBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndListenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndListenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; attaching is a
    // separate addView, so attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.end_listen_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndListenBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EndListenBinding2((LinearLayout) rootView);
  }
}
