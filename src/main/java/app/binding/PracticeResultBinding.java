/*
 * Binds the activity_practice_result layout to typed fields, including a nested
 * ToolbarClearBinding for the included toolbar. inflate builds the tree and calls bind. bind looks
 * up each required child by id in a fixed order and throws with the name of the first one that is
 * absent; otherwise it passes every found view to the private constructor. One field, mainLayout,
 * is never looked up: it is the root itself, so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.FallView;

public final class PracticeResultBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView clickContinue;

  public final TextView continuePractice;

  public final FallView fallView;

  public final RelativeLayout gridLayout;

  public final GridView gridView;

  public final TextView gridViewTitle;

  public final TextView hskLevel;

  public final ImageView imageView;

  public final ImageView lightView;

  public final ImageView lightView2;

  /**
   * Same object as rootView. bind fills it by casting the root, so it gives no separate guarantee
   * that a child with this id exists.
   */
  public final RelativeLayout mainLayout;

  public final LinearLayout messageLayout;

  public final TextView percentView;

  public final TextView percentView2;

  public final LinearLayout resultBoxLayout;

  public final TextView resultLevelMessage;

  public final TextView resultLevelMessage2;

  public final TextView rightAndTotalView;

  public final TextView timeView;

  public final TextView timeView2;

  /**
   * A nested binding over the included toolbar root rather than the raw view; the toolbar's inner
   * views are reached through it.
   */
  public final ToolbarClearBinding tooBarLayout;

  /**
   * Only stores its arguments. bind, its only caller, has already checked each looked-up view for
   * null, so every field is non-null.
   */
  private PracticeResultBinding(RelativeLayout rootView, TextView clickContinue,
      TextView continuePractice, FallView fallView, RelativeLayout gridLayout, GridView gridView,
      TextView gridViewTitle, TextView hskLevel, ImageView imageView, ImageView lightView,
      ImageView lightView2, RelativeLayout mainLayout, LinearLayout messageLayout,
      TextView percentView, TextView percentView2, LinearLayout resultBoxLayout,
      TextView resultLevelMessage, TextView resultLevelMessage2, TextView rightAndTotalView,
      TextView timeView, TextView timeView2, ToolbarClearBinding tooBarLayout) {
    this.rootView = rootView;
    this.clickContinue = clickContinue;
    this.continuePractice = continuePractice;
    this.fallView = fallView;
    this.gridLayout = gridLayout;
    this.gridView = gridView;
    this.gridViewTitle = gridViewTitle;
    this.hskLevel = hskLevel;
    this.imageView = imageView;
    this.lightView = lightView;
    this.lightView2 = lightView2;
    this.mainLayout = mainLayout;
    this.messageLayout = messageLayout;
    this.percentView = percentView;
    this.percentView2 = percentView2;
    this.resultBoxLayout = resultBoxLayout;
    this.resultLevelMessage = resultLevelMessage;
    this.resultLevelMessage2 = resultLevelMessage2;
    this.rightAndTotalView = rightAndTotalView;
    this.timeView = timeView;
    this.timeView2 = timeView2;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PracticeResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PracticeResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that inflate returns the layout's own root, which bind needs.
    // A non-null parent still supplies matching layout params, and the view is attached by hand
    // afterwards.
    View root = inflater.inflate(R.layout.activity_practice_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order, and the report names the earliest absent id. For example,
   * with clickContinue found but both fallView and timeView missing, the message names fallView.
   */
  public static PracticeResultBinding bind(View rootView) {
    // Each lookup keeps its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.clickContinue;
      TextView clickContinue = ViewBindings.findChildViewById(rootView, id);
      if (clickContinue == null) {
        break missingId;
      }

      id = R.id.continuePractice;
      TextView continuePractice = ViewBindings.findChildViewById(rootView, id);
      if (continuePractice == null) {
        break missingId;
      }

      id = R.id.fallView;
      FallView fallView = ViewBindings.findChildViewById(rootView, id);
      if (fallView == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      RelativeLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.gridView;
      // Only the grid view is located; no adapter is set on it here.
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.gridViewTitle;
      TextView gridViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridViewTitle == null) {
        break missingId;
      }

      id = R.id.hskLevel;
      TextView hskLevel = ViewBindings.findChildViewById(rootView, id);
      if (hskLevel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lightView;
      ImageView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.lightView2;
      ImageView lightView2 = ViewBindings.findChildViewById(rootView, id);
      if (lightView2 == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is used as mainLayout directly. If the root
      // is not a RelativeLayout, this throws ClassCastException before messageLayout is checked,
      // instead of giving the missing-view error.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.percentView;
      TextView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.percentView2;
      TextView percentView2 = ViewBindings.findChildViewById(rootView, id);
      if (percentView2 == null) {
        break missingId;
      }

      id = R.id.resultBoxLayout;
      LinearLayout resultBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultBoxLayout == null) {
        break missingId;
      }

      id = R.id.resultLevelMessage;
      TextView resultLevelMessage = ViewBindings.findChildViewById(rootView, id);
      if (resultLevelMessage == null) {
        break missingId;
      }

      id = R.id.resultLevelMessage2;
      TextView resultLevelMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (resultLevelMessage2 == null) {
        break missingId;
      }

      id = R.id.rightAndTotalView;
      TextView rightAndTotalView = ViewBindings.findChildViewById(rootView, id);
      if (rightAndTotalView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.timeView2;
      TextView timeView2 = ViewBindings.findChildViewById(rootView, id);
      if (timeView2 == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Fetched as plain View because only its presence is tested; typed access comes from the
      // nested binding below.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Called only once the included root is known to be non-null; the toolbar's inner views are
      // resolved inside ToolbarClearBinding.bind.
      ToolbarClearBinding binding_tooBarLayout = ToolbarClearBinding.bind(tooBarLayout);

      // The first argument and mainLayout are the same cast root, passed twice to fill two fields.
      // Argument order must match the constructor exactly, since swapping neighbouring TextViews
      // would still compile.
      return new PracticeResultBinding((RelativeLayout) rootView, clickContinue, continuePractice,
          fallView, gridLayout, gridView, gridViewTitle, hskLevel, imageView, lightView, lightView2,
          mainLayout, messageLayout, percentView, percentView2, resultBoxLayout, resultLevelMessage,
          resultLevelMessage2, rightAndTotalView, timeView, timeView2, binding_tooBarLayout);
    }
    // Reached only through a break, with id left at the failing lookup; getResourceName gives a
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
