/*
 * Binds the activity_main layout: a RelativeLayout root holding a FrameLayout named mainContent
 * and an included menu layout wrapped in its own MainMenuBinding. bind checks mainContent first,
 * then the menu, and throws a NullPointerException naming whichever required id is absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.norrizo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout mainContent;

  /**
   * Nested binding for the included menu; its inner views are reached through this object and are
   * not looked up here.
   */
  public final MainMenuBinding menuLayout;

  private MainActivityBinding(RelativeLayout rootView, FrameLayout mainContent,
      MainMenuBinding menuLayout) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.menuLayout = menuLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mainContent;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      View menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }
      // Reached only once menuLayout is non-null, so MainMenuBinding.bind never receives null from
      // this path.
      MainMenuBinding binding_menuLayout = MainMenuBinding.bind(menuLayout);

      return new MainActivityBinding((RelativeLayout) rootView, mainContent,
          binding_menuLayout);
    }
    // id is either mainContent or menuLayout, depending on which lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
