/*
 * Gives typed access to the views of the activity_beikao_main layout, so callers skip repeated id
 * lookups. Either inflate builds the layout and passes its root to bind, or bind is called on a
 * view that is already inflated. bind looks up each required child by id, wraps the included
 * toolbar in its own binding, and stops at the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyListView;

public final class ActivityBeikaoMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView beiKaoContent;

  @NonNull
  public final TextView beiKaoTitle;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds a nested binding rather than a raw view, so the toolbar's children are reached through
   * this field's own fields.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding toolBarLayout;

  private ActivityBeikaoMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView beiKaoContent, @NonNull TextView beiKaoTitle,
      @NonNull MyListView listView, @NonNull NestedScrollView scrollView,
      @NonNull ToolbarClearStatusBarBinding toolBarLayout) {
    this.rootView = rootView;
    this.beiKaoContent = beiKaoContent;
    this.beiKaoTitle = beiKaoTitle;
    this.listView = listView;
    this.scrollView = scrollView;
    this.toolBarLayout = toolBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeikaoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeikaoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the parent only supplies layout params, and attaches separately below;
    // with attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_beikao_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeikaoMainBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the missing view. For
    // example, if beiKaoContent is found but beiKaoTitle is not, the message names beiKaoTitle and
    // the later lookups never run.
    int id;
    missingId: {
      id = R.id.beiKaoContent;
      TextView beiKaoContent = ViewBindings.findChildViewById(rootView, id);
      if (beiKaoContent == null) {
        break missingId;
      }

      id = R.id.beiKaoTitle;
      TextView beiKaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (beiKaoTitle == null) {
        break missingId;
      }

      id = R.id.listView;
      MyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View, then bound here; that nested bind throws in
      // its turn if one of its own children is missing.
      ToolbarClearStatusBarBinding binding_toolBarLayout = ToolbarClearStatusBarBinding.bind(toolBarLayout);

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityBeikaoMainBinding((RelativeLayout) rootView, beiKaoContent, beiKaoTitle,
          listView, scrollView, binding_toolBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
