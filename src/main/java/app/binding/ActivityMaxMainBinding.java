/*
 * Binds the activity_max_main layout to seven typed views under a RelativeLayout root: three
 * ImageViews, a RecyclerView, a SwipeRefreshLayout, a LottieAnimationView and a LinearLayout. Both
 * entry points end in bind: inflate after it builds the tree, or bind called directly on an
 * existing tree. bind runs the id lookups in a fixed order, and the first one that finds nothing
 * ends it with NullPointerException. No partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;

public final class ActivityMaxMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView chaoMainRecyclerView;

  @NonNull
  public final SwipeRefreshLayout chaoMainRefreshLayout;

  @NonNull
  public final ImageView searchView;

  /**
   * The generic lookup is cast to this class at assignment. A view under topAnimationView that is
   * not a LottieAnimationView throws ClassCastException in bind, not the missing-view error.
   */
  @NonNull
  public final LottieAnimationView topAnimationView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView txView;

  private ActivityMaxMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backView,
      @NonNull RecyclerView chaoMainRecyclerView,
      @NonNull SwipeRefreshLayout chaoMainRefreshLayout, @NonNull ImageView searchView,
      @NonNull LottieAnimationView topAnimationView, @NonNull LinearLayout topLayout,
      @NonNull ImageView txView) {
    this.rootView = rootView;
    this.backView = backView;
    this.chaoMainRecyclerView = chaoMainRecyclerView;
    this.chaoMainRefreshLayout = chaoMainRefreshLayout;
    this.searchView = searchView;
    this.topAnimationView = topAnimationView;
    this.topLayout = topLayout;
    this.txView = txView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaxMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot is false, so attaching happens in the
    // addView step below, not inside the inflater.
    View root = inflater.inflate(R.layout.activity_max_main, parent, false);
    if (attachToParent) {
      // This runs before bind. If bind then throws for a missing view, the root has already been
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaxMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backView;
      // Each lookup assigns an unchecked generic result. A wrong view class under an id fails with
      // ClassCastException on that line, while a missing id falls through to the named error
      // below.
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.chaoMainRecyclerView;
      RecyclerView chaoMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chaoMainRecyclerView == null) {
        break missingId;
      }

      id = R.id.chaoMainRefreshLayout;
      SwipeRefreshLayout chaoMainRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (chaoMainRefreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      ImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topAnimationView;
      LottieAnimationView topAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (topAnimationView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txView;
      ImageView txView = ViewBindings.findChildViewById(rootView, id);
      if (txView == null) {
        break missingId;
      }

      // The root is cast here, after all seven lookups succeed. A layout whose root is not a
      // RelativeLayout fails only at this point.
      return new ActivityMaxMainBinding((RelativeLayout) rootView, backView, chaoMainRecyclerView,
          chaoMainRefreshLayout, searchView, topAnimationView, topLayout, txView);
    }
    // getResourceName gives the full "package:id/name" form. For example, a missing searchView
    // produces a message ending in ":id/searchView", and only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
