/*
 * Binds the views of the layout_essay_exam_report layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up seven child views by resource ID and returns a binding only when every one is
 * found. The first lookup that returns null ends the search and raises an exception naming that
 * ID. getRoot exposes the outer LinearLayout for use as a content view or child view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import com.norrizo.essay.view.EssayBuyTipsLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EssayExamReportBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EssayBuyTipsLayout buyTipsLayout;

  public final TextView continueView;

  public final NestedScrollView essayExamReportScrollView;

  public final TextView essayLoadingMessageView;

  public final LinearLayout examSectionLayout;

  public final ImageView topImageView;

  public final LottieAnimationView topLoadingView;

  private EssayExamReportBinding(LinearLayout rootView, EssayBuyTipsLayout buyTipsLayout,
      TextView continueView, NestedScrollView essayExamReportScrollView,
      TextView essayLoadingMessageView, LinearLayout examSectionLayout, ImageView topImageView,
      LottieAnimationView topLoadingView) {
    this.rootView = rootView;
    this.buyTipsLayout = buyTipsLayout;
    this.continueView = continueView;
    this.essayExamReportScrollView = essayExamReportScrollView;
    this.essayLoadingMessageView = essayLoadingMessageView;
    this.examSectionLayout = examSectionLayout;
    this.topImageView = topImageView;
    this.topLoadingView = topLoadingView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params that a parent would supply are not applied to the root.
   */
  public static EssayExamReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EssayExamReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the inflated view, not the
    // parent, as the binding's root. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_essay_exam_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EssayExamReportBinding bind(View rootView) {
    // id keeps the last ID tried, so after a break it names the view that could not be found.
    int id;
    // Every break leaves this labeled block and skips the return, so control falls to the
    // exception below. The block is exited normally only through the return.
    missingId: {
      id = R.id.buyTipsLayout;
      EssayBuyTipsLayout buyTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyTipsLayout == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.essayExamReportScrollView;
      NestedScrollView essayExamReportScrollView = ViewBindings.findChildViewById(rootView, id);
      if (essayExamReportScrollView == null) {
        break missingId;
      }

      id = R.id.essayLoadingMessageView;
      TextView essayLoadingMessageView = ViewBindings.findChildViewById(rootView, id);
      if (essayLoadingMessageView == null) {
        break missingId;
      }

      id = R.id.examSectionLayout;
      LinearLayout examSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (examSectionLayout == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = R.id.topLoadingView;
      LottieAnimationView topLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (topLoadingView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new EssayExamReportBinding((LinearLayout) rootView, buyTipsLayout, continueView,
          essayExamReportScrollView, essayLoadingMessageView, examSectionLayout, topImageView,
          topLoadingView);
    }
    // getResourceName turns the numeric ID into a readable name for the message. For example, a
    // failed continueView lookup yields a name ending in "continueView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
