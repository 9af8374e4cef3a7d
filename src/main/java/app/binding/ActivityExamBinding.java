/*
 * Holds typed references to the views of the exam activity layout, so callers reach each child
 * without searching for it themselves. Either inflate overload loads the layout and hands the
 * inflated root to bind. bind looks up every required child in a fixed order and only then builds
 * an instance through the private constructor. A caller that already has an inflated view can call
 * bind directly. An instance only stores references to live views, so changing a view through a
 * field changes what is on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewpager2.widget.ViewPager2;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once in the constructor, and bind reaches that constructor
 * only after all lookups succeed, so no field is null on a returned instance.
 */
public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView cardExam;

  /**
   * Not found by a lookup: bind stores the cast root view here, so contentView and getRoot() are
   * the same object on every instance.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView error;

  @NonNull
  public final LinearLayout examLayout;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final ImageView finishedBackView;

  @NonNull
  public final LinearLayout finishedExamTestLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView iKnowView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView maxNum;

  @NonNull
  public final Space moreSpaceView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final RelativeLayout stopExam;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView timerView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityExamBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull ImageView cardExam, @NonNull FrameLayout contentView, @NonNull TextView duration,
      @NonNull ImageView error, @NonNull LinearLayout examLayout, @NonNull TextView examTitle,
      @NonNull ImageView finishedBackView, @NonNull LinearLayout finishedExamTestLayout,
      @NonNull LinearLayout headerLayout, @NonNull TextView iKnowView,
      @NonNull ImageView iconBack, @NonNull TextView maxNum, @NonNull Space moreSpaceView,
      @NonNull ImageView moreView, @NonNull RelativeLayout stopExam, @NonNull TextView submit,
      @NonNull TextView timerView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cardExam = cardExam;
    this.contentView = contentView;
    this.duration = duration;
    this.error = error;
    this.examLayout = examLayout;
    this.examTitle = examTitle;
    this.finishedBackView = finishedBackView;
    this.finishedExamTestLayout = finishedExamTestLayout;
    this.headerLayout = headerLayout;
    this.iKnowView = iKnowView;
    this.iconBack = iconBack;
    this.maxNum = maxNum;
    this.moreSpaceView = moreSpaceView;
    this.moreView = moreView;
    this.stopExam = stopExam;
    this.submit = submit;
    this.timerView = timerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * container. The caller must put getRoot() into a hierarchy itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. Passing parent still lets
    // the inflater build matching layout params. Passing false makes inflate return the layout's
    // own root instead of the parent, and that root is what bind must search.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this throws NullPointerException before
      // any view lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // Each step sets id and leaves this block on a null result, so the code after the block runs
    // only for a missing view. Views later in the order are never searched. For example, if
    // cardExam is absent, the exception names cardExam even if duration and others are absent too.
    missingId: {
      id = R.id.btnLayout;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and yields null when the root is not a ViewGroup. A view of another class under
      // this id fails with ClassCastException at this assignment instead of taking the missing
      // path.
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cardExam;
      ImageView cardExam = ViewBindings.findChildViewById(rootView, id);
      if (cardExam == null) {
        break missingId;
      }

      // Casts the root without a lookup. A root that is not a FrameLayout throws
      // ClassCastException here, after btnLayout and cardExam were found but before the remaining
      // views are checked.
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.examLayout;
      LinearLayout examLayout = ViewBindings.findChildViewById(rootView, id);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.examTitle;
      TextView examTitle = ViewBindings.findChildViewById(rootView, id);
      if (examTitle == null) {
        break missingId;
      }

      id = R.id.finishedBackView;
      ImageView finishedBackView = ViewBindings.findChildViewById(rootView, id);
      if (finishedBackView == null) {
        break missingId;
      }

      id = R.id.finishedExamTestLayout;
      LinearLayout finishedExamTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishedExamTestLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iKnowView;
      TextView iKnowView = ViewBindings.findChildViewById(rootView, id);
      if (iKnowView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.maxNum;
      TextView maxNum = ViewBindings.findChildViewById(rootView, id);
      if (maxNum == null) {
        break missingId;
      }

      id = R.id.moreSpaceView;
      Space moreSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (moreSpaceView == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.stopExam;
      RelativeLayout stopExam = ViewBindings.findChildViewById(rootView, id);
      if (stopExam == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.timerView;
      TextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityExamBinding((FrameLayout) rootView, btnLayout, cardExam, contentView,
          duration, error, examLayout, examTitle, finishedBackView, finishedExamTestLayout,
          headerLayout, iKnowView, iconBack, maxNum, moreSpaceView, moreView, stopExam, submit,
          timerView, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
