/*
 * Wraps the activity_guide_level_info view tree so callers get typed references to its back icon,
 * recycler view and title text instead of repeating ID lookups. Both inflate overloads build the
 * tree and hand it to bind; bind can also be called on a tree inflated elsewhere. bind finds the
 * three children below the root, casts the root to LinearLayout and only then calls the private
 * constructor. So every field of an instance is non-null, because a missing child throws before
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ActivityGuideLevelInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView levelExamInfoRecyclerView;

  @NonNull
  public final TextView toolBarTitle;

  private ActivityGuideLevelInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconBack, @NonNull RecyclerView levelExamInfoRecyclerView,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.levelExamInfoRecyclerView = levelExamInfoRecyclerView;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so layout_
    // attributes on the layout's root are not applied until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams; attaching is done
    // separately below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_guide_level_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideLevelInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.levelExamInfoRecyclerView;
      RecyclerView levelExamInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelExamInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, even after
      // all three children were found.
      return new ActivityGuideLevelInfoBinding((LinearLayout) rootView, iconBack,
          levelExamInfoRecyclerView, toolBarTitle);
    }
    // For example, if only toolBarTitle is absent, the first two lookups succeed and id still
    // holds R.id.toolBarTitle here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
