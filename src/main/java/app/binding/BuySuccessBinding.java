/*
 * Inflates or wraps the activity_buy_success view tree and exposes its required children as final
 * fields. Both inflate overloads end in bind. bind looks up each child by id in a fixed order,
 * wraps the toolbar view with ToolbarBinding, and throws if any child is absent, so any instance
 * it returns holds every child it looked up. The root must be a LinearLayout because bind casts
 * it.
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

public final class BuySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView subMessageView;

  @NonNull
  public final ImageView successImage;

  /**
   * Holds the binding built from the view found under the tooBarLayout id, not that raw view
   * itself.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  private BuySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrcode,
      @NonNull TextView save, @NonNull TextView subMessageView, @NonNull ImageView successImage,
      @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.qrcode = qrcode;
    this.save = save;
    this.subMessageView = subMessageView;
    this.successImage = successImage;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot stays
    // false so the returned view is the inflated root rather than the parent; attaching is then
    // done by hand. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.subMessageView;
      TextView subMessageView = ViewBindings.findChildViewById(rootView, id);
      if (subMessageView == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs only after the lookup above succeeded, so ToolbarBinding.bind never receives null
      // here.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new BuySuccessBinding((LinearLayout) rootView, qrcode, save, subMessageView,
          successImage, binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
