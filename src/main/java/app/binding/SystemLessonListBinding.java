/*
 * Binds the activity_system_lesson_list layout, a RelativeLayout root, to typed public fields. One
 * field, tooBarLayout, is itself a ToolbarClearStatusBarBinding built from an included view rather
 * than a raw view. inflate creates the tree and passes its root to bind. bind resolves each child
 * by id in order, binds the toolbar view once it is found, and constructs the outer binding only
 * if every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;
import com.norrizo.view.IndicatorView;

public final class SystemLessonListBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to RelativeLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivStar;

  /**
   * A nested binding rather than a view; bind creates it from the view found under
   * R.id.tooBarLayout, and callers reach the toolbar's views through it.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  @NonNull
  public final TextView tvStatrGet;

  @NonNull
  public final TextView tvStatrTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager viewpager;

  private SystemLessonListBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivStar,
      @NonNull ToolbarClearStatusBarBinding tooBarLayout, @NonNull TextView tvStatrGet,
      @NonNull TextView tvStatrTotal, @NonNull TextView tvTitle, @NonNull View viewBg,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.ivStar = ivStar;
    this.tooBarLayout = tooBarLayout;
    this.tvStatrGet = tvStatrGet;
    this.tvStatrTotal = tvStatrTotal;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches through addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemLessonListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in field order and the first null breaks out; e.g. a missing tv_statr_total
    // leaves tv_title, view_bg and viewpager unsearched and is the id reported.
    missingId: {
      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Found as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The nested bind runs inside the block but outside its null checks, so an exception from it
      // propagates unchanged and is not reported through missingId.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      id = R.id.tv_statr_get;
      TextView tvStatrGet = ViewBindings.findChildViewById(rootView, id);
      if (tvStatrGet == null) {
        break missingId;
      }

      id = R.id.tv_statr_total;
      TextView tvStatrTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatrTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Receives the nested toolbar binding, not the raw view found for tooBarLayout.
      return new SystemLessonListBinding((RelativeLayout) rootView, indicatorView, ivStar,
          binding_tooBarLayout, tvStatrGet, tvStatrTotal, tvTitle, viewBg, viewpager);
    }
    // id holds the id of the first null lookup; failures raised inside the nested bind never reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
