/*
 * Binds the pinyin vocabulary layout by inflating it or wrapping an existing root, then finding
 * two text views by id. The root LinearLayout fills both rootView and pyContainer. bind throws if
 * either text view is missing, so every field of an instance is non-null.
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

public final class PinyinVocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hzVoc;

  /**
   * This is the same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout pyContainer;

  @NonNull
  public final TextView pyVoc;

  @NonNull
  public static PinyinVocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinVocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below, which keeps bind
    // working on the inflated root.
    View root = inflater.inflate(R.layout.pinyin_voc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PinyinVocBinding(@NonNull LinearLayout rootView, @NonNull TextView hzVoc,
      @NonNull LinearLayout pyContainer, @NonNull TextView pyVoc) {
    this.rootView = rootView;
    this.hzVoc = hzVoc;
    this.pyContainer = pyContainer;
    this.pyVoc = pyVoc;
  }

  @NonNull
  public static PinyinVocBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // hzVoc is checked first and pyVoc last, so when both are missing the message names hzVoc.
    missingId: {
      id = R.id.hzVoc;
      TextView hzVoc = ViewBindings.findChildViewById(view, id);
      if (hzVoc == null) {
        break missingId;
      }

      // The root layout itself is the pinyin container.
      LinearLayout pyContainer = (LinearLayout) view;

      id = R.id.pyVoc;
      TextView pyVoc = ViewBindings.findChildViewById(view, id);
      if (pyVoc == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for pyContainer, so both refer to the
      // same view.
      return new PinyinVocBinding((LinearLayout) view, hzVoc, pyContainer, pyVoc);
    }
    // id holds whichever text view id failed its lookup.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
