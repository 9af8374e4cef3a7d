/*
 * Typed view access for the dialog_vip_buy_new layout, whose RelativeLayout root holds twelve
 * bound children: two image views, two LinearLayouts, a ScrollView, six text views and one untyped
 * View. inflate builds the tree, and bind maps each snake_case resource id to a camelCase field.
 * bind looks the children up in field order and builds the binding only after all twelve are
 * found. A missing id aborts with a NullPointerException naming it, and a child of the wrong class
 * aborts with a ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class VipBuyDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imageBg;

  public final ImageView ivRefund;

  public final LinearLayout llContentVipBuyDialog;

  public final ScrollView scrollView;

  public final TextView tvBuy;

  public final TextView tvHint;

  public final TextView tvLimit;

  public final TextView tvPriceOff;

  public final TextView tvRefund;

  public final TextView tvTitle;

  public final View view;

  public final LinearLayout vipBuyWhyNeedBuy;

  private VipBuyDialogBinding(RelativeLayout rootView, ImageView imageBg,
      ImageView ivRefund, LinearLayout llContentVipBuyDialog,
      ScrollView scrollView, TextView tvBuy, TextView tvHint,
      TextView tvLimit, TextView tvPriceOff, TextView tvRefund,
      TextView tvTitle, View view, LinearLayout vipBuyWhyNeedBuy) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.ivRefund = ivRefund;
    this.llContentVipBuyDialog = llContentVipBuyDialog;
    this.scrollView = scrollView;
    this.tvBuy = tvBuy;
    this.tvHint = tvHint;
    this.tvLimit = tvLimit;
    this.tvPriceOff = tvPriceOff;
    this.tvRefund = tvRefund;
    this.tvTitle = tvTitle;
    this.view = view;
    this.vipBuyWhyNeedBuy = vipBuyWhyNeedBuy;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent is consulted for layout parameters, and the caller decides where
   * the root is attached.
   */
  public static VipBuyDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VipBuyDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.dialog_vip_buy_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VipBuyDialogBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Resource ids use underscores while fields are camelCase, so image_bg is stored in imageBg.
      // A rename on either side must be mirrored here.
      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.iv_refund;
      ImageView ivRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivRefund == null) {
        break missingId;
      }

      id = R.id.ll_content_vip_buy_dialog;
      LinearLayout llContentVipBuyDialog = ViewBindings.findChildViewById(rootView, id);
      if (llContentVipBuyDialog == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_price_off;
      TextView tvPriceOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOff == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // This child is kept as a plain View, so a view of any class with this id is accepted and no
      // cast can fail for it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vip_buy_why_need_buy;
      LinearLayout vipBuyWhyNeedBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyWhyNeedBuy == null) {
        break missingId;
      }

      // All twelve references are non-null at this point, which lets callers use the public fields
      // without null checks.
      return new VipBuyDialogBinding((RelativeLayout) rootView, imageBg, ivRefund,
          llContentVipBuyDialog, scrollView, tvBuy, tvHint, tvLimit, tvPriceOff, tvRefund, tvTitle,
          view, vipBuyWhyNeedBuy);
    }
    // id still holds the value assigned just before the failed lookup, so the message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
