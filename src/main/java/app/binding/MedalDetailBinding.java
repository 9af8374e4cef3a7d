/*
 * Resolves the children of the activity_medal_detail layout into public final fields for the medal
 * detail screen. Inflation and binding are split: the inflate overloads only create the tree and
 * delegate to bind, and bind can also wrap a tree inflated elsewhere. bind checks eighteen child
 * ids one after another and turns the toolbar child into a ToolbarBinding between those checks.
 * Only then does it build the instance, so a returned binding has every view present.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class MedalDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView lightView;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView shareQr;

  @NonNull
  public final LinearLayout studyHistoryLayout;

  @NonNull
  public final LinearLayout studyResultLayout;

  /**
   * The four numbered result TextViews are separate fields, each with its own id, and each must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextView studyResultNum1;

  @NonNull
  public final TextView studyResultNum2;

  @NonNull
  public final TextView studyResultNum3;

  @NonNull
  public final TextView studyResultNum4;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ToolbarBinding tooBarLayout;

  @NonNull
  public final LinearLayout topAlpha;

  /**
   * A RelativeLayout inside the tree, distinct from the RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Nineteen parameters, many sharing ImageView, TextView or LinearLayout types, so argument order
   * in bind must match these names. A swap such as headImage with lightView compiles and silently
   * binds the wrong view.
   */
  private MedalDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView headImage, @NonNull ImageView lightView, @NonNull ImageView medalIcon,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout shareLayout, @NonNull ImageView shareQr,
      @NonNull LinearLayout studyHistoryLayout, @NonNull LinearLayout studyResultLayout,
      @NonNull TextView studyResultNum1, @NonNull TextView studyResultNum2,
      @NonNull TextView studyResultNum3, @NonNull TextView studyResultNum4,
      @NonNull TextView timeText, @NonNull ToolbarBinding tooBarLayout,
      @NonNull LinearLayout topAlpha, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.headImage = headImage;
    this.lightView = lightView;
    this.medalIcon = medalIcon;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shareLayout = shareLayout;
    this.shareQr = shareQr;
    this.studyHistoryLayout = studyHistoryLayout;
    this.studyResultLayout = studyResultLayout;
    this.studyResultNum1 = studyResultNum1;
    this.studyResultNum2 = studyResultNum2;
    this.studyResultNum3 = studyResultNum3;
    this.studyResultNum4 = studyResultNum4;
    this.timeText = timeText;
    this.tooBarLayout = tooBarLayout;
    this.topAlpha = topAlpha;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root returned here is the RelativeLayout checked by the cast in bind.
    return rootView;
  }

  @NonNull
  public static MedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attachment, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call; inflating with true would hand back the parent,
    // whereas bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.lightView;
      ImageView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.medalIcon;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Typed as the androidx RecyclerView; the generic lookup casts to it at this assignment, so
      // an id bound to another view class throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareQr;
      ImageView shareQr = ViewBindings.findChildViewById(rootView, id);
      if (shareQr == null) {
        break missingId;
      }

      id = R.id.studyHistoryLayout;
      LinearLayout studyHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyHistoryLayout == null) {
        break missingId;
      }

      id = R.id.studyResultLayout;
      LinearLayout studyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyResultLayout == null) {
        break missingId;
      }

      id = R.id.studyResultNum1;
      TextView studyResultNum1 = ViewBindings.findChildViewById(rootView, id);
      if (studyResultNum1 == null) {
        break missingId;
      }

      id = R.id.studyResultNum2;
      TextView studyResultNum2 = ViewBindings.findChildViewById(rootView, id);
      if (studyResultNum2 == null) {
        break missingId;
      }

      id = R.id.studyResultNum3;
      TextView studyResultNum3 = ViewBindings.findChildViewById(rootView, id);
      if (studyResultNum3 == null) {
        break missingId;
      }

      id = R.id.studyResultNum4;
      TextView studyResultNum4 = ViewBindings.findChildViewById(rootView, id);
      if (studyResultNum4 == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // This runs before topAlpha and topLayout are checked. If either of those is missing,
      // ToolbarBinding.bind has already run, but its result is discarded with the exception.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      id = R.id.topAlpha;
      LinearLayout topAlpha = ViewBindings.findChildViewById(rootView, id);
      if (topAlpha == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Needs the root itself to be a RelativeLayout; the cast comes after all eighteen lookups,
      // so a missing child is reported before a wrong root type.
      return new MedalDetailBinding((RelativeLayout) rootView, contentText, headImage, lightView,
          medalIcon, recyclerView, scrollView, shareLayout, shareQr, studyHistoryLayout,
          studyResultLayout, studyResultNum1, studyResultNum2, studyResultNum3, studyResultNum4,
          timeText, binding_tooBarLayout, topAlpha, topLayout);
    }
    // id is the last value assigned before the break; for instance, a missing shareQr with
    // topLayout also absent reports shareQr, as topLayout is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
