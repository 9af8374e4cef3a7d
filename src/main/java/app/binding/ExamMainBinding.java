/*
 * Wraps the views of the activity_exam_main layout in typed, final fields so callers reach them
 * without their own lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each required child by id in a fixed order, turns the table view into a nested
 * ExamTableBinding, and only then calls the private constructor. A missing child stops binding
 * with a NullPointerException naming the first id not found, so a half-filled binding is never
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.exam.view.ExamResStatusView;
import com.norrizo.view.MyPtrFrameLayout;

/**
 * Instances are immutable holders; the private constructor means the only way to get one is bind,
 * called directly or through inflate.
 */
public final class ExamMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ExamResStatusView examResStatusView;

  @NonNull
  public final TextView examScoreTotalView;

  /**
   * Held as a nested binding rather than a View, so the table's own views are reached through this
   * field.
   */
  @NonNull
  public final ExamTableBinding examTableView;

  @NonNull
  public final LinearLayout examTipsView;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final MyPtrFrameLayout ptrFrame;

  @NonNull
  public final TextView restartExam;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startExam;

  @NonNull
  public final TextView topTitleView;

  @NonNull
  public static ExamMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params from
    // it, while attaching stays under this method's control and happens at most once.
    View root = inflater.inflate(R.layout.activity_exam_main, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding also validates that every required child exists, so an inflate that returns has all
    // fields filled.
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument, typed narrower than the View
    // that ViewBinding declares.
    return rootView;
  }

  private ExamMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRight,
      @NonNull ExamResStatusView examResStatusView, @NonNull TextView examScoreTotalView,
      @NonNull ExamTableBinding examTableView, @NonNull LinearLayout examTipsView,
      @NonNull TextView examTitle, @NonNull ImageView iconBack, @NonNull MyPtrFrameLayout ptrFrame,
      @NonNull TextView restartExam, @NonNull ScrollView scrollView, @NonNull TextView startExam,
      @NonNull TextView topTitleView) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.examResStatusView = examResStatusView;
    this.examScoreTotalView = examScoreTotalView;
    this.examTableView = examTableView;
    this.examTipsView = examTipsView;
    this.examTitle = examTitle;
    this.iconBack = iconBack;
    this.ptrFrame = ptrFrame;
    this.restartExam = restartExam;
    this.scrollView = scrollView;
    this.startExam = startExam;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static ExamMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup writes its id before searching, so a break out of this block leaves id holding
    // the one that failed; with several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.examResStatusView;
      ExamResStatusView examResStatusView = ViewBindings.findChildViewById(rootView, id);
      if (examResStatusView == null) {
        break missingId;
      }

      id = R.id.examScoreTotalView;
      TextView examScoreTotalView = ViewBindings.findChildViewById(rootView, id);
      if (examScoreTotalView == null) {
        break missingId;
      }

      id = R.id.examTableView;
      View examTableView = ViewBindings.findChildViewById(rootView, id);
      if (examTableView == null) {
        break missingId;
      }
      // The table is bound right after its view is found; anything ExamTableBinding.bind throws is
      // not caught here and leaves this method before the later ids are checked.
      ExamTableBinding binding_examTableView = ExamTableBinding.bind(examTableView);

      id = R.id.examTipsView;
      LinearLayout examTipsView = ViewBindings.findChildViewById(rootView, id);
      if (examTipsView == null) {
        break missingId;
      }

      id = R.id.examTitle;
      TextView examTitle = ViewBindings.findChildViewById(rootView, id);
      if (examTitle == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      MyPtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.restartExam;
      TextView restartExam = ViewBindings.findChildViewById(rootView, id);
      if (restartExam == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startExam;
      TextView startExam = ViewBindings.findChildViewById(rootView, id);
      if (startExam == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      TextView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type ends in a
      // ClassCastException even when every child was found.
      return new ExamMainBinding((LinearLayout) rootView, btnRight, examResStatusView,
          examScoreTotalView, binding_examTableView, examTipsView, examTitle, iconBack, ptrFrame,
          restartExam, scrollView, startExam, topTitleView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message points at the layout entry rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
