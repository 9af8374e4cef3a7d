/*
 * Gives typed access to the six views in the adapter_special_record_list layout, under a
 * FrameLayout root: a plain View, a LinearLayout, a SeekBar, two TextViews and an ImageView.
 * inflate builds the layout and calls bind. bind resolves the ids in a fixed order and returns a
 * binding only when all six are present. On the first absent id it stops and throws with that id's
 * resource name, so a layout missing several views reports just the first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class SpecialRecordListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so any widget type under this id satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View readView;

  @NonNull
  public final LinearLayout recordItemLayout;

  @NonNull
  public final SeekBar recordItemSeekBar;

  @NonNull
  public final TextView recordItemTimeView;

  @NonNull
  public final TextView recordItemTitleView;

  @NonNull
  public final ImageView recordItemWaitView;

  private SpecialRecordListBinding(@NonNull FrameLayout rootView, @NonNull View readView,
      @NonNull LinearLayout recordItemLayout, @NonNull SeekBar recordItemSeekBar,
      @NonNull TextView recordItemTimeView, @NonNull TextView recordItemTitleView,
      @NonNull ImageView recordItemWaitView) {
    this.rootView = rootView;
    this.readView = readView;
    this.recordItemLayout = recordItemLayout;
    this.recordItemSeekBar = recordItemSeekBar;
    this.recordItemTimeView = recordItemTimeView;
    this.recordItemTitleView = recordItemTitleView;
    this.recordItemWaitView = recordItemWaitView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params; attaching waits for the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_special_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialRecordListBinding bind(@NonNull View rootView) {
    // id holds the id last searched. Trace: readView, recordItemLayout and recordItemSeekBar
    // found, recordItemTimeView missing, so the break leaves id as R.id.recordItemTimeView and the
    // last two lookups never run.
    int id;
    missingId: {
      id = R.id.readView;
      View readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.recordItemLayout;
      LinearLayout recordItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordItemLayout == null) {
        break missingId;
      }

      id = R.id.recordItemSeekBar;
      SeekBar recordItemSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (recordItemSeekBar == null) {
        break missingId;
      }

      id = R.id.recordItemTimeView;
      TextView recordItemTimeView = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTimeView == null) {
        break missingId;
      }

      id = R.id.recordItemTitleView;
      TextView recordItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTitleView == null) {
        break missingId;
      }

      id = R.id.recordItemWaitView;
      ImageView recordItemWaitView = ViewBindings.findChildViewById(rootView, id);
      if (recordItemWaitView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new SpecialRecordListBinding((FrameLayout) rootView, readView, recordItemLayout,
          recordItemSeekBar, recordItemTimeView, recordItemTitleView, recordItemWaitView);
    }
    // getResourceName gives the readable form of id, so the message shows a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
