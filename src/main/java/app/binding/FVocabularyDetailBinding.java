/*
 * Binds the vocabulary detail layout, whose root is a RelativeLayout, by inflating it or wrapping
 * an existing root. It then finds twelve child views by id, including custom audio and list
 * widgets. Every inflate path ends in bind, which walks the ids in field order and throws on the
 * first one missing. Unlike the LinearLayout bindings, every public field here comes from a
 * lookup, and none of them is the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.playui.AudioWordLayout;
import com.norrizo.view.MyListView;

public final class FVocabularyDetailBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioWordLayout audioLayoutView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView btnWrite;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout pastLinks;

  @NonNull
  public final LinearLayout pastLinksLayout;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final TextView prop;

  @NonNull
  public final LinearLayout sentencesLayout;

  @NonNull
  public final TextView value;

  /**
   * Inflates with no parent, leaving the root detached for the caller to place.
   */
  @NonNull
  public static FVocabularyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FVocabularyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root. The manual addView
    // below does the attaching when the flag asks for it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.f_vocabulary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FVocabularyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioWordLayout audioLayoutView, @NonNull TextView btnAction,
      @NonNull ImageView btnWrite, @NonNull MyListView listView,
      @NonNull LinearLayout mainLayout, @NonNull TextView msg, @NonNull LinearLayout pastLinks,
      @NonNull LinearLayout pastLinksLayout, @NonNull TextView pinyin, @NonNull TextView prop,
      @NonNull LinearLayout sentencesLayout, @NonNull TextView value) {
    this.rootView = rootView;
    this.audioLayoutView = audioLayoutView;
    this.btnAction = btnAction;
    this.btnWrite = btnWrite;
    this.listView = listView;
    this.mainLayout = mainLayout;
    this.msg = msg;
    this.pastLinks = pastLinks;
    this.pastLinksLayout = pastLinksLayout;
    this.pinyin = pinyin;
    this.prop = prop;
    this.sentencesLayout = sentencesLayout;
    this.value = value;
  }

  /**
   * The view passed in must be a RelativeLayout, or the constructor call's cast throws
   * ClassCastException.
   */
  @NonNull
  public static FVocabularyDetailBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // All twelve ids are checked before anything is built. A failure at any step leaves the block,
    // with id set to the view that was missing.
    missingId: {
      id = R.id.audioLayoutView;
      AudioWordLayout audioLayoutView = ViewBindings.findChildViewById(view, id);
      if (audioLayoutView == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(view, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnWrite;
      ImageView btnWrite = ViewBindings.findChildViewById(view, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.listView;
      MyListView listView = ViewBindings.findChildViewById(view, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(view, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(view, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.pastLinks;
      LinearLayout pastLinks = ViewBindings.findChildViewById(view, id);
      if (pastLinks == null) {
        break missingId;
      }

      id = R.id.pastLinksLayout;
      LinearLayout pastLinksLayout = ViewBindings.findChildViewById(view, id);
      if (pastLinksLayout == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(view, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.prop;
      TextView prop = ViewBindings.findChildViewById(view, id);
      if (prop == null) {
        break missingId;
      }

      id = R.id.sentencesLayout;
      LinearLayout sentencesLayout = ViewBindings.findChildViewById(view, id);
      if (sentencesLayout == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(view, id);
      if (value == null) {
        break missingId;
      }

      // This is reached only when every lookup has found its view, so none of the constructor
      // arguments is null.
      return new FVocabularyDetailBinding((RelativeLayout) view, audioLayoutView, btnAction,
          btnWrite, listView, mainLayout, msg, pastLinks, pastLinksLayout, pinyin, prop,
          sentencesLayout, value);
    }
    // For example, if only the pinyin view is absent, the checks pass up to pastLinksLayout. Then
    // id is R.id.pinyin, and its full resource name is placed in the exception.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
