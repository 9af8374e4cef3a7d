/*
 * Wraps the view tree inflated from layout_audio_main, holding typed references to its twelve
 * child views (three Lottie animations, two ring progress views, a seek bar, two text views and
 * four layouts) plus the LinearLayout root. Either inflate overload builds the tree and hands it
 * to bind, which looks up every required id in a fixed order and builds the holder only when all
 * are found. bind can also be called directly on a tree inflated elsewhere, as long as its root is
 * a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the concrete LinearLayout type rather
   * than a plain View.
   */
  private final LinearLayout rootView;

  public final LottieAnimationView audio;

  public final RelativeLayout audioLayout;

  public final ColorfulRingProgressView audioProgress;

  public final LinearLayout circleProgressLayout;

  public final TextView endView;

  public final LottieAnimationView imageView;

  public final SeekBar seekBar;

  public final LinearLayout seekBarLayout;

  public final RelativeLayout speed;

  public final TextView startView;

  public final LottieAnimationView tortoise;

  public final ColorfulRingProgressView tortoiseProgress;

  private AudioMainBinding(LinearLayout rootView, LottieAnimationView audio,
      RelativeLayout audioLayout, ColorfulRingProgressView audioProgress,
      LinearLayout circleProgressLayout, TextView endView,
      LottieAnimationView imageView, SeekBar seekBar,
      LinearLayout seekBarLayout, RelativeLayout speed,
      TextView startView, LottieAnimationView tortoise,
      ColorfulRingProgressView tortoiseProgress) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioLayout = audioLayout;
    this.audioProgress = audioProgress;
    this.circleProgressLayout = circleProgressLayout;
    this.endView = endView;
    this.imageView = imageView;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.speed = speed;
    this.startView = startView;
    this.tortoise = tortoise;
    this.tortoiseProgress = tortoiseProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  public static AudioMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AudioMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; with true it would return the parent instead. Passing the parent still lets the
    // inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.layout_audio_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AudioMainBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it still names the missing
    // view for the error message after the block.
    int id;
    // Each lookup breaks out of this labelled block on the first null, which skips the constructor
    // call. If both audio and seekBar are missing, only audio is reported, because the checks run
    // in this fixed order.
    missingId: {
      id = R.id.audio;
      // findChildViewById searches only beneath rootView and returns null when rootView is not a
      // ViewGroup. Its result is cast to the variable's type, so a view with this id but of
      // another class throws ClassCastException here.
      LottieAnimationView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audioProgress;
      ColorfulRingProgressView audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.circleProgressLayout;
      LinearLayout circleProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressLayout == null) {
        break missingId;
      }

      id = R.id.endView;
      TextView endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.imageView;
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.speed;
      RelativeLayout speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.startView;
      TextView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.tortoise;
      LottieAnimationView tortoise = ViewBindings.findChildViewById(rootView, id);
      if (tortoise == null) {
        break missingId;
      }

      id = R.id.tortoiseProgress;
      ColorfulRingProgressView tortoiseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tortoiseProgress == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout; any other root type throws ClassCastException
      // here even after every child was found.
      return new AudioMainBinding((LinearLayout) rootView, audio, audioLayout, audioProgress,
          circleProgressLayout, endView, imageView, seekBar, seekBarLayout, speed, startView,
          tortoise, tortoiseProgress);
    }
    // Reached only by a break, so id is the first required view that was not found.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
