/*
 * Binds the adapter_live_record_item layout, a ConstraintLayout with two ImageViews and five
 * TextViews, to public final fields. inflate builds the views from the layout and calls bind. bind
 * finds each child by id in a fixed order, stops at the first one absent and throws with that id's
 * resource name, so a binding either has all seven views or is never created. getRoot returns the
 * ConstraintLayout root, which is held privately.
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

public final class LiveRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHomework;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTagDemo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LiveRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHomework, @NonNull ImageView imagePlay, @NonNull TextView tvContent,
      @NonNull TextView tvPosition, @NonNull TextView tvTagDemo, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageHomework = imageHomework;
    this.imagePlay = imagePlay;
    this.tvContent = tvContent;
    this.tvPosition = tvPosition;
    this.tvTagDemo = tvTagDemo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller decides later where the returned root
   * goes.
   */
  @NonNull
  public static LiveRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the root without taking it as a child yet. addView then
    // attaches it if asked, and throws on a null parent.
    View root = inflater.inflate(R.layout.adapter_live_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRecordItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // If tv_position is the first id missing, image_homework, image_play and tv_content have
    // already been found. id then holds R.id.tv_position at the break, and tv_tag_demo, tv_time
    // and tv_title are never searched.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_tag_demo;
      TextView tvTagDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDemo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new LiveRecordItemBinding((ConstraintLayout) rootView, imageHomework, imagePlay,
          tvContent, tvPosition, tvTagDemo, tvTime, tvTitle);
    }
    // getResourceName gives a readable name such as "com.norrizo:id/tv_time" for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
