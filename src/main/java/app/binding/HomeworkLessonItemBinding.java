/*
 * Holds typed references to the seven named children of one lesson row layout, including an
 * ItemProgressView, two line views and two image views. Callers either inflate the layout,
 * optionally adding it to a parent, or hand an existing root to bind. Both paths end in bind,
 * which resolves each child by ID in a fixed order. The binding keeps no state beyond these final
 * references, so one instance describes one inflated row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.ItemProgressView;

public final class HomeworkLessonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lessonFinishedView;

  @NonNull
  public final LinearLayout lessonItemView;

  @NonNull
  public final TextView lessonNameView;

  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final ItemProgressView progress;

  @NonNull
  public final ImageView statusIconView;

  private HomeworkLessonItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lessonFinishedView, @NonNull LinearLayout lessonItemView,
      @NonNull TextView lessonNameView, @NonNull View line1View, @NonNull View line2View,
      @NonNull ItemProgressView progress, @NonNull ImageView statusIconView) {
    this.rootView = rootView;
    this.lessonFinishedView = lessonFinishedView;
    this.lessonItemView = lessonItemView;
    this.lessonNameView = lessonNameView;
    this.line1View = line1View;
    this.line2View = line2View;
    this.progress = progress;
    this.statusIconView = statusIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout params from a container until
    // it is later added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_homework_lesson_item, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so callers that attach
    // must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkLessonItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error path. id is updated before
    // each lookup, so the thrown message names exactly the child that was not found, checked from
    // lessonFinishedView through statusIconView.
    missingId: {
      id = R.id.lessonFinishedView;
      ImageView lessonFinishedView = ViewBindings.findChildViewById(rootView, id);
      if (lessonFinishedView == null) {
        break missingId;
      }

      id = R.id.lessonItemView;
      // The lookup searches the root's children, so lessonItemView is a LinearLayout nested inside
      // the root, never the root that is kept as rootView.
      LinearLayout lessonItemView = ViewBindings.findChildViewById(rootView, id);
      if (lessonItemView == null) {
        break missingId;
      }

      id = R.id.lessonNameView;
      TextView lessonNameView = ViewBindings.findChildViewById(rootView, id);
      if (lessonNameView == null) {
        break missingId;
      }

      id = R.id.line1View;
      View line1View = ViewBindings.findChildViewById(rootView, id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.line2View;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.progress;
      ItemProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusIconView;
      ImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconView == null) {
        break missingId;
      }

      return new HomeworkLessonItemBinding((LinearLayout) rootView, lessonFinishedView,
          lessonItemView, lessonNameView, line1View, line2View, progress, statusIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
