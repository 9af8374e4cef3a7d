/*
 * Gives typed access to the header_exam_result2 layout: its RelativeLayout root plus seventeen
 * child views, among them score, time and exercise-count text views and two score progress views.
 * The inflate methods build the tree and hand it to bind. bind finds every child once, in
 * declaration order, and calls the private constructor only when all seventeen are present.
 * Callers then read the public final fields directly; no field is reassigned and the class keeps
 * no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.essay.view.EssayBuyTipsLayout;
import com.norrizo.view.shadow.ShadowLayout;

public final class ExamResultHeaderBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EssayBuyTipsLayout essayBuyTipsLayout;

  @NonNull
  public final TextView exerciseSuccessUserView;

  @NonNull
  public final TextView exerciseTotalView;

  @NonNull
  public final TextView exerciseUserView;

  @NonNull
  public final TextView finishedTimeView;

  /**
   * Declared as plain View, so any view class carrying this id is accepted without a cast; the
   * same holds for scoreProgress2View.
   */
  @NonNull
  public final View scoreProgress1View;

  @NonNull
  public final View scoreProgress2View;

  @NonNull
  public final FrameLayout scoreProgressLayout;

  /**
   * If the view under this id is not a ShadowLayout, bind fails with ClassCastException at its
   * assignment rather than with the missing-view message.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView totalScoreView;

  @NonNull
  public final TextView totalScoreView2;

  @NonNull
  public final TextView uncorrectedStatusView;

  @NonNull
  public final LinearLayout uncorrectedView;

  @NonNull
  public final TextView useTimeView;

  @NonNull
  public final FrameLayout userScoreLayout;

  @NonNull
  public final TextView userScoreNumView;

  @NonNull
  public final TextView userScoreView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private ExamResultHeaderBinding2(@NonNull RelativeLayout rootView,
      @NonNull EssayBuyTipsLayout essayBuyTipsLayout, @NonNull TextView exerciseSuccessUserView,
      @NonNull TextView exerciseTotalView, @NonNull TextView exerciseUserView,
      @NonNull TextView finishedTimeView, @NonNull View scoreProgress1View,
      @NonNull View scoreProgress2View, @NonNull FrameLayout scoreProgressLayout,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView totalScoreView,
      @NonNull TextView totalScoreView2, @NonNull TextView uncorrectedStatusView,
      @NonNull LinearLayout uncorrectedView, @NonNull TextView useTimeView,
      @NonNull FrameLayout userScoreLayout, @NonNull TextView userScoreNumView,
      @NonNull TextView userScoreView) {
    this.rootView = rootView;
    this.essayBuyTipsLayout = essayBuyTipsLayout;
    this.exerciseSuccessUserView = exerciseSuccessUserView;
    this.exerciseTotalView = exerciseTotalView;
    this.exerciseUserView = exerciseUserView;
    this.finishedTimeView = finishedTimeView;
    this.scoreProgress1View = scoreProgress1View;
    this.scoreProgress2View = scoreProgress2View;
    this.scoreProgressLayout = scoreProgressLayout;
    this.shadowLayout = shadowLayout;
    this.totalScoreView = totalScoreView;
    this.totalScoreView2 = totalScoreView2;
    this.uncorrectedStatusView = uncorrectedStatusView;
    this.uncorrectedView = uncorrectedView;
    this.useTimeView = useTimeView;
    this.userScoreLayout = userScoreLayout;
    this.userScoreNumView = userScoreNumView;
    this.userScoreView = userScoreView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamResultHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamResultHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; attaching is done once below, and parent still
    // supplies layout params. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.header_exam_result2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamResultHeaderBinding2 bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so when several children are absent the error names the first
    // one. For example, with essayBuyTipsLayout present and exerciseSuccessUserView missing, id
    // holds R.id.exerciseSuccessUserView at the break and the message ends in
    // id/exerciseSuccessUserView.
    missingId: {
      id = R.id.essayBuyTipsLayout;
      EssayBuyTipsLayout essayBuyTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayBuyTipsLayout == null) {
        break missingId;
      }

      id = R.id.exerciseSuccessUserView;
      TextView exerciseSuccessUserView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSuccessUserView == null) {
        break missingId;
      }

      id = R.id.exerciseTotalView;
      TextView exerciseTotalView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTotalView == null) {
        break missingId;
      }

      id = R.id.exerciseUserView;
      TextView exerciseUserView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseUserView == null) {
        break missingId;
      }

      id = R.id.finishedTimeView;
      TextView finishedTimeView = ViewBindings.findChildViewById(rootView, id);
      if (finishedTimeView == null) {
        break missingId;
      }

      id = R.id.scoreProgress1View;
      View scoreProgress1View = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgress1View == null) {
        break missingId;
      }

      id = R.id.scoreProgress2View;
      View scoreProgress2View = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgress2View == null) {
        break missingId;
      }

      id = R.id.scoreProgressLayout;
      FrameLayout scoreProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgressLayout == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.totalScoreView;
      TextView totalScoreView = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreView == null) {
        break missingId;
      }

      // totalScoreView2 is a separate id from totalScoreView, and each must be present on its own.
      id = R.id.totalScoreView2;
      TextView totalScoreView2 = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreView2 == null) {
        break missingId;
      }

      id = R.id.uncorrectedStatusView;
      TextView uncorrectedStatusView = ViewBindings.findChildViewById(rootView, id);
      if (uncorrectedStatusView == null) {
        break missingId;
      }

      id = R.id.uncorrectedView;
      LinearLayout uncorrectedView = ViewBindings.findChildViewById(rootView, id);
      if (uncorrectedView == null) {
        break missingId;
      }

      id = R.id.useTimeView;
      TextView useTimeView = ViewBindings.findChildViewById(rootView, id);
      if (useTimeView == null) {
        break missingId;
      }

      id = R.id.userScoreLayout;
      FrameLayout userScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (userScoreLayout == null) {
        break missingId;
      }

      id = R.id.userScoreNumView;
      TextView userScoreNumView = ViewBindings.findChildViewById(rootView, id);
      if (userScoreNumView == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local is non-null.
      id = R.id.userScoreView;
      TextView userScoreView = ViewBindings.findChildViewById(rootView, id);
      if (userScoreView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a RelativeLayout. Argument order must match the constructor's
      // parameter order, since many neighbours share the TextView type and a swap would still
      // compile.
      return new ExamResultHeaderBinding2((RelativeLayout) rootView, essayBuyTipsLayout,
          exerciseSuccessUserView, exerciseTotalView, exerciseUserView, finishedTimeView,
          scoreProgress1View, scoreProgress2View, scoreProgressLayout, shadowLayout, totalScoreView,
          totalScoreView2, uncorrectedStatusView, uncorrectedView, useTimeView, userScoreLayout,
          userScoreNumView, userScoreView);
    }
    // id still holds the value from the failed lookup, and getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
