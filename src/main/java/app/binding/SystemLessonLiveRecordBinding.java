/*
 * Binds the adapter_system_lesson_live_record layout, a ConstraintLayout holding three ImageViews,
 * three TextViews and a plain View. inflate creates the tree and passes its root to bind. bind
 * fetches seven children by id in order and builds the binding only when all are present; the
 * first absent one ends the search with a NullPointerException naming it. Callers read the
 * children through the public fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemLessonLiveRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHomework;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageTitle;

  /**
   * Typed as a plain View, so callers get only View methods from it without a cast.
   */
  @NonNull
  public final View item;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvTitle;

  private SystemLessonLiveRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHomework, @NonNull ImageView imagePlay,
      @NonNull ImageView imageTitle, @NonNull View item, @NonNull TextView tvContent,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageHomework = imageHomework;
    this.imagePlay = imagePlay;
    this.imageTitle = imageTitle;
    this.item = item;
    this.tvContent = tvContent;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemLessonLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemLessonLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attaching stays under this method's
    // control. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_system_lesson_live_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemLessonLiveRecordBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Example: if image_homework, image_play and image_title are found but item is not, id is
    // R.id.item when the block breaks, and tv_content, tv_live_title and tv_title are left
    // unsearched.
    missingId: {
      id = R.id.image_homework;
      ImageView imageHomework = ViewBindings.findChildViewById(rootView, id);
      if (imageHomework == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all seven views found. The cast needs a ConstraintLayout root.
      return new SystemLessonLiveRecordBinding((ConstraintLayout) rootView, imageHomework,
          imagePlay, imageTitle, item, tvContent, tvLiveTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
