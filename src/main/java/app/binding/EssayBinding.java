/*
 * Holds typed references to the views of the activity_essay layout so that callers do not have to
 * repeat id lookups. Either inflate overload builds the view tree and passes its root to bind, and
 * bind can also be called directly on a root that was inflated elsewhere. bind looks up each
 * required id under the root in a fixed order. It stops at the first id it cannot find and turns
 * that id into a NullPointerException naming the resource. Only when every lookup succeeds does
 * the private constructor run, and its final fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.essay.view.EssayViewLayout;
import com.norrizo.view.CircleImageView;
import com.norrizo.view.MyListView;
import com.norrizo.view.ratingbar.ScaleRatingBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class EssayBinding implements ViewBinding {
  /**
   * The layout's root, cast to FrameLayout at the end of bind; a root of any other class fails
   * there with a ClassCastException, and only after all child lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contentAdd;

  @NonNull
  public final EssayViewLayout essayViewLayout;

  @NonNull
  public final LinearLayout oldLayout;

  @NonNull
  public final PtrFrameLayout ptrFrame;

  @NonNull
  public final ScaleRatingBar ratingbar;

  @NonNull
  public final LinearLayout repliesLayout;

  @NonNull
  public final MyListView repliesListView;

  @NonNull
  public final EditText replyContent;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView replySubmit;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final LinearLayout revisedLayout;

  @NonNull
  public final LinearLayout selectImageCamera;

  @NonNull
  public final LinearLayout selectImageLayout;

  @NonNull
  public final LinearLayout selectImageView;

  @NonNull
  public final TextView studentContent;

  @NonNull
  public final ImageView studentContentImage;

  @NonNull
  public final TextView studentTitle;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final CircleImageView teacherAvatar;

  @NonNull
  public final TextView teacherContent;

  @NonNull
  public final ImageView teacherContentImage;

  @NonNull
  public final TextView teacherCreate;

  @NonNull
  public final ImageView teacherImage;

  @NonNull
  public final TextView teacherMsg;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView teacherReview;

  @NonNull
  public final TextView teacherTitle;

  /**
   * Unlike the other fields, this holds a nested binding built by ToolbarBinding.bind from the
   * view with id tooBarLayout, not the view itself.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  @NonNull
  public final RelativeLayout waitTeacher;

  /**
   * Private so that bind is the only way to build an instance, which ties the non-null guarantee
   * to the lookups. The argument order must match the call at the end of bind, and because many
   * parameters share a type, a swapped pair of TextViews would still compile.
   */
  private EssayBinding(@NonNull FrameLayout rootView, @NonNull ImageView contentAdd,
      @NonNull EssayViewLayout essayViewLayout, @NonNull LinearLayout oldLayout,
      @NonNull PtrFrameLayout ptrFrame, @NonNull ScaleRatingBar ratingbar,
      @NonNull LinearLayout repliesLayout, @NonNull MyListView repliesListView,
      @NonNull EditText replyContent, @NonNull LinearLayout replyLayout,
      @NonNull TextView replySubmit, @NonNull LinearLayout reviewLayout,
      @NonNull LinearLayout revisedLayout, @NonNull LinearLayout selectImageCamera,
      @NonNull LinearLayout selectImageLayout, @NonNull LinearLayout selectImageView,
      @NonNull TextView studentContent, @NonNull ImageView studentContentImage,
      @NonNull TextView studentTitle, @NonNull ImageView switchImage,
      @NonNull LinearLayout switchLayout, @NonNull TextView switchText,
      @NonNull CircleImageView teacherAvatar, @NonNull TextView teacherContent,
      @NonNull ImageView teacherContentImage, @NonNull TextView teacherCreate,
      @NonNull ImageView teacherImage, @NonNull TextView teacherMsg, @NonNull TextView teacherName,
      @NonNull TextView teacherReview, @NonNull TextView teacherTitle,
      @NonNull ToolbarBinding tooBarLayout, @NonNull RelativeLayout waitTeacher) {
    // Plain assignment of each argument; nothing here checks for null, so the guarantee rests
    // entirely on bind.
    this.rootView = rootView;
    this.contentAdd = contentAdd;
    this.essayViewLayout = essayViewLayout;
    this.oldLayout = oldLayout;
    this.ptrFrame = ptrFrame;
    this.ratingbar = ratingbar;
    this.repliesLayout = repliesLayout;
    this.repliesListView = repliesListView;
    this.replyContent = replyContent;
    this.replyLayout = replyLayout;
    this.replySubmit = replySubmit;
    this.reviewLayout = reviewLayout;
    this.revisedLayout = revisedLayout;
    this.selectImageCamera = selectImageCamera;
    this.selectImageLayout = selectImageLayout;
    this.selectImageView = selectImageView;
    this.studentContent = studentContent;
    this.studentContentImage = studentContentImage;
    this.studentTitle = studentTitle;
    this.switchImage = switchImage;
    this.switchLayout = switchLayout;
    this.switchText = switchText;
    this.teacherAvatar = teacherAvatar;
    this.teacherContent = teacherContent;
    this.teacherContentImage = teacherContentImage;
    this.teacherCreate = teacherCreate;
    this.teacherImage = teacherImage;
    this.teacherMsg = teacherMsg;
    this.teacherName = teacherName;
    this.teacherReview = teacherReview;
    this.teacherTitle = teacherTitle;
    this.tooBarLayout = tooBarLayout;
    this.waitTeacher = waitTeacher;
  }

  /**
   * Returns the root given to bind, which on the inflate paths is the layout's own top view and
   * not the parent it may have been added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static EssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EssayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's top view, which bind needs. A non-null
    // parent is still used to build matching LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_essay, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and a NullPointerException is thrown before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the root is already inside
    // parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * Accepts any root view, not only one produced by inflate. Each lookup goes through
   * ViewBindings.findChildViewById, which searches the views below rootView for the id.
   */
  @NonNull
  public static EssayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every successful lookup falls through to the return inside this block, so a break is the
    // only path to the throw below. id is set before each lookup, so at a break it holds the id
    // that was just looked for.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // contentAdd exists but essayViewLayout and ratingbar are both absent, the break happens at
      // essayViewLayout, and only that name appears in the message.
      id = R.id.contentAdd;
      ImageView contentAdd = ViewBindings.findChildViewById(rootView, id);
      if (contentAdd == null) {
        break missingId;
      }

      id = R.id.essayViewLayout;
      EssayViewLayout essayViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayViewLayout == null) {
        break missingId;
      }

      id = R.id.oldLayout;
      LinearLayout oldLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldLayout == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      PtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      ScaleRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.repliesLayout;
      LinearLayout repliesLayout = ViewBindings.findChildViewById(rootView, id);
      if (repliesLayout == null) {
        break missingId;
      }

      id = R.id.repliesListView;
      MyListView repliesListView = ViewBindings.findChildViewById(rootView, id);
      if (repliesListView == null) {
        break missingId;
      }

      id = R.id.replyContent;
      EditText replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replySubmit;
      TextView replySubmit = ViewBindings.findChildViewById(rootView, id);
      if (replySubmit == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.revisedLayout;
      LinearLayout revisedLayout = ViewBindings.findChildViewById(rootView, id);
      if (revisedLayout == null) {
        break missingId;
      }

      id = R.id.selectImageCamera;
      LinearLayout selectImageCamera = ViewBindings.findChildViewById(rootView, id);
      if (selectImageCamera == null) {
        break missingId;
      }

      id = R.id.selectImageLayout;
      LinearLayout selectImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectImageLayout == null) {
        break missingId;
      }

      id = R.id.selectImageView;
      LinearLayout selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.studentContent;
      TextView studentContent = ViewBindings.findChildViewById(rootView, id);
      if (studentContent == null) {
        break missingId;
      }

      id = R.id.studentContentImage;
      ImageView studentContentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentContentImage == null) {
        break missingId;
      }

      id = R.id.studentTitle;
      TextView studentTitle = ViewBindings.findChildViewById(rootView, id);
      if (studentTitle == null) {
        break missingId;
      }

      id = R.id.switchImage;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switchText;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.teacherAvatar;
      CircleImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacherContent;
      TextView teacherContent = ViewBindings.findChildViewById(rootView, id);
      if (teacherContent == null) {
        break missingId;
      }

      id = R.id.teacherContentImage;
      ImageView teacherContentImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherContentImage == null) {
        break missingId;
      }

      id = R.id.teacherCreate;
      TextView teacherCreate = ViewBindings.findChildViewById(rootView, id);
      if (teacherCreate == null) {
        break missingId;
      }

      id = R.id.teacherImage;
      ImageView teacherImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherImage == null) {
        break missingId;
      }

      id = R.id.teacherMsg;
      TextView teacherMsg = ViewBindings.findChildViewById(rootView, id);
      if (teacherMsg == null) {
        break missingId;
      }

      id = R.id.teacherName;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacherReview;
      TextView teacherReview = ViewBindings.findChildViewById(rootView, id);
      if (teacherReview == null) {
        break missingId;
      }

      id = R.id.teacherTitle;
      TextView teacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherTitle == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Fetched as a plain View because its contents are bound by ToolbarBinding rather than by
      // this class.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before waitTeacher is looked up, so any exception it raises
      // propagates out of this method first, and waitTeacher is never checked.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      id = R.id.waitTeacher;
      RelativeLayout waitTeacher = ViewBindings.findChildViewById(rootView, id);
      if (waitTeacher == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView happens here, so a root of
      // the wrong class is reported only once every id is present.
      return new EssayBinding((FrameLayout) rootView, contentAdd, essayViewLayout, oldLayout,
          ptrFrame, ratingbar, repliesLayout, repliesListView, replyContent, replyLayout,
          replySubmit, reviewLayout, revisedLayout, selectImageCamera, selectImageLayout,
          selectImageView, studentContent, studentContentImage, studentTitle, switchImage,
          switchLayout, switchText, teacherAvatar, teacherContent, teacherContentImage,
          teacherCreate, teacherImage, teacherMsg, teacherName, teacherReview, teacherTitle,
          binding_tooBarLayout, waitTeacher);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that neither bind nor either inflate overload ever
    // hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
