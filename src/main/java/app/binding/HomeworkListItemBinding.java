/*
 * Binds the adapter_homework_list layout to eight typed child references: title and deadline text,
 * the accuracy icon and text, an item layout, a point view, a progress view and a more icon.
 * inflate builds the tree without attaching it, optionally adds it to the parent, then passes it
 * to bind. bind resolves the children in a fixed order and stops at the first missing one,
 * throwing a NullPointerException whose message carries that id's resource name. Instances exist
 * only through bind, so each public field is non-null once a binding is returned.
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

import com.norrizo.R;
import com.norrizo.view.ItemProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeworkListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView accuracyIconView;

  @NonNull
  public final TextView accuracyView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView moreView;

  /**
   * Declared as a plain View, so any view type with this id is accepted, and callers get only View
   * methods.
   */
  @NonNull
  public final View pointView;

  /**
   * The generic lookup result is cast to ItemProgressView on assignment, so a different widget
   * under this id fails with a ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final ItemProgressView progress;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvTitle;

  private HomeworkListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView accuracyIconView, @NonNull TextView accuracyView,
      @NonNull LinearLayout item, @NonNull ImageView moreView, @NonNull View pointView,
      @NonNull ItemProgressView progress, @NonNull TextView tvDeadlineTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accuracyIconView = accuracyIconView;
    this.accuracyView = accuracyView;
    this.item = item;
    this.moreView = moreView;
    this.pointView = pointView;
    this.progress = progress;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout
    // root itself and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.accuracyIconView;
      ImageView accuracyIconView = ViewBindings.findChildViewById(rootView, id);
      if (accuracyIconView == null) {
        break missingId;
      }

      id = R.id.accuracyView;
      TextView accuracyView = ViewBindings.findChildViewById(rootView, id);
      if (accuracyView == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.pointView;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.progress;
      ItemProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time;
      TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeworkListItemBinding((FrameLayout) rootView, accuracyIconView, accuracyView,
          item, moreView, pointView, progress, tvDeadlineTime, tvTitle);
    }
    // Only a break reaches this line, so id holds the first id whose lookup returned null. For
    // example, if the first three children exist but moreView does not, id is R.id.moreView and
    // the children after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
