/*
 * Holds typed references to the views of the adapter_basis_purposes layout, whose root is a
 * LinearLayout holding three ImageViews and a TextView. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each child by ID and either returns a binding or throws, naming
 * the first ID it could not find. The child references are final and fixed once the binding is
 * constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class BasisPurposesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBig;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView title;

  private BasisPurposesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconBig, @NonNull ImageView select, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconBig = iconBig;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasisPurposesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no LayoutParams from a container. attachToParent
    // is false, so the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasisPurposesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to generate layout params. Attaching is done by the explicit
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_basis_purposes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasisPurposesItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.icon;
      // findChildViewById returns null when the root is not a ViewGroup. Such a root therefore
      // fails here with the icon ID rather than reaching the cast.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_big;
      ImageView iconBig = ViewBindings.findChildViewById(rootView, id);
      if (iconBig == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BasisPurposesItemBinding((LinearLayout) rootView, icon, iconBig, select, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
