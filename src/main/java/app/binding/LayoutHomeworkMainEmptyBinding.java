/*
 * Binds the layout_homework_main_empty layout: a LinearLayout root with a required image under
 * emptyView and a required text under emptyView1. inflate routes the new root to bind. bind
 * resolves the two ids in that order and throws, naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class LayoutHomeworkMainEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyView;

  /**
   * A TextView, unlike emptyView, which is an ImageView; the two ids are separate lookups.
   */
  @NonNull
  public final TextView emptyView1;

  private LayoutHomeworkMainEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyView, @NonNull TextView emptyView1) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyView1 = emptyView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeworkMainEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeworkMainEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; the parent, if given, only shapes
    // layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.layout_homework_main_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeworkMainEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when emptyView was found, so a layout lacking both views reports emptyView,
      // not emptyView1.
      id = R.id.emptyView1;
      TextView emptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView1 == null) {
        break missingId;
      }

      // Both fields are set only here, after both lookups succeeded.
      return new LayoutHomeworkMainEmptyBinding((LinearLayout) rootView, emptyView, emptyView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
