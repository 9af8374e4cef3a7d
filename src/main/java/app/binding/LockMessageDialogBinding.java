/*
 * Inflates or binds the dialog_lock_message layout and exposes its single lockMessageBtn text view
 * next to the LinearLayout root. bind throws if that view is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class LockMessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lockMessageBtn;

  private LockMessageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lockMessageBtn) {
    this.rootView = rootView;
    this.lockMessageBtn = lockMessageBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lock_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockMessageDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.lockMessageBtn;
      TextView lockMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockMessageBtn == null) {
        break missingId;
      }

      // Assumes the dialog's root is a LinearLayout; another root type throws ClassCastException.
      return new LockMessageDialogBinding((LinearLayout) rootView, lockMessageBtn);
    }
    // There is only one break, so this path always names lockMessageBtn's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
