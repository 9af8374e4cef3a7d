/*
 * Binds the f_lesson_exam layout, whose root is a NestedScrollView, to ten typed child fields: a
 * lock image, a message text, an action layout, an avatar, a RecyclerView, three star images and
 * two text views. Both inflate overloads end in bind. bind fetches the ten children in declaration
 * order, stops at the first one that is absent and reports its resource name; otherwise it
 * constructs the binding once. The result is a fixed set of view references with no further state
 * or behaviour.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;

public final class LessonExamBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView actionLock;

  @NonNull
  public final TextView actionMessage;

  @NonNull
  public final RelativeLayout actionView;

  @NonNull
  public final CircleImageView avatarView;

  /**
   * The RecyclerView is handed over as is; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three stars are separate required ids, so a layout with only two of them fails binding at
   * star3.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private LessonExamBinding(@NonNull NestedScrollView rootView, @NonNull ImageView actionLock,
      @NonNull TextView actionMessage, @NonNull RelativeLayout actionView,
      @NonNull CircleImageView avatarView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionLock = actionLock;
    this.actionMessage = actionMessage;
    this.actionView = actionView;
    this.avatarView = avatarView;
    this.recyclerView = recyclerView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the add below is the only attach; it
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.f_lesson_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonExamBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // With every id present except time, the first nine lookups succeed, id becomes R.id.time, and
    // the message ends in id/time.
    missingId: {
      id = R.id.actionLock;
      ImageView actionLock = ViewBindings.findChildViewById(rootView, id);
      if (actionLock == null) {
        break missingId;
      }

      id = R.id.actionMessage;
      TextView actionMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionMessage == null) {
        break missingId;
      }

      id = R.id.actionView;
      RelativeLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView, else it throws
      // ClassCastException.
      return new LessonExamBinding((NestedScrollView) rootView, actionLock, actionMessage,
          actionView, avatarView, recyclerView, star1, star2, star3, time, title);
    }
    // id names the lookup that failed, since every earlier assignment was followed by a check that
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
