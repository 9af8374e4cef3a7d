/*
 * Gives typed access to the six views in the adapter_vocabulary_list_collected layout, with a
 * LinearLayout root: one ImageView and five TextViews. inflate builds the layout and passes its
 * root to bind. bind looks up each id in order and returns a binding only if all resolve, and
 * otherwise throws naming the first that does not.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class VocabularyListCollectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView despite its name, so callers reach it only through ImageView methods.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final TextView stageView;

  @NonNull
  public final TextView value;

  private VocabularyListCollectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkBox, @NonNull TextView levelView, @NonNull TextView msg,
      @NonNull TextView pinyin, @NonNull TextView stageView, @NonNull TextView value) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.levelView = levelView;
    this.msg = msg;
    this.pinyin = pinyin;
    this.stageView = stageView;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyListCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyListCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below when attachToParent is true, and
    // a null parent then fails at addView.
    View root = inflater.inflate(R.layout.adapter_vocabulary_list_collected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyListCollectedBinding bind(@NonNull View rootView) {
    // After a break, id names the view that was missing. Example: checkBox, levelView and msg
    // resolve, pinyin does not, so the message names pinyin and stageView and value are skipped.
    int id;
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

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

      id = R.id.stageView;
      TextView stageView = ViewBindings.findChildViewById(rootView, id);
      if (stageView == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new VocabularyListCollectedBinding((LinearLayout) rootView, checkBox, levelView, msg,
          pinyin, stageView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
