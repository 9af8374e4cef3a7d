/*
 * Binds the adapter_lesson layout, a LinearLayout root with eleven child views, to typed public
 * fields. Among them are three separate star images, the layout named starLayout, and a
 * CircleImageView. inflate builds the tree and passes the root to bind. bind then finds every
 * child by id in declaration order and creates the binding only if none are missing. A missing
 * view makes bind throw, with the message naming that id, so no partially filled binding escapes.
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
import com.norrizo.view.CircleImageView;

public final class AdapterLessonBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; bind casts its argument to LinearLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom CircleImageView; the view under R.id.avatarView must be that class or a
   * subclass, or the lookup assignment fails.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgWriteFinish;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView unlock;

  private AdapterLessonBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull ImageView icon,
      @NonNull ImageView imgWriteFinish, @NonNull TextView progressMessage,
      @NonNull ImageView rightArrow, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull LinearLayout starLayout, @NonNull TextView title,
      @NonNull ImageView unlock) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.icon = icon;
    this.imgWriteFinish = imgWriteFinish;
    this.progressMessage = progressMessage;
    this.rightArrow = rightArrow;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.starLayout = starLayout;
    this.title = title;
    this.unlock = unlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case and attaches afterwards through addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLessonBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Eleven lookups run in field order and the first null breaks out; e.g. if star2 is absent,
    // star1 has been found, star3 through unlock are never searched, and id names star2.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment; a
      // view of another class under this id throws ClassCastException rather than reaching the
      // null check.
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgWriteFinish;
      ImageView imgWriteFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteFinish == null) {
        break missingId;
      }

      id = R.id.progressMessage;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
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

      id = R.id.starLayout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unlock;
      ImageView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      // Only reached when every one of the eleven lookups succeeded, so all public fields are
      // non-null.
      return new AdapterLessonBinding((LinearLayout) rootView, avatarView, icon, imgWriteFinish,
          progressMessage, rightArrow, star1, star2, star3, starLayout, title, unlock);
    }
    // Converts the failing id into its resource name for the exception message; the numeric id
    // alone would be unreadable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
