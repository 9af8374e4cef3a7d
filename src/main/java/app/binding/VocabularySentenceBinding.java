/*
 * Binds the adapter_vocabulary_sentence_2 layout, pairing its LinearLayout root with five
 * descendants, including the AudioWordLayout and TranslationLayout types. inflate builds the tree
 * and calls bind, which resolves each view by ID in order and builds the binding only if none is
 * missing.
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
import com.norrizo.playui.AudioWordLayout;
import com.norrizo.view.TranslationLayout;

public final class VocabularySentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioWordLayout audioLayoutSentence;

  /**
   * Looked up among the root's descendants, so it is a different view from the root even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout sentenceLayout;

  @NonNull
  public final TextView sentenceSimpleValue;

  @NonNull
  public final TranslationLayout sentenceTranslationLayout;

  private VocabularySentenceBinding(@NonNull LinearLayout rootView,
      @NonNull AudioWordLayout audioLayoutSentence, @NonNull LinearLayout main,
      @NonNull LinearLayout sentenceLayout, @NonNull TextView sentenceSimpleValue,
      @NonNull TranslationLayout sentenceTranslationLayout) {
    this.rootView = rootView;
    this.audioLayoutSentence = audioLayoutSentence;
    this.main = main;
    this.sentenceLayout = sentenceLayout;
    this.sentenceSimpleValue = sentenceSimpleValue;
    this.sentenceTranslationLayout = sentenceTranslationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularySentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularySentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent and is attached only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_vocabulary_sentence_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularySentenceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Setting id before each lookup means a break leaves it holding the ID of the first view not
    // found.
    missingId: {
      id = R.id.audioLayoutSentence;
      AudioWordLayout audioLayoutSentence = ViewBindings.findChildViewById(rootView, id);
      if (audioLayoutSentence == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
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

      id = R.id.sentenceTranslationLayout;
      // The assignment casts the found view to TranslationLayout; a view of another type under
      // this ID throws ClassCastException instead of reaching the break.
      TranslationLayout sentenceTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentenceTranslationLayout == null) {
        break missingId;
      }

      // All five views were found; casting the root to LinearLayout throws ClassCastException for
      // any other root type.
      return new VocabularySentenceBinding((LinearLayout) rootView, audioLayoutSentence, main,
          sentenceLayout, sentenceSimpleValue, sentenceTranslationLayout);
    }
    // Example: if only audioLayoutSentence were missing, the first step breaks, none of the other
    // four lookups run, and the message ends with id/audioLayoutSentence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
