/*
 * Binds the pinyin layout: a LinearLayout root holding the TextViews hz and py. bind requires both
 * ids, checking hz first, and throws a NullPointerException naming whichever is missing first.
 * Both inflate overloads end in bind.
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

public final class PinyinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hz;

  @NonNull
  public final TextView py;

  private PinyinBinding(@NonNull LinearLayout rootView, @NonNull TextView hz,
      @NonNull TextView py) {
    this.rootView = rootView;
    this.hz = hz;
    this.py = py;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies LayoutParams; attaching happens on the next lines, so the
    // returned binding wraps the layout's own root.
    View root = inflater.inflate(R.layout.pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hz;
      TextView hz = ViewBindings.findChildViewById(rootView, id);
      if (hz == null) {
        break missingId;
      }

      id = R.id.py;
      TextView py = ViewBindings.findChildViewById(rootView, id);
      if (py == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new PinyinBinding((LinearLayout) rootView, hz, py);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
