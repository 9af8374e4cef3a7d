/*
 * Binds the adapter_notify_item layout to typed fields for an avatar, message, notifyCount icon,
 * time and title under a LinearLayout root. The inflate overloads create the layout and pass its
 * root to bind. bind checks the five ids in declaration order and throws NullPointerException
 * naming the first one that is absent.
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

public final class NotifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under the avatar id must be a CircleImageView, because the typed lookup in bind casts
   * it to that class.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView notifyCount;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private NotifyItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView message, @NonNull ImageView notifyCount, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.message = message;
    this.notifyCount = notifyCount;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping the returned view as the layout's own root.
    View root = inflater.inflate(R.layout.adapter_notify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.notifyCount;
      ImageView notifyCount = ViewBindings.findChildViewById(rootView, id);
      if (notifyCount == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new NotifyItemBinding((LinearLayout) rootView, avatar, message, notifyCount, time,
          title);
    }
    // When time is the only absent view, id is R.id.time here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
