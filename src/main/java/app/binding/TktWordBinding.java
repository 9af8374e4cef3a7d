/*
 * Binds the tkt_word_1 layout, a LinearLayout root holding four text views and one RelativeLayout,
 * to typed public fields. The inflate overloads build the view tree and call bind. bind looks up
 * the five children in a fixed order and breaks out on the first missing one, turning that id into
 * a named NullPointerException. Only when all five are found does it build the instance, so
 * callers can use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class TktWordBinding implements ViewBinding {
  /**
   * Kept for getRoot; bind's cast means it is always a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tktWordCardPinyinView;

  @NonNull
  public final TextView tktWordCardTextView;

  @NonNull
  public final RelativeLayout tktWordCardView;

  @NonNull
  public final TextView tktWordPinyinView;

  @NonNull
  public final TextView tktWordTextView;

  @NonNull
  public static TktWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TktWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true; the root is then added by hand,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.tkt_word_1, parent, false);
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

  /**
   * Private; bind creates every instance, passing the five children in the order they were found.
   */
  private TktWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tktWordCardPinyinView, @NonNull TextView tktWordCardTextView,
      @NonNull RelativeLayout tktWordCardView, @NonNull TextView tktWordPinyinView,
      @NonNull TextView tktWordTextView) {
    this.rootView = rootView;
    this.tktWordCardPinyinView = tktWordCardPinyinView;
    this.tktWordCardTextView = tktWordCardTextView;
    this.tktWordCardView = tktWordCardView;
    this.tktWordPinyinView = tktWordPinyinView;
    this.tktWordTextView = tktWordTextView;
  }

  @NonNull
  public static TktWordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tktWordCardPinyinView;
      // Checked first, so if every child is absent the error names tktWordCardPinyinView.
      TextView tktWordCardPinyinView = ViewBindings.findChildViewById(rootView, id);
      if (tktWordCardPinyinView == null) {
        break missingId;
      }

      id = R.id.tktWordCardTextView;
      TextView tktWordCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (tktWordCardTextView == null) {
        break missingId;
      }

      id = R.id.tktWordCardView;
      // Assigning the result casts it to RelativeLayout, so a view of another type under this id
      // throws ClassCastException.
      RelativeLayout tktWordCardView = ViewBindings.findChildViewById(rootView, id);
      if (tktWordCardView == null) {
        break missingId;
      }

      id = R.id.tktWordPinyinView;
      TextView tktWordPinyinView = ViewBindings.findChildViewById(rootView, id);
      if (tktWordPinyinView == null) {
        break missingId;
      }

      id = R.id.tktWordTextView;
      TextView tktWordTextView = ViewBindings.findChildViewById(rootView, id);
      if (tktWordTextView == null) {
        break missingId;
      }

      // Reached only after all five null checks pass.
      return new TktWordBinding((LinearLayout) rootView, tktWordCardPinyinView,
          tktWordCardTextView, tktWordCardView, tktWordPinyinView, tktWordTextView);
    }
    // Looks up the resource name for whichever id failed last, which is always the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
