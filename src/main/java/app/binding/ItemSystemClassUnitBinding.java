/*
 * Binds the item_system_class_unit layout and exposes its three required children as final fields
 * on a LinearLayout root. Both inflate overloads route the new root into bind. bind finds the
 * children by id in declaration order and throws a NullPointerException naming the first one that
 * is absent.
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

public final class ItemSystemClassUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found anywhere below the root; bind does not check whether itemUnitStartView sits inside this
   * layout.
   */
  @NonNull
  public final LinearLayout itemUnitStartLayout;

  @NonNull
  public final TextView itemUnitStartView;

  @NonNull
  public final TextView itemUnitTitleView;

  private ItemSystemClassUnitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemUnitStartLayout, @NonNull TextView itemUnitStartView,
      @NonNull TextView itemUnitTitleView) {
    this.rootView = rootView;
    this.itemUnitStartLayout = itemUnitStartLayout;
    this.itemUnitStartView = itemUnitStartView;
    this.itemUnitTitleView = itemUnitTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemClassUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemClassUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater returns this item's root rather than the
    // parent, which bind needs as its search origin.
    View root = inflater.inflate(R.layout.item_system_class_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemClassUnitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it identifies exactly the view that
    // failed.
    missingId: {
      id = R.id.itemUnitStartLayout;
      LinearLayout itemUnitStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitStartLayout == null) {
        break missingId;
      }

      id = R.id.itemUnitStartView;
      TextView itemUnitStartView = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitStartView == null) {
        break missingId;
      }

      id = R.id.itemUnitTitleView;
      TextView itemUnitTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitTitleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // here, after all three children were found.
      return new ItemSystemClassUnitBinding((LinearLayout) rootView, itemUnitStartLayout,
          itemUnitStartView, itemUnitTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
