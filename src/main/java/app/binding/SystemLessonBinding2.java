/*
 * Binds the adapter_system_lesson layout, a RelativeLayout root with ten required children: a
 * circular avatar, icon and lock images, three star images, two rounded progress bars and two text
 * views. inflate inflates the layout without attaching, optionally adds it to the parent and then
 * calls bind. bind looks up each child by id in declaration order and returns the binding only if
 * all ten exist. Otherwise it throws NullPointerException naming the first missing one, so a
 * returned instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norrizo.R;
import com.norrizo.view.CircleImageView;

public final class SystemLessonBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  /**
   * progress and progressMin are two distinct bars of the same class, bound to the ids progress
   * and progress_min.
   */
  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final RoundCornerProgressBar progressMin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static SystemLessonBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemLessonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater hands back the RelativeLayout root. Attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.adapter_system_lesson, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private SystemLessonBinding2(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull ImageView icon, @NonNull ImageView ivLock,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull RoundCornerProgressBar progress, @NonNull RoundCornerProgressBar progressMin,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.icon = icon;
    this.ivLock = ivLock;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.progress = progress;
    this.progressMin = progressMin;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SystemLessonBinding2 bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarView;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Resource ids here use underscores, such as iv_lock, while the fields use camel case; the
      // lookup depends only on the id.
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      // If both progress bars were missing, id would hold R.id.progress at the break because it is
      // checked first, and only that name would appear in the error.
      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_min;
      RoundCornerProgressBar progressMin = ViewBindings.findChildViewById(rootView, id);
      if (progressMin == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; any other root class throws ClassCastException.
      return new SystemLessonBinding2((RelativeLayout) rootView, avatarView, icon, ivLock, ivStar1,
          ivStar2, ivStar3, progress, progressMin, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
