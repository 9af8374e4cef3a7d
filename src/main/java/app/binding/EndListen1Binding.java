/*
 * Wraps the end_listen_1 layout, whose binding exposes only its LinearLayout root, since it has no
 * child views with ids to look up. Both inflate overloads end in bind, which just checks and casts
 * the root.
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

public final class EndListen1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EndListen1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndListen1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndListen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView attaches only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.end_listen_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndListen1Binding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation, and it throws a
    // NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EndListen1Binding((LinearLayout) rootView);
  }
}
