/*
 * Wraps one adapter_essay_list row, keeping typed references to the row's text, progress and
 * status views so the row can be filled without repeated lookups. inflate builds the row and
 * passes it to bind. bind resolves the seven children in a fixed order and either returns the
 * binding or throws, naming the first one absent. The root is cast to FrameLayout, so the layout's
 * root must have that type.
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

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EssayItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView essayItemContentView;

  public final LinearLayout essayItemLayout;

  public final SeekBar essayItemSeekBar;

  public final TextView essayItemTimeView;

  public final TextView essayItemTitleView;

  public final ImageView essayItemWaitView;

  /**
   * Typed as plain View, so any view type with this id satisfies bind. Callers get no
   * widget-specific methods without a cast.
   */
  public final View readView;

  private EssayItemBinding(FrameLayout rootView,
      TextView essayItemContentView, LinearLayout essayItemLayout,
      SeekBar essayItemSeekBar, TextView essayItemTimeView,
      TextView essayItemTitleView, ImageView essayItemWaitView,
      View readView) {
    this.rootView = rootView;
    this.essayItemContentView = essayItemContentView;
    this.essayItemLayout = essayItemLayout;
    this.essayItemSeekBar = essayItemSeekBar;
    this.essayItemTimeView = essayItemTimeView;
    this.essayItemTitleView = essayItemTitleView;
    this.essayItemWaitView = essayItemWaitView;
    this.readView = readView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EssayItemBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params for the root, so width and height
    // set on the root tag are not turned into params. The three-argument form with a real parent
    // and attachToParent false keeps them.
    return inflate(inflater, null, false);
  }

  public static EssayItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below instead of by the inflater, so this always yields the
    // row root itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_essay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EssayItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // First in check order, so if it and any later view are missing, this id is the one
      // reported.
      id = R.id.essayItemContentView;
      TextView essayItemContentView = ViewBindings.findChildViewById(rootView, id);
      if (essayItemContentView == null) {
        break missingId;
      }

      id = R.id.essayItemLayout;
      LinearLayout essayItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayItemLayout == null) {
        break missingId;
      }

      id = R.id.essayItemSeekBar;
      SeekBar essayItemSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (essayItemSeekBar == null) {
        break missingId;
      }

      id = R.id.essayItemTimeView;
      TextView essayItemTimeView = ViewBindings.findChildViewById(rootView, id);
      if (essayItemTimeView == null) {
        break missingId;
      }

      id = R.id.essayItemTitleView;
      TextView essayItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (essayItemTitleView == null) {
        break missingId;
      }

      id = R.id.essayItemWaitView;
      ImageView essayItemWaitView = ViewBindings.findChildViewById(rootView, id);
      if (essayItemWaitView == null) {
        break missingId;
      }

      id = R.id.readView;
      View readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      // The cast to FrameLayout means a different root type throws a ClassCastException even after
      // every child was found.
      return new EssayItemBinding((FrameLayout) rootView, essayItemContentView, essayItemLayout,
          essayItemSeekBar, essayItemTimeView, essayItemTitleView, essayItemWaitView, readView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
