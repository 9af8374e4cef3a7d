/*
 * Wraps one layout_level_item view tree, whose LinearLayout root holds two ImageViews and two
 * TextViews. The three-argument inflate lets a caller pass a container, so the root gets
 * LayoutParams from it without being attached. It then hands the tree to bind, which resolves the
 * four children and builds the instance. bind alone can wrap a tree that was inflated elsewhere.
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

public final class LevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView targetHSKDownTag;

  @NonNull
  public final ImageView targetHSKTag;

  @NonNull
  public final TextView targetMsgValue;

  @NonNull
  public final TextView targetValue;

  private LevelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView targetHSKDownTag,
      @NonNull ImageView targetHSKTag, @NonNull TextView targetMsgValue,
      @NonNull TextView targetValue) {
    this.rootView = rootView;
    this.targetHSKDownTag = targetHSKDownTag;
    this.targetHSKTag = targetHSKTag;
    this.targetMsgValue = targetMsgValue;
    this.targetValue = targetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not applied until the view is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams; when attachToParent
    // is true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in the order targetHSKDownTag, targetHSKTag, targetMsgValue, targetValue, so
      // if both TextViews are absent only targetMsgValue is named in the exception.
      id = R.id.targetHSKDownTag;
      ImageView targetHSKDownTag = ViewBindings.findChildViewById(rootView, id);
      if (targetHSKDownTag == null) {
        break missingId;
      }

      id = R.id.targetHSKTag;
      ImageView targetHSKTag = ViewBindings.findChildViewById(rootView, id);
      if (targetHSKTag == null) {
        break missingId;
      }

      id = R.id.targetMsgValue;
      TextView targetMsgValue = ViewBindings.findChildViewById(rootView, id);
      if (targetMsgValue == null) {
        break missingId;
      }

      id = R.id.targetValue;
      TextView targetValue = ViewBindings.findChildViewById(rootView, id);
      if (targetValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all four
      // children were found.
      return new LevelItemBinding((LinearLayout) rootView, targetHSKDownTag, targetHSKTag,
          targetMsgValue, targetValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
