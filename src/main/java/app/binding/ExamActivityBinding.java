/*
 * Binds the activity_bng_exam layout: inflate builds the view tree and bind resolves fourteen
 * child views by id into public final fields, plus contentView, which is the RelativeLayout root
 * itself. Lookups run in a fixed order and stop at the first one that comes back null; that id is
 * turned into a resource name for the exception. Because of this, every field of a returned
 * instance is non-null. The instance keeps no other state, so callers reach views through the
 * fields and attach the tree through getRoot.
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
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ExamActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView cardExam;

  /**
   * Same object that getRoot returns; bind takes it from rootView instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView error;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView maxNum;

  @NonNull
  public final RelativeLayout stopExam;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView timerView;

  @NonNull
  public final RelativeLayout topBtnLayout;

  /**
   * Typed as plain View, so bind accepts whatever view class carries the view_buy id.
   */
  @NonNull
  public final View viewBuy;

  @NonNull
  public final ViewPager2 viewPager;

  private ExamActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull ImageView cardExam, @NonNull RelativeLayout contentView, @NonNull TextView duration,
      @NonNull ImageView error, @NonNull TextView examTitle,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView iconBack,
      @NonNull TextView maxNum, @NonNull RelativeLayout stopExam, @NonNull TextView submit,
      @NonNull TextView timerView, @NonNull RelativeLayout topBtnLayout, @NonNull View viewBuy,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cardExam = cardExam;
    this.contentView = contentView;
    this.duration = duration;
    this.error = error;
    this.examTitle = examTitle;
    this.headerLayout = headerLayout;
    this.iconBack = iconBack;
    this.maxNum = maxNum;
    this.stopExam = stopExam;
    this.submit = submit;
    this.timerView = timerView;
    this.topBtnLayout = topBtnLayout;
    this.viewBuy = viewBuy;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here, because attachToRoot is false; whether
    // the view is actually attached is decided by the check below.
    View root = inflater.inflate(R.layout.activity_bng_exam, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException; the
      // one-argument overload never gets here because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnLayout;
      // findChildViewById returns null when no view under rootView has this id, while a view of
      // the wrong class fails with ClassCastException on assignment rather than with the
      // missing-view message.
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cardExam;
      ImageView cardExam = ViewBindings.findChildViewById(rootView, id);
      if (cardExam == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when later ids are also missing.
      RelativeLayout contentView = (RelativeLayout) rootView;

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

      id = R.id.examTitle;
      TextView examTitle = ViewBindings.findChildViewById(rootView, id);
      if (examTitle == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      id = R.id.topBtnLayout;
      RelativeLayout topBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBtnLayout == null) {
        break missingId;
      }

      id = R.id.view_buy;
      View viewBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewBuy == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView is cast once more for the root
      // field, the same object as contentView.
      return new ExamActivityBinding((RelativeLayout) rootView, btnLayout, cardExam, contentView,
          duration, error, examTitle, headerLayout, iconBack, maxNum, stopExam, submit, timerView,
          topBtnLayout, viewBuy, viewPager);
    }
    // id still holds the value assigned just before the failed lookup. For example, if error is
    // absent, the btnLayout, cardExam and duration lookups pass, the rest are skipped, and the
    // message carries error's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
