/*
 * Gives typed access to the views of the item_video layout: a LinearLayout root holding a rounded
 * image, a title TextView and a RelativeLayout. inflate builds the tree detached and hands its
 * root to bind. bind resolves the three children by id in order and throws on the first absent
 * one, naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyRoundedImageView;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRoundedImageView playImage;

  @NonNull
  public final TextView titleVideo;

  @NonNull
  public final RelativeLayout videoLayout;

  private VideoItemBinding(@NonNull LinearLayout rootView, @NonNull MyRoundedImageView playImage,
      @NonNull TextView titleVideo, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.playImage = playImage;
    this.titleVideo = titleVideo;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which bind needs; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.playImage;
      MyRoundedImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.titleVideo;
      TextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      // Checked last, so if both this view and playImage are missing, the message names playImage.
      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups, so a root of another type
      // fails with ClassCastException, not the missing-view message.
      return new VideoItemBinding((LinearLayout) rootView, playImage, titleVideo, videoLayout);
    }
    // id still holds the lookup that broke out, so the message names exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
