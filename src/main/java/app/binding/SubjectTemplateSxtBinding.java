/*
 * Wraps the inflated subject_template_sxt layout in an object that holds a typed reference to
 * every view the layout must contain, so callers reach those views through fields instead of
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required id under that root, stops at the first one that is absent and reports it
 * by resource name. Only bind calls the private constructor, and only after every lookup
 * succeeded, so a returned instance has no null field. The layoutSwitchInput child is exposed as
 * its own LayoutSwitchInputBinding rather than as a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.essay.view.EssayViewLayout;
import com.norrizo.view.CircleImageView;
import com.norrizo.view.KeyWordTextView;
import com.norrizo.view.MyEditText;
import com.norrizo.view.flow.RecyclerFlowLayout;

/**
 * Holds the root FrameLayout plus one public final field per required child; each field is set
 * once in the constructor and never reassigned, so the binding stays tied to the single view tree
 * it was built from.
 */
public final class SubjectTemplateSxtBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; once all lookups succeed, bind casts the view it
   * receives to FrameLayout, so the layout's top-level element has to be a FrameLayout or bind
   * ends with a ClassCastException.
   */
  private final FrameLayout rootView;

  public final LinearLayout bottomBtnLayout;

  public final LinearLayout bottomLayout;

  public final TextView btnPg;

  public final TextView btnPgExam;

  public final LinearLayout btnSXTAnswerLayout;

  public final TextView btnSubmit;

  public final TextView btnSubmitExam;

  public final TextView btnSx;

  public final TextView btnViewYw;

  public final ConstraintLayout clHomeworkTeacherContentLayout;

  public final MyEditText contentSXT;

  public final RelativeLayout contentSXTLayout;

  public final EssayViewLayout essayViewLayout;

  public final Group groupEmptyView;

  public final Group groupReviewsView;

  public final ImageView imageEmpty;

  public final ImageView ivStar1View;

  public final ImageView ivStar2View;

  public final ImageView ivStar3View;

  public final ImageView ivStar4View;

  public final ImageView ivStar5View;

  public final CircleImageView ivTeacherAvatarView;

  public final LinearLayout layoutExam;

  /**
   * Stores the nested binding built from the layoutSwitchInput view rather than the view itself,
   * so callers reach that included part's children through its own fields.
   */
  public final LayoutSwitchInputBinding layoutSwitchInput;

  public final TextView number;

  public final TextView readTimeView;

  public final TextView remainTimes;

  public final TextView remainTimesExam;

  public final KeyWordTextView sxtContent;

  public final RelativeLayout sxtContentLayout;

  public final RecyclerFlowLayout sxtFlowContent;

  public final RecyclerFlowLayout sxtFlowTitle;

  public final NestedScrollView sxtHead;

  public final TextView sxtHeadContent;

  public final LinearLayout sxtLayout;

  public final TextView sxtSimple;

  public final LinearLayout sxtSimpleLayout;

  public final KeyWordTextView sxtTitle;

  public final TextView sxtUserContent;

  public final ImageView sxtUserImage;

  public final TextView sxtUserTitle;

  public final LinearLayout sxtWriteLayout;

  public final LinearLayout sxtYWLayout;

  public final LinearLayout sxtYWUserLayout;

  public final EditText titleSXT;

  public final TextView tvContentReviewsView;

  public final TextView tvEmpty;

  public final TextView tvHomeworkReviews;

  public final TextView tvTeacherNameView;

  public final TextView tvTimeView;

  /**
   * Private so that instances come only from bind, which passes a non-null value for every
   * argument; the argument order must match the call at the end of bind exactly, because many
   * neighbouring parameters share a type and a swap would still compile while wiring fields to the
   * wrong views.
   */
  private SubjectTemplateSxtBinding(FrameLayout rootView,
      LinearLayout bottomBtnLayout, LinearLayout bottomLayout,
      TextView btnPg, TextView btnPgExam,
      LinearLayout btnSXTAnswerLayout, TextView btnSubmit,
      TextView btnSubmitExam, TextView btnSx, TextView btnViewYw,
      ConstraintLayout clHomeworkTeacherContentLayout, MyEditText contentSXT,
      RelativeLayout contentSXTLayout, EssayViewLayout essayViewLayout,
      Group groupEmptyView, Group groupReviewsView,
      ImageView imageEmpty, ImageView ivStar1View, ImageView ivStar2View,
      ImageView ivStar3View, ImageView ivStar4View, ImageView ivStar5View,
      CircleImageView ivTeacherAvatarView, LinearLayout layoutExam,
      LayoutSwitchInputBinding layoutSwitchInput, TextView number,
      TextView readTimeView, TextView remainTimes,
      TextView remainTimesExam, KeyWordTextView sxtContent,
      RelativeLayout sxtContentLayout, RecyclerFlowLayout sxtFlowContent,
      RecyclerFlowLayout sxtFlowTitle, NestedScrollView sxtHead,
      TextView sxtHeadContent, LinearLayout sxtLayout,
      TextView sxtSimple, LinearLayout sxtSimpleLayout,
      KeyWordTextView sxtTitle, TextView sxtUserContent,
      ImageView sxtUserImage, TextView sxtUserTitle,
      LinearLayout sxtWriteLayout, LinearLayout sxtYWLayout,
      LinearLayout sxtYWUserLayout, EditText titleSXT,
      TextView tvContentReviewsView, TextView tvEmpty,
      TextView tvHomeworkReviews, TextView tvTeacherNameView,
      TextView tvTimeView) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.bottomLayout = bottomLayout;
    this.btnPg = btnPg;
    this.btnPgExam = btnPgExam;
    this.btnSXTAnswerLayout = btnSXTAnswerLayout;
    this.btnSubmit = btnSubmit;
    this.btnSubmitExam = btnSubmitExam;
    this.btnSx = btnSx;
    this.btnViewYw = btnViewYw;
    this.clHomeworkTeacherContentLayout = clHomeworkTeacherContentLayout;
    this.contentSXT = contentSXT;
    this.contentSXTLayout = contentSXTLayout;
    this.essayViewLayout = essayViewLayout;
    this.groupEmptyView = groupEmptyView;
    this.groupReviewsView = groupReviewsView;
    this.imageEmpty = imageEmpty;
    this.ivStar1View = ivStar1View;
    this.ivStar2View = ivStar2View;
    this.ivStar3View = ivStar3View;
    this.ivStar4View = ivStar4View;
    this.ivStar5View = ivStar5View;
    this.ivTeacherAvatarView = ivTeacherAvatarView;
    this.layoutExam = layoutExam;
    this.layoutSwitchInput = layoutSwitchInput;
    this.number = number;
    this.readTimeView = readTimeView;
    this.remainTimes = remainTimes;
    this.remainTimesExam = remainTimesExam;
    this.sxtContent = sxtContent;
    this.sxtContentLayout = sxtContentLayout;
    this.sxtFlowContent = sxtFlowContent;
    this.sxtFlowTitle = sxtFlowTitle;
    this.sxtHead = sxtHead;
    this.sxtHeadContent = sxtHeadContent;
    this.sxtLayout = sxtLayout;
    this.sxtSimple = sxtSimple;
    this.sxtSimpleLayout = sxtSimpleLayout;
    this.sxtTitle = sxtTitle;
    this.sxtUserContent = sxtUserContent;
    this.sxtUserImage = sxtUserImage;
    this.sxtUserTitle = sxtUserTitle;
    this.sxtWriteLayout = sxtWriteLayout;
    this.sxtYWLayout = sxtYWLayout;
    this.sxtYWUserLayout = sxtYWUserLayout;
    this.titleSXT = titleSXT;
    this.tvContentReviewsView = tvContentReviewsView;
    this.tvEmpty = tvEmpty;
    this.tvHomeworkReviews = tvHomeworkReviews;
    this.tvTeacherNameView = tvTeacherNameView;
    this.tvTimeView = tvTimeView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root as a
   * FrameLayout without a cast.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater builds no layout
   * params for the root, so the layout_* attributes on the top-level element are not applied.
   */
  public static SubjectTemplateSxtBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater so the inflated root, not the parent, comes back, and
   * then attaches it by hand; a non-null parent still lets the inflater build matching layout
   * params for the root. With attachToParent true and a null parent, addView throws a
   * NullPointerException.
   */
  public static SubjectTemplateSxtBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subject_template_sxt, parent, false);
    // The root is added to parent before bind runs, so if bind then throws, the view stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required id under rootView in a fixed order, each step first storing the id in
   * the shared local and then checking the result for null. The labeled block is the single exit
   * for failures: a null breaks out with id still naming the view that was missing, and the code
   * after the block turns that into the exception. Only the first missing id in this order is
   * reported, even when several are absent. Example: if btnSubmit is absent but the five views
   * before it exist, those lookups succeed, id becomes R.id.btnSubmit, the check breaks out, and
   * the message names that resource.
   */
  public static SubjectTemplateSxtBinding bind(View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be
    // reported after the block.
    int id;
    missingId: {
      // Each id is assigned before its lookup; moving an assignment after the lookup would make a
      // failure report the previous view's id.
      id = R.id.bottomBtnLayout;
      // The generic result type is taken from the variable, so a view of another class carrying
      // this id fails here with a ClassCastException instead of being reported as a missing id.
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnPg;
      TextView btnPg = ViewBindings.findChildViewById(rootView, id);
      if (btnPg == null) {
        break missingId;
      }

      id = R.id.btnPgExam;
      TextView btnPgExam = ViewBindings.findChildViewById(rootView, id);
      if (btnPgExam == null) {
        break missingId;
      }

      id = R.id.btnSXTAnswerLayout;
      LinearLayout btnSXTAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSXTAnswerLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmitExam;
      TextView btnSubmitExam = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitExam == null) {
        break missingId;
      }

      id = R.id.btnSx;
      TextView btnSx = ViewBindings.findChildViewById(rootView, id);
      if (btnSx == null) {
        break missingId;
      }

      id = R.id.btnViewYw;
      TextView btnViewYw = ViewBindings.findChildViewById(rootView, id);
      if (btnViewYw == null) {
        break missingId;
      }

      id = R.id.clHomeworkTeacherContentLayout;
      ConstraintLayout clHomeworkTeacherContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clHomeworkTeacherContentLayout == null) {
        break missingId;
      }

      id = R.id.contentSXT;
      MyEditText contentSXT = ViewBindings.findChildViewById(rootView, id);
      if (contentSXT == null) {
        break missingId;
      }

      id = R.id.contentSXTLayout;
      RelativeLayout contentSXTLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentSXTLayout == null) {
        break missingId;
      }

      id = R.id.essayViewLayout;
      EssayViewLayout essayViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayViewLayout == null) {
        break missingId;
      }

      id = R.id.groupEmptyView;
      Group groupEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyView == null) {
        break missingId;
      }

      id = R.id.groupReviewsView;
      Group groupReviewsView = ViewBindings.findChildViewById(rootView, id);
      if (groupReviewsView == null) {
        break missingId;
      }

      // The resource id is image_empty while the field is imageEmpty, and tv_empty and
      // tv_homework_reviews differ from their fields in the same way, so renaming an id in the
      // layout means changing the R.id reference here, not the field.
      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.ivStar1View;
      ImageView ivStar1View = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1View == null) {
        break missingId;
      }

      id = R.id.ivStar2View;
      ImageView ivStar2View = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2View == null) {
        break missingId;
      }

      id = R.id.ivStar3View;
      ImageView ivStar3View = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3View == null) {
        break missingId;
      }

      id = R.id.ivStar4View;
      ImageView ivStar4View = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4View == null) {
        break missingId;
      }

      id = R.id.ivStar5View;
      ImageView ivStar5View = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5View == null) {
        break missingId;
      }

      id = R.id.ivTeacherAvatarView;
      CircleImageView ivTeacherAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatarView == null) {
        break missingId;
      }

      id = R.id.layoutExam;
      LinearLayout layoutExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutExam == null) {
        break missingId;
      }

      // Looked up as a plain View because the children of this part are resolved by
      // LayoutSwitchInputBinding.bind in the next step, not here.
      id = R.id.layoutSwitchInput;
      View layoutSwitchInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchInput == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind leaves this method directly and bypasses the
      // missing-id message below.
      LayoutSwitchInputBinding binding_layoutSwitchInput = LayoutSwitchInputBinding.bind(layoutSwitchInput);

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.readTimeView;
      TextView readTimeView = ViewBindings.findChildViewById(rootView, id);
      if (readTimeView == null) {
        break missingId;
      }

      id = R.id.remainTimes;
      TextView remainTimes = ViewBindings.findChildViewById(rootView, id);
      if (remainTimes == null) {
        break missingId;
      }

      id = R.id.remainTimesExam;
      TextView remainTimesExam = ViewBindings.findChildViewById(rootView, id);
      if (remainTimesExam == null) {
        break missingId;
      }

      id = R.id.sxtContent;
      KeyWordTextView sxtContent = ViewBindings.findChildViewById(rootView, id);
      if (sxtContent == null) {
        break missingId;
      }

      id = R.id.sxtContentLayout;
      RelativeLayout sxtContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sxtContentLayout == null) {
        break missingId;
      }

      id = R.id.sxtFlowContent;
      RecyclerFlowLayout sxtFlowContent = ViewBindings.findChildViewById(rootView, id);
      if (sxtFlowContent == null) {
        break missingId;
      }

      id = R.id.sxtFlowTitle;
      RecyclerFlowLayout sxtFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (sxtFlowTitle == null) {
        break missingId;
      }

      id = R.id.sxtHead;
      NestedScrollView sxtHead = ViewBindings.findChildViewById(rootView, id);
      if (sxtHead == null) {
        break missingId;
      }

      id = R.id.sxtHeadContent;
      TextView sxtHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (sxtHeadContent == null) {
        break missingId;
      }

      id = R.id.sxtLayout;
      LinearLayout sxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (sxtLayout == null) {
        break missingId;
      }

      id = R.id.sxtSimple;
      TextView sxtSimple = ViewBindings.findChildViewById(rootView, id);
      if (sxtSimple == null) {
        break missingId;
      }

      id = R.id.sxtSimpleLayout;
      LinearLayout sxtSimpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sxtSimpleLayout == null) {
        break missingId;
      }

      id = R.id.sxtTitle;
      KeyWordTextView sxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (sxtTitle == null) {
        break missingId;
      }

      id = R.id.sxtUserContent;
      TextView sxtUserContent = ViewBindings.findChildViewById(rootView, id);
      if (sxtUserContent == null) {
        break missingId;
      }

      id = R.id.sxtUserImage;
      ImageView sxtUserImage = ViewBindings.findChildViewById(rootView, id);
      if (sxtUserImage == null) {
        break missingId;
      }

      id = R.id.sxtUserTitle;
      TextView sxtUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (sxtUserTitle == null) {
        break missingId;
      }

      id = R.id.sxtWriteLayout;
      LinearLayout sxtWriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (sxtWriteLayout == null) {
        break missingId;
      }

      id = R.id.sxtYWLayout;
      LinearLayout sxtYWLayout = ViewBindings.findChildViewById(rootView, id);
      if (sxtYWLayout == null) {
        break missingId;
      }

      id = R.id.sxtYWUserLayout;
      LinearLayout sxtYWUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (sxtYWUserLayout == null) {
        break missingId;
      }

      id = R.id.titleSXT;
      EditText titleSXT = ViewBindings.findChildViewById(rootView, id);
      if (titleSXT == null) {
        break missingId;
      }

      id = R.id.tvContentReviewsView;
      TextView tvContentReviewsView = ViewBindings.findChildViewById(rootView, id);
      if (tvContentReviewsView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_homework_reviews;
      TextView tvHomeworkReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkReviews == null) {
        break missingId;
      }

      id = R.id.tvTeacherNameView;
      TextView tvTeacherNameView = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherNameView == null) {
        break missingId;
      }

      id = R.id.tvTimeView;
      TextView tvTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast here, after all
      // lookups, so a root of the wrong type that also lacks a child is reported as a missing id
      // first.
      return new SubjectTemplateSxtBinding((FrameLayout) rootView, bottomBtnLayout, bottomLayout,
          btnPg, btnPgExam, btnSXTAnswerLayout, btnSubmit, btnSubmitExam, btnSx, btnViewYw,
          clHomeworkTeacherContentLayout, contentSXT, contentSXTLayout, essayViewLayout,
          groupEmptyView, groupReviewsView, imageEmpty, ivStar1View, ivStar2View, ivStar3View,
          ivStar4View, ivStar5View, ivTeacherAvatarView, layoutExam, binding_layoutSwitchInput,
          number, readTimeView, remainTimes, remainTimesExam, sxtContent, sxtContentLayout,
          sxtFlowContent, sxtFlowTitle, sxtHead, sxtHeadContent, sxtLayout, sxtSimple,
          sxtSimpleLayout, sxtTitle, sxtUserContent, sxtUserImage, sxtUserTitle, sxtWriteLayout,
          sxtYWLayout, sxtYWUserLayout, titleSXT, tvContentReviewsView, tvEmpty, tvHomeworkReviews,
          tvTeacherNameView, tvTimeView);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the message points at the layout entry, for example an id ending in id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly wired binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
