/*
 * Maps the activity_bng_result layout onto typed fields so callers can skip findViewById. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up the two child
 * views by id and returns a binding holding them, or throws naming the first one it cannot find.
 * Callers then reach the views through the public fields, and reach the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.expandablelayout.ExpandableLayoutListView;

public final class ActivityBngResultBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to RelativeLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final ExpandableLayoutListView examResultListView;

  private ActivityBngResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueView,
      @NonNull ExpandableLayoutListView examResultListView) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.examResultListView = examResultListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBngResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBngResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching; addView then attaches, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_bng_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBngResultBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in order and leave the block at the first null; e.g. if continueView is found
    // but examResultListView is not, id still holds R.id.examResultListView when control reaches
    // the throw.
    missingId: {
      id = R.id.continueView;
      TextView continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.examResultListView;
      ExpandableLayoutListView examResultListView = ViewBindings.findChildViewById(rootView, id);
      if (examResultListView == null) {
        break missingId;
      }

      return new ActivityBngResultBinding((RelativeLayout) rootView, continueView,
          examResultListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
