/*
 * Binds the activity_vip_intro layout, which has thirty required child views, to typed public
 * fields. One of these children, tooBarLayout, is kept as a nested ToolbarClearStatusBarBinding
 * rather than as a plain view. inflate creates the tree from the resource and hands the root to
 * bind. bind resolves each child in a fixed order and builds the holder only when all are present.
 * Otherwise it throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.StickyScrollView;

public final class VipIntroBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a RelativeLayout, which matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBtn;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView bottomPrice;

  @NonNull
  public final TextView bottomPriceMessage;

  @NonNull
  public final TextView bottomPriceOriginalMessage;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final RelativeLayout mainPlayContent;

  @NonNull
  public final ImageView mainPlayStart;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View mainStopPlay;

  @NonNull
  public final RelativeLayout mainVideoLayout;

  @NonNull
  public final VideoView mainVideoView;

  @NonNull
  public final ViewFlipper marqueeView;

  @NonNull
  public final StickyScrollView scrollView;

  @NonNull
  public final RelativeLayout timeLeftLayout;

  @NonNull
  public final TextView timeLeftView;

  /**
   * Holds a nested binding object, not a view. Its own fields give access to the children of the
   * tooBarLayout view.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  @NonNull
  public final LinearLayout topHeightView;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userTotal;

  @NonNull
  public final TextView vipBuyTag;

  @NonNull
  public final TextView vipBuyTitle1;

  @NonNull
  public final TextView vipBuyTitle2;

  @NonNull
  public final TextView vipBuyTitle3;

  @NonNull
  public final RelativeLayout vipMainLayout;

  @NonNull
  public final TextView vipMessageTitle;

  @NonNull
  public final LinearLayout xieyi;

  /**
   * Private and called only from bind. With thirty-one parameters, many of them TextView,
   * LinearLayout or RelativeLayout, argument order must match the call in bind exactly; a swap
   * between same-typed views would still compile.
   */
  private VipIntroBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBtn,
      @NonNull LinearLayout actionLayout, @NonNull ImageView banner,
      @NonNull RelativeLayout bannerLayout, @NonNull TextView bottomPrice,
      @NonNull TextView bottomPriceMessage, @NonNull TextView bottomPriceOriginalMessage,
      @NonNull TextView btnBuy, @NonNull LinearLayout contentView,
      @NonNull LinearLayout helpLayout, @NonNull RelativeLayout mainPlayContent,
      @NonNull ImageView mainPlayStart, @NonNull View mainStopPlay,
      @NonNull RelativeLayout mainVideoLayout, @NonNull VideoView mainVideoView,
      @NonNull ViewFlipper marqueeView, @NonNull StickyScrollView scrollView,
      @NonNull RelativeLayout timeLeftLayout, @NonNull TextView timeLeftView,
      @NonNull ToolbarClearStatusBarBinding tooBarLayout, @NonNull LinearLayout topHeightView,
      @NonNull LinearLayout userLayout, @NonNull TextView userTotal, @NonNull TextView vipBuyTag,
      @NonNull TextView vipBuyTitle1, @NonNull TextView vipBuyTitle2, @NonNull TextView vipBuyTitle3,
      @NonNull RelativeLayout vipMainLayout, @NonNull TextView vipMessageTitle,
      @NonNull LinearLayout xieyi) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionLayout = actionLayout;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.bottomPrice = bottomPrice;
    this.bottomPriceMessage = bottomPriceMessage;
    this.bottomPriceOriginalMessage = bottomPriceOriginalMessage;
    this.btnBuy = btnBuy;
    this.contentView = contentView;
    this.helpLayout = helpLayout;
    this.mainPlayContent = mainPlayContent;
    this.mainPlayStart = mainPlayStart;
    this.mainStopPlay = mainStopPlay;
    this.mainVideoLayout = mainVideoLayout;
    this.mainVideoView = mainVideoView;
    this.marqueeView = marqueeView;
    this.scrollView = scrollView;
    this.timeLeftLayout = timeLeftLayout;
    this.timeLeftView = timeLeftView;
    this.tooBarLayout = tooBarLayout;
    this.topHeightView = topHeightView;
    this.userLayout = userLayout;
    this.userTotal = userTotal;
    this.vipBuyTag = vipBuyTag;
    this.vipBuyTitle1 = vipBuyTitle1;
    this.vipBuyTitle2 = vipBuyTitle2;
    this.vipBuyTitle3 = vipBuyTitle3;
    this.vipMainLayout = vipMainLayout;
    this.vipMessageTitle = vipMessageTitle;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent. The parent is
    // still used for layout parameters.
    View root = inflater.inflate(R.layout.activity_vip_intro, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow field order, and the first null ends the block with id set to that view's id.
    // For example, if actionBtn through btnBuy are all found but contentView is missing, the
    // message names contentView and the later twenty-one views are never checked.
    missingId: {
      id = R.id.actionBtn;
      RelativeLayout actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bottomPrice;
      TextView bottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (bottomPrice == null) {
        break missingId;
      }

      id = R.id.bottomPriceMessage;
      TextView bottomPriceMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceMessage == null) {
        break missingId;
      }

      id = R.id.bottomPriceOriginalMessage;
      TextView bottomPriceOriginalMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceOriginalMessage == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.mainPlayContent;
      RelativeLayout mainPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (mainPlayContent == null) {
        break missingId;
      }

      id = R.id.mainPlayStart;
      ImageView mainPlayStart = ViewBindings.findChildViewById(rootView, id);
      if (mainPlayStart == null) {
        break missingId;
      }

      id = R.id.mainStopPlay;
      View mainStopPlay = ViewBindings.findChildViewById(rootView, id);
      if (mainStopPlay == null) {
        break missingId;
      }

      id = R.id.mainVideoLayout;
      RelativeLayout mainVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoLayout == null) {
        break missingId;
      }

      id = R.id.mainVideoView;
      // Assigned directly as VideoView. A view of another class with this id gives
      // ClassCastException instead of the missing-id error.
      VideoView mainVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoView == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      ViewFlipper marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      StickyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timeLeftLayout;
      RelativeLayout timeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftLayout == null) {
        break missingId;
      }

      id = R.id.timeLeftView;
      TextView timeLeftView = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Found as a plain View first so the null check can use the same missing-id path as every
      // other child.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The found view is wrapped by the nested binding's own bind before the next lookup. An
      // exception from that call is not caught here and leaves bind directly.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      id = R.id.topHeightView;
      LinearLayout topHeightView = ViewBindings.findChildViewById(rootView, id);
      if (topHeightView == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userTotal;
      TextView userTotal = ViewBindings.findChildViewById(rootView, id);
      if (userTotal == null) {
        break missingId;
      }

      id = R.id.vipBuyTag;
      TextView vipBuyTag = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyTag == null) {
        break missingId;
      }

      id = R.id.vipBuyTitle1;
      TextView vipBuyTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyTitle1 == null) {
        break missingId;
      }

      id = R.id.vipBuyTitle2;
      TextView vipBuyTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyTitle2 == null) {
        break missingId;
      }

      id = R.id.vipBuyTitle3;
      TextView vipBuyTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyTitle3 == null) {
        break missingId;
      }

      id = R.id.vipMainLayout;
      RelativeLayout vipMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipMainLayout == null) {
        break missingId;
      }

      id = R.id.vipMessageTitle;
      TextView vipMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipMessageTitle == null) {
        break missingId;
      }

      id = R.id.xieyi;
      LinearLayout xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      // The nested binding, not the raw tooBarLayout view, is what the constructor stores. The
      // root cast runs only after all thirty lookups succeed, and a non-RelativeLayout root throws
      // ClassCastException.
      return new VipIntroBinding((RelativeLayout) rootView, actionBtn, actionLayout, banner,
          bannerLayout, bottomPrice, bottomPriceMessage, bottomPriceOriginalMessage, btnBuy,
          contentView, helpLayout, mainPlayContent, mainPlayStart, mainStopPlay, mainVideoLayout,
          mainVideoView, marqueeView, scrollView, timeLeftLayout, timeLeftView,
          binding_tooBarLayout, topHeightView, userLayout, userTotal, vipBuyTag, vipBuyTitle1,
          vipBuyTitle2, vipBuyTitle3, vipMainLayout, vipMessageTitle, xieyi);
    }
    // The id from the failed lookup is turned back into its resource name, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
