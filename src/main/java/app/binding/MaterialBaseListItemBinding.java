/*
 * Binds the adapter_baterial_base_list layout, whose root is a LinearLayout, to eighteen typed
 * view fields, one of them a custom AudioWordLayout. Either inflate overload creates the layout
 * and passes its root to bind. bind looks up each child id in a fixed order and builds the binding
 * only if every lookup succeeds. If any view is missing, it throws NullPointerException naming the
 * first absent id, so a layout that drops even one of these views cannot be bound with this class.
 * All fields are final and are set once by the private constructor.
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

public final class MaterialBaseListItemBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose return type narrows ViewBinding's
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioWordLayout audioView;

  @NonNull
  public final RelativeLayout boxLayout;

  @NonNull
  public final ImageView boxTagIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView discernExplain;

  @NonNull
  public final LinearLayout discernLayout;

  @NonNull
  public final TextView discernTr;

  @NonNull
  public final TextView discernWord;

  @NonNull
  public final LinearLayout grammarLayout;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleSubLayout;

  @NonNull
  public final TextView tr;

  @NonNull
  public final TextView word;

  @NonNull
  public final RelativeLayout wordLayout;

  @NonNull
  public final LinearLayout wordLayoutItem;

  @NonNull
  public final TextView wordTag;

  /**
   * The parameter order must match the argument order in bind. Many parameters share the type
   * TextView or LinearLayout, so swapping two of them still compiles but wires the wrong view to a
   * field.
   */
  private MaterialBaseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioWordLayout audioView, @NonNull RelativeLayout boxLayout,
      @NonNull ImageView boxTagIcon, @NonNull LinearLayout container, @NonNull TextView content,
      @NonNull TextView discernExplain, @NonNull LinearLayout discernLayout,
      @NonNull TextView discernTr, @NonNull TextView discernWord,
      @NonNull LinearLayout grammarLayout, @NonNull TextView pinyin, @NonNull TextView title,
      @NonNull LinearLayout titleSubLayout, @NonNull TextView tr, @NonNull TextView word,
      @NonNull RelativeLayout wordLayout, @NonNull LinearLayout wordLayoutItem,
      @NonNull TextView wordTag) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.boxLayout = boxLayout;
    this.boxTagIcon = boxTagIcon;
    this.container = container;
    this.content = content;
    this.discernExplain = discernExplain;
    this.discernLayout = discernLayout;
    this.discernTr = discernTr;
    this.discernWord = discernWord;
    this.grammarLayout = grammarLayout;
    this.pinyin = pinyin;
    this.title = title;
    this.titleSubLayout = titleSubLayout;
    this.tr = tr;
    this.word = word;
    this.wordLayout = wordLayout;
    this.wordLayoutItem = wordLayoutItem;
    this.wordTag = wordTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialBaseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no LayoutParams from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialBaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout's own root rather than
    // the parent, which bind needs; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.adapter_baterial_base_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialBaseListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the exception reports when several views are absent:
      // audioView is checked first and wordTag last.
      id = R.id.audioView;
      // The generic lookup result is cast to the declared type at this assignment, so a view of
      // another class under this id fails with ClassCastException.
      AudioWordLayout audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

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

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.discernExplain;
      TextView discernExplain = ViewBindings.findChildViewById(rootView, id);
      if (discernExplain == null) {
        break missingId;
      }

      id = R.id.discernLayout;
      LinearLayout discernLayout = ViewBindings.findChildViewById(rootView, id);
      if (discernLayout == null) {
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

      id = R.id.grammarLayout;
      LinearLayout grammarLayout = ViewBindings.findChildViewById(rootView, id);
      if (grammarLayout == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleSubLayout;
      LinearLayout titleSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleSubLayout == null) {
        break missingId;
      }

      id = R.id.tr;
      TextView tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.wordLayout;
      RelativeLayout wordLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout == null) {
        break missingId;
      }

      id = R.id.wordLayoutItem;
      LinearLayout wordLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (wordLayoutItem == null) {
        break missingId;
      }

      id = R.id.wordTag;
      TextView wordTag = ViewBindings.findChildViewById(rootView, id);
      if (wordTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The arguments follow the
      // constructor's parameter order.
      return new MaterialBaseListItemBinding((LinearLayout) rootView, audioView, boxLayout,
          boxTagIcon, container, content, discernExplain, discernLayout, discernTr, discernWord,
          grammarLayout, pinyin, title, titleSubLayout, tr, word, wordLayout, wordLayoutItem,
          wordTag);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
