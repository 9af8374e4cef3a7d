/*
 * Holds the views of the subject_template_xwz_simple layout, rooted in a FrameLayout, as typed
 * public fields. The inflate overloads inflate that layout and pass the root to bind. bind looks
 * up every id under the root in the order the fields are declared, and wraps the view at
 * layoutSwitchInputLayout in LayoutSwitchInputBinding. Only then does it call the private
 * constructor. If any view is missing, bind throws instead of returning, so callers can use each
 * field without null checks, and a layout edit that drops or renames one of these ids makes bind
 * fail at run time.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.norrizo.R;
import com.norrizo.essay.view.EssayViewLayout;
import com.norrizo.view.CircleImageView;
import com.norrizo.view.KeyWordTextView;
import com.norrizo.view.MyRoundedImageView;
import com.norrizo.view.flow.RecyclerFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubjectTemplateXwzSimpleBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed root to this type, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnXWZAnswerLayout;

  @NonNull
  public final LinearLayout btnXWZSimpleLayout;

  @NonNull
  public final TextView btnXWZSimpleRead;

  @NonNull
  public final TextView btnXWZSimpleSaveOrEdit;

  @NonNull
  public final ConstraintLayout clHomeworkTeacherContentView;

  @NonNull
  public final TextView contentCountSimple;

  /**
   * contentXWZFlowSimpleMsg and subjectXWZFlowSimple share the RecyclerFlowLayout type; the lookup
   * result is cast to the field's type, so the layout must use that class or a subclass at both
   * ids.
   */
  @NonNull
  public final RecyclerFlowLayout contentXWZFlowSimpleMsg;

  /**
   * The only field declared as EditText; the neighbouring content fields are declared as plain
   * TextViews.
   */
  @NonNull
  public final EditText contentXWZSimple;

  @NonNull
  public final RelativeLayout contentXWZSimpleLayout;

  @NonNull
  public final TextView contentXWZSimpleMsg;

  @NonNull
  public final TextView contentXWZSimpleMsgAnswer;

  @NonNull
  public final ImageView contentXWZSimpleMsgAnswerImage;

  @NonNull
  public final TextView contentXWZSimpleMsgTitle;

  @NonNull
  public final TextView contentXWZSimpleMsgTitleAnswer;

  @NonNull
  public final TextView contentXWZSimpleView;

  @NonNull
  public final EssayViewLayout essayViewLayout;

  /**
   * groupEmptyView and groupReviewsView are ConstraintLayout Group helpers: a Group's visibility
   * is applied to every view it references, and it can override visibility set directly on those
   * views.
   */
  @NonNull
  public final Group groupEmptyView;

  @NonNull
  public final Group groupReviewsView;

  /**
   * Bound from R.id.image_empty; where an id has underscores, the field takes its camelCase form,
   * as tvEmpty and tvHomeworkReviews also do.
   */
  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final MyRoundedImageView imageXWZSimple;

  /**
   * ivStar1View to ivStar5View are five separate fields with no array or list over them, so code
   * that updates all five must name each one.
   */
  @NonNull
  public final ImageView ivStar1View;

  @NonNull
  public final ImageView ivStar2View;

  @NonNull
  public final ImageView ivStar3View;

  @NonNull
  public final ImageView ivStar4View;

  @NonNull
  public final ImageView ivStar5View;

  /**
   * Held as CircleImageView, its declared type, so that class's own methods can be called without
   * a cast.
   */
  @NonNull
  public final CircleImageView ivTeacherAvatarView;

  /**
   * Typed as the included layout's binding rather than a View, so its inner views are reached
   * through that binding's fields.
   */
  @NonNull
  public final LayoutSwitchInputBinding layoutSwitchInputLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView remainTimes;

  @NonNull
  public final RelativeLayout rlSimple;

  @NonNull
  public final RecyclerFlowLayout subjectXWZFlowSimple;

  @NonNull
  public final KeyWordTextView subjectXWZSimple;

  @NonNull
  public final TextView subjectXWZTypeDesc;

  @NonNull
  public final TextView tvContentReviewsView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHomeworkReviews;

  @NonNull
  public final TextView tvTeacherNameView;

  @NonNull
  public final TextView tvTimeView;

  @NonNull
  public final LinearLayout xwzSimpleContentLayout;

  @NonNull
  public final LinearLayout xwzSimpleContentView;

  /**
   * Like every field here it is final and set once, so this binding stays tied to these exact
   * views; inflating the layout again needs a new binding.
   */
  @NonNull
  public final NestedScrollView xwzSimpleScrollView;

  private SubjectTemplateXwzSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnXWZAnswerLayout, @NonNull LinearLayout btnXWZSimpleLayout,
      @NonNull TextView btnXWZSimpleRead, @NonNull TextView btnXWZSimpleSaveOrEdit,
      @NonNull ConstraintLayout clHomeworkTeacherContentView, @NonNull TextView contentCountSimple,
      @NonNull RecyclerFlowLayout contentXWZFlowSimpleMsg, @NonNull EditText contentXWZSimple,
      @NonNull RelativeLayout contentXWZSimpleLayout, @NonNull TextView contentXWZSimpleMsg,
      @NonNull TextView contentXWZSimpleMsgAnswer,
      @NonNull ImageView contentXWZSimpleMsgAnswerImage,
      @NonNull TextView contentXWZSimpleMsgTitle, @NonNull TextView contentXWZSimpleMsgTitleAnswer,
      @NonNull TextView contentXWZSimpleView, @NonNull EssayViewLayout essayViewLayout,
      @NonNull Group groupEmptyView, @NonNull Group groupReviewsView,
      @NonNull ImageView imageEmpty, @NonNull MyRoundedImageView imageXWZSimple,
      @NonNull ImageView ivStar1View, @NonNull ImageView ivStar2View,
      @NonNull ImageView ivStar3View, @NonNull ImageView ivStar4View,
      @NonNull ImageView ivStar5View, @NonNull CircleImageView ivTeacherAvatarView,
      @NonNull LayoutSwitchInputBinding layoutSwitchInputLayout, @NonNull TextView number,
      @NonNull TextView remainTimes, @NonNull RelativeLayout rlSimple,
      @NonNull RecyclerFlowLayout subjectXWZFlowSimple, @NonNull KeyWordTextView subjectXWZSimple,
      @NonNull TextView subjectXWZTypeDesc, @NonNull TextView tvContentReviewsView,
      @NonNull TextView tvEmpty, @NonNull TextView tvHomeworkReviews,
      @NonNull TextView tvTeacherNameView, @NonNull TextView tvTimeView,
      @NonNull LinearLayout xwzSimpleContentLayout, @NonNull LinearLayout xwzSimpleContentView,
      @NonNull NestedScrollView xwzSimpleScrollView) {
    this.rootView = rootView;
    this.btnXWZAnswerLayout = btnXWZAnswerLayout;
    this.btnXWZSimpleLayout = btnXWZSimpleLayout;
    this.btnXWZSimpleRead = btnXWZSimpleRead;
    this.btnXWZSimpleSaveOrEdit = btnXWZSimpleSaveOrEdit;
    this.clHomeworkTeacherContentView = clHomeworkTeacherContentView;
    this.contentCountSimple = contentCountSimple;
    this.contentXWZFlowSimpleMsg = contentXWZFlowSimpleMsg;
    this.contentXWZSimple = contentXWZSimple;
    this.contentXWZSimpleLayout = contentXWZSimpleLayout;
    this.contentXWZSimpleMsg = contentXWZSimpleMsg;
    this.contentXWZSimpleMsgAnswer = contentXWZSimpleMsgAnswer;
    this.contentXWZSimpleMsgAnswerImage = contentXWZSimpleMsgAnswerImage;
    this.contentXWZSimpleMsgTitle = contentXWZSimpleMsgTitle;
    this.contentXWZSimpleMsgTitleAnswer = contentXWZSimpleMsgTitleAnswer;
    this.contentXWZSimpleView = contentXWZSimpleView;
    this.essayViewLayout = essayViewLayout;
    this.groupEmptyView = groupEmptyView;
    this.groupReviewsView = groupReviewsView;
    this.imageEmpty = imageEmpty;
    this.imageXWZSimple = imageXWZSimple;
    this.ivStar1View = ivStar1View;
    this.ivStar2View = ivStar2View;
    this.ivStar3View = ivStar3View;
    this.ivStar4View = ivStar4View;
    this.ivStar5View = ivStar5View;
    this.ivTeacherAvatarView = ivTeacherAvatarView;
    this.layoutSwitchInputLayout = layoutSwitchInputLayout;
    this.number = number;
    this.remainTimes = remainTimes;
    this.rlSimple = rlSimple;
    this.subjectXWZFlowSimple = subjectXWZFlowSimple;
    this.subjectXWZSimple = subjectXWZSimple;
    this.subjectXWZTypeDesc = subjectXWZTypeDesc;
    this.tvContentReviewsView = tvContentReviewsView;
    this.tvEmpty = tvEmpty;
    this.tvHomeworkReviews = tvHomeworkReviews;
    this.tvTeacherNameView = tvTeacherNameView;
    this.tvTimeView = tvTimeView;
    this.xwzSimpleContentLayout = xwzSimpleContentLayout;
    this.xwzSimpleContentView = xwzSimpleContentView;
    this.xwzSimpleScrollView = xwzSimpleScrollView;
  }

  /**
   * Returns the FrameLayout passed to bind, which is the object a caller places in a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays unattached
   * for the caller to place.
   */
  @NonNull
  public static SubjectTemplateXwzSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectTemplateXwzSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true makes inflate return the layout root instead
    // of parent, so bind always receives the FrameLayout; parent still supplies layout params.
    View root = inflater.inflate(R.layout.subject_template_xwz_simple, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectTemplateXwzSimpleBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // Each step stores its id first and then breaks out on null; the break skips the constructor
    // call and lands on the throw below.
    missingId: {
      id = R.id.btnXWZAnswerLayout;
      // findChildViewById returns a type inferred from the local variable, so if the view at this
      // id is not a LinearLayout, the assignment throws ClassCastException instead of breaking
      // out.
      LinearLayout btnXWZAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnXWZAnswerLayout == null) {
        break missingId;
      }

      id = R.id.btnXWZSimpleLayout;
      LinearLayout btnXWZSimpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnXWZSimpleLayout == null) {
        break missingId;
      }

      id = R.id.btnXWZSimpleRead;
      TextView btnXWZSimpleRead = ViewBindings.findChildViewById(rootView, id);
      if (btnXWZSimpleRead == null) {
        break missingId;
      }

      id = R.id.btnXWZSimpleSaveOrEdit;
      TextView btnXWZSimpleSaveOrEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnXWZSimpleSaveOrEdit == null) {
        break missingId;
      }

      id = R.id.clHomeworkTeacherContentView;
      ConstraintLayout clHomeworkTeacherContentView = ViewBindings.findChildViewById(rootView, id);
      if (clHomeworkTeacherContentView == null) {
        break missingId;
      }

      id = R.id.contentCountSimple;
      TextView contentCountSimple = ViewBindings.findChildViewById(rootView, id);
      if (contentCountSimple == null) {
        break missingId;
      }

      id = R.id.contentXWZFlowSimpleMsg;
      RecyclerFlowLayout contentXWZFlowSimpleMsg = ViewBindings.findChildViewById(rootView, id);
      if (contentXWZFlowSimpleMsg == null) {
        break missingId;
      }

      id = R.id.contentXWZSimple;
      EditText contentXWZSimple = ViewBindings.findChildViewById(rootView, id);
      if (contentXWZSimple == null) {
        break missingId;
      }

      id = R.id.contentXWZSimpleLayout;
      RelativeLayout contentXWZSimpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentXWZSimpleLayout == null) {
        break missingId;
      }

      id = R.id.contentXWZSimpleMsg;
      TextView contentXWZSimpleMsg = ViewBindings.findChildViewById(rootView, id);
      if (contentXWZSimpleMsg == null) {
        break missingId;
      }

      id = R.id.contentXWZSimpleMsgAnswer;
      TextView contentXWZSimpleMsgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (contentXWZSimpleMsgAnswer == null) {
        break missingId;
      }

      id = R.id.contentXWZSimpleMsgAnswerImage;
      ImageView contentXWZSimpleMsgAnswerImage = ViewBindings.findChildViewById(rootView, id);
      if (contentXWZSimpleMsgAnswerImage == null) {
        break missingId;
      }

      id = R.id.contentXWZSimpleMsgTitle;
      TextView contentXWZSimpleMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentXWZSimpleMsgTitle == null) {
        break missingId;
      }

      id = R.id.contentXWZSimpleMsgTitleAnswer;
      TextView contentXWZSimpleMsgTitleAnswer = ViewBindings.findChildViewById(rootView, id);
      if (contentXWZSimpleMsgTitleAnswer == null) {
        break missingId;
      }

      id = R.id.contentXWZSimpleView;
      TextView contentXWZSimpleView = ViewBindings.findChildViewById(rootView, id);
      if (contentXWZSimpleView == null) {
        break missingId;
      }

      id = R.id.essayViewLayout;
      // EssayViewLayout is a type declared in this project; as with the other custom types here,
      // the layout must declare this class or a subclass at this id.
      EssayViewLayout essayViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayViewLayout == null) {
        break missingId;
      }

      id = R.id.groupEmptyView;
      // A Group is found like any other view, so it must carry this id in the layout even though
      // it is only a helper.
      Group groupEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyView == null) {
        break missingId;
      }

      id = R.id.groupReviewsView;
      Group groupReviewsView = ViewBindings.findChildViewById(rootView, id);
      if (groupReviewsView == null) {
        break missingId;
      }

      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.imageXWZSimple;
      MyRoundedImageView imageXWZSimple = ViewBindings.findChildViewById(rootView, id);
      if (imageXWZSimple == null) {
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

      id = R.id.layoutSwitchInputLayout;
      // Looked up as a plain View so the null check matches the others; only a view that is
      // present is passed to LayoutSwitchInputBinding.bind.
      View layoutSwitchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchInputLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining lookups, so anything
      // LayoutSwitchInputBinding.bind throws stops this method before number is checked.
      LayoutSwitchInputBinding binding_layoutSwitchInputLayout = LayoutSwitchInputBinding.bind(layoutSwitchInputLayout);

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.remainTimes;
      TextView remainTimes = ViewBindings.findChildViewById(rootView, id);
      if (remainTimes == null) {
        break missingId;
      }

      id = R.id.rlSimple;
      RelativeLayout rlSimple = ViewBindings.findChildViewById(rootView, id);
      if (rlSimple == null) {
        break missingId;
      }

      id = R.id.subjectXWZFlowSimple;
      RecyclerFlowLayout subjectXWZFlowSimple = ViewBindings.findChildViewById(rootView, id);
      if (subjectXWZFlowSimple == null) {
        break missingId;
      }

      id = R.id.subjectXWZSimple;
      KeyWordTextView subjectXWZSimple = ViewBindings.findChildViewById(rootView, id);
      if (subjectXWZSimple == null) {
        break missingId;
      }

      id = R.id.subjectXWZTypeDesc;
      TextView subjectXWZTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subjectXWZTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvContentReviewsView;
      TextView tvContentReviewsView = ViewBindings.findChildViewById(rootView, id);
      if (tvContentReviewsView == null) {
        break missingId;
      }

      // The underscored id tv_empty maps to the field tvEmpty, so renaming the id in the layout
      // also means changing this reference.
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

      id = R.id.xwzSimpleContentLayout;
      LinearLayout xwzSimpleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (xwzSimpleContentLayout == null) {
        break missingId;
      }

      id = R.id.xwzSimpleContentView;
      LinearLayout xwzSimpleContentView = ViewBindings.findChildViewById(rootView, id);
      if (xwzSimpleContentView == null) {
        break missingId;
      }

      id = R.id.xwzSimpleScrollView;
      NestedScrollView xwzSimpleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (xwzSimpleScrollView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast to FrameLayout here, so a
      // root of another type throws ClassCastException after all child lookups have passed.
      return new SubjectTemplateXwzSimpleBinding((FrameLayout) rootView, btnXWZAnswerLayout,
          btnXWZSimpleLayout, btnXWZSimpleRead, btnXWZSimpleSaveOrEdit,
          clHomeworkTeacherContentView, contentCountSimple, contentXWZFlowSimpleMsg,
          contentXWZSimple, contentXWZSimpleLayout, contentXWZSimpleMsg, contentXWZSimpleMsgAnswer,
          contentXWZSimpleMsgAnswerImage, contentXWZSimpleMsgTitle, contentXWZSimpleMsgTitleAnswer,
          contentXWZSimpleView, essayViewLayout, groupEmptyView, groupReviewsView, imageEmpty,
          imageXWZSimple, ivStar1View, ivStar2View, ivStar3View, ivStar4View, ivStar5View,
          ivTeacherAvatarView, binding_layoutSwitchInputLayout, number, remainTimes, rlSimple,
          subjectXWZFlowSimple, subjectXWZSimple, subjectXWZTypeDesc, tvContentReviewsView,
          tvEmpty, tvHomeworkReviews, tvTeacherNameView, tvTimeView, xwzSimpleContentLayout,
          xwzSimpleContentView, xwzSimpleScrollView);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing tv_empty
    // gives a message ending in id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that handles a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
