/*
 * Wraps the exam result header layout and holds typed references to its percent text,
 * ArcProgressView and time text. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from bind on a view that is already inflated. bind looks up every
 * child before the constructor runs, so each public field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.ArcProgressView;

public final class ExamResultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ArcProgressView progressView;

  @NonNull
  public final TextView timeView;

  private ExamResultHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView percent,
      @NonNull ArcProgressView progressView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.percent = percent;
    this.progressView = progressView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the returned
    // view the layout root, which bind expects; attaching is done in the next step.
    View root = inflater.inflate(R.layout.layout_exam_result_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamResultHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progressView;
      ArcProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new ExamResultHeaderBinding((LinearLayout) rootView, percent, progressView, timeView);
    }
    // Reached only through a break, so id holds the first absent child. For example, if both
    // progressView and timeView are absent, the message names only progressView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
