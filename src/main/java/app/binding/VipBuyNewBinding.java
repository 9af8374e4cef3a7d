/*
 * Binds the activity_vip_buy_new layout, whose name differs from the class name. The root is a
 * RelativeLayout with twelve required children: five TextViews, two RelativeLayouts, two plain
 * Views, a LinearLayout, an ImageView and a NestedScrollView. inflate builds the tree and
 * delegates to bind, which checks the ids one by one and throws at the first that cannot be found,
 * so construction happens only when all twelve are present. Snake_case ids such as tv_price_old
 * fill camelCase fields such as tvPriceOld.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class VipBuyNewBinding implements ViewBinding {
  /**
   * The root RelativeLayout is held privately and reached through getRoot; bottomLayout and
   * toolBar are separate RelativeLayouts inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout toolBar;

  /**
   * Typed as a plain View, as is viewBuy, so only base View methods are available without a cast.
   */
  @NonNull
  public final View toolBarBgView;

  @NonNull
  public final TextView tvBuyProblem;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvTimeTick;

  @NonNull
  public final TextView tvTimeTickAll;

  @NonNull
  public final View viewBuy;

  private VipBuyNewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout contentView, @NonNull ImageView iconBack,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout toolBar,
      @NonNull View toolBarBgView, @NonNull TextView tvBuyProblem, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceOld, @NonNull TextView tvTimeTick, @NonNull TextView tvTimeTickAll,
      @NonNull View viewBuy) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentView = contentView;
    this.iconBack = iconBack;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.toolBarBgView = toolBarBgView;
    this.tvBuyProblem = tvBuyProblem;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
    this.tvTimeTick = tvTimeTick;
    this.tvTimeTickAll = tvTimeTickAll;
    this.viewBuy = viewBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's RelativeLayout root instead of parent.
    // attachToParent is handled by the addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_vip_buy_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case, but each lookup uses its exact id, so check order
      // alone decides which one is reported. For example, with tvBuyProblem and view_buy both
      // missing, the error cites tvBuyProblem, checked seventh, ahead of view_buy, checked
      // twelfth.
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarBgView;
      View toolBarBgView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBgView == null) {
        break missingId;
      }

      id = R.id.tvBuyProblem;
      TextView tvBuyProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyProblem == null) {
        break missingId;
      }

      // tv_price is checked before tv_price_old. They are distinct ids, so each must exist on its
      // own.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_old;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_time_tick;
      TextView tvTimeTick = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTick == null) {
        break missingId;
      }

      id = R.id.tv_time_tick_all;
      TextView tvTimeTickAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTickAll == null) {
        break missingId;
      }

      id = R.id.view_buy;
      View viewBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewBuy == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twelve lookups pass, and any other root type
      // throws ClassCastException here.
      return new VipBuyNewBinding((RelativeLayout) rootView, bottomLayout, contentView, iconBack,
          scrollView, toolBar, toolBarBgView, tvBuyProblem, tvPrice, tvPriceOld, tvTimeTick,
          tvTimeTickAll, viewBuy);
    }
    // id is the value assigned just before the failing lookup, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
