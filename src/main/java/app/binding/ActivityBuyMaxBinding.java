/*
 * Holds typed references to the views of the activity_buy_max layout, so callers can reach them
 * without their own id lookups. A caller gets an instance either through an inflate method, which
 * inflates the layout and passes its root to bind, or by calling bind on a root it already has.
 * bind looks up each required child id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when all 53 lookups succeed does it call the private
 * constructor. The result never changes: every field is final and set once, and getRoot returns
 * the same RelativeLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import com.norrizo.guide.view.PlusItemLayout;
import com.norrizo.view.CircleImageView;
import com.norrizo.view.ClickTextView;

/**
 * Implements ViewBinding so code written against that interface can take this object and call
 * getRoot; the class keeps no state other than the view references and adds no behaviour beyond
 * the lookups in bind.
 */
public final class ActivityBuyMaxBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts whatever
   * root it receives to RelativeLayout, so a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child view that bind found under the id of the same name;
   * since only bind calls the constructor and it rejects every null lookup, none of these fields
   * is null on a built instance.
   */
  @NonNull
  public final RecyclerView actionsRecyclerView;

  @NonNull
  public final TextView aiContentView;

  @NonNull
  public final ImageView aiImageView;

  @NonNull
  public final TextView aiSubTitleView;

  @NonNull
  public final TextView aiTitleView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomProductTagView;

  @NonNull
  public final LinearLayout buyChaoMenuView;

  @NonNull
  public final ImageView buyChaoPlusView;

  @NonNull
  public final LinearLayout buyChaoProductInfoLayout;

  @NonNull
  public final TextView buyChaoProductInfoView;

  @NonNull
  public final TextView buyNowView;

  @NonNull
  public final LinearLayout buySuccessLayout;

  @NonNull
  public final TextView buySuccessMessageView;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final TextView chaoTimeLeftView;

  @NonNull
  public final TextView codeValueView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final RecyclerView collegeRecyclerView;

  @NonNull
  public final TextView collegeTitleView;

  @NonNull
  public final TextView couponActionView;

  @NonNull
  public final TextView couponCodeView;

  @NonNull
  public final TextView couponContentView;

  /**
   * A container is stored like any single view; its presence excuses none of the views that may
   * sit inside it, because bind looks up each id separately from rootView.
   */
  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponPriceView;

  @NonNull
  public final TextView couponTitleView;

  @NonNull
  public final RecyclerView evaluationRecyclerView;

  @NonNull
  public final TextView evaluationTitleView;

  @NonNull
  public final TextView maxTimeView;

  @NonNull
  public final ImageView outlookImageView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RecyclerView privilegeRecyclerView;

  @NonNull
  public final TextView privilegeTitleView;

  /**
   * Typed as PlusItemLayout; if the view carrying this id has another class, the implicit cast
   * where bind stores the lookup result throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final PlusItemLayout productItemLayout;

  @NonNull
  public final ClickTextView protocolView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView studyNowView;

  @NonNull
  public final LinearLayout timeLeftBottomLayout;

  @NonNull
  public final TextView timeLeftBottomView;

  @NonNull
  public final TextView timeLeftLabel;

  @NonNull
  public final TextView timeLeftView;

  @NonNull
  public final TextView tipsInfoView;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * The same cast rule holds for this LottieAnimationView, for the CircleImageView in
   * userAvatarView and for the ClickTextView in protocolView: each id must resolve to that class
   * or a subclass.
   */
  @NonNull
  public final LottieAnimationView topLottieAnimationView;

  @NonNull
  public final ImageView upImage;

  @NonNull
  public final CircleImageView userAvatarView;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userNickNameMessage;

  @NonNull
  public final LinearLayout vipInfoLayout;

  @NonNull
  public final LinearLayout vipTimeLeftLayout;

  @NonNull
  public final RecyclerView whyRecyclerView;

  @NonNull
  public final TextView whyTitleView;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that no argument
   * is null. Parameter order matches the field order, so adding a view means adding it to the
   * field list, to this constructor, to bind's lookup chain and to bind's constructor call, each
   * in the same position.
   */
  private ActivityBuyMaxBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionsRecyclerView, @NonNull TextView aiContentView,
      @NonNull ImageView aiImageView, @NonNull TextView aiSubTitleView,
      @NonNull TextView aiTitleView, @NonNull ImageView backView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView bottomProductTagView,
      @NonNull LinearLayout buyChaoMenuView, @NonNull ImageView buyChaoPlusView,
      @NonNull LinearLayout buyChaoProductInfoLayout, @NonNull TextView buyChaoProductInfoView,
      @NonNull TextView buyNowView, @NonNull LinearLayout buySuccessLayout,
      @NonNull TextView buySuccessMessageView, @NonNull TextView buyView,
      @NonNull TextView chaoTimeLeftView, @NonNull TextView codeValueView,
      @NonNull TextView codeView, @NonNull RecyclerView collegeRecyclerView,
      @NonNull TextView collegeTitleView, @NonNull TextView couponActionView,
      @NonNull TextView couponCodeView, @NonNull TextView couponContentView,
      @NonNull RelativeLayout couponLayout, @NonNull TextView couponPriceView,
      @NonNull TextView couponTitleView, @NonNull RecyclerView evaluationRecyclerView,
      @NonNull TextView evaluationTitleView, @NonNull TextView maxTimeView,
      @NonNull ImageView outlookImageView, @NonNull TextView priceView,
      @NonNull RecyclerView privilegeRecyclerView, @NonNull TextView privilegeTitleView,
      @NonNull PlusItemLayout productItemLayout, @NonNull ClickTextView protocolView,
      @NonNull NestedScrollView scrollView, @NonNull TextView studyNowView,
      @NonNull LinearLayout timeLeftBottomLayout, @NonNull TextView timeLeftBottomView,
      @NonNull TextView timeLeftLabel, @NonNull TextView timeLeftView,
      @NonNull TextView tipsInfoView, @NonNull LinearLayout tipsLayout,
      @NonNull LottieAnimationView topLottieAnimationView, @NonNull ImageView upImage,
      @NonNull CircleImageView userAvatarView, @NonNull LinearLayout userLayout,
      @NonNull TextView userNickNameMessage, @NonNull LinearLayout vipInfoLayout,
      @NonNull LinearLayout vipTimeLeftLayout, @NonNull RecyclerView whyRecyclerView,
      @NonNull TextView whyTitleView) {
    // These are plain reference copies: the binding neither inflates nor detaches anything, so the
    // views stay wherever the hierarchy holds them.
    this.rootView = rootView;
    this.actionsRecyclerView = actionsRecyclerView;
    this.aiContentView = aiContentView;
    this.aiImageView = aiImageView;
    this.aiSubTitleView = aiSubTitleView;
    this.aiTitleView = aiTitleView;
    this.backView = backView;
    this.bottomLayout = bottomLayout;
    this.bottomProductTagView = bottomProductTagView;
    this.buyChaoMenuView = buyChaoMenuView;
    this.buyChaoPlusView = buyChaoPlusView;
    this.buyChaoProductInfoLayout = buyChaoProductInfoLayout;
    this.buyChaoProductInfoView = buyChaoProductInfoView;
    this.buyNowView = buyNowView;
    this.buySuccessLayout = buySuccessLayout;
    this.buySuccessMessageView = buySuccessMessageView;
    this.buyView = buyView;
    this.chaoTimeLeftView = chaoTimeLeftView;
    this.codeValueView = codeValueView;
    this.codeView = codeView;
    this.collegeRecyclerView = collegeRecyclerView;
    this.collegeTitleView = collegeTitleView;
    this.couponActionView = couponActionView;
    this.couponCodeView = couponCodeView;
    this.couponContentView = couponContentView;
    this.couponLayout = couponLayout;
    this.couponPriceView = couponPriceView;
    this.couponTitleView = couponTitleView;
    this.evaluationRecyclerView = evaluationRecyclerView;
    this.evaluationTitleView = evaluationTitleView;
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
    this.whyRecyclerView = whyRecyclerView;
    this.whyTitleView = whyTitleView;
  }

  /**
   * Satisfies ViewBinding.getRoot with the covariant return type RelativeLayout, so callers get
   * the concrete root class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very object passed into bind; after inflate with attachToParent true, this view
    // is already a child of that parent.
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityBuyMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the root itself. That way the view returned by
   * LayoutInflater is the layout root rather than the parent, which is what bind needs, while
   * parent, when given, still supplies layout params for the root. attachToParent true needs a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityBuyMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach false lets the inflater build layout params suited to the
    // parent's type while leaving the root unattached.
    View root = inflater.inflate(R.layout.activity_buy_max, parent, false);
    // Example: inflate(inflater, container, true) inflates the layout, adds the root as the last
    // child of container, then binds; with false the root comes back unattached, and container
    // only shaped its layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing and bind throws, the root has already
    // been added to parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the 53 required ids, so it also works on a root
   * inflated elsewhere; the root itself must be a RelativeLayout. On failure it throws
   * NullPointerException naming the first absent id, and it never returns null.
   */
  @NonNull
  public static ActivityBuyMaxBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // The labeled block gives every failed lookup a single exit: break jumps past the return to
    // the error code below, so reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in alphabetical field order. If, say, both couponLayout and whyTitleView are
      // missing, the chain breaks at couponLayout and the exception names only that id.
      id = R.id.actionsRecyclerView;
      // findChildViewById searches the views beneath rootView and yields null when none has the
      // id; the assignment to a RecyclerView variable is where a view of another class fails with
      // ClassCastException.
      RecyclerView actionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.aiContentView;
      TextView aiContentView = ViewBindings.findChildViewById(rootView, id);
      if (aiContentView == null) {
        break missingId;
      }

      id = R.id.aiImageView;
      ImageView aiImageView = ViewBindings.findChildViewById(rootView, id);
      if (aiImageView == null) {
        break missingId;
      }

      id = R.id.aiSubTitleView;
      TextView aiSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (aiSubTitleView == null) {
        break missingId;
      }

      id = R.id.aiTitleView;
      TextView aiTitleView = ViewBindings.findChildViewById(rootView, id);
      if (aiTitleView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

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

      id = R.id.buyChaoProductInfoLayout;
      LinearLayout buyChaoProductInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductInfoLayout == null) {
        break missingId;
      }

      id = R.id.buyChaoProductInfoView;
      TextView buyChaoProductInfoView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoProductInfoView == null) {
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

      id = R.id.chaoTimeLeftView;
      TextView chaoTimeLeftView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTimeLeftView == null) {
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

      id = R.id.collegeRecyclerView;
      RecyclerView collegeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.collegeTitleView;
      TextView collegeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (collegeTitleView == null) {
        break missingId;
      }

      id = R.id.couponActionView;
      TextView couponActionView = ViewBindings.findChildViewById(rootView, id);
      if (couponActionView == null) {
        break missingId;
      }

      id = R.id.couponCodeView;
      TextView couponCodeView = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeView == null) {
        break missingId;
      }

      id = R.id.couponContentView;
      TextView couponContentView = ViewBindings.findChildViewById(rootView, id);
      if (couponContentView == null) {
        break missingId;
      }

      // This is the only RelativeLayout looked up among the children; it is checked exactly like
      // the text views around it.
      id = R.id.couponLayout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponPriceView;
      TextView couponPriceView = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceView == null) {
        break missingId;
      }

      id = R.id.couponTitleView;
      TextView couponTitleView = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleView == null) {
        break missingId;
      }

      id = R.id.evaluationRecyclerView;
      RecyclerView evaluationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRecyclerView == null) {
        break missingId;
      }

      id = R.id.evaluationTitleView;
      TextView evaluationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTitleView == null) {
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
      // This lookup and the ones for protocolView, topLottieAnimationView and userAvatarView
      // return the app's own view classes, so a layout that puts a plain View under one of these
      // ids fails at the cast here.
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

      // Finding this view only stores the reference; bind starts no animation and sets no content
      // on it.
      id = R.id.topLottieAnimationView;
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
      LinearLayout vipTimeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeLeftLayout == null) {
        break missingId;
      }

      id = R.id.whyRecyclerView;
      RecyclerView whyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (whyRecyclerView == null) {
        break missingId;
      }

      // The last lookup; once it passes, all 53 ids have resolved and control reaches the
      // constructor call.
      id = R.id.whyTitleView;
      TextView whyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (whyTitleView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; many of them share the type
      // TextView, so a swap would still compile and silently bind fields to the wrong views.
      return new ActivityBuyMaxBinding((RelativeLayout) rootView, actionsRecyclerView, aiContentView,
          aiImageView, aiSubTitleView, aiTitleView, backView, bottomLayout, bottomProductTagView,
          buyChaoMenuView, buyChaoPlusView, buyChaoProductInfoLayout, buyChaoProductInfoView,
          buyNowView, buySuccessLayout, buySuccessMessageView, buyView, chaoTimeLeftView,
          codeValueView, codeView, collegeRecyclerView, collegeTitleView, couponActionView,
          couponCodeView, couponContentView, couponLayout, couponPriceView, couponTitleView,
          evaluationRecyclerView, evaluationTitleView, maxTimeView, outlookImageView, priceView,
          privilegeRecyclerView, privilegeTitleView, productItemLayout, protocolView, scrollView,
          studyNowView, timeLeftBottomLayout, timeLeftBottomView, timeLeftLabel, timeLeftView,
          tipsInfoView, tipsLayout, topLottieAnimationView, upImage, userAvatarView, userLayout,
          userNickNameMessage, vipInfoLayout, vipTimeLeftLayout, whyRecyclerView, whyTitleView);
    }
    // Reached only through break, with id still holding the failed lookup; getResourceName turns
    // it into the full package:type/entry form, so the message ends with something like
    // id/whyTitleView. It throws Resources.NotFoundException if the id is not in the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a required view that came back null; callers get either a complete
    // binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
