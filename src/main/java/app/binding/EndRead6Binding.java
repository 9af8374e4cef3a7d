/*
 * Wraps the root of the end_read_6 layout, which has no child views to look up, so binding only
 * checks and casts the root. Both inflate overloads build the view and hand it to bind, and
 * getRoot returns that same LinearLayout.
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

public final class EndRead6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static EndRead6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndRead6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching yet; attaching happens
    // below only on request, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.end_read_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private EndRead6Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static EndRead6Binding bind(@NonNull View rootView) {
    // An explicit null check, so a null root fails here with the message "rootView" rather than
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new EndRead6Binding((LinearLayout) rootView);
  }
}
