/*
 * Binds the layout_guide_item layout to an icon, a text and an inner LinearLayout under a
 * LinearLayout root. Use inflate to create the tree, which forwards the root to bind, or call bind
 * on an existing tree. bind resolves the three ids in order and throws on the first missing one.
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

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guideItemIconView;

  /**
   * Looked up by id below the root, so it is a separate object from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout guideItemLayout;

  @NonNull
  public final TextView guideItemTextView;

  private LayoutGuideItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guideItemIconView, @NonNull LinearLayout guideItemLayout,
      @NonNull TextView guideItemTextView) {
    this.rootView = rootView;
    this.guideItemIconView = guideItemIconView;
    this.guideItemLayout = guideItemLayout;
    this.guideItemTextView = guideItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // The label lets each failed lookup jump straight to the error code after the block, with id
    // still naming that view; a success returns from inside, so the error code runs only after a
    // break.
    missingId: {
      id = R.id.guideItemIconView;
      ImageView guideItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (guideItemIconView == null) {
        break missingId;
      }

      id = R.id.guideItemLayout;
      LinearLayout guideItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideItemLayout == null) {
        break missingId;
      }

      id = R.id.guideItemTextView;
      TextView guideItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideItemTextView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new LayoutGuideItemBinding((LinearLayout) rootView, guideItemIconView, guideItemLayout,
          guideItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
