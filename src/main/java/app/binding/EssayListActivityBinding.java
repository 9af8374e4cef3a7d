/*
 * Binds the activity_essay_list layout. inflate creates the tree, and bind resolves the essay list
 * view, the tab strip, the included toolbar and the ViewPager by id, in that order, into final
 * public fields. The toolbar is found as a plain View and wrapped in its own ToolbarGrayBinding,
 * so its child views are reached through tooBarLayout rather than directly. getRoot returns the
 * LinearLayout root, which the layout must have for the cast in bind to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;
import com.norrizo.essay.view.EssayListLayout;

public final class EssayListActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EssayListLayout essayListLayout;

  public final LinearLayout slidingTabLayout;

  public final ToolbarGrayBinding tooBarLayout;

  public final ViewPager viewPager;

  private EssayListActivityBinding(LinearLayout rootView,
      EssayListLayout essayListLayout, LinearLayout slidingTabLayout,
      ToolbarGrayBinding tooBarLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.essayListLayout = essayListLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.tooBarLayout = tooBarLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EssayListActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EssayListActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The addView below then attaches it, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.activity_essay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EssayListActivityBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.essayListLayout;
      EssayListLayout essayListLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayListLayout == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      LinearLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as the toolbar view is found, before viewPager is
      // checked. Its own lookups therefore run even if a later view turns out to be missing.
      ToolbarGrayBinding binding_tooBarLayout = ToolbarGrayBinding.bind(tooBarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new EssayListActivityBinding((LinearLayout) rootView, essayListLayout,
          slidingTabLayout, binding_tooBarLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
