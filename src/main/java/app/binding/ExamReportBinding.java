/*
 * Binds an exam report layout with a LinearLayout root that holds an analysis text, an expandable
 * result list and an included toolbar. The inflate overloads inflate the layout and delegate to
 * bind. bind checks the children in a fixed order and wraps the toolbar in its own ToolbarBinding;
 * the exception names the first ID that is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;
import com.norrizo.view.expandablelayout.ExpandableLayoutListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExamReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allAnalysisView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ExpandableLayoutListView examResultListView;

  /**
   * Typed binding for the included toolbar, built by ToolbarBinding.bind over the view found with
   * the tooBarLayout ID.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  private ExamReportBinding(@NonNull LinearLayout rootView, @NonNull TextView allAnalysisView,
      @NonNull LinearLayout contentLayout,
      @NonNull ExpandableLayoutListView examResultListView, @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.allAnalysisView = allAnalysisView;
    this.contentLayout = contentLayout;
    this.examResultListView = examResultListView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hskk_exam_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamReportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.allAnalysisView;
      TextView allAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (allAnalysisView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is used as
      // contentLayout without a lookup and this step cannot fail. contentLayout and getRoot
      // therefore return the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.examResultListView;
      ExpandableLayoutListView examResultListView = ViewBindings.findChildViewById(rootView, id);
      if (examResultListView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // This runs only after the include's own root was found; a view missing inside the toolbar
      // makes ToolbarBinding.bind throw, and the message below is never reached.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new ExamReportBinding((LinearLayout) rootView, allAnalysisView, contentLayout,
          examResultListView, binding_tooBarLayout);
    }
    // id still holds the last ID tried, and getResourceName turns it into its full resource name,
    // so a missing result list gives a message ending in ":id/examResultListView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
