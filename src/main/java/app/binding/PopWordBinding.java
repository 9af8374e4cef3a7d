/*
 * Binds a word pop-up layout: the word text, its pinyin, a translation, play and add icons, and
 * two tag icons. bind resolves seven ids in alphabetical field order and throws a
 * NullPointerException naming the first id that is absent. So a layout lacking both dictWordPlay
 * and dictWordTr reports only dictWordPlay. The root must be a LinearLayout, and getRoot returns
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;

public final class PopWordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView dictWordAdd;

  public final TextView dictWordPinYin;

  public final ImageView dictWordPlay;

  public final ImageView dictWordTagDown;

  public final ImageView dictWordTagTop;

  public final TextView dictWordText;

  public final TextView dictWordTr;

  private PopWordBinding(LinearLayout rootView, ImageView dictWordAdd,
      TextView dictWordPinYin, ImageView dictWordPlay,
      ImageView dictWordTagDown, ImageView dictWordTagTop,
      TextView dictWordText, TextView dictWordTr) {
    this.rootView = rootView;
    this.dictWordAdd = dictWordAdd;
    this.dictWordPinYin = dictWordPinYin;
    this.dictWordPlay = dictWordPlay;
    this.dictWordTagDown = dictWordTagDown;
    this.dictWordTagTop = dictWordTagTop;
    this.dictWordText = dictWordText;
    this.dictWordTr = dictWordTr;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root is inflated without parent layout params and is never attached.
   */
  public static PopWordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopWordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so LayoutInflater returns its own root rather than the
    // parent. Attaching afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopWordBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      // Each lookup searches only below rootView, because findChildViewById skips the view it
      // starts from. An id placed on the root itself would be reported as missing.
      id = R.id.dictWordAdd;
      ImageView dictWordAdd = ViewBindings.findChildViewById(rootView, id);
      if (dictWordAdd == null) {
        break missingId;
      }

      id = R.id.dictWordPinYin;
      TextView dictWordPinYin = ViewBindings.findChildViewById(rootView, id);
      if (dictWordPinYin == null) {
        break missingId;
      }

      id = R.id.dictWordPlay;
      ImageView dictWordPlay = ViewBindings.findChildViewById(rootView, id);
      if (dictWordPlay == null) {
        break missingId;
      }

      id = R.id.dictWordTagDown;
      ImageView dictWordTagDown = ViewBindings.findChildViewById(rootView, id);
      if (dictWordTagDown == null) {
        break missingId;
      }

      id = R.id.dictWordTagTop;
      ImageView dictWordTagTop = ViewBindings.findChildViewById(rootView, id);
      if (dictWordTagTop == null) {
        break missingId;
      }

      id = R.id.dictWordText;
      TextView dictWordText = ViewBindings.findChildViewById(rootView, id);
      if (dictWordText == null) {
        break missingId;
      }

      id = R.id.dictWordTr;
      TextView dictWordTr = ViewBindings.findChildViewById(rootView, id);
      if (dictWordTr == null) {
        break missingId;
      }

      // All seven views are known to be non-null here, so every public field of the result is
      // non-null.
      return new PopWordBinding((LinearLayout) rootView, dictWordAdd, dictWordPinYin, dictWordPlay,
          dictWordTagDown, dictWordTagTop, dictWordText, dictWordTr);
    }
    // Only reached after a break, when id holds the id of the first failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
