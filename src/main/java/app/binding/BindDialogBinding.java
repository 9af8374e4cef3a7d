/*
 * Inflates the dialog_bind layout and holds typed references to its TextView and ImageView, so
 * callers reach them without repeated id lookups. Both inflate overloads end in bind, which checks
 * each required child and fails fast when one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class BindDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView bindBtnView;

  public final ImageView bindCloseView;

  private BindDialogBinding(LinearLayout rootView, TextView bindBtnView,
      ImageView bindCloseView) {
    this.rootView = rootView;
    this.bindBtnView = bindBtnView;
    this.bindCloseView = bindCloseView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BindDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BindDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is done by hand
    // below, so the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BindDialogBinding bind(View rootView) {
    int id;
    // id keeps the last id tried, so the error names the missing view: if bindBtnView is found but
    // bindCloseView is absent, id is left at R.id.bindCloseView.
    missingId: {
      id = R.id.bindBtnView;
      TextView bindBtnView = ViewBindings.findChildViewById(rootView, id);
      if (bindBtnView == null) {
        break missingId;
      }

      id = R.id.bindCloseView;
      ImageView bindCloseView = ViewBindings.findChildViewById(rootView, id);
      if (bindCloseView == null) {
        break missingId;
      }

      return new BindDialogBinding((LinearLayout) rootView, bindBtnView, bindCloseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
