/*
 * Binds the adapter_max_tx_help layout into an object holding its LinearLayout root and two
 * TextViews, chaoTxHelpContentView and chaoTxHelpTitleView. inflate builds the view tree and hands
 * the root to bind, which searches for the content view before the title view and stops at the
 * first one missing. Without both, no instance exists and a NullPointerException carries the
 * missing id's resource name.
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

public final class MaxTxHelpBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chaoTxHelpContentView;

  @NonNull
  public final TextView chaoTxHelpTitleView;

  private MaxTxHelpBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView chaoTxHelpContentView, @NonNull TextView chaoTxHelpTitleView) {
    this.rootView = rootView;
    this.chaoTxHelpContentView = chaoTxHelpContentView;
    this.chaoTxHelpTitleView = chaoTxHelpTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxTxHelpBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxTxHelpBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: with false the inflater returns the new root itself, which
    // is what bind needs, and addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.adapter_max_tx_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxTxHelpBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chaoTxHelpContentView;
      TextView chaoTxHelpContentView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxHelpContentView == null) {
        break missingId;
      }

      id = R.id.chaoTxHelpTitleView;
      TextView chaoTxHelpTitleView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxHelpTitleView == null) {
        break missingId;
      }

      return new MaxTxHelpBinding2((LinearLayout) rootView, chaoTxHelpContentView,
          chaoTxHelpTitleView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
