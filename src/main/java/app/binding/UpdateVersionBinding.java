/*
 * Binds activity_update_version: a LinearLayout root, a toolbar child wrapped as a
 * ToolbarClearStatusBarBinding, and the updateNow text view. inflate builds the tree, and bind
 * checks both children in that order. It throws with the name of the first one absent, and only if
 * both are present does it construct the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class UpdateVersionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A nested binding over the tooBarLayout child, not that view itself.
   */
  public final ToolbarClearStatusBarBinding tooBarLayout;

  public final TextView updateNow;

  private UpdateVersionBinding(LinearLayout rootView,
      ToolbarClearStatusBarBinding tooBarLayout, TextView updateNow) {
    this.rootView = rootView;
    this.tooBarLayout = tooBarLayout;
    this.updateNow = updateNow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UpdateVersionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpdateVersionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching is done once by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdateVersionBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The toolbar is bound before updateNow is checked. If updateNow is missing, the exception
      // names updateNow even though this nested binding was already built.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      id = R.id.updateNow;
      TextView updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new UpdateVersionBinding((LinearLayout) rootView, binding_tooBarLayout, updateNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
