/*
 * Gives typed access to the eleven child views of the f_system_lesson_exam layout under a
 * RelativeLayout root, among them a RecyclerView, a CircleImageView avatar and several text and
 * image views. inflate creates the tree and passes its root to bind. bind resolves the children
 * one by one by id, in the order of the fields, and builds the binding only if every lookup
 * succeeds. Any absence ends in a NullPointerException naming that child, so a constructed
 * instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;

public final class SystemLessonExamBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which the ViewBinding interface requires.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionLock;

  @NonNull
  public final TextView actionMessage;

  @NonNull
  public final RelativeLayout actionView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final LinearLayout examTopView;

  @NonNull
  public final ImageView ivReviewView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlReviewView;

  @NonNull
  public final TextView tvExamTimeView;

  @NonNull
  public final TextView tvExamTitleView;

  @NonNull
  public final TextView tvToReviewView;

  public static SystemLessonExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SystemLessonExamBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent; when parent is given
    // it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.f_system_lesson_exam, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private SystemLessonExamBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionLock, @NonNull TextView actionMessage,
      @NonNull RelativeLayout actionView, @NonNull CircleImageView avatarView,
      @NonNull LinearLayout examTopView, @NonNull ImageView ivReviewView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlReviewView,
      @NonNull TextView tvExamTimeView, @NonNull TextView tvExamTitleView,
      @NonNull TextView tvToReviewView) {
    this.rootView = rootView;
    this.actionLock = actionLock;
    this.actionMessage = actionMessage;
    this.actionView = actionView;
    this.avatarView = avatarView;
    this.examTopView = examTopView;
    this.ivReviewView = ivReviewView;
    this.recyclerView = recyclerView;
    this.rlReviewView = rlReviewView;
    this.tvExamTimeView = tvExamTimeView;
    this.tvExamTitleView = tvExamTitleView;
    this.tvToReviewView = tvToReviewView;
  }

  public static SystemLessonExamBinding bind(@NonNull View view) {
    // id is reassigned before every lookup and is left at the failing one when the chain breaks
    // out.
    int id;
    missingId: {
      id = R.id.actionLock;
      ImageView actionLock = ViewBindings.findChildViewById(view, id);
      if (actionLock != null) {
        id = R.id.actionMessage;
        TextView actionMessage = ViewBindings.findChildViewById(view, id);
        if (actionMessage != null) {
          id = R.id.actionView;
          RelativeLayout actionView = ViewBindings.findChildViewById(view, id);
          if (actionView != null) {
            id = R.id.avatarView;
            CircleImageView avatarView = ViewBindings.findChildViewById(view, id);
            if (avatarView != null) {
              id = R.id.examTopView;
              LinearLayout examTopView = ViewBindings.findChildViewById(view, id);
              if (examTopView != null) {
                id = R.id.ivReviewView;
                ImageView ivReviewView = ViewBindings.findChildViewById(view, id);
                if (ivReviewView != null) {
                  id = R.id.recyclerView;
                  // The RecyclerView is checked like any other child; nothing here sets its
                  // adapter or layout manager.
                  RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                  if (recyclerView != null) {
                    id = R.id.rlReviewView;
                    RelativeLayout rlReviewView = ViewBindings.findChildViewById(view, id);
                    if (rlReviewView != null) {
                      id = R.id.tvExamTimeView;
                      TextView tvExamTimeView = ViewBindings.findChildViewById(view, id);
                      if (tvExamTimeView != null) {
                        id = R.id.tvExamTitleView;
                        TextView tvExamTitleView = ViewBindings.findChildViewById(view, id);
                        if (tvExamTitleView != null) {
                          id = R.id.tvToReviewView;
                          TextView tvToReviewView = ViewBindings.findChildViewById(view, id);
                          if (tvToReviewView != null) {
                            // Reached only after all eleven lookups are non-null; the cast also
                            // requires the root to be a RelativeLayout.
                            return new SystemLessonExamBinding((RelativeLayout) view, actionLock,
                                actionMessage, actionView, avatarView, examTopView, ivReviewView,
                                recyclerView, rlReviewView, tvExamTimeView, tvExamTitleView,
                                tvToReviewView);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Control arrives here only from the first null lookup, skipping every check after it.
      break missingId;
    }
    // If, say, the first ten views exist but tvToReviewView does not, id equals
    // R.id.tvToReviewView and getResourceName turns it into the full name used in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
