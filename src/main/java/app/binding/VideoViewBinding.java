/*
 * Binds the video_view layout, holding an ExoPlayer PlayerView, a seek bar, currentTime and
 * durationTime text, tr, the playMarkImage and volumeView images, and several containers under a
 * LinearLayout root. inflate creates the tree, and bind resolves all eleven children in a fixed
 * order before the private constructor stores them. The first child not found makes bind throw a
 * NullPointerException naming its id, so a partial binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.norrizo.R;

/**
 * The fields are public and final, set once in the constructor, so callers read the views directly
 * but cannot swap them.
 */
public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar appCompatSeekBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final LinearLayout mediaControllerLayout;

  @NonNull
  public final ImageView playMarkImage;

  /**
   * A PlayerView from the ExoPlayer UI library; bind only checks that it exists and attaches no
   * player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tr;

  @NonNull
  public final LinearLayout videoBackground;

  @NonNull
  public final CardView videoCardView;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ImageView volumeView;

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so LayoutInflater can create suitable layout params; attachToRoot
    // stays false.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      // Attaching here rather than in inflate keeps addView to a single call; it needs parent to
      // be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the type the constructor received from bind's cast.
    return rootView;
  }

  private VideoViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull TextView currentTime,
      @NonNull TextView durationTime, @NonNull LinearLayout mediaControllerLayout,
      @NonNull ImageView playMarkImage, @NonNull PlayerView playerView, @NonNull TextView tr,
      @NonNull LinearLayout videoBackground, @NonNull CardView videoCardView,
      @NonNull RelativeLayout videoLayout, @NonNull ImageView volumeView) {
    this.rootView = rootView;
    this.appCompatSeekBar = appCompatSeekBar;
    this.currentTime = currentTime;
    this.durationTime = durationTime;
    this.mediaControllerLayout = mediaControllerLayout;
    this.playMarkImage = playMarkImage;
    this.playerView = playerView;
    this.tr = tr;
    this.videoBackground = videoBackground;
    this.videoCardView = videoCardView;
    this.videoLayout = videoLayout;
    this.volumeView = volumeView;
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // id always holds the id of the current search, so breaking out of this block leaves the
    // failed id for the error message.
    missingId: {
      id = R.id.appCompatSeekBar;
      AppCompatSeekBar appCompatSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (appCompatSeekBar == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.durationTime;
      TextView durationTime = ViewBindings.findChildViewById(rootView, id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.mediaControllerLayout;
      LinearLayout mediaControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerLayout == null) {
        break missingId;
      }

      id = R.id.playMarkImage;
      ImageView playMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (playMarkImage == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The declared type must match the view in the layout; a different class under this id fails
      // at this assignment with a ClassCastException rather than the missing-view error.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tr;
      TextView tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }

      id = R.id.videoBackground;
      LinearLayout videoBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoBackground == null) {
        break missingId;
      }

      id = R.id.videoCardView;
      CardView videoCardView = ViewBindings.findChildViewById(rootView, id);
      if (videoCardView == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.volumeView;
      ImageView volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // All eleven children are found before this cast; a root that is not a LinearLayout still
      // fails here with a ClassCastException.
      return new VideoViewBinding((LinearLayout) rootView, appCompatSeekBar, currentTime,
          durationTime, mediaControllerLayout, playMarkImage, playerView, tr, videoBackground,
          videoCardView, videoLayout, volumeView);
    }
    // Converts the numeric id to its package:type/entry name, for example naming volumeView when
    // it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
