/*
 * Wraps one adapter_pay_type row, a LinearLayout holding an icon and a text view. bind finds both
 * once and keeps them as final fields. inflate builds the row and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayTypeItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final TextView value;

  private PayTypeItemBinding(LinearLayout rootView, ImageView icon,
      TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PayTypeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PayTypeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // An unattached inflate followed by an optional addView. When parent is given, it also shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.adapter_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PayTypeItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // icon is checked before value, so when both are missing the message names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws a ClassCastException for any other root type.
      return new PayTypeItemBinding((LinearLayout) rootView, icon, value);
    }
    // id still holds the lookup that failed, giving a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
