/*
 * Collects the ten child views of the activity_search layout into final fields next to its
 * LinearLayout root: image views such as iconBack, clearEdit, pinYinView, speedView and trView,
 * the searchView EditText, the recyclerView, an emptyView container and the toolBarTitle text.
 * Construction goes through inflate or bind only, since the constructor is private. bind checks
 * each id in field order, clearEdit through trView, and the first null result aborts the whole
 * binding with a NullPointerException that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearEdit;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView pinYinView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final ImageView speedView;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final ImageView trView;

  /**
   * Takes views already verified by bind; the constructor itself checks nothing and just stores
   * each argument in its matching field.
   */
  private SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearEdit,
      @NonNull LinearLayout emptyView, @NonNull ImageView iconBack, @NonNull ImageView iconRight,
      @NonNull ImageView pinYinView, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchView, @NonNull ImageView speedView, @NonNull TextView toolBarTitle,
      @NonNull ImageView trView) {
    this.rootView = rootView;
    this.clearEdit = clearEdit;
    this.emptyView = emptyView;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.pinYinView = pinYinView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.speedView = speedView;
    this.toolBarTitle = toolBarTitle;
    this.trView = trView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and the caller decides where getRoot
   * is placed.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // addView takes the root with the layout params the inflater derived from parent, since parent
    // was passed to inflate above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten lookups run in sequence; because id is reassigned before each one, it always names the
    // lookup that just failed when the block is left.
    missingId: {
      id = R.id.clearEdit;
      ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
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

      id = R.id.pinYinView;
      ImageView pinYinView = ViewBindings.findChildViewById(rootView, id);
      if (pinYinView == null) {
        break missingId;
      }

      // Example: if the layout lacked recyclerView, the five earlier lookups succeed, id becomes
      // R.id.recyclerView, this check breaks out, and searchView, speedView, toolBarTitle and
      // trView are never looked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.speedView;
      ImageView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.trView;
      ImageView trView = ViewBindings.findChildViewById(rootView, id);
      if (trView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several parameters share the
      // ImageView type, so a swap would still compile.
      return new SearchActivityBinding((LinearLayout) rootView, clearEdit, emptyView, iconBack,
          iconRight, pinYinView, recyclerView, searchView, speedView, toolBarTitle, trView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
