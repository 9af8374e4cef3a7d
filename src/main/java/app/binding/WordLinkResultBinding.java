/*
 * Binds the adapter_word_link_result item, a LinearLayout root holding an AudioLinkLayout and
 * three TextViews. bind resolves audioView, itemPinyinView, itemRightTextView and itemTextView by
 * id. contentLayout is simply the root itself, so getRoot and contentLayout return the same
 * LinearLayout. Inflation goes through the usual unattached inflate, an optional addView, and then
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;
import com.norrizo.playui.AudioLinkLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WordLinkResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioLinkLayout audioView;

  /**
   * An alias of the root view; changes made through it, such as padding or added children, apply
   * to the object getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView itemPinyinView;

  @NonNull
  public final TextView itemRightTextView;

  @NonNull
  public final TextView itemTextView;

  private WordLinkResultBinding(@NonNull LinearLayout rootView,
      @NonNull AudioLinkLayout audioView, @NonNull LinearLayout contentLayout,
      @NonNull TextView itemPinyinView, @NonNull TextView itemRightTextView,
      @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.contentLayout = contentLayout;
    this.itemPinyinView = itemPinyinView;
    this.itemRightTextView = itemRightTextView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordLinkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordLinkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_word_link_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordLinkResultBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    missingId: {
      id = R.id.audioView;
      AudioLinkLayout audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast directly for this
      // field. id is not updated because no lookup or break happens on this step.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.itemPinyinView;
      TextView itemPinyinView = ViewBindings.findChildViewById(rootView, id);
      if (itemPinyinView == null) {
        break missingId;
      }

      id = R.id.itemRightTextView;
      TextView itemRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemRightTextView == null) {
        break missingId;
      }

      id = R.id.itemTextView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same instance already stored in
      // contentLayout.
      return new WordLinkResultBinding((LinearLayout) rootView, audioView, contentLayout,
          itemPinyinView, itemRightTextView, itemTextView);
    }
    // Example: if itemRightTextView is absent, audioView and itemPinyinView have already bound, id
    // holds R.id.itemRightTextView, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
