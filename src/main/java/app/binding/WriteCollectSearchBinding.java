/*
 * Binds the activity_write_collect_search layout to three typed fields: a MyRecyclerView list, an
 * EditText search box and a nested ToolbarBinding for the toolbar. The inflate methods create the
 * tree and call bind, which checks the ids in that order and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyRecyclerView;

public final class WriteCollectSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the MyRecyclerView subtype, so the view under this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final ToolbarBinding tooBarLayout;

  private WriteCollectSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView recyclerView, @NonNull EditText searchView,
      @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteCollectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteCollectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root instead of the parent;
    // attachment happens through addView.
    View root = inflater.inflate(R.layout.activity_write_collect_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteCollectSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The toolbar view is known to be non-null here, and only its ToolbarBinding is stored.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new WriteCollectSearchBinding((LinearLayout) rootView, recyclerView, searchView,
          binding_tooBarLayout);
    }
    // id names the first missing view; if recyclerView and searchView are both absent, only
    // recyclerView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
