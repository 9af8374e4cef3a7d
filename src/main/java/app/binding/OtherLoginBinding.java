/*
 * Binds layout R.layout.layout_other_login, whose root is a LinearLayout, to one looked-up view
 * and to the root itself. inflate creates the tree and calls bind, which either returns a full
 * binding or throws for the missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otherLoginLayout;

  /**
   * Refers to the same object as the private root, so it and getRoot always return one view.
   */
  @NonNull
  public final LinearLayout otherLoginView;

  private OtherLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout otherLoginLayout,
      @NonNull LinearLayout otherLoginView) {
    this.rootView = rootView;
    this.otherLoginLayout = otherLoginLayout;
    this.otherLoginView = otherLoginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherLoginBinding bind(@NonNull View rootView) {
    // The root view itself doubles as otherLoginView; only otherLoginLayout is looked up.
    int id;
    missingId: {
      id = R.id.otherLoginLayout;
      LinearLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout otherLoginView = (LinearLayout) rootView;

      return new OtherLoginBinding((LinearLayout) rootView, otherLoginLayout, otherLoginView);
    }
    // otherLoginLayout is the only id set before the break, so this message can only ever name
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
