/*
 * Binds the adapter_hskk_exam_history layout to four child views, one LinearLayout and three
 * TextViews. Callers either inflate a fresh tree, optionally attaching it to a parent, or bind an
 * existing root. Both paths end in bind, which returns an instance only when every child is found.
 * Otherwise bind throws with the name of the first missing ID.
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

public final class HskkExamHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by its own ID beneath the root; it is a separate view from rootView,
   * which getRoot returns.
   */
  public final LinearLayout examItemView;

  public final TextView historyItemAnswerScoreView;

  public final TextView historyItemTimeView;

  public final TextView historyItemTotalScoreView;

  private HskkExamHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout examItemView, @NonNull TextView historyItemAnswerScoreView,
      @NonNull TextView historyItemTimeView, @NonNull TextView historyItemTotalScoreView) {
    this.rootView = rootView;
    this.examItemView = examItemView;
    this.historyItemAnswerScoreView = historyItemAnswerScoreView;
    this.historyItemTimeView = historyItemTimeView;
    this.historyItemTotalScoreView = historyItemTotalScoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HskkExamHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskkExamHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by the explicit addView below.
    // A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_hskk_exam_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HskkExamHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. Any missing view breaks out with id still naming it, so the
    // thrown message points at the first gap rather than listing all of them.
    missingId: {
      id = R.id.examItemView;
      LinearLayout examItemView = ViewBindings.findChildViewById(rootView, id);
      if (examItemView == null) {
        break missingId;
      }

      id = R.id.historyItemAnswerScoreView;
      TextView historyItemAnswerScoreView = ViewBindings.findChildViewById(rootView, id);
      if (historyItemAnswerScoreView == null) {
        break missingId;
      }

      id = R.id.historyItemTimeView;
      TextView historyItemTimeView = ViewBindings.findChildViewById(rootView, id);
      if (historyItemTimeView == null) {
        break missingId;
      }

      id = R.id.historyItemTotalScoreView;
      TextView historyItemTotalScoreView = ViewBindings.findChildViewById(rootView, id);
      if (historyItemTotalScoreView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast requires the layout's top
      // view to be a LinearLayout.
      return new HskkExamHistoryItemBinding((LinearLayout) rootView, examItemView,
          historyItemAnswerScoreView, historyItemTimeView, historyItemTotalScoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
