/*
 * Binds the views of a question layout rooted in a LinearLayout: header and title, question text,
 * two RecyclerFlowLayouts, an options list, a small audio player, an answer text view and an
 * included analysis section. Callers inflate the layout or pass an existing tree to bind, which
 * resolves the ten children one by one and stops at the first missing id with a
 * NullPointerException carrying its resource name. The analysis section is wrapped by
 * AnalysisLayoutBinding.bind, so a failure inside that nested binding also aborts this one before
 * the remaining views are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;
import com.norrizo.core.view.OptionsLayout;
import com.norrizo.playui.AudioSmallLayout;
import com.norrizo.view.KeyWordTextView;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class DragChoiceModelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView answerLatterView;

  public final AudioSmallLayout audioSmallView;

  /**
   * A binding of the included analysis layout rather than a single view; its own views are reached
   * through this field.
   */
  public final AnalysisLayoutBinding layoutAnalysisLayout;

  public final RecyclerFlowLayout modelContentFlowLayout;

  public final LinearLayout modelContentLayout;

  public final LinearLayout modelHeader;

  public final OptionsLayout modelListView;

  public final KeyWordTextView modelQuestion;

  public final RecyclerFlowLayout modelQuestionFlowLayout;

  public final KeyWordTextView modelTitle;

  private DragChoiceModelBinding(LinearLayout rootView,
      TextView answerLatterView, AudioSmallLayout audioSmallView,
      AnalysisLayoutBinding layoutAnalysisLayout,
      RecyclerFlowLayout modelContentFlowLayout, LinearLayout modelContentLayout,
      LinearLayout modelHeader, OptionsLayout modelListView,
      KeyWordTextView modelQuestion,
      RecyclerFlowLayout modelQuestionFlowLayout, KeyWordTextView modelTitle) {
    this.rootView = rootView;
    this.answerLatterView = answerLatterView;
    this.audioSmallView = audioSmallView;
    this.layoutAnalysisLayout = layoutAnalysisLayout;
    this.modelContentFlowLayout = modelContentFlowLayout;
    this.modelContentLayout = modelContentLayout;
    this.modelHeader = modelHeader;
    this.modelListView = modelListView;
    this.modelQuestion = modelQuestion;
    this.modelQuestionFlowLayout = modelQuestionFlowLayout;
    this.modelTitle = modelTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DragChoiceModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DragChoiceModelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for it; attaching is left
    // to addView so that root is this layout's top view, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.drag_choice_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DragChoiceModelBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.answerLatterView;
      TextView answerLatterView = ViewBindings.findChildViewById(rootView, id);
      if (answerLatterView == null) {
        break missingId;
      }

      id = R.id.audioSmallView;
      AudioSmallLayout audioSmallView = ViewBindings.findChildViewById(rootView, id);
      if (audioSmallView == null) {
        break missingId;
      }

      // Looked up as a plain View because it only serves as the root handed to the nested binding.
      id = R.id.layoutAnalysisLayout;
      View layoutAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisLayout == null) {
        break missingId;
      }
      // Runs in the middle of the lookup chain, so views after this point are searched only if the
      // nested bind returns normally.
      AnalysisLayoutBinding binding_layoutAnalysisLayout = AnalysisLayoutBinding.bind(layoutAnalysisLayout);

      id = R.id.modelContentFlowLayout;
      RecyclerFlowLayout modelContentFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelContentFlowLayout == null) {
        break missingId;
      }

      id = R.id.modelContentLayout;
      LinearLayout modelContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelContentLayout == null) {
        break missingId;
      }

      id = R.id.modelHeader;
      LinearLayout modelHeader = ViewBindings.findChildViewById(rootView, id);
      if (modelHeader == null) {
        break missingId;
      }

      id = R.id.modelListView;
      OptionsLayout modelListView = ViewBindings.findChildViewById(rootView, id);
      if (modelListView == null) {
        break missingId;
      }

      id = R.id.modelQuestion;
      KeyWordTextView modelQuestion = ViewBindings.findChildViewById(rootView, id);
      if (modelQuestion == null) {
        break missingId;
      }

      id = R.id.modelQuestionFlowLayout;
      RecyclerFlowLayout modelQuestionFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelQuestionFlowLayout == null) {
        break missingId;
      }

      id = R.id.modelTitle;
      KeyWordTextView modelTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelTitle == null) {
        break missingId;
      }

      // Every looked-up local here is non-null, since each findChildViewById result above breaks
      // out of the labeled block on null.
      return new DragChoiceModelBinding((LinearLayout) rootView, answerLatterView, audioSmallView,
          binding_layoutAnalysisLayout, modelContentFlowLayout, modelContentLayout, modelHeader,
          modelListView, modelQuestion, modelQuestionFlowLayout, modelTitle);
    }
    // Reached only through a break; id still holds the lookup that failed, e.g. R.id.modelHeader
    // if only that view is absent, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
