/*
 * Binds the pinyin1 layout to a holder for its LinearLayout root and two TextViews, hanzi and
 * pinyin. inflate builds the view tree and passes it to bind, which looks up both children in a
 * fixed order and either builds the holder or throws. The private constructor means every instance
 * comes from bind with both children present.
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

public final class PinyinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hanzi;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public static PinyinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only supplies layout params; it is attached below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pinyin1, parent, false);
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

  private PinyinItemBinding(@NonNull LinearLayout rootView, @NonNull TextView hanzi,
      @NonNull TextView pinyin) {
    this.rootView = rootView;
    this.hanzi = hanzi;
    this.pinyin = pinyin;
  }

  @NonNull
  public static PinyinItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the id of the first child that was
    // not found.
    int id;
    // Leaving the block means a required child view is missing.
    missingId: {
      id = R.id.hanzi;
      // Lookups run hanzi first, then pinyin; if both are missing, only hanzi is reported because
      // the block exits at the first miss.
      TextView hanzi = ViewBindings.findChildViewById(rootView, id);
      if (hanzi == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      // Both children exist at this point; the root must be a LinearLayout or the cast throws.
      return new PinyinItemBinding((LinearLayout) rootView, hanzi, pinyin);
    }
    // Example: with hanzi present and pinyin absent, id is R.id.pinyin and the message names that
    // resource.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
