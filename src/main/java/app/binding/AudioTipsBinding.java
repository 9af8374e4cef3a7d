/*
 * Wraps the inflated layout_audio_tips view tree so callers get its root LinearLayout and three
 * child views as typed final fields. Both inflate methods end in bind, which looks each child up
 * by id once and passes the results to the private constructor. No lookup happens later, so a
 * binding holds the views that were found when it was created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public final class AudioTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final RelativeLayout audioLayout;

  /**
   * Typed as ColorfulRingProgressView, so if the view under this id has another type, the
   * assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ColorfulRingProgressView audioProgressTest;

  private AudioTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView audio,
      @NonNull RelativeLayout audioLayout, @NonNull ColorfulRingProgressView audioProgressTest) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioLayout = audioLayout;
    this.audioProgressTest = audioProgressTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies layout
    // params; the add is done below. A null parent with attachToParent true fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_audio_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioTipsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audioProgressTest;
      ColorfulRingProgressView audioProgressTest = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressTest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AudioTipsBinding((LinearLayout) rootView, audio, audioLayout, audioProgressTest);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
