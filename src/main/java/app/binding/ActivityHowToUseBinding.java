/*
 * Wraps an inflated how-to-use layout and keeps typed references to its list, its pull-to-refresh
 * frame and its included toolbar. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each required child by id, stops at the first one that is missing and throws
 * an error naming it. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;
import com.norrizo.view.MyPtrFrameLayout;

public final class ActivityHowToUseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView listView;

  public final MyPtrFrameLayout ptrFrame;

  /**
   * Holds a nested binding built from the include's root view, so callers reach the toolbar's own
   * views through this object rather than through this layout.
   */
  public final ToolbarBinding tooBarLayout;

  private ActivityHowToUseBinding(LinearLayout rootView, ListView listView,
      MyPtrFrameLayout ptrFrame, ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHowToUseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHowToUseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params.
    // Attaching is done separately with addView, so the binding always wraps the inflated root. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_how_to_use_norrizo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHowToUseBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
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
      // Only reached once the include's root was found; ToolbarBinding.bind then resolves the
      // toolbar's inner views from that root.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new ActivityHowToUseBinding((LinearLayout) rootView, listView, ptrFrame,
          binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
