/*
 * Binds layout R.layout.popwindow_keyword, with a LinearLayout root, to eight typed views: four
 * ImageViews, three TextViews and a LinearLayout. inflate creates the tree and passes it to bind.
 * bind looks up the views in a fixed order and either hands all of them to the private constructor
 * or throws on the first one it cannot find. The fields never change after construction, so they
 * refer only to the tree that was bound.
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

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeywordPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final ImageView iconUp;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final TextView tran;

  @NonNull
  public final TextView word;

  @NonNull
  public final LinearLayout wordLayout;

  private KeywordPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView audio, @NonNull ImageView iconDown, @NonNull ImageView iconUp,
      @NonNull TextView pinyin, @NonNull TextView tran, @NonNull TextView word,
      @NonNull LinearLayout wordLayout) {
    this.rootView = rootView;
    this.add = add;
    this.audio = audio;
    this.iconDown = iconDown;
    this.iconUp = iconUp;
    this.pinyin = pinyin;
    this.tran = tran;
    this.word = word;
    this.wordLayout = wordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always sees this layout's root. When attachment
    // is requested, addView does it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.popwindow_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.iconDown;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.iconUp;
      ImageView iconUp = ViewBindings.findChildViewById(rootView, id);
      if (iconUp == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.tran;
      TextView tran = ViewBindings.findChildViewById(rootView, id);
      if (tran == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.wordLayout;
      LinearLayout wordLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new KeywordPopupBinding((LinearLayout) rootView, add, audio, iconDown, iconUp, pinyin,
          tran, word, wordLayout);
    }
    // Lookups stop at the first failure. For example, if pinyin is missing, id holds R.id.pinyin,
    // so tran, word and wordLayout are not searched and the message names pinyin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
