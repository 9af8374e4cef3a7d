/*
 * Binds activity_review, rooted in a RelativeLayout, to eleven views: a RecyclerView, a TextView
 * named emptyView, a header image, layout and title, and toolbar icons and title. Unlike in
 * HomeworkResultBinding, the toolbar views (toolBar, iconBack, iconRight, toolBarTitle) are found
 * by individual ids in this layout rather than through a nested ToolbarBinding, so they are direct
 * fields, and there is no btnRight. inflate and bind follow the same sequence as the other
 * bindings: inflate detached, attach by hand if asked, then resolve every id in order and throw on
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrizo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view under this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  public final LinearLayout alphaView;

  public final TextView emptyView;

  public final ImageView headImage;

  public final RelativeLayout headLayout;

  public final TextView headTitle;

  public final ImageView iconBack;

  public final ImageView iconRight;

  public final RecyclerView recyclerView;

  public final ImageView reviewHelp;

  public final RelativeLayout toolBar;

  public final TextView toolBarTitle;

  private ReviewActivityBinding(RelativeLayout rootView, LinearLayout alphaView,
      TextView emptyView, ImageView headImage,
      RelativeLayout headLayout, TextView headTitle,
      ImageView iconBack, ImageView iconRight,
      RecyclerView recyclerView, ImageView reviewHelp,
      RelativeLayout toolBar, TextView toolBarTitle) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.emptyView = emptyView;
    this.headImage = headImage;
    this.headLayout = headLayout;
    this.headTitle = headTitle;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.recyclerView = recyclerView;
    this.reviewHelp = reviewHelp;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with a null parent and false.
   */
  public static ReviewActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReviewActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No included layouts are bound here; each of the eleven views is read directly from rootView's
   * descendants.
   */
  public static ReviewActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.alphaView;
      LinearLayout alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.headLayout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.headTitle;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewHelp;
      ImageView reviewHelp = ViewBindings.findChildViewById(rootView, id);
      if (reviewHelp == null) {
        break missingId;
      }

      // toolBar is looked up by id beneath the root, unlike in ToolbarBinding, where the toolbar
      // is the root itself; the same field name therefore comes from different places in the two
      // classes.
      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // Passing the root as the first argument keeps getRoot returning the same RelativeLayout
      // that was inflated or passed in.
      return new ReviewActivityBinding((RelativeLayout) rootView, alphaView, emptyView, headImage,
          headLayout, headTitle, iconBack, iconRight, recyclerView, reviewHelp, toolBar,
          toolBarTitle);
    }
    // For example, a layout that defines every id except reviewHelp produces a message naming the
    // reviewHelp id after the eight earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
