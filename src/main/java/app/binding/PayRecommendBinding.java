/*
 * Binds the pay recommend screen layout to one object holding a typed field for each required
 * child view, plus a nested toolbar binding. inflate creates the view tree, optionally adds it to
 * a parent, then calls bind. bind checks every id in a fixed order and stops at the first one that
 * finds nothing, reporting that id's resource name in a NullPointerException. Only when all
 * lookups succeed does the private constructor run, so every field of a returned instance is
 * non-null. getRoot returns the same LinearLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;
import com.norrizo.view.PageIndicatorView;

public final class PayRecommendBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; typed LinearLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBtnLayout;

  @NonNull
  public final TextView actionBtnView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout defaultTitleLayout;

  @NonNull
  public final View emptyView1;

  @NonNull
  public final View emptyView2;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final LinearLayout hintMoreView;

  @NonNull
  public final PageIndicatorView indicatorView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout noThankView;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final FrameLayout rlLayout;

  @NonNull
  public final TextView rlMessageOldView;

  @NonNull
  public final TextView rlMessageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView showMoreIcon;

  @NonNull
  public final TextView showMoreView;

  @NonNull
  public final TextView subTitleMessageView;

  @NonNull
  public final TextView timeH;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeM;

  @NonNull
  public final TextView timeS;

  @NonNull
  public final TextView titleMessageView;

  /**
   * A nested binding for the toolbar view rather than the view itself; its child views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarClearBinding tooBarLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout xieyi;

  private PayRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBtnLayout, @NonNull TextView actionBtnView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout defaultTitleLayout,
      @NonNull View emptyView1, @NonNull View emptyView2, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout hintMoreView, @NonNull PageIndicatorView indicatorView,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout noThankView,
      @NonNull LinearLayout productLayout, @NonNull FrameLayout rlLayout,
      @NonNull TextView rlMessageOldView, @NonNull TextView rlMessageView,
      @NonNull NestedScrollView scrollView, @NonNull ImageView showMoreIcon,
      @NonNull TextView showMoreView, @NonNull TextView subTitleMessageView,
      @NonNull TextView timeH, @NonNull LinearLayout timeLayout, @NonNull TextView timeM,
      @NonNull TextView timeS, @NonNull TextView titleMessageView,
      @NonNull ToolbarClearBinding tooBarLayout, @NonNull ViewPager viewPager,
      @NonNull LinearLayout xieyi) {
    this.rootView = rootView;
    this.actionBtnLayout = actionBtnLayout;
    this.actionBtnView = actionBtnView;
    this.bottomLayout = bottomLayout;
    this.defaultTitleLayout = defaultTitleLayout;
    this.emptyView1 = emptyView1;
    this.emptyView2 = emptyView2;
    this.helpLayout = helpLayout;
    this.hintMoreView = hintMoreView;
    this.indicatorView = indicatorView;
    this.mainLayout = mainLayout;
    this.noThankView = noThankView;
    this.productLayout = productLayout;
    this.rlLayout = rlLayout;
    this.rlMessageOldView = rlMessageOldView;
    this.rlMessageView = rlMessageView;
    this.scrollView = scrollView;
    this.showMoreIcon = showMoreIcon;
    this.showMoreView = showMoreView;
    this.subTitleMessageView = subTitleMessageView;
    this.timeH = timeH;
    this.timeLayout = timeLayout;
    this.timeM = timeM;
    this.timeS = timeS;
    this.titleMessageView = titleMessageView;
    this.tooBarLayout = tooBarLayout;
    this.viewPager = viewPager;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a parent and is not attached; the caller
    // must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToRoot stays false so the addView
    // call below is the single place that attaches it.
    View root = inflater.inflate(R.layout.activity_pay_recommend, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayRecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // id is reassigned before every lookup and left unchanged on break. After a failed lookup it
    // therefore holds exactly the id that returned null. For example, if all views up to
    // helpLayout are found but hintMoreView is not, the error names hintMoreView.
    missingId: {
      id = R.id.actionBtnLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no descendant has the id.
      LinearLayout actionBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnLayout == null) {
        break missingId;
      }

      id = R.id.actionBtnView;
      TextView actionBtnView = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.defaultTitleLayout;
      LinearLayout defaultTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitleLayout == null) {
        break missingId;
      }

      id = R.id.emptyView1;
      // emptyView1 and emptyView2 are typed as plain View, so any view class under these ids is
      // accepted.
      View emptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView1 == null) {
        break missingId;
      }

      id = R.id.emptyView2;
      View emptyView2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView2 == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.hintMoreView;
      LinearLayout hintMoreView = ViewBindings.findChildViewById(rootView, id);
      if (hintMoreView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      PageIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noThankView;
      LinearLayout noThankView = ViewBindings.findChildViewById(rootView, id);
      if (noThankView == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      FrameLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rlMessageOldView;
      TextView rlMessageOldView = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageOldView == null) {
        break missingId;
      }

      id = R.id.rlMessageView;
      TextView rlMessageView = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showMoreIcon;
      ImageView showMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (showMoreIcon == null) {
        break missingId;
      }

      id = R.id.showMoreView;
      TextView showMoreView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreView == null) {
        break missingId;
      }

      id = R.id.subTitleMessageView;
      TextView subTitleMessageView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleMessageView == null) {
        break missingId;
      }

      id = R.id.timeH;
      TextView timeH = ViewBindings.findChildViewById(rootView, id);
      if (timeH == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeM;
      TextView timeM = ViewBindings.findChildViewById(rootView, id);
      if (timeM == null) {
        break missingId;
      }

      id = R.id.timeS;
      TextView timeS = ViewBindings.findChildViewById(rootView, id);
      if (timeS == null) {
        break missingId;
      }

      id = R.id.titleMessageView;
      TextView titleMessageView = ViewBindings.findChildViewById(rootView, id);
      if (titleMessageView == null) {
        break missingId;
      }

      // The toolbar is first fetched as a plain View so the null check here runs before the nested
      // bind call. That way ToolbarClearBinding.bind never receives null.
      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Wrapping happens in the middle of the lookup sequence. A failure inside the nested bind
      // therefore surfaces before viewPager and xieyi are checked.
      ToolbarClearBinding binding_tooBarLayout = ToolbarClearBinding.bind(tooBarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xieyi;
      LinearLayout xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      // The arguments must stay in the same order as the constructor parameters. Several
      // neighbours share a type (LinearLayout, TextView), so a swap would still compile but wire
      // the wrong views.
      return new PayRecommendBinding((LinearLayout) rootView, actionBtnLayout, actionBtnView,
          bottomLayout, defaultTitleLayout, emptyView1, emptyView2, helpLayout, hintMoreView,
          indicatorView, mainLayout, noThankView, productLayout, rlLayout, rlMessageOldView,
          rlMessageView, scrollView, showMoreIcon, showMoreView, subTitleMessageView, timeH,
          timeLayout, timeM, timeS, titleMessageView, binding_tooBarLayout, viewPager, xieyi);
    }
    // getResourceName turns the numeric id into its package:type/name form. A missing viewPager
    // gives a message ending in ":id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
