/*
 * Wraps the root view of the end_read_3 layout, which must be a LinearLayout, so callers get it
 * typed through getRoot(). Both inflate overloads go through bind, which only checks and casts the
 * root because this layout exposes no child views.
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

public final class EndReadBinding implements ViewBinding {
  private final LinearLayout rootView;

  public static EndReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EndReadBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root rather than parent,
    // while parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.end_read_3, parent, false);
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

  private EndReadBinding(
          @NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static EndReadBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new EndReadBinding((LinearLayout) view);
  }
}
