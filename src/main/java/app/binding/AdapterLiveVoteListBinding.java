/*
 * Binds the adapter_live_vote_list layout, whose root is a ConstraintLayout holding two Groups, a
 * ProgressBar and four TextViews. Each lookup pairs a snake_case id with a camelCase field; for
 * example, R.id.tv_answer_percent fills tvAnswerPercent. inflate produces the view tree and
 * delegates to bind, which resolves the seven ids in order and throws on the first missing one.
 * Only a complete set reaches the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class AdapterLiveVoteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling
   * groupAnswer or groupSelect shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupAnswer;

  @NonNull
  public final Group groupSelect;

  @NonNull
  public final ProgressBar pbAnswer;

  @NonNull
  public final TextView tvAnswerPercent;

  @NonNull
  public final TextView tvAnswerPoint;

  @NonNull
  public final TextView tvSelectContent;

  @NonNull
  public final TextView tvSelectPoint;

  private AdapterLiveVoteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAnswer, @NonNull Group groupSelect, @NonNull ProgressBar pbAnswer,
      @NonNull TextView tvAnswerPercent, @NonNull TextView tvAnswerPoint,
      @NonNull TextView tvSelectContent, @NonNull TextView tvSelectPoint) {
    this.rootView = rootView;
    this.groupAnswer = groupAnswer;
    this.groupSelect = groupSelect;
    this.pbAnswer = pbAnswer;
    this.tvAnswerPercent = tvAnswerPercent;
    this.tvAnswerPoint = tvAnswerPoint;
    this.tvSelectContent = tvSelectContent;
    this.tvSelectPoint = tvSelectPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveVoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the call returns the ConstraintLayout itself, and attaching is decided
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.adapter_live_vote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveVoteListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // group_answer is checked first and the rest follow in field order. For example, a layout
      // missing both pb_answer and tv_select_point reports pb_answer, the earlier of the two.
      id = R.id.group_answer;
      Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupAnswer == null) {
        break missingId;
      }

      id = R.id.group_select;
      Group groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      id = R.id.pb_answer;
      ProgressBar pbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (pbAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_percent;
      TextView tvAnswerPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPercent == null) {
        break missingId;
      }

      id = R.id.tv_answer_point;
      TextView tvAnswerPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPoint == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      TextView tvSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_select_point;
      TextView tvSelectPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPoint == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even though every child was found.
      return new AdapterLiveVoteListBinding((ConstraintLayout) rootView, groupAnswer, groupSelect,
          pbAnswer, tvAnswerPercent, tvAnswerPoint, tvSelectContent, tvSelectPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
