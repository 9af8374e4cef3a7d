/*
 * Binds the views of a product card rooted in a FrameLayout that shows title, tag, code, price,
 * discount and discounted price texts around a content column and three plain views. Callers
 * inflate it through either inflate overload or pass an existing tree to bind. bind resolves all
 * ten children in alphabetical id order and returns the binding only when each is found; otherwise
 * it throws a NullPointerException naming the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;

public final class LayoutBuyMaxProductBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView buyChaoProductCodeView;

  public final LinearLayout buyChaoProductContentView;

  public final TextView buyChaoProductDiscountPriceView;

  public final TextView buyChaoProductDiscountView;

  /**
   * Typed only as View, so any widget class under this id satisfies the lookup; the same holds for
   * the line and right views.
   */
  public final View buyChaoProductLeftView;

  public final View buyChaoProductLineView;

  public final TextView buyChaoProductPriceView;

  public final View buyChaoProductRightView;

  public final TextView buyChaoProductTagView;

  public final TextView buyChaoProductTitleView;

  private LayoutBuyMaxProductBinding(FrameLayout rootView,
      TextView buyChaoProductCodeView,
      LinearLayout buyChaoProductContentView,
      TextView buyChaoProductDiscountPriceView,
      TextView buyChaoProductDiscountView, View buyChaoProductLeftView,
      View buyChaoProductLineView, TextView buyChaoProductPriceView,
      View buyChaoProductRightView, TextView buyChaoProductTagView,
      TextView buyChaoProductTitleView) {
    this.rootView = rootView;
    this.buyChaoProductCodeView = buyChaoProductCodeView;
    this.buyChaoProductContentView = buyChaoProductContentView;
    this.buyChaoProductDiscountPriceView = buyChaoProductDiscountPriceView;
    this.buyChaoProductDiscountView = buyChaoProductDiscountView;
    this.buyChaoProductLeftView = buyChaoProductLeftView;
    this.buyChaoProductLineView = buyChaoProductLineView;
    this.buyChaoProductPriceView = buyChaoProductPriceView;
    this.buyChaoProductRightView = buyChaoProductRightView;
    this.buyChaoProductTagView = buyChaoProductTagView;
    this.buyChaoProductTitleView = buyChaoProductTitleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the card is created detached with no
   * parent-derived layout params.
   */
  public static LayoutBuyMaxProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBuyMaxProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the layout params; attachToRoot is false so the
    // inflater returns the card's own root, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.layout_buy_max_product, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBuyMaxProductBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.buyChaoProductCodeView;
      TextView buyChaoProductCodeView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductCodeView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductContentView;
      LinearLayout buyChaoProductContentView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductContentView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductDiscountPriceView;
      TextView buyChaoProductDiscountPriceView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductDiscountPriceView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductDiscountView;
      TextView buyChaoProductDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductDiscountView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductLeftView;
      View buyChaoProductLeftView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductLeftView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductLineView;
      View buyChaoProductLineView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductLineView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductPriceView;
      TextView buyChaoProductPriceView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductPriceView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductRightView;
      View buyChaoProductRightView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductRightView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductTagView;
      TextView buyChaoProductTagView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductTagView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductTitleView;
      TextView buyChaoProductTitleView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductTitleView == null) {
        break missingId;
      }

      // All ten looked-up locals are non-null at this point; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new LayoutBuyMaxProductBinding((FrameLayout) rootView, buyChaoProductCodeView,
          buyChaoProductContentView, buyChaoProductDiscountPriceView, buyChaoProductDiscountView,
          buyChaoProductLeftView, buyChaoProductLineView, buyChaoProductPriceView,
          buyChaoProductRightView, buyChaoProductTagView, buyChaoProductTitleView);
    }
    // Runs only after a break; id names the failed lookup, e.g. R.id.buyChaoProductLineView if
    // only that view is absent, since every earlier lookup succeeded and the later ones never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
