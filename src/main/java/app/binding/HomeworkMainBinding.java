/*
 * Binds the f_homework_main layout, whose resource name differs from the class name. inflate
 * builds the tree and passes the root to bind, which finds iconBack, recyclerView and toolBar in
 * that order. The first missing id makes bind throw; otherwise all three views and the root are
 * stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class HomeworkMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolBar;

  /**
   * Private; its arguments come only from bind, which has already checked each for null.
   */
  private HomeworkMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBack,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout toolBar) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params in the inflater. Attaching is done with addView
   * when asked, and then parent must be non-null.
   */
  @NonNull
  public static HomeworkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_homework_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If iconBack is found but recyclerView is not, id holds R.id.recyclerView when control leaves
    // the block. In that case toolBar is never looked up and the message names recyclerView.
    missingId: {
      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new HomeworkMainBinding((LinearLayout) rootView, iconBack, recyclerView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
