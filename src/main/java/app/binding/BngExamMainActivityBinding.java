/*
 * Wraps activity_bng_exam_main, keeping typed references to its title, start control, and scroll
 * and pull-to-refresh containers, plus nested bindings for two included layouts. bind checks
 * children in a fixed order. For each include, it binds the found view with that include's own
 * binding class before moving on. A failure inside an include therefore surfaces from the nested
 * bind rather than from this one. inflate creates the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrizo.R;
import com.norrizo.view.MyPtrFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BngExamMainActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; its own getRoot gives the included layout's root.
   */
  public final ExamTableBinding examTableView;

  public final TextView examTitle;

  public final MyPtrFrameLayout ptrFrame;

  public final ScrollView scrollView;

  public final TextView startExam;

  public final ToolbarBinding tooBarLayout;

  private BngExamMainActivityBinding(RelativeLayout rootView,
      ExamTableBinding examTableView, TextView examTitle,
      MyPtrFrameLayout ptrFrame, ScrollView scrollView,
      TextView startExam, ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.examTableView = examTableView;
    this.examTitle = examTitle;
    this.ptrFrame = ptrFrame;
    this.scrollView = scrollView;
    this.startExam = startExam;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BngExamMainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BngExamMainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bng_exam_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BngExamMainActivityBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.examTableView;
      View examTableView = ViewBindings.findChildViewById(rootView, id);
      if (examTableView == null) {
        break missingId;
      }
      // Runs before examTitle is looked up, so a missing child inside the exam table throws from
      // ExamTableBinding.bind even if later views here are also missing.
      ExamTableBinding binding_examTableView = ExamTableBinding.bind(examTableView);

      id = R.id.examTitle;
      TextView examTitle = ViewBindings.findChildViewById(rootView, id);
      if (examTitle == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      MyPtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startExam;
      TextView startExam = ViewBindings.findChildViewById(rootView, id);
      if (startExam == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Wraps the toolbar include the same way. The field name tooBarLayout mirrors the R.id name
      // exactly.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new BngExamMainActivityBinding((RelativeLayout) rootView, binding_examTableView,
          examTitle, ptrFrame, scrollView, startExam, binding_tooBarLayout);
    }
    // Reached only through a break, so id holds the first absent id in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
