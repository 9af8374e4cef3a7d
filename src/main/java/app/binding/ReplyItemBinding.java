/*
 * Binds the adapter_reply layout, whose root is a FrameLayout. inflate builds the tree and passes
 * the root to bind, which finds eight children: an avatar, text, image and container for each of
 * the student and teacher sides. bind hands them to the private constructor, checking the student
 * views before the teacher views and throwing at the first missing id. getRoot returns the
 * FrameLayout the lookups ran against.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;

public final class ReplyItemBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the other roots here, because bind casts the root to that type and
   * getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * CircleImageView is an imported custom view; bind casts the found view to it.
   */
  @NonNull
  public final CircleImageView studentAvatar;

  @NonNull
  public final TextView studentContent;

  @NonNull
  public final ImageView studentContentImage;

  @NonNull
  public final RelativeLayout studentLayout;

  @NonNull
  public final CircleImageView teacherAvatar;

  @NonNull
  public final TextView teacherContent;

  @NonNull
  public final ImageView teacherContentImage;

  @NonNull
  public final RelativeLayout teacherLayout;

  /**
   * Private; its arguments come only from bind, after each was checked for null.
   */
  private ReplyItemBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView studentAvatar,
      @NonNull TextView studentContent, @NonNull ImageView studentContentImage,
      @NonNull RelativeLayout studentLayout, @NonNull CircleImageView teacherAvatar,
      @NonNull TextView teacherContent, @NonNull ImageView teacherContentImage,
      @NonNull RelativeLayout teacherLayout) {
    this.rootView = rootView;
    this.studentAvatar = studentAvatar;
    this.studentContent = studentContent;
    this.studentContentImage = studentContentImage;
    this.studentLayout = studentLayout;
    this.teacherAvatar = teacherAvatar;
    this.teacherContent = teacherContent;
    this.teacherContentImage = teacherContentImage;
    this.teacherLayout = teacherLayout;
  }

  /**
   * Covariant override returning FrameLayout, so callers get the concrete root type without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflater. Attaching is left to addView, which runs only
   * when attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id set to the view that failed. Example: if all four
    // student views are found but teacherAvatar is not, the message names teacherAvatar and the
    // remaining three teacher lookups are skipped.
    missingId: {
      id = R.id.studentAvatar;
      // The result is cast to CircleImageView, so a view with this id but of another type throws
      // ClassCastException.
      CircleImageView studentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatar == null) {
        break missingId;
      }

      id = R.id.studentContent;
      TextView studentContent = ViewBindings.findChildViewById(rootView, id);
      if (studentContent == null) {
        break missingId;
      }

      id = R.id.studentContentImage;
      ImageView studentContentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentContentImage == null) {
        break missingId;
      }

      id = R.id.studentLayout;
      RelativeLayout studentLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentLayout == null) {
        break missingId;
      }

      id = R.id.teacherAvatar;
      CircleImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacherContent;
      TextView teacherContent = ViewBindings.findChildViewById(rootView, id);
      if (teacherContent == null) {
        break missingId;
      }

      id = R.id.teacherContentImage;
      ImageView teacherContentImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherContentImage == null) {
        break missingId;
      }

      id = R.id.teacherLayout;
      RelativeLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with a different root type fails here.
      return new ReplyItemBinding((FrameLayout) rootView, studentAvatar, studentContent,
          studentContentImage, studentLayout, teacherAvatar, teacherContent, teacherContentImage,
          teacherLayout);
    }
    // getResourceName gives the failed id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
