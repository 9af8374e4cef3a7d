/*
 * Holds typed references to the views of the activity_collection layout: a RecyclerView plus text,
 * image and layout views. inflate builds the tree from the layout and hands its root to bind. bind
 * resolves twelve child ids in a fixed order and constructs the object only once every one is
 * found. Callers reach the root through getRoot, since the root field is private.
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

public final class CollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delAll;

  @NonNull
  public final RelativeLayout delLayout;

  @NonNull
  public final ImageView delView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView selectView;

  @NonNull
  public final TextView toolBarTitle;

  private CollectionBinding(@NonNull LinearLayout rootView, @NonNull TextView delAll,
      @NonNull RelativeLayout delLayout, @NonNull ImageView delView,
      @NonNull LinearLayout emptyView, @NonNull ImageView iconBack, @NonNull ImageView iconRight,
      @NonNull RecyclerView recyclerView, @NonNull ImageView selectAll,
      @NonNull LinearLayout selectAllLayout, @NonNull LinearLayout selectLayout,
      @NonNull TextView selectView, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.delAll = delAll;
    this.delLayout = delLayout;
    this.delView = delView;
    this.emptyView = emptyView;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.selectAllLayout = selectAllLayout;
    this.selectLayout = selectLayout;
    this.selectView = selectView;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout attributes on the root element are not applied, because
   * LayoutInflater needs a parent to build layout params from them.
   */
  @NonNull
  public static CollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params that match the parent's type.
    // The explicit addView afterwards means the inflated root, not the parent, is what reaches
    // bind. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each lookup stores its id in id before the search, so at a break id names the view that
    // failed. For example, if delAll and delLayout are found but delView is not, the block exits
    // with id equal to R.id.delView and the nine later lookups never run.
    missingId: {
      id = R.id.delAll;
      TextView delAll = ViewBindings.findChildViewById(rootView, id);
      if (delAll == null) {
        break missingId;
      }

      id = R.id.delLayout;
      RelativeLayout delLayout = ViewBindings.findChildViewById(rootView, id);
      if (delLayout == null) {
        break missingId;
      }

      id = R.id.delView;
      ImageView delView = ViewBindings.findChildViewById(rootView, id);
      if (delView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.selectAll;
      ImageView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectView;
      TextView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new CollectionBinding((LinearLayout) rootView, delAll, delLayout, delView, emptyView,
          iconBack, iconRight, recyclerView, selectAll, selectAllLayout, selectLayout, selectView,
          toolBarTitle);
    }
    // id still holds the lookup that failed, e.g. R.id.selectView becomes
    // "com.norrizo:id/selectView" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
