/*
 * Holds typed references to the children of the activity_exercise_list layout that callers use,
 * including a nested ToolbarBinding for the toolbar part. inflate creates the tree from that
 * layout and delegates to bind. bind resolves the eight ids in a fixed order and builds the
 * instance only when all of them are found. All fields are final, so one binding maps to exactly
 * one inflated tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyPtrFrameLayout;

public final class ExerciseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView essayTimes;

  @NonNull
  public final TextView essayTimesBuy;

  @NonNull
  public final RelativeLayout essayTimesLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final MyPtrFrameLayout ptrFrame;

  /**
   * This is not a view but the binding of the toolbar part, created from the view found under the
   * tooBarLayout id.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  @NonNull
  public final TextView wrongTest;

  private ExerciseListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView essayTimes, @NonNull TextView essayTimesBuy,
      @NonNull RelativeLayout essayTimesLayout, @NonNull ListView listView,
      @NonNull MyPtrFrameLayout ptrFrame, @NonNull ToolbarBinding tooBarLayout,
      @NonNull TextView wrongTest) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.essayTimes = essayTimes;
    this.essayTimesBuy = essayTimesBuy;
    this.essayTimesLayout = essayTimesLayout;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
    this.tooBarLayout = tooBarLayout;
    this.wrongTest = wrongTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, with attachToRoot false. The manual
    // addView below then does the attaching, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exercise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its id.
    int id;
    // id always holds the id being checked when break runs, so the message below names the first
    // absent view. For example, if both essayTimes and wrongTest are missing, only essayTimes is
    // reported and the later lookups never run.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.essayTimes;
      TextView essayTimes = ViewBindings.findChildViewById(rootView, id);
      if (essayTimes == null) {
        break missingId;
      }

      id = R.id.essayTimesBuy;
      TextView essayTimesBuy = ViewBindings.findChildViewById(rootView, id);
      if (essayTimesBuy == null) {
        break missingId;
      }

      id = R.id.essayTimesLayout;
      RelativeLayout essayTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayTimesLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      MyPtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // This is looked up as a plain View because only its wrapper binding is kept. The view is
      // handed to ToolbarBinding.bind before the remaining lookup for wrongTest.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      id = R.id.wrongTest;
      TextView wrongTest = ViewBindings.findChildViewById(rootView, id);
      if (wrongTest == null) {
        break missingId;
      }

      return new ExerciseListBinding((LinearLayout) rootView, bottomLayout, essayTimes,
          essayTimesBuy, essayTimesLayout, listView, ptrFrame, binding_tooBarLayout, wrongTest);
    }
    // getResourceName yields the full name in the form package:id/wrongTest, so the message says
    // exactly which layout entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
