/*
 * Gives typed access to the activity_mistakes_list layout: a LinearLayout root with a recycler
 * list, a back icon, a title and an action text found anywhere below it. inflate creates the tree
 * and bind checks each required id before building the instance. No nested binding is involved, so
 * every field is a plain view.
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

public final class MistakesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toolBarTitle;

  private MistakesListBinding(@NonNull LinearLayout rootView, @NonNull TextView actionView,
      @NonNull ImageView iconBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.iconBack = iconBack;
    this.recyclerView = recyclerView;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MistakesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MistakesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. The explicit addView below
    // attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mistakes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MistakesListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its id.
    int id;
    // For example, with iconBack absent, actionView is found first, id becomes R.id.iconBack, and
    // the break skips the recyclerView and toolBarTitle lookups entirely.
    missingId: {
      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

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

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the declared type of
      // rootView and getRoot.
      return new MistakesListBinding((LinearLayout) rootView, actionView, iconBack, recyclerView,
          toolBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example ending in
    // :id/iconBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
