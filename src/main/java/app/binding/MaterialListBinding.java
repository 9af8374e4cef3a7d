/*
 * Gives typed access to the children of a list screen: a MySlidingTabLayout, a ViewPager, a title
 * text view, four image views and two linear layouts. Both inflate methods funnel into bind, which
 * checks the nine IDs one after another and returns a binding only when all are present. The
 * fields are final and set once in the private constructor, so no binding is ever built from
 * partial lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;
import com.norrizo.view.MySlidingTabLayout;

public final class MaterialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView pinYinView;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final LinearLayout topAction;

  @NonNull
  public final ImageView tortoise;

  @NonNull
  public final ImageView trView;

  @NonNull
  public final ViewPager viewPager;

  private MaterialListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView pinYinView, @NonNull LinearLayout searchView,
      @NonNull MySlidingTabLayout slidingTabLayout, @NonNull TextView toolBarTitle,
      @NonNull LinearLayout topAction, @NonNull ImageView tortoise, @NonNull ImageView trView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.pinYinView = pinYinView;
    this.searchView = searchView;
    this.slidingTabLayout = slidingTabLayout;
    this.toolBarTitle = toolBarTitle;
    this.topAction = topAction;
    this.tortoise = tortoise;
    this.trView = trView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is an unattached tree whose root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same ID lookups run whether or not the tree gets attached, because bind searches from
    // the inflated root rather than from the parent.
    View root = inflater.inflate(R.layout.activity_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialListBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block early with id still set to that lookup's ID;
    // reaching the return means all nine children were found.
    missingId: {
      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.pinYinView;
      ImageView pinYinView = ViewBindings.findChildViewById(rootView, id);
      if (pinYinView == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      // findChildViewById returns whatever type the variable asks for, so an ID that belongs to a
      // view of another class shows up as a ClassCastException on this assignment rather than as a
      // missing ID.
      MySlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.topAction;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      id = R.id.tortoise;
      ImageView tortoise = ViewBindings.findChildViewById(rootView, id);
      if (tortoise == null) {
        break missingId;
      }

      id = R.id.trView;
      ImageView trView = ViewBindings.findChildViewById(rootView, id);
      if (trView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type makes bind fail here even
      // after every lookup has succeeded.
      return new MaterialListBinding((LinearLayout) rootView, iconBack, pinYinView, searchView,
          slidingTabLayout, toolBarTitle, topAction, tortoise, trView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
