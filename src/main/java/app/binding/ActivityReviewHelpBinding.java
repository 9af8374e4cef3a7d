/*
 * Builds a binding for a layout whose one required child is the included title bar. inflate
 * inflates the layout without attaching it, adds it to the parent only on request, and hands the
 * root to bind. bind looks up the include and throws a NullPointerException carrying its resource
 * name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;

/**
 * Exposes only the included title bar, as a nested ToolbarBinding.
 */
public final class ActivityReviewHelpBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ToolbarBinding tooBarLayout;

  private ActivityReviewHelpBinding(LinearLayout rootView,
      ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no parent supplies layout params for the root, and the root can never be
   * attached here.
   */
  public static ActivityReviewHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityReviewHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root instead of the parent. The
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_review_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReviewHelpBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // The cast requires the layout's top element to be a LinearLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ActivityReviewHelpBinding((LinearLayout) rootView, binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
