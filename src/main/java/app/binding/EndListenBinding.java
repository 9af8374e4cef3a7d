package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrizo.R;

/**
 * The type End listen binding.
 */
public final class EndListenBinding implements ViewBinding {
  /**
   * This layout exposes no child views; the binding only wraps the root.
   */
  @NonNull
  private final LinearLayout rootView;

  private EndListenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate end listen binding.
   *
   * @param inflater the inflater
   * @return the end listen binding
   */
  @NonNull
  public static EndListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate end listen binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the end listen binding
   */
  @NonNull
  public static EndListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.end_listen_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind end listen binding.
   *
   * @param rootView the root view
   * @return the end listen binding
   */
  @NonNull
  public static EndListenBinding bind(@NonNull View rootView) {
    // Explicit check despite the NonNull annotation, since the annotation is not enforced at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the only other failure is ClassCastException when the root is not a
    // LinearLayout.
    return new EndListenBinding((LinearLayout) rootView);
  }
}
