/*
 * Binds a title bar layout with back and right icons, a right text button and a title. The root
 * RelativeLayout is exposed both as getRoot and as toolBar. bind checks btnRight, iconBack,
 * iconRight and toolBarTitle in that order and throws naming the first absent id; toolBar needs no
 * lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;

public final class ToolbarClearBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView btnRight;

  public final ImageView iconBack;

  public final ImageView iconRight;

  /**
   * Same object as getRoot(). It is assigned from the root because findChildViewById only searches
   * descendants and would not match the root's own id.
   */
  public final RelativeLayout toolBar;

  public final TextView toolBarTitle;

  private ToolbarClearBinding(RelativeLayout rootView, TextView btnRight,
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

  public static ToolbarClearBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarClearBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the toolbar root itself. Attaching needs addView
    // and a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarClearBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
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

      // The root view itself is the toolbar
      RelativeLayout toolBar = (RelativeLayout) rootView;

      // The root cast above runs before this lookup. So a root that is not a RelativeLayout fails
      // with a ClassCastException even when the title is also missing.
      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      return new ToolbarClearBinding((RelativeLayout) rootView, btnRight, iconBack, iconRight,
          toolBar, toolBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
