/*
 * Binds the f_vocabulary_combination_pdt layout, rooted in a FrameLayout, to eight typed children:
 * three RecyclerViews, three TextViews, a Space and a WordAnalysisLayout. Callers get an instance
 * through the inflate overloads or by passing an inflated root to bind. bind resolves each id in a
 * fixed order and returns the binding only when all eight are found. Otherwise it throws a
 * NullPointerException that names the first missing id. Fields are final and set once, so a
 * binding keeps pointing at the same views for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.core.view.WordAnalysisLayout;

public final class FVocabularyCombinationPdtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView comActionView;

  /**
   * Three RecyclerViews share a type, so the fields, not the type, tell them apart: options,
   * result and subject.
   */
  @NonNull
  public final RecyclerView comPDTOptionsRecyclerView;

  @NonNull
  public final RecyclerView comPDTResultRecyclerView;

  @NonNull
  public final TextView comPDTResultTitle;

  /**
   * A Space, bound like any other child; it must be present for bind to succeed.
   */
  @NonNull
  public final Space comPDTSubjectEmpty;

  @NonNull
  public final RecyclerView comPDTSubjectRecyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WordAnalysisLayout wordAnalysisLayout;

  private FVocabularyCombinationPdtBinding(@NonNull FrameLayout rootView,
      @NonNull TextView comActionView, @NonNull RecyclerView comPDTOptionsRecyclerView,
      @NonNull RecyclerView comPDTResultRecyclerView, @NonNull TextView comPDTResultTitle,
      @NonNull Space comPDTSubjectEmpty, @NonNull RecyclerView comPDTSubjectRecyclerView,
      @NonNull TextView titleView, @NonNull WordAnalysisLayout wordAnalysisLayout) {
    this.rootView = rootView;
    this.comActionView = comActionView;
    this.comPDTOptionsRecyclerView = comPDTOptionsRecyclerView;
    this.comPDTResultRecyclerView = comPDTResultRecyclerView;
    this.comPDTResultTitle = comPDTResultTitle;
    this.comPDTSubjectEmpty = comPDTSubjectEmpty;
    this.comPDTSubjectRecyclerView = comPDTSubjectRecyclerView;
    this.titleView = titleView;
    this.wordAnalysisLayout = wordAnalysisLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FVocabularyCombinationPdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FVocabularyCombinationPdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.f_vocabulary_combination_pdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FVocabularyCombinationPdtBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run in alphabetical id order, which decides which id a failure reports when several
      // are absent.
      id = R.id.comActionView;
      TextView comActionView = ViewBindings.findChildViewById(rootView, id);
      if (comActionView == null) {
        break missingId;
      }

      id = R.id.comPDTOptionsRecyclerView;
      RecyclerView comPDTOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comPDTOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.comPDTResultRecyclerView;
      RecyclerView comPDTResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comPDTResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.comPDTResultTitle;
      TextView comPDTResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (comPDTResultTitle == null) {
        break missingId;
      }

      id = R.id.comPDTSubjectEmpty;
      Space comPDTSubjectEmpty = ViewBindings.findChildViewById(rootView, id);
      if (comPDTSubjectEmpty == null) {
        break missingId;
      }

      id = R.id.comPDTSubjectRecyclerView;
      RecyclerView comPDTSubjectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comPDTSubjectRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wordAnalysisLayout;
      WordAnalysisLayout wordAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordAnalysisLayout == null) {
        break missingId;
      }

      // Arguments follow the same order as the lookups; the cast requires the layout root to be a
      // FrameLayout.
      return new FVocabularyCombinationPdtBinding((FrameLayout) rootView, comActionView,
          comPDTOptionsRecyclerView, comPDTResultRecyclerView, comPDTResultTitle,
          comPDTSubjectEmpty, comPDTSubjectRecyclerView, titleView, wordAnalysisLayout);
    }
    // With the first five children found and comPDTSubjectRecyclerView missing, id is
    // R.id.comPDTSubjectRecyclerView here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
