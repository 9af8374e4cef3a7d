/*
 * Collects typed references to the views of a large layout under a RelativeLayout root, so callers
 * reach lists, a banner, animations, a seek bar and many text views through final fields. The
 * inflate overloads build the tree and pass it to bind. bind resolves each view by id in
 * field-name order and passes them positionally to the private constructor. The first id with no
 * matching view aborts the whole bind with an exception naming that id, so a binding either exists
 * with every field set or not at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import com.norrizo.view.MyPtrFrameLayout;
import com.norrizo.view.MyRoundedImageView;
import com.norrizo.view.banner.ConvenientBanner;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so the references stay fixed for the
 * binding's lifetime even if views are later removed from the tree.
 */
public final class NewHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiImageView;

  @NonNull
  public final TextView hskLevelView;

  @NonNull
  public final LinearLayout hskTestLayout;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView liveActionView;

  @NonNull
  public final TextView liveContentLeftView;

  @NonNull
  public final TextView liveContentRightView;

  @NonNull
  public final TextView liveLivingView;

  @NonNull
  public final TextView liveRecordTitleView;

  @NonNull
  public final RelativeLayout liveRecordView;

  @NonNull
  public final MyRoundedImageView liveTeacherView;

  @NonNull
  public final TextView liveTitleView;

  @NonNull
  public final ConstraintLayout liveView;

  /**
   * Declared only as View, so the lookup accepts any view class with this id, and callers must
   * cast to use anything beyond View methods.
   */
  @NonNull
  public final View notifyCount;

  @NonNull
  public final ImageView plusTopBgView;

  /**
   * Must be a LottieAnimationView or a subclass. A plain ImageView with this id makes bind throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView plusTopIconView;

  @NonNull
  public final LinearLayout plusTopLayout;

  @NonNull
  public final ImageView plusTopSaleView;

  @NonNull
  public final TextView plusTopTimeHView;

  @NonNull
  public final TextView plusTopTimeMView;

  @NonNull
  public final TextView plusTopTimeSView;

  @NonNull
  public final LinearLayout plusTopTimeView;

  @NonNull
  public final TextView price;

  /**
   * Typed as MyPtrFrameLayout, so the view with this id must be that class or a subclass of it.
   */
  @NonNull
  public final MyPtrFrameLayout ptrFrame;

  @NonNull
  public final ImageView qsgBgView;

  @NonNull
  public final ImageView qsgHelpView;

  @NonNull
  public final TextView qsgIntroView;

  @NonNull
  public final RelativeLayout qsgLayout;

  @NonNull
  public final TextView qsgLevelView;

  @NonNull
  public final LottieAnimationView qsgProgressManView;

  @NonNull
  public final TextView qsgProgressView;

  /**
   * The binding sets no listener, range or progress on this SeekBar. Those come from the layout or
   * from callers.
   */
  @NonNull
  public final SeekBar qsgSeekBar;

  @NonNull
  public final TextView qsgTitleView;

  /**
   * recordItemRecyclerView and recyclerView share a type and are kept apart only by their ids.
   * Swapping the ids in the layout would swap which list each field controls without any error.
   */
  @NonNull
  public final RecyclerView recordItemRecyclerView;

  @NonNull
  public final TextView recordMoreView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Camel-case form of the id rl_sc_bg, so search the layout for that id rather than for the field
   * name.
   */
  @NonNull
  public final ImageView rlScBg;

  @NonNull
  public final RelativeLayout scLayout;

  /**
   * A NestedScrollView from androidx.core, not the framework ScrollView. The view with this id
   * must be of that class.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final ImageView trophyView;

  /**
   * Like tvHskTitle and tvScTitle, this field is named from an underscore id, here tv_hsk_content.
   */
  @NonNull
  public final TextView tvHskContent;

  @NonNull
  public final TextView tvHskTitle;

  @NonNull
  public final TextView tvScTitle;

  /**
   * A ConvenientBanner even though the field is named viewPager. The lookup uses the id viewPager.
   */
  @NonNull
  public final ConvenientBanner viewPager;

  /**
   * Arguments are positional, and long runs of them share one type, such as plusTopTimeHView,
   * plusTopTimeMView and plusTopTimeSView. A swap in the call from bind would still compile, yet
   * it would bind views to the wrong fields.
   */
  private NewHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aiImageView,
      @NonNull TextView hskLevelView, @NonNull LinearLayout hskTestLayout,
      @NonNull LinearLayout levelLayout, @NonNull TextView levelView,
      @NonNull TextView liveActionView, @NonNull TextView liveContentLeftView,
      @NonNull TextView liveContentRightView, @NonNull TextView liveLivingView,
      @NonNull TextView liveRecordTitleView, @NonNull RelativeLayout liveRecordView,
      @NonNull MyRoundedImageView liveTeacherView, @NonNull TextView liveTitleView,
      @NonNull ConstraintLayout liveView, @NonNull View notifyCount, @NonNull ImageView plusTopBgView,
      @NonNull LottieAnimationView plusTopIconView, @NonNull LinearLayout plusTopLayout,
      @NonNull ImageView plusTopSaleView, @NonNull TextView plusTopTimeHView,
      @NonNull TextView plusTopTimeMView, @NonNull TextView plusTopTimeSView,
      @NonNull LinearLayout plusTopTimeView, @NonNull TextView price,
      @NonNull MyPtrFrameLayout ptrFrame, @NonNull ImageView qsgBgView,
      @NonNull ImageView qsgHelpView, @NonNull TextView qsgIntroView,
      @NonNull RelativeLayout qsgLayout, @NonNull TextView qsgLevelView,
      @NonNull LottieAnimationView qsgProgressManView, @NonNull TextView qsgProgressView,
      @NonNull SeekBar qsgSeekBar, @NonNull TextView qsgTitleView,
      @NonNull RecyclerView recordItemRecyclerView, @NonNull TextView recordMoreView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rightIcon,
      @NonNull ImageView rlScBg, @NonNull RelativeLayout scLayout,
      @NonNull NestedScrollView scrollView, @NonNull SVGAImageView svgaImageView,
      @NonNull RelativeLayout toolBar, @NonNull ImageView trophyView,
      @NonNull TextView tvHskContent, @NonNull TextView tvHskTitle, @NonNull TextView tvScTitle,
      @NonNull ConvenientBanner viewPager) {
    this.rootView = rootView;
    this.aiImageView = aiImageView;
    this.hskLevelView = hskLevelView;
    this.hskTestLayout = hskTestLayout;
    this.levelLayout = levelLayout;
    this.levelView = levelView;
    this.liveActionView = liveActionView;
    this.liveContentLeftView = liveContentLeftView;
    this.liveContentRightView = liveContentRightView;
    this.liveLivingView = liveLivingView;
    this.liveRecordTitleView = liveRecordTitleView;
    this.liveRecordView = liveRecordView;
    this.liveTeacherView = liveTeacherView;
    this.liveTitleView = liveTitleView;
    this.liveView = liveView;
    this.notifyCount = notifyCount;
    this.plusTopBgView = plusTopBgView;
    this.plusTopIconView = plusTopIconView;
    this.plusTopLayout = plusTopLayout;
    this.plusTopSaleView = plusTopSaleView;
    this.plusTopTimeHView = plusTopTimeHView;
    this.plusTopTimeMView = plusTopTimeMView;
    this.plusTopTimeSView = plusTopTimeSView;
    this.plusTopTimeView = plusTopTimeView;
    this.price = price;
    this.ptrFrame = ptrFrame;
    this.qsgBgView = qsgBgView;
    this.qsgHelpView = qsgHelpView;
    this.qsgIntroView = qsgIntroView;
    this.qsgLayout = qsgLayout;
    this.qsgLevelView = qsgLevelView;
    this.qsgProgressManView = qsgProgressManView;
    this.qsgProgressView = qsgProgressView;
    this.qsgSeekBar = qsgSeekBar;
    this.qsgTitleView = qsgTitleView;
    this.recordItemRecyclerView = recordItemRecyclerView;
    this.recordMoreView = recordMoreView;
    this.recyclerView = recyclerView;
    this.rightIcon = rightIcon;
    this.rlScBg = rlScBg;
    this.scLayout = scLayout;
    this.scrollView = scrollView;
    this.svgaImageView = svgaImageView;
    this.toolBar = toolBar;
    this.trophyView = trophyView;
    this.tvHskContent = tvHskContent;
    this.tvHskTitle = tvHskTitle;
    this.tvScTitle = tvScTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view bind received, typed as the RelativeLayout it was cast to there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The root's own layout_ attributes are then not
    // turned into layout params, and it stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is deferred to the next step,
    // where a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.f_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up beneath the root and breaks on null. id therefore
    // always names the last view tried, which lets the single throw at the end report any lookup.
    missingId: {
      // Checks run in alphabetical order of field name. If aiImageView is absent, none of the
      // later views is searched and the error names aiImageView.
      id = R.id.aiImageView;
      ImageView aiImageView = ViewBindings.findChildViewById(rootView, id);
      if (aiImageView == null) {
        break missingId;
      }

      id = R.id.hskLevelView;
      TextView hskLevelView = ViewBindings.findChildViewById(rootView, id);
      if (hskLevelView == null) {
        break missingId;
      }

      id = R.id.hskTestLayout;
      // The result is cast to the declared type on assignment, so a view found under this id but
      // of another class throws ClassCastException here. The same holds for every lookup below.
      LinearLayout hskTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (hskTestLayout == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.liveActionView;
      TextView liveActionView = ViewBindings.findChildViewById(rootView, id);
      if (liveActionView == null) {
        break missingId;
      }

      id = R.id.liveContentLeftView;
      TextView liveContentLeftView = ViewBindings.findChildViewById(rootView, id);
      if (liveContentLeftView == null) {
        break missingId;
      }

      id = R.id.liveContentRightView;
      TextView liveContentRightView = ViewBindings.findChildViewById(rootView, id);
      if (liveContentRightView == null) {
        break missingId;
      }

      id = R.id.liveLivingView;
      TextView liveLivingView = ViewBindings.findChildViewById(rootView, id);
      if (liveLivingView == null) {
        break missingId;
      }

      id = R.id.liveRecordTitleView;
      TextView liveRecordTitleView = ViewBindings.findChildViewById(rootView, id);
      if (liveRecordTitleView == null) {
        break missingId;
      }

      id = R.id.liveRecordView;
      // liveRecordView is a RelativeLayout, while liveRecordTitleView just above is a TextView,
      // and the two ids differ only by Title. A mix-up between them shows up as a cast failure or
      // a missing-view error.
      RelativeLayout liveRecordView = ViewBindings.findChildViewById(rootView, id);
      if (liveRecordView == null) {
        break missingId;
      }

      id = R.id.liveTeacherView;
      MyRoundedImageView liveTeacherView = ViewBindings.findChildViewById(rootView, id);
      if (liveTeacherView == null) {
        break missingId;
      }

      id = R.id.liveTitleView;
      TextView liveTitleView = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleView == null) {
        break missingId;
      }

      id = R.id.liveView;
      // The cast checks against the androidx ConstraintLayout named in the imports, so the layout
      // must use that class for this id.
      ConstraintLayout liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.notifyCount;
      View notifyCount = ViewBindings.findChildViewById(rootView, id);
      if (notifyCount == null) {
        break missingId;
      }

      id = R.id.plusTopBgView;
      ImageView plusTopBgView = ViewBindings.findChildViewById(rootView, id);
      if (plusTopBgView == null) {
        break missingId;
      }

      id = R.id.plusTopIconView;
      LottieAnimationView plusTopIconView = ViewBindings.findChildViewById(rootView, id);
      if (plusTopIconView == null) {
        break missingId;
      }

      id = R.id.plusTopLayout;
      LinearLayout plusTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (plusTopLayout == null) {
        break missingId;
      }

      id = R.id.plusTopSaleView;
      ImageView plusTopSaleView = ViewBindings.findChildViewById(rootView, id);
      if (plusTopSaleView == null) {
        break missingId;
      }

      id = R.id.plusTopTimeHView;
      TextView plusTopTimeHView = ViewBindings.findChildViewById(rootView, id);
      if (plusTopTimeHView == null) {
        break missingId;
      }

      id = R.id.plusTopTimeMView;
      TextView plusTopTimeMView = ViewBindings.findChildViewById(rootView, id);
      if (plusTopTimeMView == null) {
        break missingId;
      }

      id = R.id.plusTopTimeSView;
      TextView plusTopTimeSView = ViewBindings.findChildViewById(rootView, id);
      if (plusTopTimeSView == null) {
        break missingId;
      }

      id = R.id.plusTopTimeView;
      LinearLayout plusTopTimeView = ViewBindings.findChildViewById(rootView, id);
      if (plusTopTimeView == null) {
        break missingId;
      }

      id = R.id.price;
      // Nothing in this layout is optional. Any layout variant used with this binding must contain
      // this id and all the others, or bind throws.
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      // MyPtrFrameLayout is looked up like the plain views. The binding only stores it and
      // configures nothing on it.
      MyPtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.qsgBgView;
      ImageView qsgBgView = ViewBindings.findChildViewById(rootView, id);
      if (qsgBgView == null) {
        break missingId;
      }

      id = R.id.qsgHelpView;
      ImageView qsgHelpView = ViewBindings.findChildViewById(rootView, id);
      if (qsgHelpView == null) {
        break missingId;
      }

      id = R.id.qsgIntroView;
      TextView qsgIntroView = ViewBindings.findChildViewById(rootView, id);
      if (qsgIntroView == null) {
        break missingId;
      }

      id = R.id.qsgLayout;
      RelativeLayout qsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (qsgLayout == null) {
        break missingId;
      }

      id = R.id.qsgLevelView;
      TextView qsgLevelView = ViewBindings.findChildViewById(rootView, id);
      if (qsgLevelView == null) {
        break missingId;
      }

      id = R.id.qsgProgressManView;
      // A second LottieAnimationView after plusTopIconView. The binding itself starts no animation
      // on either one.
      LottieAnimationView qsgProgressManView = ViewBindings.findChildViewById(rootView, id);
      if (qsgProgressManView == null) {
        break missingId;
      }

      id = R.id.qsgProgressView;
      TextView qsgProgressView = ViewBindings.findChildViewById(rootView, id);
      if (qsgProgressView == null) {
        break missingId;
      }

      id = R.id.qsgSeekBar;
      SeekBar qsgSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (qsgSeekBar == null) {
        break missingId;
      }

      id = R.id.qsgTitleView;
      TextView qsgTitleView = ViewBindings.findChildViewById(rootView, id);
      if (qsgTitleView == null) {
        break missingId;
      }

      id = R.id.recordItemRecyclerView;
      RecyclerView recordItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.recordMoreView;
      TextView recordMoreView = ViewBindings.findChildViewById(rootView, id);
      if (recordMoreView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // If several views shared one id, the search would return the first one it reaches, so only
      // that first match would be bound.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The id uses underscores (rl_sc_bg) while the local and field are camel case. The same
      // holds for the three tv_ ids below.
      id = R.id.rl_sc_bg;
      ImageView rlScBg = ViewBindings.findChildViewById(rootView, id);
      if (rlScBg == null) {
        break missingId;
      }

      id = R.id.scLayout;
      RelativeLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      // SVGAImageView comes from the SVGA player library, so that library must be present for this
      // lookup and cast to run.
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.trophyView;
      ImageView trophyView = ViewBindings.findChildViewById(rootView, id);
      if (trophyView == null) {
        break missingId;
      }

      id = R.id.tv_hsk_content;
      TextView tvHskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHskContent == null) {
        break missingId;
      }

      id = R.id.tv_hsk_title;
      TextView tvHskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHskTitle == null) {
        break missingId;
      }

      id = R.id.tv_sc_title;
      TextView tvScTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last check. Reaching the constructor means every lookup above returned a non-null view.
      ConvenientBanner viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException rather than the missing-view exception.
      return new NewHomeBinding((RelativeLayout) rootView, aiImageView, hskLevelView, hskTestLayout,
          levelLayout, levelView, liveActionView, liveContentLeftView, liveContentRightView,
          liveLivingView, liveRecordTitleView, liveRecordView, liveTeacherView, liveTitleView,
          liveView, notifyCount, plusTopBgView, plusTopIconView, plusTopLayout, plusTopSaleView,
          plusTopTimeHView, plusTopTimeMView, plusTopTimeSView, plusTopTimeView, price, ptrFrame,
          qsgBgView, qsgHelpView, qsgIntroView, qsgLayout, qsgLevelView, qsgProgressManView,
          qsgProgressView, qsgSeekBar, qsgTitleView, recordItemRecyclerView, recordMoreView,
          recyclerView, rightIcon, rlScBg, scLayout, scrollView, svgaImageView, toolBar, trophyView,
          tvHskContent, tvHskTitle, tvScTitle, viewPager);
    }
    // Example: every view through qsgSeekBar is found but qsgTitleView is not. id still holds
    // qsgTitleView's id, and the message is the fixed prefix followed by the package:type/entry
    // string getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
