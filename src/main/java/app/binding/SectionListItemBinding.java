/*
 * Inflates or wraps the adapter_section_list layout and exposes nineteen typed child views, among
 * them word, discern and grammar groups, a title, a tag icon and an AudioWordLayout. bind checks
 * each id in alphabetical order from boxLayout to wordTr and returns only when all are present;
 * otherwise it throws a NullPointerException naming the first id not found. The constructor is
 * private, so every instance comes from bind with all fields non-null.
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

public final class SectionListItemBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boxLayout;

  @NonNull
  public final ImageView boxTagIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView discernExplain;

  @NonNull
  public final LinearLayout discernItem;

  @NonNull
  public final TextView discernTr;

  @NonNull
  public final TextView discernWord;

  @NonNull
  public final TextView discernWordPinyin;

  @NonNull
  public final TextView grammarContent;

  @NonNull
  public final LinearLayout grammarItem;

  @NonNull
  public final LinearLayout grammarTitleSubLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView word;

  @NonNull
  public final AudioWordLayout wordAudioView;

  @NonNull
  public final RelativeLayout wordItem;

  @NonNull
  public final LinearLayout wordLayout;

  @NonNull
  public final TextView wordPinyin;

  @NonNull
  public final TextView wordTag;

  @NonNull
  public final TextView wordTr;

  /**
   * Takes each view in the same order bind finds them; adding a view means adding a field, a
   * parameter here, a lookup in bind and an argument in the return call, kept in that same order.
   */
  private SectionListItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout boxLayout,
      @NonNull ImageView boxTagIcon, @NonNull LinearLayout container,
      @NonNull TextView discernExplain, @NonNull LinearLayout discernItem,
      @NonNull TextView discernTr, @NonNull TextView discernWord,
      @NonNull TextView discernWordPinyin, @NonNull TextView grammarContent,
      @NonNull LinearLayout grammarItem, @NonNull LinearLayout grammarTitleSubLayout,
      @NonNull TextView title, @NonNull TextView word, @NonNull AudioWordLayout wordAudioView,
      @NonNull RelativeLayout wordItem, @NonNull LinearLayout wordLayout,
      @NonNull TextView wordPinyin, @NonNull TextView wordTag, @NonNull TextView wordTr) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.boxTagIcon = boxTagIcon;
    this.container = container;
    this.discernExplain = discernExplain;
    this.discernItem = discernItem;
    this.discernTr = discernTr;
    this.discernWord = discernWord;
    this.discernWordPinyin = discernWordPinyin;
    this.grammarContent = grammarContent;
    this.grammarItem = grammarItem;
    this.grammarTitleSubLayout = grammarTitleSubLayout;
    this.title = title;
    this.word = word;
    this.wordAudioView = wordAudioView;
    this.wordItem = wordItem;
    this.wordLayout = wordLayout;
    this.wordPinyin = wordPinyin;
    this.wordTag = wordTag;
    this.wordTr = wordTr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching; the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so the inflater can build layout params for it without
    // adding the view; the optional addView afterwards does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw below with id still set to that view, so
    // all nineteen checks must pass in sequence; if container and wordTr were both missing, only
    // container is reported because the scan stops at the first gap.
    missingId: {
      id = R.id.boxLayout;
      RelativeLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.boxTagIcon;
      ImageView boxTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxTagIcon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discernExplain;
      TextView discernExplain = ViewBindings.findChildViewById(rootView, id);
      if (discernExplain == null) {
        break missingId;
      }

      id = R.id.discernItem;
      LinearLayout discernItem = ViewBindings.findChildViewById(rootView, id);
      if (discernItem == null) {
        break missingId;
      }

      id = R.id.discernTr;
      TextView discernTr = ViewBindings.findChildViewById(rootView, id);
      if (discernTr == null) {
        break missingId;
      }

      id = R.id.discernWord;
      TextView discernWord = ViewBindings.findChildViewById(rootView, id);
      if (discernWord == null) {
        break missingId;
      }

      id = R.id.discernWordPinyin;
      TextView discernWordPinyin = ViewBindings.findChildViewById(rootView, id);
      if (discernWordPinyin == null) {
        break missingId;
      }

      id = R.id.grammarContent;
      TextView grammarContent = ViewBindings.findChildViewById(rootView, id);
      if (grammarContent == null) {
        break missingId;
      }

      id = R.id.grammarItem;
      LinearLayout grammarItem = ViewBindings.findChildViewById(rootView, id);
      if (grammarItem == null) {
        break missingId;
      }

      id = R.id.grammarTitleSubLayout;
      LinearLayout grammarTitleSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (grammarTitleSubLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.wordAudioView;
      // wordAudioView is typed as AudioWordLayout, so a view of another class under this id makes
      // this assignment throw ClassCastException rather than being reported as missing.
      AudioWordLayout wordAudioView = ViewBindings.findChildViewById(rootView, id);
      if (wordAudioView == null) {
        break missingId;
      }

      id = R.id.wordItem;
      RelativeLayout wordItem = ViewBindings.findChildViewById(rootView, id);
      if (wordItem == null) {
        break missingId;
      }

      id = R.id.wordLayout;
      LinearLayout wordLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout == null) {
        break missingId;
      }

      id = R.id.wordPinyin;
      TextView wordPinyin = ViewBindings.findChildViewById(rootView, id);
      if (wordPinyin == null) {
        break missingId;
      }

      id = R.id.wordTag;
      TextView wordTag = ViewBindings.findChildViewById(rootView, id);
      if (wordTag == null) {
        break missingId;
      }

      id = R.id.wordTr;
      TextView wordTr = ViewBindings.findChildViewById(rootView, id);
      if (wordTr == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout.
      return new SectionListItemBinding((LinearLayout) rootView, boxLayout, boxTagIcon, container,
          discernExplain, discernItem, discernTr, discernWord, discernWordPinyin, grammarContent,
          grammarItem, grammarTitleSubLayout, title, word, wordAudioView, wordItem, wordLayout,
          wordPinyin, wordTag, wordTr);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
