/*
 * Ties the dialog_delete_account layout to typed references. inflate builds the tree and hands it
 * to bind, which finds the cancel, OK and verify TextViews under a LinearLayout root. bind throws
 * if any of them is absent and otherwise wraps them in an immutable holder. Because the fields are
 * final, each newly inflated tree needs its own binding.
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

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delAccountBtnCancel;

  @NonNull
  public final TextView delAccountBtnOk;

  @NonNull
  public final TextView delAccountVerify;

  /**
   * The constructor is private, so bind is the only path to an instance, and every argument has
   * already been checked for null. The three TextView parameters share a type, so their order here
   * and in the call from bind must stay aligned.
   */
  private DeleteAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delAccountBtnCancel, @NonNull TextView delAccountBtnOk,
      @NonNull TextView delAccountVerify) {
    this.rootView = rootView;
    this.delAccountBtnCancel = delAccountBtnCancel;
    this.delAccountBtnOk = delAccountBtnOk;
    this.delAccountVerify = delAccountVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater generates no layout params for the root. The root's own layout
    // attributes take effect only once a container assigns it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The checks run in the order cancel, OK, verify. If OK and verify are both missing, id still
    // holds R.id.delAccountBtnOk when the block is left, and the message names only that view.
    missingId: {
      id = R.id.delAccountBtnCancel;
      TextView delAccountBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (delAccountBtnCancel == null) {
        break missingId;
      }

      id = R.id.delAccountBtnOk;
      TextView delAccountBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (delAccountBtnOk == null) {
        break missingId;
      }

      id = R.id.delAccountVerify;
      TextView delAccountVerify = ViewBindings.findChildViewById(rootView, id);
      if (delAccountVerify == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DeleteAccountDialogBinding((LinearLayout) rootView, delAccountBtnCancel,
          delAccountBtnOk, delAccountVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
