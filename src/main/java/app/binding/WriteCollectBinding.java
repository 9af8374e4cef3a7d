/*
 * Binds the activity_write_collect layout to a button row, two TextViews, a MyRecyclerView and an
 * included toolbar. The toolbar is wrapped in a nested ToolbarBinding. inflate builds the tree and
 * passes it to bind. bind checks each child in a fixed order and builds the binding only when
 * every one exists. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyRecyclerView;

public final class WriteCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final LinearLayout btnLayout;

  public final TextView cancel;

  public final TextView delete;

  /**
   * Typed as the project's MyRecyclerView, so the view with R.id.recyclerView must be that class
   * or a subclass. A different type there fails on assignment with a ClassCastException.
   */
  public final MyRecyclerView recyclerView;

  public final ToolbarBinding tooBarLayout;

  private WriteCollectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull TextView cancel, @NonNull TextView delete, @NonNull MyRecyclerView recyclerView,
      @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancel = cancel;
    this.delete = delete;
    this.recyclerView = recyclerView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below dereferences it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_write_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteCollectBinding bind(@NonNull View rootView) {
    int id;
    // btnLayout is looked up first and tooBarLayout last; a break leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs only after the include passed its null check; binding its inner views is left to
      // ToolbarBinding.bind.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new WriteCollectBinding((LinearLayout) rootView, btnLayout, cancel, delete,
          recyclerView, binding_tooBarLayout);
    }
    // getResourceName converts the failing numeric ID into its resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
