/*
 * Holds typed references to the views of the layout_essay_view layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already-inflated root to bind directly. bind
 * looks up twenty-three child views by ID in a fixed order and passes them, with the root cast to
 * LinearLayout, to the private constructor. The first view that is not found stops the lookups and
 * raises a NullPointerException naming that ID. Once built, the object only hands out the same
 * final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import com.norrizo.hskk.view.AiCommentsLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that generic code can reach the inflated tree through getRoot; every
 * public field is final and is set once in the constructor.
 */
public final class EssayViewBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LottieAnimationView, so the layout must declare that class under this ID; any other
   * class makes the assignment in bind fail with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LottieAnimationView aiAnswerEssayEmptyImageView;

  @NonNull
  public final TextView aiAnswerEssayEmptyMessageView;

  @NonNull
  public final TextView aiAnswerEssayTitleView;

  @NonNull
  public final TextView aiAnswerEssayView;

  /**
   * Custom view from the app's own view package, looked up and cast exactly like the platform
   * widgets.
   */
  @NonNull
  public final AiCommentsLayout aiCommentsLayout;

  @NonNull
  public final ImageView aiIconBack;

  @NonNull
  public final ImageView aiIconRight;

  /**
   * Stored as found; its range, progress and listener are left to callers.
   */
  @NonNull
  public final SeekBar aiSeekBar;

  /**
   * A RelativeLayout container, unlike the LinearLayout groups further down; the class declared in
   * the layout XML must match this type.
   */
  @NonNull
  public final RelativeLayout aiTopBarView;

  @NonNull
  public final TextView aiTotalScoreNumView;

  @NonNull
  public final TextView aiTotalScoreView;

  @NonNull
  public final TextView aiUserEssayContentView;

  @NonNull
  public final TextView aiUserEssayTitleView;

  @NonNull
  public final LinearLayout aiUserEssayView;

  @NonNull
  public final TextView aiUserScoreView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final ImageView essayAiView;

  @NonNull
  public final TextView exerciseView;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView waitHelpMessageView;

  @NonNull
  public final LinearLayout waitLayout;

  @NonNull
  public final TextView waitMessageView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only copies each reference into the field of the same name.
   */
  private EssayViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView aiAnswerEssayEmptyImageView,
      @NonNull TextView aiAnswerEssayEmptyMessageView, @NonNull TextView aiAnswerEssayTitleView,
      @NonNull TextView aiAnswerEssayView, @NonNull AiCommentsLayout aiCommentsLayout,
      @NonNull ImageView aiIconBack, @NonNull ImageView aiIconRight, @NonNull SeekBar aiSeekBar,
      @NonNull RelativeLayout aiTopBarView, @NonNull TextView aiTotalScoreNumView,
      @NonNull TextView aiTotalScoreView, @NonNull TextView aiUserEssayContentView,
      @NonNull TextView aiUserEssayTitleView, @NonNull LinearLayout aiUserEssayView,
      @NonNull TextView aiUserScoreView, @NonNull LinearLayout contentLayout,
      @NonNull TextView continueView, @NonNull ImageView essayAiView,
      @NonNull TextView exerciseView, @NonNull LinearLayout noticeLayout,
      @NonNull TextView waitHelpMessageView, @NonNull LinearLayout waitLayout,
      @NonNull TextView waitMessageView) {
    this.rootView = rootView;
    this.aiAnswerEssayEmptyImageView = aiAnswerEssayEmptyImageView;
    this.aiAnswerEssayEmptyMessageView = aiAnswerEssayEmptyMessageView;
    this.aiAnswerEssayTitleView = aiAnswerEssayTitleView;
    this.aiAnswerEssayView = aiAnswerEssayView;
    this.aiCommentsLayout = aiCommentsLayout;
    this.aiIconBack = aiIconBack;
    this.aiIconRight = aiIconRight;
    this.aiSeekBar = aiSeekBar;
    this.aiTopBarView = aiTopBarView;
    this.aiTotalScoreNumView = aiTotalScoreNumView;
    this.aiTotalScoreView = aiTotalScoreView;
    this.aiUserEssayContentView = aiUserEssayContentView;
    this.aiUserEssayTitleView = aiUserEssayTitleView;
    this.aiUserEssayView = aiUserEssayView;
    this.aiUserScoreView = aiUserScoreView;
    this.contentLayout = contentLayout;
    this.continueView = continueView;
    this.essayAiView = essayAiView;
    this.exerciseView = exerciseView;
    this.noticeLayout = noticeLayout;
    this.waitHelpMessageView = waitHelpMessageView;
    this.waitLayout = waitLayout;
    this.waitMessageView = waitMessageView;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; without a parent the inflater does not apply the
   * root's XML layout parameters, so a caller that adds the view later must supply its own.
   */
  @NonNull
  public static EssayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static EssayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build layout parameters;
    // the addView below is the single point where the view gets attached.
    View root = inflater.inflate(R.layout.layout_essay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so an inflated layout that lacks a required view fails the same way
    // as a direct call to bind.
    return bind(root);
  }

  /**
   * Looks up each child in declaration order. For example, if the tree lacks waitLayout, the first
   * twenty-one lookups succeed, id is left at R.id.waitLayout, and the exception names that
   * resource.
   */
  @NonNull
  public static EssayViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      id = R.id.aiAnswerEssayEmptyImageView;
      // findChildViewById searches the views beneath rootView and returns null when none of them
      // carries the ID.
      LottieAnimationView aiAnswerEssayEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerEssayEmptyImageView == null) {
        break missingId;
      }

      id = R.id.aiAnswerEssayEmptyMessageView;
      TextView aiAnswerEssayEmptyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerEssayEmptyMessageView == null) {
        break missingId;
      }

      id = R.id.aiAnswerEssayTitleView;
      TextView aiAnswerEssayTitleView = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerEssayTitleView == null) {
        break missingId;
      }

      id = R.id.aiAnswerEssayView;
      TextView aiAnswerEssayView = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerEssayView == null) {
        break missingId;
      }

      id = R.id.aiCommentsLayout;
      AiCommentsLayout aiCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiCommentsLayout == null) {
        break missingId;
      }

      id = R.id.aiIconBack;
      ImageView aiIconBack = ViewBindings.findChildViewById(rootView, id);
      if (aiIconBack == null) {
        break missingId;
      }

      id = R.id.aiIconRight;
      ImageView aiIconRight = ViewBindings.findChildViewById(rootView, id);
      if (aiIconRight == null) {
        break missingId;
      }

      id = R.id.aiSeekBar;
      SeekBar aiSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (aiSeekBar == null) {
        break missingId;
      }

      id = R.id.aiTopBarView;
      RelativeLayout aiTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (aiTopBarView == null) {
        break missingId;
      }

      id = R.id.aiTotalScoreNumView;
      TextView aiTotalScoreNumView = ViewBindings.findChildViewById(rootView, id);
      if (aiTotalScoreNumView == null) {
        break missingId;
      }

      id = R.id.aiTotalScoreView;
      TextView aiTotalScoreView = ViewBindings.findChildViewById(rootView, id);
      if (aiTotalScoreView == null) {
        break missingId;
      }

      id = R.id.aiUserEssayContentView;
      TextView aiUserEssayContentView = ViewBindings.findChildViewById(rootView, id);
      if (aiUserEssayContentView == null) {
        break missingId;
      }

      id = R.id.aiUserEssayTitleView;
      TextView aiUserEssayTitleView = ViewBindings.findChildViewById(rootView, id);
      if (aiUserEssayTitleView == null) {
        break missingId;
      }

      id = R.id.aiUserEssayView;
      LinearLayout aiUserEssayView = ViewBindings.findChildViewById(rootView, id);
      if (aiUserEssayView == null) {
        break missingId;
      }

      id = R.id.aiUserScoreView;
      TextView aiUserScoreView = ViewBindings.findChildViewById(rootView, id);
      if (aiUserScoreView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.essayAiView;
      ImageView essayAiView = ViewBindings.findChildViewById(rootView, id);
      if (essayAiView == null) {
        break missingId;
      }

      id = R.id.exerciseView;
      TextView exerciseView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseView == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.waitHelpMessageView;
      TextView waitHelpMessageView = ViewBindings.findChildViewById(rootView, id);
      if (waitHelpMessageView == null) {
        break missingId;
      }

      id = R.id.waitLayout;
      LinearLayout waitLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitLayout == null) {
        break missingId;
      }

      id = R.id.waitMessageView;
      TextView waitMessageView = ViewBindings.findChildViewById(rootView, id);
      if (waitMessageView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have found a view. The cast requires the root
      // itself to be a LinearLayout; otherwise a ClassCastException is thrown instead.
      return new EssayViewBinding((LinearLayout) rootView, aiAnswerEssayEmptyImageView,
          aiAnswerEssayEmptyMessageView, aiAnswerEssayTitleView, aiAnswerEssayView, aiCommentsLayout,
          aiIconBack, aiIconRight, aiSeekBar, aiTopBarView, aiTotalScoreNumView, aiTotalScoreView,
          aiUserEssayContentView, aiUserEssayTitleView, aiUserEssayView, aiUserScoreView,
          contentLayout, continueView, essayAiView, exerciseView, noticeLayout, waitHelpMessageView,
          waitLayout, waitMessageView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which reads
    // better in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially bound object is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
