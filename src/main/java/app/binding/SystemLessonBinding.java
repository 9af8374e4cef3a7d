/*
 * Binds a lesson screen whose RelativeLayout root exposes seventeen children as fields. They are
 * an action row with a lock image and message, a CircleImageView, review and star images, the
 * rl_review and ll_exam_top containers, exam time and title texts, the tvStatrGet and tvStatrTotal
 * texts, a title, a RecyclerView, a background view and an included toolbar. The inflate overloads
 * inflate the layout and call bind. bind resolves each child by ID in a fixed order, binds the
 * toolbar include partway through, and returns a binding only when every step succeeds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemLessonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionLock;

  @NonNull
  public final TextView actionMessage;

  @NonNull
  public final RelativeLayout actionView;

  /**
   * CircleImageView is a project view class; it is found by ID like the other views, and nothing
   * about it is configured here.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llExamTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlReview, ivReview and tvToReview are found by separate lookups. Their nesting does not matter
   * to bind, because findChildViewById searches the whole tree under the root.
   */
  @NonNull
  public final RelativeLayout rlReview;

  /**
   * Exposes the included toolbar through ToolbarClearStatusBarBinding rather than as a bare view.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvStatrGet;

  @NonNull
  public final TextView tvStatrTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToReview;

  /**
   * A plain View, so any widget with the view_bg ID satisfies this lookup.
   */
  @NonNull
  public final View viewBg;

  /**
   * Eighteen arguments are matched by position, including six TextView parameters in a row, so
   * their order must stay aligned with the constructor call in bind.
   */
  private SystemLessonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionLock,
      @NonNull TextView actionMessage, @NonNull RelativeLayout actionView,
      @NonNull CircleImageView avatarView, @NonNull ImageView ivReview, @NonNull ImageView ivStar,
      @NonNull LinearLayout llExamTop, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlReview, @NonNull ToolbarClearStatusBarBinding tooBarLayout,
      @NonNull TextView tvExamTime, @NonNull TextView tvExamTitle, @NonNull TextView tvStatrGet,
      @NonNull TextView tvStatrTotal, @NonNull TextView tvTitle, @NonNull TextView tvToReview,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.actionLock = actionLock;
    this.actionMessage = actionMessage;
    this.actionView = actionView;
    this.avatarView = avatarView;
    this.ivReview = ivReview;
    this.ivStar = ivStar;
    this.llExamTop = llExamTop;
    this.recyclerView = recyclerView;
    this.rlReview = rlReview;
    this.tooBarLayout = tooBarLayout;
    this.tvExamTime = tvExamTime;
    this.tvExamTitle = tvExamTitle;
    this.tvStatrGet = tvStatrGet;
    this.tvStatrTotal = tvStatrTotal;
    this.tvTitle = tvTitle;
    this.tvToReview = tvToReview;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is always the layout's RelativeLayout; if
    // parent were attached here, inflate would return parent and the cast in bind would target the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_system_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemLessonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The resource IDs use snake_case while the fields use camelCase, so a missing ivReview is
    // reported under its resource name ending in ":id/iv_review", not under the field name.
    missingId: {
      id = R.id.actionLock;
      ImageView actionLock = ViewBindings.findChildViewById(rootView, id);
      if (actionLock == null) {
        break missingId;
      }

      id = R.id.actionMessage;
      TextView actionMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionMessage == null) {
        break missingId;
      }

      id = R.id.actionView;
      RelativeLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_review;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_exam_top;
      LinearLayout llExamTop = ViewBindings.findChildViewById(rootView, id);
      if (llExamTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_review;
      RelativeLayout rlReview = ViewBindings.findChildViewById(rootView, id);
      if (rlReview == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // The include's root carries the tooBarLayout ID; it is found as a plain View and then
      // handed to the nested bind.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Views missing inside the toolbar make ToolbarClearStatusBarBinding.bind throw with its own
      // ID, before any lookup that follows.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      // Lookups after the toolbar run only if the nested bind returned, so a broken toolbar hides
      // any problem with tv_exam_time and the views after it.
      id = R.id.tv_exam_time;
      TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_title;
      TextView tvExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTitle == null) {
        break missingId;
      }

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

      id = R.id.tv_to_review;
      TextView tvToReview = ViewBindings.findChildViewById(rootView, id);
      if (tvToReview == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // All seventeen views and the nested binding are passed in field order; the root cast here
      // fixes the type that getRoot returns.
      return new SystemLessonBinding((RelativeLayout) rootView, actionLock, actionMessage,
          actionView, avatarView, ivReview, ivStar, llExamTop, recyclerView, rlReview,
          binding_tooBarLayout, tvExamTime, tvExamTitle, tvStatrGet, tvStatrTotal, tvTitle,
          tvToReview, viewBg);
    }
    // Reached only by a break, with id set to the first ID in the sequence whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
