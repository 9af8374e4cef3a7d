/*
 * Binds the adapter_max_main layout: a FrameLayout root holding seven named children. Four carry
 * the chaoMainItem prefix, one of them a LinearLayout container; the others are delView and a
 * nested FrameLayout, removeView. Inflation and binding are separate steps. inflate produces the
 * view tree and optionally adds it to a parent, and bind resolves each child id to a typed
 * reference. Any lookup that returns null stops construction with an exception carrying that
 * view's resource name, so a holder never exists with a missing reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class MaxMainItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chaoMainItemContentView;

  @NonNull
  public final ImageView chaoMainItemIconView;

  @NonNull
  public final TextView chaoMainItemTimeView;

  @NonNull
  public final TextView chaoMainItemTitleView;

  /**
   * A container. Views nested inside it are still found by bind, because the search walks all
   * descendants of the root.
   */
  @NonNull
  public final LinearLayout chaoMainItemView;

  @NonNull
  public final ImageView delView;

  /**
   * Declared as FrameLayout, so the layout must use that class or a subclass for this id. The
   * generic lookup is unchecked, and a mismatch appears as a ClassCastException on assignment in
   * bind.
   */
  @NonNull
  public final FrameLayout removeView;

  private MaxMainItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chaoMainItemContentView, @NonNull ImageView chaoMainItemIconView,
      @NonNull TextView chaoMainItemTimeView, @NonNull TextView chaoMainItemTitleView,
      @NonNull LinearLayout chaoMainItemView, @NonNull ImageView delView,
      @NonNull FrameLayout removeView) {
    this.rootView = rootView;
    this.chaoMainItemContentView = chaoMainItemContentView;
    this.chaoMainItemIconView = chaoMainItemIconView;
    this.chaoMainItemTimeView = chaoMainItemTimeView;
    this.chaoMainItemTitleView = chaoMainItemTitleView;
    this.chaoMainItemView = chaoMainItemView;
    this.delView = delView;
    this.removeView = removeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance on every call; this is the view a caller adds to a container.
    return rootView;
  }

  @NonNull
  public static MaxMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached whatever the flag says, and is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_max_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxMainItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before the lookup, so after a failure id is exactly the lookup just
      // attempted.
      id = R.id.chaoMainItemContentView;
      TextView chaoMainItemContentView = ViewBindings.findChildViewById(rootView, id);
      if (chaoMainItemContentView == null) {
        break missingId;
      }

      id = R.id.chaoMainItemIconView;
      ImageView chaoMainItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (chaoMainItemIconView == null) {
        break missingId;
      }

      id = R.id.chaoMainItemTimeView;
      TextView chaoMainItemTimeView = ViewBindings.findChildViewById(rootView, id);
      if (chaoMainItemTimeView == null) {
        break missingId;
      }

      id = R.id.chaoMainItemTitleView;
      TextView chaoMainItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (chaoMainItemTitleView == null) {
        break missingId;
      }

      id = R.id.chaoMainItemView;
      LinearLayout chaoMainItemView = ViewBindings.findChildViewById(rootView, id);
      if (chaoMainItemView == null) {
        break missingId;
      }

      id = R.id.delView;
      ImageView delView = ViewBindings.findChildViewById(rootView, id);
      if (delView == null) {
        break missingId;
      }

      id = R.id.removeView;
      FrameLayout removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      return new MaxMainItemBinding((FrameLayout) rootView, chaoMainItemContentView,
          chaoMainItemIconView, chaoMainItemTimeView, chaoMainItemTitleView, chaoMainItemView,
          delView, removeView);
    }
    // Reached only through a break; a successful pass returns from inside the block and never gets
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
