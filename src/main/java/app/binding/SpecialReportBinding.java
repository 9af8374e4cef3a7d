/*
 * Binds the activity_hskk_special_report screen, whose root is a SwipeRefreshLayout wrapping text
 * views, two LinearLayout sections, a Lottie animation, a RecyclerView, a RelativeLayout and a
 * back icon. bind resolves twelve children by id, in the same order as the fields, and builds the
 * binding only when all of them are present. The thirteenth public field, refreshLayout, is the
 * root itself. As a result the same SwipeRefreshLayout is exposed twice, through getRoot and
 * through refreshLayout, so a refresh listener set on either one is set on the same view. As with
 * the other bindings, inflate creates the tree unattached, optionally adds it to a parent, and
 * then delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpecialReportBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout buyMaxView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final TextView finishedView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout item1Layout;

  @NonNull
  public final LinearLayout item2Layout;

  /**
   * Not looked up by id; bind assigns the root view here, so this is never a separate child view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LottieAnimationView reportAnimationView;

  @NonNull
  public final TextView reportItemScoreTitleView;

  @NonNull
  public final TextView reportItemScoreView;

  @NonNull
  public final TextView reportItemTimeView;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final TextView reportTitleView;

  private SpecialReportBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout buyMaxView, @NonNull TextView continueView,
      @NonNull TextView finishedView, @NonNull ImageView iconBack,
      @NonNull LinearLayout item1Layout, @NonNull LinearLayout item2Layout,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LottieAnimationView reportAnimationView,
      @NonNull TextView reportItemScoreTitleView, @NonNull TextView reportItemScoreView,
      @NonNull TextView reportItemTimeView, @NonNull RecyclerView reportRecyclerView,
      @NonNull TextView reportTitleView) {
    this.rootView = rootView;
    this.buyMaxView = buyMaxView;
    this.continueView = continueView;
    this.finishedView = finishedView;
    this.iconBack = iconBack;
    this.item1Layout = item1Layout;
    this.item2Layout = item2Layout;
    this.refreshLayout = refreshLayout;
    this.reportAnimationView = reportAnimationView;
    this.reportItemScoreTitleView = reportItemScoreTitleView;
    this.reportItemScoreView = reportItemScoreView;
    this.reportItemTimeView = reportItemTimeView;
    this.reportRecyclerView = reportRecyclerView;
    this.reportTitleView = reportTitleView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hskk_special_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialReportBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    missingId: {
      id = R.id.buyMaxView;
      // If rootView is not a ViewGroup, findChildViewById returns null for every id, so the
      // failure is reported as a missing buyMaxView rather than as a cast error.
      RelativeLayout buyMaxView = ViewBindings.findChildViewById(rootView, id);
      if (buyMaxView == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.finishedView;
      TextView finishedView = ViewBindings.findChildViewById(rootView, id);
      if (finishedView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.item1Layout;
      LinearLayout item1Layout = ViewBindings.findChildViewById(rootView, id);
      if (item1Layout == null) {
        break missingId;
      }

      id = R.id.item2Layout;
      LinearLayout item2Layout = ViewBindings.findChildViewById(rootView, id);
      if (item2Layout == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id could never match and
      // the root is cast directly instead. id is not changed here, so a later miss still reports
      // the correct child.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.reportAnimationView;
      LottieAnimationView reportAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (reportAnimationView == null) {
        break missingId;
      }

      id = R.id.reportItemScoreTitleView;
      TextView reportItemScoreTitleView = ViewBindings.findChildViewById(rootView, id);
      if (reportItemScoreTitleView == null) {
        break missingId;
      }

      id = R.id.reportItemScoreView;
      TextView reportItemScoreView = ViewBindings.findChildViewById(rootView, id);
      if (reportItemScoreView == null) {
        break missingId;
      }

      id = R.id.reportItemTimeView;
      TextView reportItemTimeView = ViewBindings.findChildViewById(rootView, id);
      if (reportItemTimeView == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      RecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.reportTitleView;
      TextView reportTitleView = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts give the same instance, and
      // a root of any other type would already have failed at the earlier cast.
      return new SpecialReportBinding((SwipeRefreshLayout) rootView, buyMaxView, continueView,
          finishedView, iconBack, item1Layout, item2Layout, refreshLayout, reportAnimationView,
          reportItemScoreTitleView, reportItemScoreView, reportItemTimeView, reportRecyclerView,
          reportTitleView);
    }
    // Example: with every view present except reportRecyclerView, the ten earlier lookups succeed
    // and id was last set to R.id.reportRecyclerView, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
