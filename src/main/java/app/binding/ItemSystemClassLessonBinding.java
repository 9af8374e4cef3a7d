/*
 * Holds typed references to the seven child views of the item_system_class_lesson layout, whose
 * root must be a RelativeLayout. inflate builds the view tree and hands its root to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only when all seven are
 * present, so every public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;

public final class ItemSystemClassLessonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemLessonStartView;

  @NonNull
  public final CircleImageView lessonAvatarView;

  @NonNull
  public final LinearLayout lessonCircleView;

  @NonNull
  public final ImageView lessonReviewView;

  @NonNull
  public final ImageView lessonSanJiaoView;

  @NonNull
  public final LinearLayout lessonStartLayout;

  @NonNull
  public final TextView lessonTitleView;

  public static ItemSystemClassLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced to attach the
   * root.
   */
  public static ItemSystemClassLessonBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, while parent, if given,
    // still shapes its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_system_class_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemSystemClassLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemLessonStartView, @NonNull CircleImageView lessonAvatarView,
      @NonNull LinearLayout lessonCircleView, @NonNull ImageView lessonReviewView,
      @NonNull ImageView lessonSanJiaoView, @NonNull LinearLayout lessonStartLayout,
      @NonNull TextView lessonTitleView) {
    this.rootView = rootView;
    this.itemLessonStartView = itemLessonStartView;
    this.lessonAvatarView = lessonAvatarView;
    this.lessonCircleView = lessonCircleView;
    this.lessonReviewView = lessonReviewView;
    this.lessonSanJiaoView = lessonSanJiaoView;
    this.lessonStartLayout = lessonStartLayout;
    this.lessonTitleView = lessonTitleView;
  }

  public static ItemSystemClassLessonBinding bind(@NonNull View view) {
    // id always holds the id currently being looked up, so after a failed lookup it names the
    // first missing child.
    int id;
    missingId: {
      id = R.id.itemLessonStartView;
      // findChildViewById searches the root's descendants and yields null when no view has this
      // id.
      TextView itemLessonStartView = ViewBindings.findChildViewById(view, id);
      if (itemLessonStartView != null) {
        id = R.id.lessonAvatarView;
        CircleImageView lessonAvatarView = ViewBindings.findChildViewById(view, id);
        if (lessonAvatarView != null) {
          id = R.id.lessonCircleView;
          LinearLayout lessonCircleView = ViewBindings.findChildViewById(view, id);
          if (lessonCircleView != null) {
            id = R.id.lessonReviewView;
            ImageView lessonReviewView = ViewBindings.findChildViewById(view, id);
            if (lessonReviewView != null) {
              id = R.id.lessonSanJiaoView;
              ImageView lessonSanJiaoView = ViewBindings.findChildViewById(view, id);
              if (lessonSanJiaoView != null) {
                id = R.id.lessonStartLayout;
                LinearLayout lessonStartLayout = ViewBindings.findChildViewById(view, id);
                if (lessonStartLayout != null) {
                  id = R.id.lessonTitleView;
                  TextView lessonTitleView = ViewBindings.findChildViewById(view, id);
                  if (lessonTitleView != null) {
                    return new ItemSystemClassLessonBinding((RelativeLayout) view, itemLessonStartView, lessonAvatarView, lessonCircleView, lessonReviewView, lessonSanJiaoView, lessonStartLayout, lessonTitleView);
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when a lookup returned null; the successful path returns from inside the
      // nested checks.
      break missingId;
    }
    // For example, if itemLessonStartView is found but lessonAvatarView is not, id is
    // R.id.lessonAvatarView and the message carries that view's full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
