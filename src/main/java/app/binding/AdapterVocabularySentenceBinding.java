/*
 * Binds the adapter_vocabulary_sentence layout to typed public fields. The layout is a
 * LinearLayout root containing an AudioWordLayout, two more LinearLayouts, a RecyclerFlowLayout, a
 * TextView and a TranslationLayout. inflate creates the tree and defers to bind. bind looks up the
 * six children by id in order and returns a binding only when all six exist. A missing child makes
 * bind throw, naming the first id not found.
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
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class AdapterVocabularySentenceBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout, so another root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioWordLayout audioLayoutSentence;

  /**
   * A child LinearLayout found under R.id.main, held separately from rootView; it is not the root
   * itself.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerFlowLayout sentenceFlowLayout;

  @NonNull
  public final LinearLayout sentenceLayout;

  @NonNull
  public final TextView sentenceSimpleValue;

  @NonNull
  public final TranslationLayout sentenceTranslationLayout;

  private AdapterVocabularySentenceBinding(@NonNull LinearLayout rootView,
      @NonNull AudioWordLayout audioLayoutSentence, @NonNull LinearLayout main,
      @NonNull RecyclerFlowLayout sentenceFlowLayout, @NonNull LinearLayout sentenceLayout,
      @NonNull TextView sentenceSimpleValue,
      @NonNull TranslationLayout sentenceTranslationLayout) {
    this.rootView = rootView;
    this.audioLayoutSentence = audioLayoutSentence;
    this.main = main;
    this.sentenceFlowLayout = sentenceFlowLayout;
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
  public static AdapterVocabularySentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVocabularySentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView only when asked; a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_vocabulary_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVocabularySentenceBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups go audioLayoutSentence, main, sentenceFlowLayout, sentenceLayout,
    // sentenceSimpleValue, sentenceTranslationLayout; e.g. a missing sentenceLayout leaves the
    // last two unsearched and is the one reported.
    missingId: {
      id = R.id.audioLayoutSentence;
      // The generic lookup casts on assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of reaching the null check.
      AudioWordLayout audioLayoutSentence = ViewBindings.findChildViewById(rootView, id);
      if (audioLayoutSentence == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.sentenceFlowLayout;
      RecyclerFlowLayout sentenceFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentenceFlowLayout == null) {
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
      TranslationLayout sentenceTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentenceTranslationLayout == null) {
        break missingId;
      }

      // Constructed only once all six views were found, keeping every public field non-null.
      return new AdapterVocabularySentenceBinding((LinearLayout) rootView, audioLayoutSentence, main,
          sentenceFlowLayout, sentenceLayout, sentenceSimpleValue, sentenceTranslationLayout);
    }
    // Reports only the first missing id, since the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
