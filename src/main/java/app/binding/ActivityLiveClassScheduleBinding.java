/*
 * Either inflate overload passes the new root to bind. bind checks each required child id in a
 * fixed order and throws a NullPointerException naming the first one absent; only a full set of
 * views reaches the private constructor. The toolbar entry is located like the other views, but
 * the field keeps only what ToolbarBinding.bind returns for it, so inner toolbar views are reached
 * through that object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MySlidingTabLayout;

/**
 * Binding for R.layout.activity_live_class_schedule, with a ConstraintLayout root. Besides seven
 * direct views, it holds a nested ToolbarBinding built from the view with id tooBarLayout.
 */
public final class ActivityLiveClassScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView btnJoin;

  /**
   * Group is a View subclass, so the same id lookup and null check apply to it as to ordinary
   * views.
   */
  @NonNull
  public final Group groupLiving;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  /**
   * Holds the nested binding object, not the View found under tooBarLayout.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  @NonNull
  public final TextView tvLivingTime;

  @NonNull
  public final TextView tvLivingTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityLiveClassScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView btnJoin, @NonNull Group groupLiving,
      @NonNull MySlidingTabLayout slidingTabLayout, @NonNull ToolbarBinding tooBarLayout,
      @NonNull TextView tvLivingTime, @NonNull TextView tvLivingTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnJoin = btnJoin;
    this.groupLiving = groupLiving;
    this.slidingTabLayout = slidingTabLayout;
    this.tooBarLayout = tooBarLayout;
    this.tvLivingTime = tvLivingTime;
    this.tvLivingTitle = tvLivingTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveClassScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams. Attaching is done by hand below so that bind
    // receives the layout's own root, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_live_class_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveClassScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.groupLiving;
      Group groupLiving = ViewBindings.findChildViewById(rootView, id);
      if (groupLiving == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      MySlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Looked up as plain View because only ToolbarBinding.bind needs its concrete type.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything ToolbarBinding.bind throws leaves this method
      // directly, since the labeled break covers only the null checks here, and the views later in
      // the order are then never checked.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      id = R.id.tvLivingTime;
      TextView tvLivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingTime == null) {
        break missingId;
      }

      id = R.id.tvLivingTitle;
      TextView tvLivingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child was found, so a root of another
      // class fails here with ClassCastException.
      return new ActivityLiveClassScheduleBinding((ConstraintLayout) rootView, bgView, btnJoin,
          groupLiving, slidingTabLayout, binding_tooBarLayout, tvLivingTime, tvLivingTitle,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
