/*
 * Holds typed references to the nine child views of the activity_mistakes layout under its
 * RelativeLayout root: three ImageViews, two TextViews, two LinearLayouts, a RelativeLayout and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind checks each id in declaration
 * order and stops at the first one that is absent, so a returned binding always has all nine
 * fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ActivityMistakesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alphaView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout headMessageLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested RelativeLayout, separate from the private root, which has the same type.
   */
  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  private ActivityMistakesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alphaView, @NonNull TextView emptyView, @NonNull ImageView headImage,
      @NonNull LinearLayout headMessageLayout, @NonNull ImageView iconBack,
      @NonNull ImageView iconRight, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout toolBar, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.emptyView = emptyView;
    this.headImage = headImage;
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
  public static ActivityMistakesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMistakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached below when requested, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_mistakes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMistakesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break leaves this block with id still set to the lookup that failed. Because the block
    // ends in a return, the code after it runs only through a break.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if toolBar is absent, the seven lookups before it succeed, id is R.id.toolBar
      // when the break runs, and the message names that id, as in <package>:id/toolBar.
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

      // rootView is cast, not checked, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityMistakesBinding((RelativeLayout) rootView, alphaView, emptyView, headImage,
          headMessageLayout, iconBack, iconRight, recyclerView, toolBar, toolBarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
