/*
 * Binds the activity_max_tx_help layout to a RecyclerView and an included toolbar. The toolbar is
 * wrapped in its own ToolbarGrayBinding instead of being kept as a raw view. inflate builds the
 * tree and calls bind. bind finds both children and throws with the missing ID's name if either is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class MaxTxHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final RecyclerView chaoTxHelpRecyclerView;

  /**
   * Holds a nested binding, so the toolbar's inner views are reached through this object's fields
   * rather than through a plain View.
   */
  public final ToolbarGrayBinding tooBarLayout;

  private MaxTxHelpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chaoTxHelpRecyclerView, @NonNull ToolbarGrayBinding tooBarLayout) {
    this.rootView = rootView;
    this.chaoTxHelpRecyclerView = chaoTxHelpRecyclerView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxTxHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxTxHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching waits for the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_max_tx_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxTxHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chaoTxHelpRecyclerView;
      RecyclerView chaoTxHelpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxHelpRecyclerView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above. Binding the included view's own children is
      // delegated to ToolbarGrayBinding.bind, whose checks are its own.
      ToolbarGrayBinding binding_tooBarLayout = ToolbarGrayBinding.bind(tooBarLayout);

      return new MaxTxHelpBinding((LinearLayout) rootView, chaoTxHelpRecyclerView,
          binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
