/*
 * Wraps the adapter_homework_lesson layout, whose root is a FrameLayout, and exposes a TextView,
 * an ImageView and a LinearLayout found inside it. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated view to bind; both paths produce the same
 * holder. bind resolves lessonContentView, lessonImageView and lessonItemView in that order and
 * builds nothing unless all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class HomeworkLessonBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lessonContentView;

  @NonNull
  public final ImageView lessonImageView;

  @NonNull
  public final LinearLayout lessonItemView;

  /**
   * Private, so instances come only from bind, after each view has been checked to be non-null.
   */
  private HomeworkLessonBinding2(@NonNull FrameLayout rootView,
      @NonNull TextView lessonContentView, @NonNull ImageView lessonImageView,
      @NonNull LinearLayout lessonItemView) {
    this.rootView = rootView;
    this.lessonContentView = lessonContentView;
    this.lessonImageView = lessonImageView;
    this.lessonItemView = lessonItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkLessonBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkLessonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_homework_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkLessonBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both lessonContentView and lessonImageView are absent, only lessonContentView is
    // reported, since the first failed lookup leaves the block.
    missingId: {
      id = R.id.lessonContentView;
      TextView lessonContentView = ViewBindings.findChildViewById(rootView, id);
      if (lessonContentView == null) {
        break missingId;
      }

      id = R.id.lessonImageView;
      ImageView lessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (lessonImageView == null) {
        break missingId;
      }

      id = R.id.lessonItemView;
      LinearLayout lessonItemView = ViewBindings.findChildViewById(rootView, id);
      if (lessonItemView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; getRoot returns it with that type.
      return new HomeworkLessonBinding2((FrameLayout) rootView, lessonContentView, lessonImageView,
          lessonItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
