/*
 * Binds the layout_audio_hskk layout to typed fields under a LinearLayout root: three Lottie
 * animation views, a LinearLayout, a RelativeLayout and a ColorfulRingProgressView. Both inflate
 * overloads end in bind. bind looks up the six children in declaration order, and the first one
 * absent aborts the binding with its resource name. Only a fully resolved set of views reaches the
 * private constructor, so every public field can be used without a null check.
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

public final class LayoutAudioHskkBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audio;

  @NonNull
  public final LinearLayout audioItemLayout;

  @NonNull
  public final RelativeLayout audioMainLayout;

  @NonNull
  public final LottieAnimationView audioMainView;

  @NonNull
  public final ColorfulRingProgressView audioProgressMain;

  @NonNull
  public final LottieAnimationView tortoise;

  @NonNull
  public static LayoutAudioHskkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioHskkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching under this method's
    // control; parent still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_audio_hskk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private and only called from bind after every lookup succeeds, so no field is ever null.
   */
  private LayoutAudioHskkBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audio, @NonNull LinearLayout audioItemLayout,
      @NonNull RelativeLayout audioMainLayout, @NonNull LottieAnimationView audioMainView,
      @NonNull ColorfulRingProgressView audioProgressMain,
      @NonNull LottieAnimationView tortoise) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioItemLayout = audioItemLayout;
    this.audioMainLayout = audioMainLayout;
    this.audioMainView = audioMainView;
    this.audioProgressMain = audioProgressMain;
    this.tortoise = tortoise;
  }

  @NonNull
  public static LayoutAudioHskkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.audio;
      // Assigning the lookup result casts it, so a view under this id that is not a
      // LottieAnimationView throws ClassCastException.
      LottieAnimationView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audioItemLayout;
      LinearLayout audioItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioItemLayout == null) {
        break missingId;
      }

      id = R.id.audioMainLayout;
      RelativeLayout audioMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioMainLayout == null) {
        break missingId;
      }

      id = R.id.audioMainView;
      LottieAnimationView audioMainView = ViewBindings.findChildViewById(rootView, id);
      if (audioMainView == null) {
        break missingId;
      }

      id = R.id.audioProgressMain;
      // Same cast rule: the view under this id must be a ColorfulRingProgressView from the
      // imported progress library.
      ColorfulRingProgressView audioProgressMain = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressMain == null) {
        break missingId;
      }

      id = R.id.tortoise;
      LottieAnimationView tortoise = ViewBindings.findChildViewById(rootView, id);
      if (tortoise == null) {
        break missingId;
      }

      // Reached only when all six lookups have found their view.
      return new LayoutAudioHskkBinding((LinearLayout) rootView, audio, audioItemLayout,
          audioMainLayout, audioMainView, audioProgressMain, tortoise);
    }
    // If, say, audio and tortoise are both absent, id still holds the id of audio, because the
    // block breaks out at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
