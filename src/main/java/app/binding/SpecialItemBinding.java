/*
 * Binds the adapter_special layout to six child views: three TextViews, two ImageViews and a
 * RelativeLayout. Every path to an instance goes through bind. bind searches for each child by ID,
 * stops at the first one not found and throws with its resource name. When all are found, it wraps
 * them with the root in an immutable binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class SpecialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TextView specialItemContentView;

  public final ImageView specialItemIconView;

  public final TextView specialItemLimitedView;

  public final ImageView specialItemMaxView;

  public final TextView specialItemTitleView;

  /**
   * A RelativeLayout with its own ID inside the root; it is not the root, which is the private
   * LinearLayout returned by getRoot.
   */
  public final RelativeLayout specialItemView;

  private SpecialItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView specialItemContentView, @NonNull ImageView specialItemIconView,
      @NonNull TextView specialItemLimitedView, @NonNull ImageView specialItemMaxView,
      @NonNull TextView specialItemTitleView, @NonNull RelativeLayout specialItemView) {
    this.rootView = rootView;
    this.specialItemContentView = specialItemContentView;
    this.specialItemIconView = specialItemIconView;
    this.specialItemLimitedView = specialItemLimitedView;
    this.specialItemMaxView = specialItemMaxView;
    this.specialItemTitleView = specialItemTitleView;
    this.specialItemView = specialItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params; the caller
    // must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done manually next, so a null parent
    // is safe only when attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. For example, if specialItemIconView and specialItemView were
    // both absent, the first break happens at specialItemIconView and the message names that one
    // only.
    missingId: {
      id = R.id.specialItemContentView;
      TextView specialItemContentView = ViewBindings.findChildViewById(rootView, id);
      if (specialItemContentView == null) {
        break missingId;
      }

      id = R.id.specialItemIconView;
      ImageView specialItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (specialItemIconView == null) {
        break missingId;
      }

      id = R.id.specialItemLimitedView;
      TextView specialItemLimitedView = ViewBindings.findChildViewById(rootView, id);
      if (specialItemLimitedView == null) {
        break missingId;
      }

      id = R.id.specialItemMaxView;
      ImageView specialItemMaxView = ViewBindings.findChildViewById(rootView, id);
      if (specialItemMaxView == null) {
        break missingId;
      }

      id = R.id.specialItemTitleView;
      TextView specialItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (specialItemTitleView == null) {
        break missingId;
      }

      id = R.id.specialItemView;
      RelativeLayout specialItemView = ViewBindings.findChildViewById(rootView, id);
      if (specialItemView == null) {
        break missingId;
      }

      // All six children were found by this point; the cast fails with a ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new SpecialItemBinding((LinearLayout) rootView, specialItemContentView,
          specialItemIconView, specialItemLimitedView, specialItemMaxView, specialItemTitleView,
          specialItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
