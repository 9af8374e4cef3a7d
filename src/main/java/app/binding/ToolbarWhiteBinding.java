/*
 * Binds the toolbar_white layout: a RelativeLayout bar with a back icon, a title, and a right-hand
 * text button and icon. inflate builds the tree, and bind finds the four children by ID and reuses
 * the root as toolBar. The private constructor then stores the results, and they never change
 * afterwards. A missing child makes bind throw, naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ToolbarWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconRight;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root, not by searching.
   */
  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Called only from bind after all four lookups have returned non-null views.
   */
  private ToolbarWhiteBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRight,
      @NonNull ImageView iconBack, @NonNull ImageView iconRight, @NonNull RelativeLayout toolBar,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.toolbar_white, parent, false);
    // Requires a non-null parent when true; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWhiteBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // A break skips the return and leaves id holding the ID that failed. For example, if btnRight
    // is found but iconBack is not, the message names iconBack and neither iconRight nor
    // toolBarTitle is searched.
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

      // Needs no ID check; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout toolBar = (RelativeLayout) rootView;

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      return new ToolbarWhiteBinding((RelativeLayout) rootView, btnRight, iconBack, iconRight,
          toolBar, toolBarTitle);
    }
    // Converts the failed ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
