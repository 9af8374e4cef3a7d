/*
 * Wraps the inflated adapter_card_circle layout and holds typed references to three of its child
 * views, so callers read fields instead of calling findViewById. Both inflate methods build the
 * view tree and hand its root to bind. bind looks up each child by ID and constructs the instance,
 * and it also works on a tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class CardCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View alphaView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView value;

  private CardCircleBinding(@NonNull RelativeLayout rootView, @NonNull View alphaView,
      @NonNull ImageView iconView, @NonNull TextView value) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.iconView = iconView;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make the inflater
    // return the parent instead of the new root, and bind needs the root. parent is still passed
    // so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.adapter_card_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCircleBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so when a lookup returns null the break leaves
    // the block and the message names that first missing view.
    int id;
    missingId: {
      id = R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CardCircleBinding((RelativeLayout) rootView, alphaView, iconView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
