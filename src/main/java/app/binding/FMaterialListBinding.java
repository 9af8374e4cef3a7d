/*
 * Binds the f_material_list layout: a LinearLayout root holding a required MySlidingTabLayout and
 * a required ViewPager. inflate builds the tree and delegates to bind, which looks up the tab
 * layout and then the pager before constructing the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;
import com.norrizo.view.MySlidingTabLayout;

public final class FMaterialListBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public static FMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; the tree is attached at most once, by
    // addView below.
    View root = inflater.inflate(R.layout.f_material_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FMaterialListBinding(@NonNull LinearLayout rootView,
      @NonNull MySlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FMaterialListBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.slidingTabLayout;
      MySlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FMaterialListBinding((LinearLayout) rootView, slidingTabLayout, viewPager);
    }
    // If the tab layout is found but the pager is not, id holds viewPager's id and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
