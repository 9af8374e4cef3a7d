/*
 * Gives code typed, final references to the children of the activity_exam_result layout so they
 * need not be looked up again. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id, wraps the tooBarLayout child in a ToolbarBinding,
 * and hands everything to the private constructor. A binding is tied to the single tree it was
 * built from, and bind throws rather than returning a binding with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.essay.view.EssayExamReportLayout;
import com.norrizo.view.expandablelayout.ExpandableLayoutListView;

public final class ExamResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allAnalysis;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView errorAnalysis;

  @NonNull
  public final EssayExamReportLayout essayExamReportLayout;

  @NonNull
  public final ExpandableLayoutListView examResultListView;

  @NonNull
  public final ToolbarBinding tooBarLayout;

  /**
   * Private so instances come only from bind, after every argument has been checked for null.
   */
  private ExamResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView allAnalysis,
      @NonNull LinearLayout bottomBtnLayout, @NonNull LinearLayout contentView,
      @NonNull TextView errorAnalysis, @NonNull EssayExamReportLayout essayExamReportLayout,
      @NonNull ExpandableLayoutListView examResultListView,
      @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.allAnalysis = allAnalysis;
    this.bottomBtnLayout = bottomBtnLayout;
    this.contentView = contentView;
    this.errorAnalysis = errorAnalysis;
    this.essayExamReportLayout = essayExamReportLayout;
    this.examResultListView = examResultListView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent rather than the layout's root, which bind cannot use. Passing parent still lets the
    // root get layout params suited to it.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.allAnalysis;
      TextView allAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (allAnalysis == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorAnalysis;
      TextView errorAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (errorAnalysis == null) {
        break missingId;
      }

      id = R.id.essayExamReportLayout;
      EssayExamReportLayout essayExamReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayExamReportLayout == null) {
        break missingId;
      }

      id = R.id.examResultListView;
      ExpandableLayoutListView examResultListView = ViewBindings.findChildViewById(rootView, id);
      if (examResultListView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Kept as a plain View because the field stores the ToolbarBinding built from it on the next
      // step.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // The cast needs the layout's root to be a RelativeLayout, and it runs only once all seven
      // lookups have passed.
      return new ExamResultBinding((RelativeLayout) rootView, allAnalysis, bottomBtnLayout,
          contentView, errorAnalysis, essayExamReportLayout, examResultListView, binding_tooBarLayout
          );
    }
    // Only reached via break, so id is the first id not found; with both contentView and
    // errorAnalysis absent, only contentView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
