/*
 * Binds the views of the activity_guide_buy_max layout to typed fields, so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up every required child by id in a fixed order and throws on the
 * first one that is absent. A successful bind hands every found view to the private constructor,
 * so each public field of a returned instance is non-null. The object only holds references;
 * callers read its fields and getRoot once it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import com.norrizo.guide.view.PlusItemLayout;
import com.norrizo.view.CircleImageView;
import com.norrizo.view.ClickTextView;

/**
 * Instances come only from bind or inflate because the constructor is private, and they never
 * change after that because every field is final.
 */
public final class GuideBuyMaxBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower RelativeLayout type; bind fills it by casting the
   * view it was given, not by an id lookup.
   */
  private final RelativeLayout rootView;

  /**
   * Each public view field matches one lookup in bind, made with the id of the same name, so none
   * of them holds null in a returned instance.
   */
  public final ImageView backView;

  public final LinearLayout bottomLayout;

  public final TextView bottomProductTagView;

  public final LinearLayout buyChaoMenuView;

  public final ImageView buyChaoPlusView;

  public final TextView buyNowView;

  public final LinearLayout buySuccessLayout;

  public final TextView buySuccessMessageView;

  public final TextView buyView;

  public final TextView codeValueView;

  public final TextView codeView;

  /**
   * This class sets no adapter or layout manager on this list; it only keeps the reference.
   */
  public final RecyclerView differenceRecyclerView;

  public final TextView differenceSubTitleView;

  public final TextView differenceTitleView;

  public final TextView maxTimeView;

  public final ImageView outlookImageView;

  public final TextView priceView;

  public final RecyclerView privilegeRecyclerView;

  public final TextView privilegeTitleView;

  public final PlusItemLayout productItemLayout;

  public final ClickTextView protocolView;

  public final NestedScrollView scrollView;

  public final TextView studyNowView;

  public final LinearLayout timeLeftBottomLayout;

  public final TextView timeLeftBottomView;

  public final TextView timeLeftLabel;

  public final TextView timeLeftView;

  public final TextView tipsInfoView;

  public final LinearLayout tipsLayout;

  public final LottieAnimationView topLottieAnimationView;

  public final ImageView upImage;

  public final CircleImageView userAvatarView;

  public final LinearLayout userLayout;

  public final TextView userNickNameMessage;

  public final LinearLayout vipInfoLayout;

  public final LinearLayout vipTimeLeftLayout;

  /**
   * Only stores its arguments. bind is the only caller, and it has already checked each view for
   * null.
   */
  private GuideBuyMaxBinding(RelativeLayout rootView, ImageView backView,
      LinearLayout bottomLayout, TextView bottomProductTagView, LinearLayout buyChaoMenuView,
      ImageView buyChaoPlusView, TextView buyNowView, LinearLayout buySuccessLayout,
      TextView buySuccessMessageView, TextView buyView, TextView codeValueView, TextView codeView,
      RecyclerView differenceRecyclerView, TextView differenceSubTitleView,
      TextView differenceTitleView, TextView maxTimeView, ImageView outlookImageView,
      TextView priceView, RecyclerView privilegeRecyclerView, TextView privilegeTitleView,
      PlusItemLayout productItemLayout, ClickTextView protocolView, NestedScrollView scrollView,
      TextView studyNowView, LinearLayout timeLeftBottomLayout, TextView timeLeftBottomView,
      TextView timeLeftLabel, TextView timeLeftView, TextView tipsInfoView,
      LinearLayout tipsLayout, LottieAnimationView topLottieAnimationView, ImageView upImage,
      CircleImageView userAvatarView, LinearLayout userLayout, TextView userNickNameMessage,
      LinearLayout vipInfoLayout, LinearLayout vipTimeLeftLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomLayout = bottomLayout;
    this.bottomProductTagView = bottomProductTagView;
    this.buyChaoMenuView = buyChaoMenuView;
    this.buyChaoPlusView = buyChaoPlusView;
    this.buyNowView = buyNowView;
    this.buySuccessLayout = buySuccessLayout;
    this.buySuccessMessageView = buySuccessMessageView;
    this.buyView = buyView;
    this.codeValueView = codeValueView;
    this.codeView = codeView;
    this.differenceRecyclerView = differenceRecyclerView;
    this.differenceSubTitleView = differenceSubTitleView;
    this.differenceTitleView = differenceTitleView;
    this.maxTimeView = maxTimeView;
    this.outlookImageView = outlookImageView;
    this.priceView = priceView;
    this.privilegeRecyclerView = privilegeRecyclerView;
    this.privilegeTitleView = privilegeTitleView;
    this.productItemLayout = productItemLayout;
    this.protocolView = protocolView;
    this.scrollView = scrollView;
    this.studyNowView = studyNowView;
    this.timeLeftBottomLayout = timeLeftBottomLayout;
    this.timeLeftBottomView = timeLeftBottomView;
    this.timeLeftLabel = timeLeftLabel;
    this.timeLeftView = timeLeftView;
    this.tipsInfoView = tipsInfoView;
    this.tipsLayout = tipsLayout;
    this.topLottieAnimationView = topLottieAnimationView;
    this.upImage = upImage;
    this.userAvatarView = userAvatarView;
    this.userLayout = userLayout;
    this.userNickNameMessage = userNickNameMessage;
    this.vipInfoLayout = vipInfoLayout;
    this.vipTimeLeftLayout = vipTimeLeftLayout;
  }

  /**
   * Narrows ViewBinding.getRoot from View to RelativeLayout, so callers get the layout's root type
   * without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. With a null parent LayoutInflater builds no layout params for the root,
   * so the root's layout size attributes only take effect once a container adds it.
   */
  public static GuideBuyMaxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  public static GuideBuyMaxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here, even when attaching, makes inflate return the layout's own root rather
    // than parent, and bind needs that root. A non-null parent is still used to build matching
    // layout params.
    View root = inflater.inflate(R.layout.activity_guide_buy_max, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the view is already attached to
      // parent.
      parent.addView(root);
    }
    // A missing child makes this throw, so inflate never returns a partly filled binding.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the expected ids, including one inflated elsewhere. The
   * first lookup that returns null ends the search, and the exception names that id. The final
   * cast requires rootView to be a RelativeLayout; otherwise a ClassCastException is thrown after
   * every lookup has passed.
   */
  public static GuideBuyMaxBinding bind(View rootView) {
    // Each lookup keeps its id so the first missing view can be reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // leaving id set to the id that failed. The block ends in a return, so code after it runs only
    // after a break.
    missingId: {
      id = R.id.backView;
      // findChildViewById searches the children of rootView and returns null, not an exception,
      // when nothing has this id. Assigning to a typed local inserts a cast, so a view of another
      // class under this id fails with ClassCastException instead of the missing-view error.
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // Checks run in the written order, so the report names the earliest absent view. For
      // example, with backView present but both bottomLayout and priceView absent, bind stops here
      // and names bottomLayout.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomProductTagView;
      TextView bottomProductTagView = ViewBindings.findChildViewById(rootView, id);
      if (bottomProductTagView == null) {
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

      id = R.id.buyNowView;
      TextView buyNowView = ViewBindings.findChildViewById(rootView, id);
      if (buyNowView == null) {
        break missingId;
      }

      id = R.id.buySuccessLayout;
      LinearLayout buySuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (buySuccessLayout == null) {
        break missingId;
      }

      id = R.id.buySuccessMessageView;
      TextView buySuccessMessageView = ViewBindings.findChildViewById(rootView, id);
      if (buySuccessMessageView == null) {
        break missingId;
      }

      id = R.id.buyView;
      TextView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.codeValueView;
      TextView codeValueView = ViewBindings.findChildViewById(rootView, id);
      if (codeValueView == null) {
        break missingId;
      }

      id = R.id.codeView;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.differenceRecyclerView;
      RecyclerView differenceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (differenceRecyclerView == null) {
        break missingId;
      }

      id = R.id.differenceSubTitleView;
      TextView differenceSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (differenceSubTitleView == null) {
        break missingId;
      }

      id = R.id.differenceTitleView;
      TextView differenceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (differenceTitleView == null) {
        break missingId;
      }

      id = R.id.maxTimeView;
      TextView maxTimeView = ViewBindings.findChildViewById(rootView, id);
      if (maxTimeView == null) {
        break missingId;
      }

      id = R.id.outlookImageView;
      ImageView outlookImageView = ViewBindings.findChildViewById(rootView, id);
      if (outlookImageView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.privilegeRecyclerView;
      RecyclerView privilegeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.privilegeTitleView;
      TextView privilegeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTitleView == null) {
        break missingId;
      }

      id = R.id.productItemLayout;
      // As with the platform widgets, this only requires that the view under this id is a
      // PlusItemLayout or a subclass of it.
      PlusItemLayout productItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (productItemLayout == null) {
        break missingId;
      }

      id = R.id.protocolView;
      ClickTextView protocolView = ViewBindings.findChildViewById(rootView, id);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.studyNowView;
      TextView studyNowView = ViewBindings.findChildViewById(rootView, id);
      if (studyNowView == null) {
        break missingId;
      }

      id = R.id.timeLeftBottomLayout;
      LinearLayout timeLeftBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftBottomLayout == null) {
        break missingId;
      }

      id = R.id.timeLeftBottomView;
      TextView timeLeftBottomView = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftBottomView == null) {
        break missingId;
      }

      id = R.id.timeLeftLabel;
      TextView timeLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftLabel == null) {
        break missingId;
      }

      id = R.id.timeLeftView;
      TextView timeLeftView = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftView == null) {
        break missingId;
      }

      id = R.id.tipsInfoView;
      TextView tipsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tipsInfoView == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.topLottieAnimationView;
      // The animation view is only located here; bind loads and starts no animation.
      LottieAnimationView topLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (topLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.upImage;
      ImageView upImage = ViewBindings.findChildViewById(rootView, id);
      if (upImage == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      CircleImageView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userNickNameMessage;
      TextView userNickNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (userNickNameMessage == null) {
        break missingId;
      }

      id = R.id.vipInfoLayout;
      LinearLayout vipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoLayout == null) {
        break missingId;
      }

      id = R.id.vipTimeLeftLayout;
      // Last of the 36 lookups; getting past its check means every constructor argument is known
      // and non-null.
      LinearLayout vipTimeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeLeftLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, so swapping two of them would still compile and bind the wrong
      // views to the fields.
      return new GuideBuyMaxBinding((RelativeLayout) rootView, backView, bottomLayout,
          bottomProductTagView, buyChaoMenuView, buyChaoPlusView, buyNowView, buySuccessLayout,
          buySuccessMessageView, buyView, codeValueView, codeView, differenceRecyclerView,
          differenceSubTitleView, differenceTitleView, maxTimeView, outlookImageView, priceView,
          privilegeRecyclerView, privilegeTitleView, productItemLayout, protocolView, scrollView,
          studyNowView, timeLeftBottomLayout, timeLeftBottomView, timeLeftLabel, timeLeftView,
          tipsInfoView, tipsLayout, topLottieAnimationView, upImage, userAvatarView, userLayout,
          userNickNameMessage, vipInfoLayout, vipTimeLeftLayout);
    }
    // Reached only through a break, so id holds the failing id; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a thrown NullPointerException rather than a null return, so callers of bind and
    // inflate need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
