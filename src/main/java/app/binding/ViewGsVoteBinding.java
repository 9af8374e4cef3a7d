/*
 * Wraps the inflated view_gs_vote layout in an object that holds typed references to its required
 * views. The inflate overloads inflate the layout and hand its root to bind. bind looks up each
 * required id in a fixed order, stops at the first absent one and throws with its resource name,
 * and calls the private constructor only after every lookup succeeds. The root itself fills two
 * fields, rootView and clContent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ViewGsVoteBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView bgView;

  public final ConstraintLayout clContent;

  public final LinearLayout llContent;

  public final LinearLayout llItem;

  public final TextView tvAnswerContent;

  public final TextView tvOk;

  public final TextView tvQuestionContent;

  public final TextView tvQuestionState;

  private ViewGsVoteBinding(ConstraintLayout rootView, CardView bgView,
      ConstraintLayout clContent, LinearLayout llContent,
      LinearLayout llItem, TextView tvAnswerContent, TextView tvOk,
      TextView tvQuestionContent, TextView tvQuestionState) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.clContent = clContent;
    this.llContent = llContent;
    this.llItem = llItem;
    this.tvAnswerContent = tvAnswerContent;
    this.tvOk = tvOk;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionState = tvQuestionState;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewGsVoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewGsVoteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand returns the root itself while still letting the parent
    // supply layout params; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_gs_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGsVoteBinding bind(View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root is cast, so a root of another type that also lacks bgView
      // reports the missing id instead of a ClassCastException.
      id = R.id.bgView;
      CardView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The root view itself serves as clContent.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      TextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_state;
      TextView tvQuestionState = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionState == null) {
        break missingId;
      }

      // clContent and rootView receive the same object, so a change made through one field shows
      // through the other.
      return new ViewGsVoteBinding((ConstraintLayout) rootView, bgView, clContent, llContent,
          llItem, tvAnswerContent, tvOk, tvQuestionContent, tvQuestionState);
    }
    // Only a break reaches here, with id holding the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
