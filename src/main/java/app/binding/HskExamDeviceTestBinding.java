/*
 * Binds the activity_hskk_exam_device_test layout so screens use typed references instead of
 * repeated searches. After inflation, bind resolves each required child view by id and stores it
 * in a public final field. The tooBarLayout child is turned into a nested ToolbarBinding, and the
 * two audio views use the custom AudioFormatLayout type. Lookups run in a fixed order and stop at
 * the first absent view, which is reported through an exception, so a partial binding is never
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.playui.AudioFormatLayout;

public final class HskExamDeviceTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioFormatLayout audioStartView;

  @NonNull
  public final AudioFormatLayout audioUserView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView recordStartView;

  @NonNull
  public final LinearLayout recordingView;

  /**
   * The toolbar is an ToolbarBinding here, not the ToolbarBinding that
   * ExamResultBinding uses under the same id.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  /**
   * Two parameters share the AudioFormatLayout type and two share LinearLayout, so swapping them
   * in a call would still compile; bind passes them in field order.
   */
  private HskExamDeviceTestBinding(@NonNull LinearLayout rootView,
      @NonNull AudioFormatLayout audioStartView, @NonNull AudioFormatLayout audioUserView,
      @NonNull TextView continueView, @NonNull LinearLayout messageLayout,
      @NonNull ImageView recordStartView, @NonNull LinearLayout recordingView,
      @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.audioStartView = audioStartView;
    this.audioUserView = audioUserView;
    this.continueView = continueView;
    this.messageLayout = messageLayout;
    this.recordStartView = recordStartView;
    this.recordingView = recordingView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HskExamDeviceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskExamDeviceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, because inflate with attach true would return the
    // parent and not this layout's root.
    View root = inflater.inflate(R.layout.activity_hskk_exam_device_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HskExamDeviceTestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.audioStartView;
      // The generic return is cast to the declared type here, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      AudioFormatLayout audioStartView = ViewBindings.findChildViewById(rootView, id);
      if (audioStartView == null) {
        break missingId;
      }

      id = R.id.audioUserView;
      AudioFormatLayout audioUserView = ViewBindings.findChildViewById(rootView, id);
      if (audioUserView == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.recordStartView;
      ImageView recordStartView = ViewBindings.findChildViewById(rootView, id);
      if (recordStartView == null) {
        break missingId;
      }

      id = R.id.recordingView;
      LinearLayout recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Bound only after the toolbar view is known to exist, so ToolbarBinding.bind never receives
      // null from here.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new HskExamDeviceTestBinding((LinearLayout) rootView, audioStartView, audioUserView,
          continueView, messageLayout, recordStartView, recordingView, binding_tooBarLayout);
    }
    // id still holds the id that failed; if audioUserView and recordingView were both absent, only
    // audioUserView appears in the message since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
