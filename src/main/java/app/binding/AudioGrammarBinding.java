/*
 * Gives typed, non-null references to the views of layout R.layout.layout_audio_grammar, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which finds six required views under
 * the root. It passes them with the root to the private constructor, or throws if any is absent,
 * so a partial binding is never returned. The public fields are set once at construction, so a
 * binding describes one inflated tree and must be rebuilt through bind if that tree is replaced.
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

import com.norrizo.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioGrammarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final ColorfulRingProgressView audioProgress;

  @NonNull
  public final RelativeLayout speed;

  @NonNull
  public final ImageView tortoise;

  @NonNull
  public final ColorfulRingProgressView tortoiseProgress;

  private AudioGrammarBinding(@NonNull LinearLayout rootView, @NonNull ImageView audio,
      @NonNull RelativeLayout audioLayout, @NonNull ColorfulRingProgressView audioProgress,
      @NonNull RelativeLayout speed, @NonNull ImageView tortoise,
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
  public static AudioGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the new view gets no layout parameters from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so layout parameters are generated from it;
    // attaching is done separately by addView. When attachToParent is true the parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_audio_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioGrammarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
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
      ImageView tortoise = ViewBindings.findChildViewById(rootView, id);
      if (tortoise == null) {
        break missingId;
      }

      id = R.id.tortoiseProgress;
      ColorfulRingProgressView tortoiseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tortoiseProgress == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new AudioGrammarBinding((LinearLayout) rootView, audio, audioLayout, audioProgress,
          speed, tortoise, tortoiseProgress);
    }
    // id still holds the lookup that failed. For example, if audio is found but audioLayout is
    // not, the message names audioLayout and the four later lookups never run. getResourceName
    // gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
