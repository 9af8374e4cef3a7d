/*
 * Holds typed references to the activity_hskk_exam_list layout: a LinearLayout root with a
 * RecyclerView and an included toolbar. inflate builds the tree and passes it to bind. bind finds
 * the RecyclerView, then the included view, and passes that view to
 * ToolbarClearStatusBarBinding.bind. As a result, the toolbar's children are reached through
 * tooBarLayout instead of being looked up here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ActivityHskkExamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView examListRecyclerView;

  /**
   * Holds the result of ToolbarClearStatusBarBinding.bind on the included view, not the view
   * itself.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  private ActivityHskkExamListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView examListRecyclerView,
      @NonNull ToolbarClearStatusBarBinding tooBarLayout) {
    this.rootView = rootView;
    this.examListRecyclerView = examListRecyclerView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHskkExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHskkExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here and the view added by hand, the returned view stays the
    // layout root, so the LinearLayout cast in bind holds. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_hskk_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHskkExamListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.examListRecyclerView;
      RecyclerView examListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (examListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Looked up as a plain View because only its presence is checked here. Its children are
      // resolved by ToolbarClearStatusBarBinding.bind after the null check, so a missing include
      // is reported under tooBarLayout.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      return new ActivityHskkExamListBinding((LinearLayout) rootView, examListRecyclerView,
          binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
