/*
 * Binds the adapter_word_type layout, a FrameLayout root with a content LinearLayout, two text
 * views and two image views. inflate inflates the layout unattached, adds it to the parent on
 * request and passes it to bind. bind resolves the five children in order and builds the binding
 * only when each is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class WordTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout child looked up like the leaf views; bind requires it to be present and of that
   * class.
   */
  @NonNull
  public final LinearLayout wordTypeContentLayout;

  @NonNull
  public final TextView wordTypeContentView;

  @NonNull
  public final ImageView wordTypeIconView;

  @NonNull
  public final ImageView wordTypeSelectView;

  @NonNull
  public final TextView wordTypeTitleView;

  @NonNull
  public static WordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is left to the check below so that
    // inflate returns the layout root.
    View root = inflater.inflate(R.layout.adapter_word_type, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private WordTypeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout wordTypeContentLayout, @NonNull TextView wordTypeContentView,
      @NonNull ImageView wordTypeIconView, @NonNull ImageView wordTypeSelectView,
      @NonNull TextView wordTypeTitleView) {
    this.rootView = rootView;
    this.wordTypeContentLayout = wordTypeContentLayout;
    this.wordTypeContentView = wordTypeContentView;
    this.wordTypeIconView = wordTypeIconView;
    this.wordTypeSelectView = wordTypeSelectView;
    this.wordTypeTitleView = wordTypeTitleView;
  }

  @NonNull
  public static WordTypeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it names the missing view. With only
    // wordTypeSelectView absent, the first three lookups succeed and the error reports
    // R.id.wordTypeSelectView.
    missingId: {
      id = R.id.wordTypeContentLayout;
      LinearLayout wordTypeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordTypeContentLayout == null) {
        break missingId;
      }

      id = R.id.wordTypeContentView;
      TextView wordTypeContentView = ViewBindings.findChildViewById(rootView, id);
      if (wordTypeContentView == null) {
        break missingId;
      }

      id = R.id.wordTypeIconView;
      ImageView wordTypeIconView = ViewBindings.findChildViewById(rootView, id);
      if (wordTypeIconView == null) {
        break missingId;
      }

      id = R.id.wordTypeSelectView;
      ImageView wordTypeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (wordTypeSelectView == null) {
        break missingId;
      }

      id = R.id.wordTypeTitleView;
      TextView wordTypeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (wordTypeTitleView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a root of another class throws ClassCastException.
      return new WordTypeBinding((FrameLayout) rootView, wordTypeContentLayout, wordTypeContentView,
          wordTypeIconView, wordTypeSelectView, wordTypeTitleView);
    }
    // getResourceName maps the numeric id back to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
