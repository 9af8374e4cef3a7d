/*
 * Binds a score layout: two text views and a SeekBar under a LinearLayout root. inflate loads the
 * layout and hands its root to bind. bind finds the three children in declaration order and
 * returns an instance only when each exists. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreTotalView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final SeekBar seekBar;

  private ScoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView scoreTotalView,
      @NonNull TextView scoreView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.scoreTotalView = scoreTotalView;
    this.scoreView = scoreView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view for bind. Any attaching is done
    // with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // The first null lookup ends the block. If scoreView is absent, for example, seekBar is not
    // searched and the message names scoreView.
    missingId: {
      id = R.id.scoreTotalView;
      TextView scoreTotalView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTotalView == null) {
        break missingId;
      }

      id = R.id.scoreView;
      TextView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new ScoreLayoutBinding((LinearLayout) rootView, scoreTotalView, scoreView, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
