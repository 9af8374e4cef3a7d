/*
 * Binds the unit screen layout to typed fields for its header images, lesson navigation, menus,
 * star counters, tips, view pager, indicator and a nested toolbar binding. inflate creates the
 * tree and passes its root to bind. bind looks up each child id in turn, stopping with a
 * NullPointerException that names the first missing one. Otherwise it calls the private
 * constructor with every view. The main field is not looked up: it is the root view itself, so
 * main and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;
import com.norrizo.view.IndicatorView;

public final class UnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgReviewBook;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView lessonLeft;

  @NonNull
  public final ImageView lessonRight;

  @NonNull
  public final TextView lessonTitle;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by searching for a
   * child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout menuCollectList;

  @NonNull
  public final ImageView menuDown;

  @NonNull
  public final LinearLayout menuErrorList;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout menuReview;

  @NonNull
  public final RelativeLayout menuUp;

  @NonNull
  public final View reviewMessage;

  @NonNull
  public final TextView starCurrent;

  @NonNull
  public final TextView starTotal;

  /**
   * A nested binding for the toolbar, so its inner views are reached through this object rather
   * than a plain View.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  @NonNull
  public final TextView tvReviewTips;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewTip;

  private UnitBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
      @NonNull ImageView imgLogo, @NonNull ImageView imgReviewBook,
      @NonNull IndicatorView indicatorView, @NonNull ImageView lessonLeft,
      @NonNull ImageView lessonRight, @NonNull TextView lessonTitle, @NonNull LinearLayout main,
      @NonNull LinearLayout menuCollectList, @NonNull ImageView menuDown,
      @NonNull LinearLayout menuErrorList, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout menuReview, @NonNull RelativeLayout menuUp,
      @NonNull View reviewMessage, @NonNull TextView starCurrent, @NonNull TextView starTotal,
      @NonNull ToolbarClearStatusBarBinding tooBarLayout, @NonNull TextView tvReviewTips,
      @NonNull ViewPager viewPager, @NonNull View viewTip) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgLogo = imgLogo;
    this.imgReviewBook = imgReviewBook;
    this.indicatorView = indicatorView;
    this.lessonLeft = lessonLeft;
    this.lessonRight = lessonRight;
    this.lessonTitle = lessonTitle;
    this.main = main;
    this.menuCollectList = menuCollectList;
    this.menuDown = menuDown;
    this.menuErrorList = menuErrorList;
    this.menuLayout = menuLayout;
    this.menuReview = menuReview;
    this.menuUp = menuUp;
    this.reviewMessage = reviewMessage;
    this.starCurrent = starCurrent;
    this.starTotal = starTotal;
    this.tooBarLayout = tooBarLayout;
    this.tvReviewTips = tvReviewTips;
    this.viewPager = viewPager;
    this.viewTip = viewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root gets no layout params from a parent and
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here; with attachToParent true it must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.activity_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // Each step sets id before its lookup. When a lookup returns null, the break exits with id
    // naming that view. For example, if menuDown is absent, lookups up to menuCollectList pass and
    // the error reports menuDown.
    missingId: {
      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgReviewBook;
      ImageView imgReviewBook = ViewBindings.findChildViewById(rootView, id);
      if (imgReviewBook == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.lessonLeft;
      ImageView lessonLeft = ViewBindings.findChildViewById(rootView, id);
      if (lessonLeft == null) {
        break missingId;
      }

      id = R.id.lessonRight;
      ImageView lessonRight = ViewBindings.findChildViewById(rootView, id);
      if (lessonRight == null) {
        break missingId;
      }

      id = R.id.lessonTitle;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      // main is taken from the root directly, with no lookup, null check or change to id.
      // findChildViewById only searches descendants, so it would not find the root itself. A
      // non-LinearLayout root throws ClassCastException at this point, before the remaining
      // lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.menuCollectList;
      LinearLayout menuCollectList = ViewBindings.findChildViewById(rootView, id);
      if (menuCollectList == null) {
        break missingId;
      }

      id = R.id.menuDown;
      ImageView menuDown = ViewBindings.findChildViewById(rootView, id);
      if (menuDown == null) {
        break missingId;
      }

      id = R.id.menuErrorList;
      LinearLayout menuErrorList = ViewBindings.findChildViewById(rootView, id);
      if (menuErrorList == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menuReview;
      LinearLayout menuReview = ViewBindings.findChildViewById(rootView, id);
      if (menuReview == null) {
        break missingId;
      }

      id = R.id.menuUp;
      RelativeLayout menuUp = ViewBindings.findChildViewById(rootView, id);
      if (menuUp == null) {
        break missingId;
      }

      id = R.id.reviewMessage;
      // reviewMessage and viewTip are declared as plain View, so any view class under those ids is
      // accepted.
      View reviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (reviewMessage == null) {
        break missingId;
      }

      id = R.id.starCurrent;
      TextView starCurrent = ViewBindings.findChildViewById(rootView, id);
      if (starCurrent == null) {
        break missingId;
      }

      id = R.id.starTotal;
      TextView starTotal = ViewBindings.findChildViewById(rootView, id);
      if (starTotal == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and null-checked first, so
      // ToolbarClearStatusBarBinding.bind is only called with an existing view.
      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The nested binding is built mid-sequence. Any exception it raises comes before
      // tvReviewTips, viewPager and viewTip are checked.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      id = R.id.tvReviewTips;
      TextView tvReviewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTips == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTip;
      View viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through main, as a field. The argument order must
      // match the constructor, since many neighbouring parameters share ImageView, LinearLayout or
      // TextView types.
      return new UnitBinding((LinearLayout) rootView, imgHeader, imgLogo, imgReviewBook, indicatorView, lessonLeft, lessonRight, lessonTitle, main, menuCollectList, menuDown, menuErrorList, menuLayout, menuReview, menuUp, reviewMessage, starCurrent, starTotal, binding_tooBarLayout, tvReviewTips, viewPager, viewTip);
    }
    // getResourceName maps the numeric id to its package:type/name form for the message. A missing
    // viewTip yields a message ending ":id/viewTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
