/*
 * Gives typed access to the seven required children of the adapter_bng_sentence_item layout, whose
 * root is a LinearLayout. Three of the children are project view classes: an AudioWordLayout, a
 * RecyclerFlowLayout and a TranslationLayout. inflate builds the tree, adds it to a parent only
 * when asked, and delegates to bind; bind can also be called directly on an existing root. The
 * holder is built only after every lookup succeeds, and the first failure throws with the missing
 * view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class SentenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Project view classes are resolved like framework widgets: the lookup matches only the id, and
   * the field's declared type decides the cast.
   */
  @NonNull
  public final AudioWordLayout audioLayoutSentence;

  @NonNull
  public final ImageView image;

  /**
   * Held as a plain View, so the layout may use any widget class for line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerFlowLayout recyclerFlowLayout;

  /**
   * A child LinearLayout, separate from the root; the root stays private and is reached through
   * getRoot.
   */
  @NonNull
  public final LinearLayout sentenceLayout;

  @NonNull
  public final TextView sentenceTr;

  @NonNull
  public final TranslationLayout sentenceTranslationLayout;

  private SentenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioWordLayout audioLayoutSentence, @NonNull ImageView image, @NonNull View line,
      @NonNull RecyclerFlowLayout recyclerFlowLayout, @NonNull LinearLayout sentenceLayout,
      @NonNull TextView sentenceTr,
      @NonNull TranslationLayout sentenceTranslationLayout) {
    this.rootView = rootView;
    this.audioLayoutSentence = audioLayoutSentence;
    this.image = image;
    this.line = line;
    this.recyclerFlowLayout = recyclerFlowLayout;
    this.sentenceLayout = sentenceLayout;
    this.sentenceTr = sentenceTr;
    this.sentenceTranslationLayout = sentenceTranslationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still inflating unattached lets the parent create the root's layout
    // params; the add happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_bng_sentence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentenceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioLayoutSentence;
      AudioWordLayout audioLayoutSentence = ViewBindings.findChildViewById(rootView, id);
      if (audioLayoutSentence == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerFlowLayout;
      RecyclerFlowLayout recyclerFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFlowLayout == null) {
        break missingId;
      }

      id = R.id.sentenceLayout;
      LinearLayout sentenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentenceLayout == null) {
        break missingId;
      }

      id = R.id.sentenceTr;
      TextView sentenceTr = ViewBindings.findChildViewById(rootView, id);
      if (sentenceTr == null) {
        break missingId;
      }

      id = R.id.sentenceTranslationLayout;
      TranslationLayout sentenceTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentenceTranslationLayout == null) {
        break missingId;
      }

      // All references are locals until this call, so a thrown exception leaves no partly filled
      // holder behind.
      return new SentenceItemBinding((LinearLayout) rootView, audioLayoutSentence, image, line,
          recyclerFlowLayout, sentenceLayout, sentenceTr, sentenceTranslationLayout);
    }
    // Here id equals the last value set before the break. For example, it is R.id.sentenceTr when
    // audioLayoutSentence through sentenceLayout were found but sentenceTr was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
