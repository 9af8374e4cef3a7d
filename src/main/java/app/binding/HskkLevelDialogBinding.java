/*
 * Binds the dialog_hskk_level layout to a holder for its LinearLayout root and a single custom
 * HSKKLevelLayout child. inflate creates the views and defers to bind, which finds the child by
 * id, then either builds the holder through the private constructor or throws. A bound instance
 * keeps these view references for its whole lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.hskk.view.HSKKLevelLayout;

public final class HskkLevelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HSKKLevelLayout hskkLevelLayout;

  @NonNull
  public static HskkLevelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskkLevelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only shapes the layout params; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_hskk_level, parent, false);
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

  private HskkLevelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HSKKLevelLayout hskkLevelLayout) {
    this.rootView = rootView;
    this.hskkLevelLayout = hskkLevelLayout;
  }

  @NonNull
  public static HskkLevelDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being searched for, so the error after the block reports the right view.
    int id;
    // Leaving the block means a required child view is missing.
    missingId: {
      id = R.id.hskkLevelLayout;
      // The result is typed as HSKKLevelLayout, so a view with this id of some other class throws
      // ClassCastException here rather than returning null.
      HSKKLevelLayout hskkLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (hskkLevelLayout == null) {
        break missingId;
      }

      // Reached only once the child is found; the root itself must be a LinearLayout or the cast
      // throws.
      return new HskkLevelDialogBinding((LinearLayout) rootView, hskkLevelLayout);
    }
    // A missing child turns into a NullPointerException whose message carries the full resource
    // name of the missing id.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
