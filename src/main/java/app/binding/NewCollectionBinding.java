/*
 * Binds a collection layout whose RelativeLayout root holds a toolbar row (back icon, right icon,
 * title), a head section with an image and a message LinearLayout, the alphaView LinearLayout, the
 * emptyView text and a RecyclerView. Both inflate overloads end in bind. bind fetches ten children
 * one by one and creates the binding only if every lookup succeeds. Unlike the other screens here,
 * the toolbar parts are plain views found directly under the root, not a nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alphaView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final LinearLayout headMessageLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a RelativeLayout found by ID, not an included layout wrapped in its own binding, so
   * its title and icons are separate fields of this class.
   */
  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * The eleven references are stored as given; this class sets no listeners or adapters, so
   * callers configure the RecyclerView and the other views.
   */
  private NewCollectionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alphaView,
      @NonNull TextView emptyView, @NonNull ImageView headImage,
      @NonNull RelativeLayout headLayout, @NonNull LinearLayout headMessageLayout,
      @NonNull ImageView iconBack, @NonNull ImageView iconRight,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout toolBar,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.emptyView = emptyView;
    this.headImage = headImage;
    this.headLayout = headLayout;
    this.headMessageLayout = headMessageLayout;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_collection, parent, false);
    if (attachToParent) {
      // addView appends the inflated root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCollectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // With ten lookups, bind stops at the first missing ID: a layout lacking both headImage and
    // recyclerView reports headImage, which is tried third, and recyclerView is never searched.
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

      id = R.id.headMessageLayout;
      LinearLayout headMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headMessageLayout == null) {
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
      // findChildViewById searches the whole tree under the root, so recyclerView is found whether
      // or not it is nested inside headLayout or another container.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      // The cast requires the root to be a RelativeLayout. A root of another type passes every
      // lookup and then fails here with a ClassCastException instead of the missing-view message.
      return new NewCollectionBinding((RelativeLayout) rootView, alphaView, emptyView, headImage,
          headLayout, headMessageLayout, iconBack, iconRight, recyclerView, toolBar, toolBarTitle);
    }
    // The message carries the resource name of the failed ID, for example ending in
    // ":id/headImage" in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
