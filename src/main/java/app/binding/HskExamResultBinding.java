/*
 * Holds direct references to the views of the hskk_header_exam_result layout so callers can reach
 * them without repeated lookups. inflate builds the view tree, bind searches it for the nine
 * required child IDs, and the private constructor stores what bind found. Callers read the public
 * fields and place getRoot() wherever the header belongs. Nothing is looked up again after
 * construction, so each field stays tied to the tree it was bound from.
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

public final class HskExamResultBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to RelativeLayout, so a root of any
   * other type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView correctLoadingNumView;

  @NonNull
  public final LinearLayout correctLoadingView;

  @NonNull
  public final TextView exerciseTotalView;

  @NonNull
  public final TextView exerciseUserView;

  @NonNull
  public final TextView finishedTimeView;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView totalScoreView;

  @NonNull
  public final TextView useTimeView;

  @NonNull
  public final TextView userScoreView;

  private HskExamResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView correctLoadingNumView, @NonNull LinearLayout correctLoadingView,
      @NonNull TextView exerciseTotalView, @NonNull TextView exerciseUserView,
      @NonNull TextView finishedTimeView, @NonNull LinearLayout scoreLayout,
      @NonNull TextView totalScoreView, @NonNull TextView useTimeView,
      @NonNull TextView userScoreView) {
    this.rootView = rootView;
    this.correctLoadingNumView = correctLoadingNumView;
    this.correctLoadingView = correctLoadingView;
    this.exerciseTotalView = exerciseTotalView;
    this.exerciseUserView = exerciseUserView;
    this.finishedTimeView = finishedTimeView;
    this.scoreLayout = scoreLayout;
    this.totalScoreView = totalScoreView;
    this.useTimeView = useTimeView;
    this.userScoreView = userScoreView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HskExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent-derived layout parameters until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout parameters from parent without
    // attaching. Inflating with true would return parent instead of the layout's own root, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.hskk_header_exam_result, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HskExamResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Any break leaves the block with id still holding the ID that failed; only the path where
    // every view is found returns from inside. Checks run in field order and stop at the first
    // gap. For example, if correctLoadingNumView is present but correctLoadingView is not, the
    // message names correctLoadingView and the seven later IDs are never searched.
    missingId: {
      id = R.id.correctLoadingNumView;
      TextView correctLoadingNumView = ViewBindings.findChildViewById(rootView, id);
      if (correctLoadingNumView == null) {
        break missingId;
      }

      id = R.id.correctLoadingView;
      LinearLayout correctLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (correctLoadingView == null) {
        break missingId;
      }

      id = R.id.exerciseTotalView;
      TextView exerciseTotalView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTotalView == null) {
        break missingId;
      }

      id = R.id.exerciseUserView;
      TextView exerciseUserView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseUserView == null) {
        break missingId;
      }

      id = R.id.finishedTimeView;
      TextView finishedTimeView = ViewBindings.findChildViewById(rootView, id);
      if (finishedTimeView == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.totalScoreView;
      TextView totalScoreView = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreView == null) {
        break missingId;
      }

      id = R.id.useTimeView;
      TextView useTimeView = ViewBindings.findChildViewById(rootView, id);
      if (useTimeView == null) {
        break missingId;
      }

      id = R.id.userScoreView;
      TextView userScoreView = ViewBindings.findChildViewById(rootView, id);
      if (userScoreView == null) {
        break missingId;
      }

      return new HskExamResultBinding((RelativeLayout) rootView, correctLoadingNumView,
          correctLoadingView, exerciseTotalView, exerciseUserView, finishedTimeView, scoreLayout,
          totalScoreView, useTimeView, userScoreView);
    }
    // Converts the numeric ID into its full resource name (package, type and entry) so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
