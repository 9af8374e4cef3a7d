/*
 * Binds a word-link row rooted at a RelativeLayout and exposes seven children: an AudioLinkLayout,
 * a content container, a plain View named line, left and right match containers, and two text
 * views for pinyin and text. Rows come from adapter_word_link through inflate. bind resolves the
 * children in the fixed order from audioView to textView, returning an instance only when all
 * seven exist and otherwise throwing a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.playui.AudioLinkLayout;

public final class WordLinkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioLinkLayout audioView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed only as View, so any widget class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout matchLayoutLeft;

  @NonNull
  public final RelativeLayout matchLayoutRight;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final TextView textView;

  private WordLinkItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioLinkLayout audioView, @NonNull RelativeLayout contentLayout,
      @NonNull View line, @NonNull RelativeLayout matchLayoutLeft,
      @NonNull RelativeLayout matchLayoutRight, @NonNull TextView pinyinView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.contentLayout = contentLayout;
    this.line = line;
    this.matchLayoutLeft = matchLayoutLeft;
    this.matchLayoutRight = matchLayoutRight;
    this.pinyinView = pinyinView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachment is left to the addView below. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_word_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordLinkItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If audioView is absent, the very first lookup breaks out, id stays R.id.audioView, and no
    // other child is searched. A child found with a different widget class than its local variable
    // fails with ClassCastException on assignment.
    missingId: {
      id = R.id.audioView;
      AudioLinkLayout audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // Unlike the other lookups, this one assigns to a plain View, so its type check cannot fail.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.matchLayoutLeft;
      RelativeLayout matchLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (matchLayoutLeft == null) {
        break missingId;
      }

      id = R.id.matchLayoutRight;
      RelativeLayout matchLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (matchLayoutRight == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = ViewBindings.findChildViewById(rootView, id);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All seven children were found. The cast requires the layout root to be a RelativeLayout
      // and throws ClassCastException otherwise.
      return new WordLinkItemBinding((RelativeLayout) rootView, audioView, contentLayout, line,
          matchLayoutLeft, matchLayoutRight, pinyinView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
