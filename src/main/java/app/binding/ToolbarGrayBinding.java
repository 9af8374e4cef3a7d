/*
 * Binds the toolbar_gray layout, whose RelativeLayout root itself serves as the toolBar field,
 * alongside a right-hand text view, a back icon, a right icon and a title. bind looks up four
 * children by ID and takes the toolbar from the root without a search.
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

public final class ToolbarGrayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconRight;

  /**
   * Refers to the same object as rootView, so getRoot and toolBar return the same view.
   */
  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  private ToolbarGrayBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRight,
      @NonNull ImageView iconBack, @NonNull ImageView iconRight,
      @NonNull RelativeLayout toolBar, @NonNull TextView toolBarTitle) {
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
  public static ToolbarGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGrayBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block with id set to the ID just tried, so the exception names
    // that child.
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

      // No lookup is needed because the toolbar is the root itself. The cast fails with a
      // ClassCastException if bind receives a root that is not a RelativeLayout, and this step
      // leaves id unchanged.
      RelativeLayout toolBar = (RelativeLayout) rootView;

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      return new ToolbarGrayBinding((RelativeLayout) rootView, btnRight, iconBack, iconRight,
          toolBar, toolBarTitle);
    }
    // Only the IDs of the four searched children can reach this message, since toolBar is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
