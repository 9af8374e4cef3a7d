/*
 * Binds the adapter_share layout: a LinearLayout root holding a required ImageView, icon, and a
 * required TextView, value. inflate builds the tree and delegates to bind, which looks up icon,
 * then value, before constructing the binding.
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

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens at most once, through addView.
    View root = inflater.inflate(R.layout.adapter_share, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.value = value;
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, which names its id.
    int id;
    missingId: {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ShareItemBinding((LinearLayout) rootView, icon, value);
    }
    // When both children are absent, the lookup stops at icon, so the message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
