/*
 * Binds the special history screen layout to typed fields for its essay list, horizontal scroll
 * view, tab container, view pager and a nested gray toolbar binding. inflate creates the tree from
 * the layout and passes the root to bind. bind checks the five ids in order and throws a
 * NullPointerException naming the first one missing. Otherwise it builds the object, so no field
 * is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;
import com.norrizo.essay.view.EssayListLayout;

public final class SpecialHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EssayListLayout essayListLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout slidingTabLayout;

  /**
   * Stores the gray toolbar's own binding object, built from the view found under tooBarLayout,
   * instead of that view.
   */
  @NonNull
  public final ToolbarGrayBinding tooBarLayout;

  @NonNull
  public final ViewPager viewPager;

  private SpecialHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EssayListLayout essayListLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout slidingTabLayout, @NonNull ToolbarGrayBinding tooBarLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.essayListLayout = essayListLayout;
    this.scrollView = scrollView;
    this.slidingTabLayout = slidingTabLayout;
    this.tooBarLayout = tooBarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment, when requested, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hskk_special_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // id tracks the lookup in progress. A break leaves it on the failing id, so the error names
    // the first absent view in the order essayListLayout, scrollView, slidingTabLayout,
    // tooBarLayout, viewPager.
    missingId: {
      id = R.id.essayListLayout;
      EssayListLayout essayListLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayListLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // scrollView here must be a HorizontalScrollView; another view class under this id would not
      // match the declared type.
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      LinearLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      // The toolbar view is null-checked before being wrapped. ToolbarGrayBinding.bind is then
      // only given a real view, and its result is what the constructor receives.
      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarGrayBinding binding_tooBarLayout = ToolbarGrayBinding.bind(tooBarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout with a different root type throws
      // ClassCastException here, after all lookups have passed.
      return new SpecialHistoryBinding((LinearLayout) rootView, essayListLayout, scrollView,
          slidingTabLayout, binding_tooBarLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
