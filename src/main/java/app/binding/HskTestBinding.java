/*
 * Binds the activity_hsk_test layout: a LinearLayout root holding a TimerView, an ImageView, a
 * FrameLayout and a SeekBar, each exposed as a public final field. inflate builds the tree and
 * passes it to bind. bind checks the four ids in order and builds the binding only when all of
 * them are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.TimerView;

public final class HskTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimerView actionTimerView;

  @NonNull
  public final ImageView iconBack;

  /**
   * mainContent is exposed only as a FrameLayout; this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final SeekBar seekBar;

  private HskTestBinding(@NonNull LinearLayout rootView, @NonNull TimerView actionTimerView,
      @NonNull ImageView iconBack, @NonNull FrameLayout mainContent, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.actionTimerView = actionTimerView;
    this.iconBack = iconBack;
    this.mainContent = mainContent;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HskTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_hsk_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HskTestBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Order decides which id the error reports. For example, with actionTimerView present and
    // iconBack missing, id is R.id.iconBack when the block is left.
    missingId: {
      id = R.id.actionTimerView;
      TimerView actionTimerView = ViewBindings.findChildViewById(rootView, id);
      if (actionTimerView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.mainContent;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a LinearLayout.
      return new HskTestBinding((LinearLayout) rootView, actionTimerView, iconBack, mainContent,
          seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
