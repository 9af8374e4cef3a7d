/*
 * Binds the vip_buy_new_price layout, a ConstraintLayout root with seventeen typed child views,
 * including custom image and item classes and a constraint Group. inflate creates the tree and
 * passes the root to bind. bind resolves the seventeen child ids in field order and builds the
 * binding only when every one is found. The first absent id stops the search and is reported by
 * name in a NullPointerException, so a caller sees at most one missing view per call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.norrizo.R;
import com.norrizo.guide.view.PlusItemLayout;
import com.norrizo.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipBuyNewPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses under this
   * id.
   */
  @NonNull
  public final View bgRefundView;

  @NonNull
  public final LinearLayout buyChaoMenuView;

  @NonNull
  public final ImageView buyChaoPlusView;

  @NonNull
  public final LinearLayout buyUserLayout;

  /**
   * A ConstraintLayout Group is a View with its own id, so it is looked up like any other child;
   * it is not a ViewGroup and only refers to other views by id.
   */
  @NonNull
  public final Group groupPriceTimeTick;

  @NonNull
  public final ImageView imageBgView;

  @NonNull
  public final ImageView ivRefundHelpView;

  @NonNull
  public final ImageView ivRefundView;

  /**
   * The lookup casts to this custom type, so the layout must use this class or a subclass under
   * productItemLayout.
   */
  @NonNull
  public final PlusItemLayout productItemLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyName;

  @NonNull
  public final TextView tvPriceTimeTick;

  @NonNull
  public final TextView tvPriceTimeTickAll;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRefundView;

  @NonNull
  public final TextView userPlusMessageView;

  /**
   * Receives values only from bind, after each one has been checked for null.
   */
  private VipBuyNewPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull View bgRefundView,
      @NonNull LinearLayout buyChaoMenuView, @NonNull ImageView buyChaoPlusView,
      @NonNull LinearLayout buyUserLayout, @NonNull Group groupPriceTimeTick,
      @NonNull ImageView imageBgView, @NonNull ImageView ivRefundHelpView,
      @NonNull ImageView ivRefundView, @NonNull PlusItemLayout productItemLayout,
      @NonNull TextView tvBuy, @NonNull TextView tvBuyName, @NonNull TextView tvPriceTimeTick,
      @NonNull TextView tvPriceTimeTickAll, @NonNull TextView tvProtocol,
      @NonNull TextView tvRefundView, @NonNull TextView userPlusMessageView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bgRefundView = bgRefundView;
    this.buyChaoMenuView = buyChaoMenuView;
    this.buyChaoPlusView = buyChaoPlusView;
    this.buyUserLayout = buyUserLayout;
    this.groupPriceTimeTick = groupPriceTimeTick;
    this.imageBgView = imageBgView;
    this.ivRefundHelpView = ivRefundHelpView;
    this.ivRefundView = ivRefundView;
    this.productItemLayout = productItemLayout;
    this.tvBuy = tvBuy;
    this.tvBuyName = tvBuyName;
    this.tvPriceTimeTick = tvPriceTimeTick;
    this.tvPriceTimeTickAll = tvPriceTimeTickAll;
    this.tvProtocol = tvProtocol;
    this.tvRefundView = tvRefundView;
    this.userPlusMessageView = userPlusMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyNewPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyNewPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root joins parent through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_buy_new_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyNewPriceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Seventeen lookups follow, each setting id first so that a break leaves id on the view that
    // failed; a return from inside the block skips the error code.
    missingId: {
      id = R.id.avatarView;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bgRefundView;
      View bgRefundView = ViewBindings.findChildViewById(rootView, id);
      if (bgRefundView == null) {
        break missingId;
      }

      id = R.id.buyChaoMenuView;
      LinearLayout buyChaoMenuView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoMenuView == null) {
        break missingId;
      }

      id = R.id.buyChaoPlusView;
      ImageView buyChaoPlusView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoPlusView == null) {
        break missingId;
      }

      id = R.id.buyUserLayout;
      LinearLayout buyUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyUserLayout == null) {
        break missingId;
      }

      // The Group uses the same lookup as the other views; if it is missing, id stays
      // R.id.groupPriceTimeTick after the five lookups before it have succeeded.
      id = R.id.groupPriceTimeTick;
      Group groupPriceTimeTick = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceTimeTick == null) {
        break missingId;
      }

      id = R.id.imageBgView;
      ImageView imageBgView = ViewBindings.findChildViewById(rootView, id);
      if (imageBgView == null) {
        break missingId;
      }

      id = R.id.ivRefundHelpView;
      ImageView ivRefundHelpView = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundHelpView == null) {
        break missingId;
      }

      id = R.id.ivRefundView;
      ImageView ivRefundView = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundView == null) {
        break missingId;
      }

      id = R.id.productItemLayout;
      PlusItemLayout productItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (productItemLayout == null) {
        break missingId;
      }

      // The resource id is tv_buy while the field is tvBuy, so an error for this view names
      // tv_buy, not the field.
      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuyName;
      TextView tvBuyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyName == null) {
        break missingId;
      }

      id = R.id.tvPriceTimeTick;
      TextView tvPriceTimeTick = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTimeTick == null) {
        break missingId;
      }

      id = R.id.tvPriceTimeTickAll;
      TextView tvPriceTimeTickAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTimeTickAll == null) {
        break missingId;
      }

      // The same naming split as tv_buy applies: the id tv_protocol backs the tvProtocol field.
      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvRefundView;
      TextView tvRefundView = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundView == null) {
        break missingId;
      }

      id = R.id.userPlusMessageView;
      TextView userPlusMessageView = ViewBindings.findChildViewById(rootView, id);
      if (userPlusMessageView == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order; many share the type TextView or
      // ImageView, so a swap would still compile yet bind the wrong views.
      return new VipBuyNewPriceBinding((ConstraintLayout) rootView, avatarView, bgRefundView,
          buyChaoMenuView, buyChaoPlusView, buyUserLayout, groupPriceTimeTick, imageBgView,
          ivRefundHelpView, ivRefundView, productItemLayout, tvBuy, tvBuyName, tvPriceTimeTick,
          tvPriceTimeTickAll, tvProtocol, tvRefundView, userPlusMessageView);
    }
    // getResourceName yields package:type/entry text; with only userPlusMessageView absent, the
    // message ends in id/userPlusMessageView after all sixteen earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
