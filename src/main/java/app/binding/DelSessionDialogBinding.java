/*
 * Holds typed references to the two TextViews of the dialog_del_session layout,
 * delSessionCancelView and delSessionOkView, beside its LinearLayout root. The one-argument
 * inflate defers to the three-argument form with no parent, which inflates, optionally attaches,
 * and then calls bind. bind checks the cancel view first and the ok view second, and throws a
 * NullPointerException naming whichever id it could not find.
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

public final class DelSessionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delSessionCancelView;

  @NonNull
  public final TextView delSessionOkView;

  private DelSessionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delSessionCancelView, @NonNull TextView delSessionOkView) {
    this.rootView = rootView;
    this.delSessionCancelView = delSessionCancelView;
    this.delSessionOkView = delSessionOkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelSessionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelSessionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_del_session, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the root stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelSessionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delSessionCancelView;
      TextView delSessionCancelView = ViewBindings.findChildViewById(rootView, id);
      if (delSessionCancelView == null) {
        break missingId;
      }

      id = R.id.delSessionOkView;
      TextView delSessionOkView = ViewBindings.findChildViewById(rootView, id);
      if (delSessionOkView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so every public field of the result is
      // set.
      return new DelSessionDialogBinding((LinearLayout) rootView, delSessionCancelView,
          delSessionOkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
