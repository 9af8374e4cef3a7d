/*
 * Binds the adapter_vocabulary_list layout to four TextViews. inflate creates the tree and calls
 * bind. bind finds each view by the ID of the same name and returns an instance only when all four
 * exist. Otherwise it throws with the first missing ID.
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

public final class VocabularyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four TextView fields matches the ID of the same name in adapter_vocabulary_list.
   */
  public final TextView msg;

  public final TextView pinyin;

  public final TextView prop;

  public final TextView value;

  private VocabularyListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull TextView pinyin, @NonNull TextView prop, @NonNull TextView value) {
    this.rootView = rootView;
    this.msg = msg;
    this.pinyin = pinyin;
    this.prop = prop;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root borrows layout params from parent, but attaching is left to the explicit addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_vocabulary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyListItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the throw, with id still naming the view
    // that was not found; msg is checked first, value last.
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.prop;
      TextView prop = ViewBindings.findChildViewById(rootView, id);
      if (prop == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null; the cast needs a LinearLayout root.
      return new VocabularyListItemBinding((LinearLayout) rootView, msg, pinyin, prop, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
