/*
 * Inflates or wraps the activity_exam_history layout, holding its ListView, a MyPtrFrameLayout
 * named ptrFrame and the included toolbar as a nested ToolbarBinding. inflate resolves to bind,
 * which checks each child in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyPtrFrameLayout;

public final class ExamHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final MyPtrFrameLayout ptrFrame;

  @NonNull
  public final ToolbarBinding tooBarLayout;

  private ExamHistoryActivityBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull MyPtrFrameLayout ptrFrame, @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exam_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamHistoryActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      MyPtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Looked up as a plain View because the field holds a binding, not a widget: after the null
      // check the view is handed to ToolbarBinding.bind, and the toolbar's own views are reached
      // through tooBarLayout.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // Needs the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ExamHistoryActivityBinding((RelativeLayout) rootView, listView, ptrFrame,
          binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
