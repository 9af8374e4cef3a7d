/*
 * Binds the exam-result header layout: a RelativeLayout root holding four text views and one
 * nested layout. bind finds the nested layout as a plain View and hands it to
 * ExamResultHeaderBinding.bind. It keeps the binding that call returns, not the view, and then
 * finds the text views in order. inflate only loads the layout and calls bind, so both entry
 * points share the same checks and failure message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderExamResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object for the nested layout rather than the nested view itself. It is built
   * inside bind before any of the text views are searched.
   */
  @NonNull
  public final ExamResultHeaderBinding examResultHeaderLayout;

  @NonNull
  public final TextView rightNum;

  @NonNull
  public final TextView timeResult;

  @NonNull
  public final TextView totle;

  @NonNull
  public final TextView zql;

  private HeaderExamResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ExamResultHeaderBinding examResultHeaderLayout, @NonNull TextView rightNum,
      @NonNull TextView timeResult, @NonNull TextView totle, @NonNull TextView zql) {
    this.rootView = rootView;
    this.examResultHeaderLayout = examResultHeaderLayout;
    this.rightNum = rightNum;
    this.timeResult = timeResult;
    this.totle = totle;
    this.zql = zql;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the header's own root, which bind needs. The
    // optional attach is done separately through addView.
    View root = inflater.inflate(R.layout.header_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderExamResultBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.examResultHeaderLayout;
      // Looked up as a plain View because only the nested bind call uses it. A null result takes
      // the missing-id path before that call is made.
      View examResultHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (examResultHeaderLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before rightNum,
      // timeResult, totle or zql are looked up.
      ExamResultHeaderBinding binding_examResultHeaderLayout = ExamResultHeaderBinding.bind(examResultHeaderLayout);

      id = R.id.rightNum;
      TextView rightNum = ViewBindings.findChildViewById(rootView, id);
      if (rightNum == null) {
        break missingId;
      }

      id = R.id.timeResult;
      TextView timeResult = ViewBindings.findChildViewById(rootView, id);
      if (timeResult == null) {
        break missingId;
      }

      id = R.id.totle;
      TextView totle = ViewBindings.findChildViewById(rootView, id);
      if (totle == null) {
        break missingId;
      }

      id = R.id.zql;
      TextView zql = ViewBindings.findChildViewById(rootView, id);
      if (zql == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds. A root of another
      // type therefore fails with ClassCastException, not with the missing-view exception.
      return new HeaderExamResultBinding((RelativeLayout) rootView, binding_examResultHeaderLayout,
          rightNum, timeResult, totle, zql);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
