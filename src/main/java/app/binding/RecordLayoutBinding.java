/*
 * Binds record_layout, whose root is a FrameLayout, to eleven child views: three text views, four
 * image views, a Lottie animation view and three layouts. inflate creates the tree and delegates
 * to bind, which walks the eleven ids in a fixed order, stops at the first null, and otherwise
 * builds the holder with final fields. recordingTimeLayout is also a FrameLayout, so the root and
 * this child share a type but are obtained differently: the root by cast, the child by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecordLayoutBinding implements ViewBinding {
  /**
   * Not found by id; bind casts the view it receives, so the layout's top-level element must be a
   * FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextView clickStopMessageView;

  public final TextView reStartView;

  public final LinearLayout recordBtnLayout;

  public final ImageView recordLeftView;

  public final ImageView recordRightView;

  public final ImageView recordStartView;

  public final LottieAnimationView recordingAnimationView;

  public final LinearLayout recordingLayout;

  public final FrameLayout recordingTimeLayout;

  public final TextView recordingTimeView;

  public final ImageView recordingTipsTagView;

  private RecordLayoutBinding(FrameLayout rootView,
      TextView clickStopMessageView, TextView reStartView,
      LinearLayout recordBtnLayout, ImageView recordLeftView,
      ImageView recordRightView, ImageView recordStartView,
      LottieAnimationView recordingAnimationView, LinearLayout recordingLayout,
      FrameLayout recordingTimeLayout, TextView recordingTimeView,
      ImageView recordingTipsTagView) {
    this.rootView = rootView;
    this.clickStopMessageView = clickStopMessageView;
    this.reStartView = reStartView;
    this.recordBtnLayout = recordBtnLayout;
    this.recordLeftView = recordLeftView;
    this.recordRightView = recordRightView;
    this.recordStartView = recordStartView;
    this.recordingAnimationView = recordingAnimationView;
    this.recordingLayout = recordingLayout;
    this.recordingTimeLayout = recordingTimeLayout;
    this.recordingTimeView = recordingTimeView;
    this.recordingTipsTagView = recordingTipsTagView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root has no parent and no layout params derived from a container.
   */
  public static RecordLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecordLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own FrameLayout for bind to
    // cast; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eleven ids are required and none is optional, so a layout variant that lacks any one of
   * them cannot be bound.
   */
  public static RecordLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clickStopMessageView;
      TextView clickStopMessageView = ViewBindings.findChildViewById(rootView, id);
      if (clickStopMessageView == null) {
        break missingId;
      }

      id = R.id.reStartView;
      TextView reStartView = ViewBindings.findChildViewById(rootView, id);
      if (reStartView == null) {
        break missingId;
      }

      id = R.id.recordBtnLayout;
      LinearLayout recordBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordBtnLayout == null) {
        break missingId;
      }

      id = R.id.recordLeftView;
      ImageView recordLeftView = ViewBindings.findChildViewById(rootView, id);
      if (recordLeftView == null) {
        break missingId;
      }

      id = R.id.recordRightView;
      ImageView recordRightView = ViewBindings.findChildViewById(rootView, id);
      if (recordRightView == null) {
        break missingId;
      }

      id = R.id.recordStartView;
      ImageView recordStartView = ViewBindings.findChildViewById(rootView, id);
      if (recordStartView == null) {
        break missingId;
      }

      id = R.id.recordingAnimationView;
      LottieAnimationView recordingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (recordingAnimationView == null) {
        break missingId;
      }

      id = R.id.recordingLayout;
      LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      // Resolved by id beneath the root, so this FrameLayout is always a descendant and never the
      // root itself, which findChildViewById does not search.
      id = R.id.recordingTimeLayout;
      FrameLayout recordingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeLayout == null) {
        break missingId;
      }

      id = R.id.recordingTimeView;
      TextView recordingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeView == null) {
        break missingId;
      }

      id = R.id.recordingTipsTagView;
      ImageView recordingTipsTagView = ViewBindings.findChildViewById(rootView, id);
      if (recordingTipsTagView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two of the same type,
      // such as the four ImageViews, would still compile but wire the wrong views to the fields.
      return new RecordLayoutBinding((FrameLayout) rootView, clickStopMessageView, reStartView,
          recordBtnLayout, recordLeftView, recordRightView, recordStartView,
          recordingAnimationView, recordingLayout, recordingTimeLayout, recordingTimeView,
          recordingTipsTagView);
    }
    // For example, if only recordingTimeView is absent, the nine earlier lookups succeed and the
    // message names the recordingTimeView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
