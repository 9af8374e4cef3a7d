/*
 * Holds typed references to the views of the audio link layout: two LottieAnimationViews, each
 * with a ColorfulRingProgressView, plus the RelativeLayouts audioLayout and speed. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind. bind finds every
 * required child by id, then either builds the holder or throws a NullPointerException naming the
 * first id it could not find. Callers keep the returned object and reach the views through its
 * public final fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public final class AudioLinkBinding implements ViewBinding {
  /**
   * The inflated root is kept as a LinearLayout, so getRoot hands it back with no cast needed by
   * callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audio;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final ColorfulRingProgressView audioProgress;

  @NonNull
  public final RelativeLayout speed;

  @NonNull
  public final LottieAnimationView tortoise;

  @NonNull
  public final ColorfulRingProgressView tortoiseProgress;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private AudioLinkBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView audio,
      @NonNull RelativeLayout audioLayout, @NonNull ColorfulRingProgressView audioProgress,
      @NonNull RelativeLayout speed, @NonNull LottieAnimationView tortoise,
      @NonNull ColorfulRingProgressView tortoiseProgress) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioLayout = audioLayout;
    this.audioProgress = audioProgress;
    this.speed = speed;
    this.tortoise = tortoise;
    this.tortoiseProgress = tortoiseProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params against, so the root's
    // own XML layout_width and layout_height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params here, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_audio_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioLinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order and id is reset before each lookup, so the error names the
      // first missing view; if audio is found but audioLayout is not, id still holds
      // R.id.audioLayout at the break.
      id = R.id.audio;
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

      id = R.id.speed;
      RelativeLayout speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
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

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AudioLinkBinding((LinearLayout) rootView, audio, audioLayout, audioProgress,
          speed, tortoise, tortoiseProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
