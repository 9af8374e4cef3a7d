/*
 * Binds the activity_exam_list_offline layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up four things below the LinearLayout root: a TextView, a
 * SwipeMenuListView, a MyPtrFrameLayout and an included toolbar, which gets its own
 * ToolbarBinding. If any lookup returns null, bind throws NullPointerException naming that id, so
 * a returned instance always has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyPtrFrameLayout;

public final class ActivityExamListOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SwipeMenuListView listView;

  @NonNull
  public final MyPtrFrameLayout ptrFrame;

  /**
   * Holds a binding for the included layout, not a raw View, so its children are reached through
   * this nested object.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  private ActivityExamListOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyView, @NonNull SwipeMenuListView listView,
      @NonNull MyPtrFrameLayout ptrFrame, @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // bind casts the root to LinearLayout before construction, so a root of any other class fails
    // there with ClassCastException and never reaches this getter.
    return rootView;
  }

  @NonNull
  public static ActivityExamListOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no container supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamListOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach the root; a non-null parent only supplies layout
    // params. Attaching is left to addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_exam_list_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamListOfflineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listView;
      SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      MyPtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs only after the toolbar's view is found. If ToolbarBinding.bind throws, that exception
      // leaves this method and the constructor is never called.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new ActivityExamListOfflineBinding((LinearLayout) rootView, emptyView, listView,
          ptrFrame, binding_tooBarLayout);
    }
    // Converts the id that failed into its resource name, so a missing ptrFrame yields a message
    // ending in ":id/ptrFrame". Only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
