/*
 * Binds the dialog_select_external_payment layout, giving access to its LinearLayout root, a close
 * view of any View type and a RecyclerView, both resolved by id. bind performs the lookups in
 * order and throws a NullPointerException with the resource name of the first missing id, so every
 * field of a returned instance is non-null. Callers either inflate through this class or pass an
 * already inflated tree to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class SelectExternalPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget class with this id satisfies the binding.
   */
  @NonNull
  public final View externalCloseView;

  @NonNull
  public final RecyclerView externalRecyclerView;

  private SelectExternalPaymentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View externalCloseView, @NonNull RecyclerView externalRecyclerView) {
    this.rootView = rootView;
    this.externalCloseView = externalCloseView;
    this.externalRecyclerView = externalRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectExternalPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectExternalPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params; with
    // attachToParent true a null parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.dialog_select_external_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectExternalPaymentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.externalCloseView;
      View externalCloseView = ViewBindings.findChildViewById(rootView, id);
      if (externalCloseView == null) {
        break missingId;
      }

      id = R.id.externalRecyclerView;
      // A view with this id that is not a RecyclerView fails with ClassCastException on assignment
      // instead of the missing-view exception.
      RecyclerView externalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (externalRecyclerView == null) {
        break missingId;
      }

      return new SelectExternalPaymentDialogBinding((LinearLayout) rootView, externalCloseView,
          externalRecyclerView);
    }
    // id is the last one assigned before the break; for example, a missing close view reports
    // externalCloseView, and the RecyclerView lookup is never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
