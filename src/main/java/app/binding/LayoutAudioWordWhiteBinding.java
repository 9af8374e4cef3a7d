/*
 * Binds a LinearLayout-rooted layout that holds two LottieAnimationView instances, two
 * ColorfulRingProgressView instances and two RelativeLayout containers. inflate loads the layout
 * and passes its root to bind. bind searches for the six children in declaration order and
 * constructs an instance only when every one is present. On the first absent child it throws a
 * NullPointerException carrying that child's resource name. The binding only holds references to
 * the views; driving their animations and progress is left to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAudioWordWhiteBinding implements ViewBinding {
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

  private LayoutAudioWordWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audio, @NonNull RelativeLayout audioLayout,
      @NonNull ColorfulRingProgressView audioProgress, @NonNull RelativeLayout speed,
      @NonNull LottieAnimationView tortoise,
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
  public static LayoutAudioWordWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioWordWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. Attaching, when
    // asked for, is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_audio_word_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioWordWhiteBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // Lookups run in declaration order, and the first null result leaves the block. For example,
    // if audio is found but audioLayout is not, the message names audioLayout and the four later
    // views are never searched.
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
      // findChildViewById is generic, so this library view needs no explicit cast. A view of
      // another class under this id instead fails with ClassCastException at this assignment.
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

      // The root is cast to LinearLayout only after all six children are found.
      return new LayoutAudioWordWhiteBinding((LinearLayout) rootView, audio, audioLayout,
          audioProgress, speed, tortoise, tortoiseProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
