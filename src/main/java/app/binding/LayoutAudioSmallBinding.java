/*
 * Binds a compact audio control layout with two Lottie animation views, each bound alongside a
 * ring progress view, and two RelativeLayout containers. bind looks up six ids in a fixed order,
 * from audio to tortoiseProgress. It stops at the first absent one and throws with its resource
 * name. The root must be a LinearLayout, and inflate either uses the caller's parent for layout
 * params or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public final class LayoutAudioSmallBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LottieAnimationView audio;

  public final RelativeLayout audioLayout;

  public final ColorfulRingProgressView audioProgress;

  public final RelativeLayout speed;

  public final LottieAnimationView tortoise;

  public final ColorfulRingProgressView tortoiseProgress;

  private LayoutAudioSmallBinding(LinearLayout rootView,
      LottieAnimationView audio, RelativeLayout audioLayout,
      ColorfulRingProgressView audioProgress, RelativeLayout speed,
      LottieAnimationView tortoise,
      ColorfulRingProgressView tortoiseProgress) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioLayout = audioLayout;
    this.audioProgress = audioProgress;
    this.speed = speed;
    this.tortoise = tortoise;
    this.tortoiseProgress = tortoiseProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutAudioSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAudioSmallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the binding's root is the inflated LinearLayout even when
    // it is then added to the parent. Had the attach flag been passed to LayoutInflater, it would
    // have returned the parent instead.
    View root = inflater.inflate(R.layout.layout_audio_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAudioSmallBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the missing view. For example, if speed is absent, tortoise and tortoiseProgress are
    // never looked up and the message names speed.
    missingId: {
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
      // The last of the six required lookups; passing it is the only path to the constructor
      // below.
      ColorfulRingProgressView tortoiseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tortoiseProgress == null) {
        break missingId;
      }

      // Every field passed here was checked non-null above, so callers can use all six views
      // without null checks.
      return new LayoutAudioSmallBinding((LinearLayout) rootView, audio, audioLayout, audioProgress,
          speed, tortoise, tortoiseProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
