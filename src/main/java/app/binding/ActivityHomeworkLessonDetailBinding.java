/*
 * Holds typed references to the views of the activity_homework_lesson_detail layout: two image
 * views, a text view, a RecyclerView and a plain view, all under a FrameLayout root. Either
 * inflate overload builds the view tree from the layout resource and hands it to bind. bind looks
 * up every child by id and throws at the first one that is absent. Callers then read the public
 * fields, and getRoot gives them the top view to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ActivityHomeworkLessonDetailBinding implements ViewBinding {
  /**
   * The view that bind received, kept so getRoot can return it; the cast in bind requires it to be
   * a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView lessonContentView;

  @NonNull
  public final ImageView lessonImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topBgView;

  @NonNull
  public static ActivityHomeworkLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller asks to attach, so parent only supplies
    // layout parameters and the attaching is done by hand below; a true flag with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_homework_lesson_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only path to an instance, and every field is filled with a view that
   * was found.
   */
  private ActivityHomeworkLessonDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconBack, @NonNull TextView lessonContentView,
      @NonNull ImageView lessonImageView, @NonNull RecyclerView recyclerView,
      @NonNull View topBgView) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.lessonContentView = lessonContentView;
    this.lessonImageView = lessonImageView;
    this.recyclerView = recyclerView;
    this.topBgView = topBgView;
  }

  @NonNull
  public static ActivityHomeworkLessonDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iconBack;
      // The lookup result is cast to ImageView on assignment, so a view of another class under
      // this id throws ClassCastException instead of yielding null.
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBgView;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ActivityHomeworkLessonDetailBinding((FrameLayout) rootView, iconBack,
          lessonContentView, lessonImageView, recyclerView, topBgView);
    }
    // Turns the numeric id of the first absent view into its resource name; if only topBgView is
    // absent, the message names topBgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
