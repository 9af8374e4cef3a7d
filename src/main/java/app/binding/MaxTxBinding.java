/*
 * Holds the views of activity_max_tx under a FrameLayout root: backBtn and iconRight images,
 * buyBtnView and topTitleView text, a RecyclerView and a SwipeRefreshLayout. inflate creates the
 * tree, and bind resolves the six children by id in a fixed order before the private constructor
 * stores them. If any child is absent, bind throws a NullPointerException carrying that child's
 * resource name instead of returning a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class MaxTxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView buyBtnView;

  @NonNull
  public final RecyclerView chaoTxRecyclerView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView topTitleView;

  @NonNull
  public static MaxTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container layout params are applied and the root is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxTxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the view is added at most once, by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_max_tx, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned as a FrameLayout, not a View, so FrameLayout methods are available without a cast.
    return rootView;
  }

  private MaxTxBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView buyBtnView, @NonNull RecyclerView chaoTxRecyclerView,
      @NonNull ImageView iconRight, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView topTitleView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.buyBtnView = buyBtnView;
    this.chaoTxRecyclerView = chaoTxRecyclerView;
    this.iconRight = iconRight;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static MaxTxBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Every lookup assigns id first, so the exception after the block names exactly the child
    // whose search returned null.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.buyBtnView;
      TextView buyBtnView = ViewBindings.findChildViewById(rootView, id);
      if (buyBtnView == null) {
        break missingId;
      }

      id = R.id.chaoTxRecyclerView;
      RecyclerView chaoTxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxRecyclerView == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Found by id like any other child; bind does not check where it sits relative to
      // chaoTxRecyclerView.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      TextView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // A layout whose root is not a FrameLayout fails at this cast with a ClassCastException.
      return new MaxTxBinding((FrameLayout) rootView, backBtn, buyBtnView, chaoTxRecyclerView,
          iconRight, swipeRefreshLayout, topTitleView);
    }
    // Only reached through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
