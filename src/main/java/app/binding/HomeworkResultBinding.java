/*
 * Binds the activity_homework_result layout, rooted in a RelativeLayout, to typed fields for two
 * text views, a MyGridView, a bottom LinearLayout and two included sub-layouts. inflate builds the
 * tree and calls bind, which finds each required view in order. For the two included layouts, bind
 * hands the found view to HeaderExamResultBinding.bind or ToolbarBinding.bind, so callers reach
 * their inner views through nested binding objects. A missing id stops binding with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrizo.R;
import com.norrizo.view.MyGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeworkResultBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView allAnalysis;

  public final TextView errorAnalysis;

  public final MyGridView gridView;

  /**
   * Holds a nested binding rather than a View, so the included header's children are reached
   * through headerLayout and that binding's own fields.
   */
  public final HeaderExamResultBinding headerLayout;

  public final LinearLayout llBottom;

  public final ToolbarBinding tooBarLayout;

  private HomeworkResultBinding(RelativeLayout rootView, TextView allAnalysis,
      TextView errorAnalysis, MyGridView gridView,
      HeaderExamResultBinding headerLayout, LinearLayout llBottom,
      ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.allAnalysis = allAnalysis;
    this.errorAnalysis = errorAnalysis;
    this.gridView = gridView;
    this.headerLayout = headerLayout;
    this.llBottom = llBottom;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HomeworkResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeworkResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_homework_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeworkResultBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.allAnalysis;
      TextView allAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (allAnalysis == null) {
        break missingId;
      }

      id = R.id.errorAnalysis;
      TextView errorAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (errorAnalysis == null) {
        break missingId;
      }

      id = R.id.gridView;
      MyGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Looked up as a plain View because only the included layout's top view is needed here; its
      // children are resolved by the nested bind call next.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before ll_bottom and tooBarLayout are checked, so if this nested bind throws, those
      // later ids are never looked up.
      HeaderExamResultBinding binding_headerLayout = HeaderExamResultBinding.bind(headerLayout);

      // The id resource is named ll_bottom while the field is llBottom, so an error message for
      // this view shows ll_bottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind casts the view it receives to RelativeLayout, so the included
      // toolbar's top view must be a RelativeLayout or that cast fails.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new HomeworkResultBinding((RelativeLayout) rootView, allAnalysis, errorAnalysis,
          gridView, binding_headerLayout, llBottom, binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
