/*
 * Binds the three text views of a list item layout, whose root is a LinearLayout, into final
 * fields. inflate loads the item layout and passes the result to bind, which looks up message,
 * priceMonth and priceUnit in that order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;

public final class AdapterVipProductBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView message;

  public final TextView priceMonth;

  public final TextView priceUnit;

  private AdapterVipProductBinding(LinearLayout rootView, TextView message,
      TextView priceMonth, TextView priceUnit) {
    this.rootView = rootView;
    this.message = message;
    this.priceMonth = priceMonth;
    this.priceUnit = priceUnit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterVipProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterVipProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; attaching is done below with addView so the returned
    // root is the item's own view, not the parent.
    View root = inflater.inflate(R.layout.adapter_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterVipProductBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.priceMonth;
      TextView priceMonth = ViewBindings.findChildViewById(rootView, id);
      if (priceMonth == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, so none of the three view fields
      // of the new binding is null.
      return new AdapterVipProductBinding((LinearLayout) rootView, message, priceMonth, priceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
