/*
 * Wraps the adapter_max_tx layout, a LinearLayout root with three TextViews. inflate builds the
 * tree and hands it to bind. bind finds the three views in turn and throws on the first one
 * missing, so a returned instance holds all three.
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

public final class MaxTxBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chaoTxNumView;

  @NonNull
  public final TextView chaoTxTimeView;

  @NonNull
  public final TextView chaoTxTitleView;

  private MaxTxBinding2(@NonNull LinearLayout rootView, @NonNull TextView chaoTxNumView,
      @NonNull TextView chaoTxTimeView, @NonNull TextView chaoTxTitleView) {
    this.rootView = rootView;
    this.chaoTxNumView = chaoTxNumView;
    this.chaoTxTimeView = chaoTxTimeView;
    this.chaoTxTitleView = chaoTxTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates without a parent, so layout params declared on the root element are not
   * applied and nothing is attached.
   */
  @NonNull
  public static MaxTxBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxTxBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_max_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxTxBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run chaoTxNumView, chaoTxTimeView, then chaoTxTitleView. The value left in id at the
    // break is the one reported.
    missingId: {
      id = R.id.chaoTxNumView;
      TextView chaoTxNumView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxNumView == null) {
        break missingId;
      }

      id = R.id.chaoTxTimeView;
      TextView chaoTxTimeView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxTimeView == null) {
        break missingId;
      }

      id = R.id.chaoTxTitleView;
      TextView chaoTxTitleView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxTitleView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new MaxTxBinding2((LinearLayout) rootView, chaoTxNumView, chaoTxTimeView,
          chaoTxTitleView);
    }
    // Resolves the numeric id to its resource name so the message is readable. For example, it
    // ends in id/chaoTxTimeView when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
