/*
 * Binds the material_discern_item layout: three TextViews (and, pinyin, word) and a LinearLayout
 * (vsView) under a LinearLayout root. Callers inflate through either overload or pass an existing
 * root to bind. bind checks the four IDs in the order and, pinyin, vsView, word, and stops at the
 * first absent one with a NullPointerException naming it. The fields are final and are set only by
 * the private constructor.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaterialDiscernItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView and;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final LinearLayout vsView;

  @NonNull
  public final TextView word;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private MaterialDiscernItemBinding(@NonNull LinearLayout rootView, @NonNull TextView and,
      @NonNull TextView pinyin, @NonNull LinearLayout vsView, @NonNull TextView word) {
    this.rootView = rootView;
    this.and = and;
    this.pinyin = pinyin;
    this.vsView = vsView;
    this.word = word;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialDiscernItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialDiscernItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the code adds it
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.material_discern_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialDiscernItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // For example, a tree that has and and pinyin but no vsView leaves id at R.id.vsView, so the
    // message reports that name and word is never looked up.
    missingId: {
      id = R.id.and;
      TextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.vsView;
      LinearLayout vsView = ViewBindings.findChildViewById(rootView, id);
      if (vsView == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException instead of
      // returning a binding.
      return new MaterialDiscernItemBinding((LinearLayout) rootView, and, pinyin, vsView, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
