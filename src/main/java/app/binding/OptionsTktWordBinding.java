/*
 * Wraps a RelativeLayout-rooted tree and exposes its CardView and PinyinLayout children as final
 * fields. The inflate overloads pass the inflated root to bind, which looks up the CardView first
 * and the PinyinLayout second and builds the holder only when both are present. The first missing
 * id is reported by resource name in a NullPointerException, so with both absent only item's id
 * appears.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.core.view.PinyinLayout;

public final class OptionsTktWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView item;

  @NonNull
  public final PinyinLayout tktOptionPinyinView;

  private OptionsTktWordBinding(@NonNull RelativeLayout rootView, @NonNull CardView item,
      @NonNull PinyinLayout tktOptionPinyinView) {
    this.rootView = rootView;
    this.item = item;
    this.tktOptionPinyinView = tktOptionPinyinView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsTktWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsTktWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not parent, is returned to bind; with attachToParent true
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_options_tkt_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsTktWordBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item;
      CardView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.tktOptionPinyinView;
      // The view under this id must be a PinyinLayout, since the generic lookup result is cast on
      // assignment and throws ClassCastException otherwise.
      PinyinLayout tktOptionPinyinView = ViewBindings.findChildViewById(rootView, id);
      if (tktOptionPinyinView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new OptionsTktWordBinding((RelativeLayout) rootView, item, tktOptionPinyinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
