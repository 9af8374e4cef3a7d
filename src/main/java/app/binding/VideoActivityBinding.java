/*
 * Gives typed access to the views of the activity_video layout: seven required children under a
 * RelativeLayout root. inflate builds the layout and passes the root to bind. bind looks up each
 * child by id, in field order, and hands them to the private constructor. It stops with a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class VideoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RelativeLayout mainPlayContent;

  @NonNull
  public final ImageView mainPlayImage;

  @NonNull
  public final ImageView mainPlayStart;

  @NonNull
  public final View mainStopPlay;

  @NonNull
  public final RelativeLayout mainVideoLayout;

  @NonNull
  public final VideoView mainVideoView;

  private VideoActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconBack,
      @NonNull RelativeLayout mainPlayContent, @NonNull ImageView mainPlayImage,
      @NonNull ImageView mainPlayStart, @NonNull View mainStopPlay,
      @NonNull RelativeLayout mainVideoLayout, @NonNull VideoView mainVideoView) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.mainPlayContent = mainPlayContent;
    this.mainPlayImage = mainPlayImage;
    this.mainPlayStart = mainPlayStart;
    this.mainStopPlay = mainStopPlay;
    this.mainVideoLayout = mainVideoLayout;
    this.mainVideoView = mainVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent overload: the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root rather than parent. Attaching,
    // when asked, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.mainPlayContent;
      RelativeLayout mainPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (mainPlayContent == null) {
        break missingId;
      }

      id = R.id.mainPlayImage;
      ImageView mainPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (mainPlayImage == null) {
        break missingId;
      }

      id = R.id.mainPlayStart;
      ImageView mainPlayStart = ViewBindings.findChildViewById(rootView, id);
      if (mainPlayStart == null) {
        break missingId;
      }

      id = R.id.mainStopPlay;
      View mainStopPlay = ViewBindings.findChildViewById(rootView, id);
      if (mainStopPlay == null) {
        break missingId;
      }

      id = R.id.mainVideoLayout;
      RelativeLayout mainVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoLayout == null) {
        break missingId;
      }

      id = R.id.mainVideoView;
      VideoView mainVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoView == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // seven lookups succeeded.
      return new VideoActivityBinding((RelativeLayout) rootView, iconBack, mainPlayContent,
          mainPlayImage, mainPlayStart, mainStopPlay, mainVideoLayout, mainVideoView);
    }
    // For example, if iconBack through mainStopPlay are found but mainVideoLayout is not, id is
    // R.id.mainVideoLayout here, and mainVideoView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
