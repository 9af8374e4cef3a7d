/*
 * Gives typed handles to the nine child views of the adapter_max_tx_head layout, whose root is a
 * FrameLayout. The children are two layout containers, an image view, a Lottie animation view,
 * four text views and a custom TxProgressView. inflate builds the tree from the layout resource,
 * and bind resolves each child by id in the order the fields are declared. bind then passes all of
 * them with the root to the private constructor. Callers get either a complete binding or an
 * exception, so no field is ever left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import com.norrizo.max.view.TxProgressView;

public final class MaxTxHeadBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout chaoTxHeadAnimationView;

  public final LinearLayout chaoTxHeadContentLayout;

  public final TextView chaoTxHeadExpiredView;

  public final ImageView chaoTxHeadImageView;

  public final LottieAnimationView chaoTxHeadLottieAnimationView;

  public final TextView chaoTxTotalNumView;

  public final TextView chaoTxUsageNumView;

  public final TxProgressView progressView;

  public final TextView refreshTimeView;

  private MaxTxHeadBinding(FrameLayout rootView,
      FrameLayout chaoTxHeadAnimationView,
      LinearLayout chaoTxHeadContentLayout, TextView chaoTxHeadExpiredView,
      ImageView chaoTxHeadImageView,
      LottieAnimationView chaoTxHeadLottieAnimationView,
      TextView chaoTxTotalNumView, TextView chaoTxUsageNumView,
      TxProgressView progressView, TextView refreshTimeView) {
    this.rootView = rootView;
    this.chaoTxHeadAnimationView = chaoTxHeadAnimationView;
    this.chaoTxHeadContentLayout = chaoTxHeadContentLayout;
    this.chaoTxHeadExpiredView = chaoTxHeadExpiredView;
    this.chaoTxHeadImageView = chaoTxHeadImageView;
    this.chaoTxHeadLottieAnimationView = chaoTxHeadLottieAnimationView;
    this.chaoTxTotalNumView = chaoTxTotalNumView;
    this.chaoTxUsageNumView = chaoTxUsageNumView;
    this.progressView = progressView;
    this.refreshTimeView = refreshTimeView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no container. The null parent means the root gets no
   * parent-derived layout parameters and is not attached.
   */
  public static MaxTxHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaxTxHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false here and calling addView
    // afterwards keeps inflation and attaching as separate steps, so a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_max_tx_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MaxTxHeadBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.chaoTxHeadAnimationView;
      FrameLayout chaoTxHeadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxHeadAnimationView == null) {
        break missingId;
      }

      id = R.id.chaoTxHeadContentLayout;
      LinearLayout chaoTxHeadContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxHeadContentLayout == null) {
        break missingId;
      }

      id = R.id.chaoTxHeadExpiredView;
      TextView chaoTxHeadExpiredView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxHeadExpiredView == null) {
        break missingId;
      }

      id = R.id.chaoTxHeadImageView;
      ImageView chaoTxHeadImageView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxHeadImageView == null) {
        break missingId;
      }

      id = R.id.chaoTxHeadLottieAnimationView;
      LottieAnimationView chaoTxHeadLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxHeadLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.chaoTxTotalNumView;
      TextView chaoTxTotalNumView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxTotalNumView == null) {
        break missingId;
      }

      id = R.id.chaoTxUsageNumView;
      TextView chaoTxUsageNumView = ViewBindings.findChildViewById(rootView, id);
      if (chaoTxUsageNumView == null) {
        break missingId;
      }

      id = R.id.progressView;
      // The generic lookup result is cast to the custom progress view on assignment. A view with
      // this id but of another class would throw ClassCastException instead of taking the
      // missing-view path.
      TxProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refreshTimeView;
      TextView refreshTimeView = ViewBindings.findChildViewById(rootView, id);
      if (refreshTimeView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child lookup succeeds. A wrong root type
      // therefore surfaces as a ClassCastException rather than as the missing-view error.
      return new MaxTxHeadBinding((FrameLayout) rootView, chaoTxHeadAnimationView,
          chaoTxHeadContentLayout, chaoTxHeadExpiredView, chaoTxHeadImageView,
          chaoTxHeadLottieAnimationView, chaoTxTotalNumView, chaoTxUsageNumView, progressView,
          refreshTimeView);
    }
    // Each id is assigned just before its lookup, so id here holds the first id that was not
    // found. getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
