/*
 * Binds the toolbar layout: a RelativeLayout root holding a TextView named btnRight, two icons and
 * a title. It is used on its own through inflate and also as the nested binding that
 * HomeworkResultBinding builds for its included toolbar. bind checks btnRight, iconBack, iconRight
 * and toolBarTitle by id and fills toolBar with the root itself, so toolBar and getRoot return the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrizo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView btnRight;

  public final ImageView iconBack;

  public final ImageView iconRight;

  /**
   * Same reference as rootView, kept under its own name so callers can refer to toolBar as the
   * layout names it.
   */
  public final RelativeLayout toolBar;

  public final TextView toolBarTitle;

  private ToolbarBinding(RelativeLayout rootView, TextView btnRight,
      ImageView iconBack, ImageView iconRight, RelativeLayout toolBar,
      TextView toolBarTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only beneath the root, which is why the toolbar root is taken
      // by cast below rather than looked up by its id.
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // The root view itself is the tool bar.
      RelativeLayout toolBar = (RelativeLayout) rootView;

      // The root cast runs before this lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before toolBarTitle is checked.
      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((RelativeLayout) rootView, btnRight, iconBack, iconRight, toolBar,
          toolBarTitle);
    }
    // id can only be btnRight, iconBack, iconRight or toolBarTitle here; toolBar never appears
    // because it needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
