/*
 * Binds toolbar_clear_status_bar: a RelativeLayout root plus btnRight, iconBack, iconRight and
 * toolBarTitle. bind looks up the four children by id, takes toolBar from the root itself, and
 * constructs the binding only when every lookup succeeds.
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

public final class ToolbarClearStatusBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconRight;

  /**
   * Holds the same object as getRoot(), since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  private ToolbarClearStatusBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRight,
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
  public static ToolbarClearStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarClearStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens below only when asked, and it needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_clear_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarClearStatusBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Three of the four ids are checked before toolBar is taken. If iconRight and toolBarTitle are
    // both missing, the error names iconRight.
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

      // The root layout itself is the tool bar.
      RelativeLayout toolBar = (RelativeLayout) rootView;

      // toolBar has no id check, so only btnRight, iconBack, iconRight and this title can cause
      // the missing-view error.
      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // The root is cast twice, once here for rootView and once earlier for toolBar. A root that
      // is not a RelativeLayout fails at the earlier cast with ClassCastException, before
      // toolBarTitle is looked up.
      return new ToolbarClearStatusBarBinding((RelativeLayout) rootView, btnRight, iconBack,
          iconRight, toolBar, toolBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
