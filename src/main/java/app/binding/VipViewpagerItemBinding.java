/*
 * Binds the adapter_vip_viewpager layout: a RelativeLayout root holding a required ImageView,
 * image, and a required TextView, value. inflate builds the tree and delegates to bind, which
 * looks up image, then value, before constructing the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class VipViewpagerItemBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView value;

  @NonNull
  public static VipViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching waits for addView.
    View root = inflater.inflate(R.layout.adapter_vip_viewpager, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private VipViewpagerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.image = image;
    this.value = value;
  }

  @NonNull
  public static VipViewpagerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new VipViewpagerItemBinding((RelativeLayout) rootView, image, value);
    }
    // If image is found but value is not, id holds value's id and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
