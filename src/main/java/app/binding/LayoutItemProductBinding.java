/*
 * Binds a product list item's layout by inflating it or taking an existing root, then finding five
 * child views by id. Both inflate overloads delegate to bind, which throws on the first absent
 * child. A binding instance therefore always holds non-null views. The root LinearLayout is cast
 * once and kept only behind getRoot.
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

public final class LayoutItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLabelView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemPriceMessageView;

  @NonNull
  public final TextView itemTitleView;

  @NonNull
  public final TextView realPriceView;

  /**
   * Inflates detached, because no parent is given, so the item's root gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the flag is true, the parent must be non-null, because addView below is called on it
    // without a check.
    View root = inflater.inflate(R.layout.layout_item_product, parent, false);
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

  private LayoutItemProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemLabelView, @NonNull LinearLayout itemLayout,
      @NonNull TextView itemPriceMessageView, @NonNull TextView itemTitleView,
      @NonNull TextView realPriceView) {
    this.rootView = rootView;
    this.itemLabelView = itemLabelView;
    this.itemLayout = itemLayout;
    this.itemPriceMessageView = itemPriceMessageView;
    this.itemTitleView = itemTitleView;
    this.realPriceView = realPriceView;
  }

  @NonNull
  public static LayoutItemProductBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order. If several views are missing, only the earliest is
    // reported; for example, itemLayout is reported ahead of realPriceView.
    missingId: {
      id = R.id.itemLabelView;
      TextView itemLabelView = ViewBindings.findChildViewById(view, id);
      if (itemLabelView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(view, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemPriceMessageView;
      TextView itemPriceMessageView = ViewBindings.findChildViewById(view, id);
      if (itemPriceMessageView == null) {
        break missingId;
      }

      id = R.id.itemTitleView;
      TextView itemTitleView = ViewBindings.findChildViewById(view, id);
      if (itemTitleView == null) {
        break missingId;
      }

      id = R.id.realPriceView;
      TextView realPriceView = ViewBindings.findChildViewById(view, id);
      if (realPriceView == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The root cast throws
      // ClassCastException if the view is not a LinearLayout.
      return new LayoutItemProductBinding((LinearLayout) view, itemLabelView, itemLayout,
          itemPriceMessageView, itemTitleView, realPriceView);
    }
    // Only a break reaches this line, so id holds the missing view's id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
