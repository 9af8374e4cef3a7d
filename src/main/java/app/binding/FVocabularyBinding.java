/*
 * Binds the f_vocabulary layout, whose root is a FrameLayout, and exposes twenty required children
 * as final fields: the aTitle/aValue through dTitle/dValue pairs, four choice containers, and
 * text, scroll, audio and analysis views. inflate builds a root and hands it to bind. bind
 * resolves the ids in the order of the field declarations, stops at the first absent view, and
 * calls the private constructor only once all are found. Callers reach children through the fields
 * and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.core.view.WordAnalysisLayout;
import com.norrizo.playui.AudioMainLayout;

public final class FVocabularyBinding implements ViewBinding {
  /**
   * The root type here is FrameLayout, unlike most sibling bindings; the field, the constructor
   * parameter, the cast in bind and getRoot must change together if the layout's root element
   * changes.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aTitle;

  @NonNull
  public final LinearLayout aValue;

  @NonNull
  public final AudioMainLayout audioLayoutView;

  @NonNull
  public final TextView bTitle;

  @NonNull
  public final LinearLayout bValue;

  @NonNull
  public final TextView cTitle;

  @NonNull
  public final LinearLayout cValue;

  @NonNull
  public final LinearLayout choiceAView;

  @NonNull
  public final LinearLayout choiceBView;

  @NonNull
  public final LinearLayout choiceCView;

  @NonNull
  public final LinearLayout choiceDView;

  /**
   * Looked up like any other child; bind does not check where it sits in the tree relative to
   * scrollView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dTitle;

  @NonNull
  public final LinearLayout dValue;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sentenceLayout;

  @NonNull
  public final TextView sentenceSimpleValue;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WordAnalysisLayout wordAnalysisLayout;

  /**
   * Private, so bind is the only path that creates an instance, and bind reaches it only after
   * every lookup has succeeded.
   */
  private FVocabularyBinding(@NonNull FrameLayout rootView, @NonNull TextView aTitle,
      @NonNull LinearLayout aValue, @NonNull AudioMainLayout audioLayoutView,
      @NonNull TextView bTitle, @NonNull LinearLayout bValue, @NonNull TextView cTitle,
      @NonNull LinearLayout cValue, @NonNull LinearLayout choiceAView,
      @NonNull LinearLayout choiceBView, @NonNull LinearLayout choiceCView,
      @NonNull LinearLayout choiceDView, @NonNull LinearLayout contentLayout,
      @NonNull TextView dTitle, @NonNull LinearLayout dValue, @NonNull TextView nextBtn,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sentenceLayout,
      @NonNull TextView sentenceSimpleValue, @NonNull TextView titleView,
      @NonNull WordAnalysisLayout wordAnalysisLayout) {
    this.rootView = rootView;
    this.aTitle = aTitle;
    this.aValue = aValue;
    this.audioLayoutView = audioLayoutView;
    this.bTitle = bTitle;
    this.bValue = bValue;
    this.cTitle = cTitle;
    this.cValue = cValue;
    this.choiceAView = choiceAView;
    this.choiceBView = choiceBView;
    this.choiceCView = choiceCView;
    this.choiceDView = choiceDView;
    this.contentLayout = contentLayout;
    this.dTitle = dTitle;
    this.dValue = dValue;
    this.nextBtn = nextBtn;
    this.scrollView = scrollView;
    this.sentenceLayout = sentenceLayout;
    this.sentenceSimpleValue = sentenceSimpleValue;
    this.titleView = titleView;
    this.wordAnalysisLayout = wordAnalysisLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view that was passed to bind; the binding keeps that reference for its
    // lifetime.
    return rootView;
  }

  @NonNull
  public static FVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params for the FrameLayout root; attachToRoot
    // false keeps the return value the root itself, which bind needs.
    View root = inflater.inflate(R.layout.f_vocabulary, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, addView is called on null and throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FVocabularyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups below run in field-declaration order, so a layout missing both bTitle and
    // nextBtn reports bTitle, the earlier one.
    missingId: {
      id = R.id.aTitle;
      // The typed assignment checks the class of the found view, so a view of another class under
      // this id throws ClassCastException here instead of taking the missing-view path.
      TextView aTitle = ViewBindings.findChildViewById(rootView, id);
      if (aTitle == null) {
        break missingId;
      }

      id = R.id.aValue;
      LinearLayout aValue = ViewBindings.findChildViewById(rootView, id);
      if (aValue == null) {
        break missingId;
      }

      id = R.id.audioLayoutView;
      // bind only finds AudioMainLayout and WordAnalysisLayout by id and sets nothing on them, so
      // any setup falls to whoever uses the fields.
      AudioMainLayout audioLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (audioLayoutView == null) {
        break missingId;
      }

      id = R.id.bTitle;
      TextView bTitle = ViewBindings.findChildViewById(rootView, id);
      if (bTitle == null) {
        break missingId;
      }

      id = R.id.bValue;
      LinearLayout bValue = ViewBindings.findChildViewById(rootView, id);
      if (bValue == null) {
        break missingId;
      }

      id = R.id.cTitle;
      TextView cTitle = ViewBindings.findChildViewById(rootView, id);
      if (cTitle == null) {
        break missingId;
      }

      id = R.id.cValue;
      LinearLayout cValue = ViewBindings.findChildViewById(rootView, id);
      if (cValue == null) {
        break missingId;
      }

      id = R.id.choiceAView;
      LinearLayout choiceAView = ViewBindings.findChildViewById(rootView, id);
      if (choiceAView == null) {
        break missingId;
      }

      id = R.id.choiceBView;
      LinearLayout choiceBView = ViewBindings.findChildViewById(rootView, id);
      if (choiceBView == null) {
        break missingId;
      }

      id = R.id.choiceCView;
      LinearLayout choiceCView = ViewBindings.findChildViewById(rootView, id);
      if (choiceCView == null) {
        break missingId;
      }

      id = R.id.choiceDView;
      LinearLayout choiceDView = ViewBindings.findChildViewById(rootView, id);
      if (choiceDView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dTitle;
      TextView dTitle = ViewBindings.findChildViewById(rootView, id);
      if (dTitle == null) {
        break missingId;
      }

      id = R.id.dValue;
      LinearLayout dValue = ViewBindings.findChildViewById(rootView, id);
      if (dValue == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sentenceLayout;
      LinearLayout sentenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentenceLayout == null) {
        break missingId;
      }

      id = R.id.sentenceSimpleValue;
      TextView sentenceSimpleValue = ViewBindings.findChildViewById(rootView, id);
      if (sentenceSimpleValue == null) {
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

      // Twenty-one arguments in constructor order; many share the LinearLayout or TextView type,
      // so reordering them compiles but binds fields to the wrong views.
      return new FVocabularyBinding((FrameLayout) rootView, aTitle, aValue, audioLayoutView,
          bTitle, bValue, cTitle, cValue, choiceAView, choiceBView, choiceCView, choiceDView,
          contentLayout, dTitle, dValue, nextBtn, scrollView, sentenceLayout, sentenceSimpleValue,
          titleView, wordAnalysisLayout);
    }
    // Reached only through a break, with id naming the first failed lookup; for example it holds
    // R.id.contentLayout when every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
