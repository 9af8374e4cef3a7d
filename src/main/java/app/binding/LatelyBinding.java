/*
 * Binds the activity_lately layout: a list view, the frame around it, and an included toolbar
 * whose inner views are reached through a nested ToolbarBinding. inflate builds the tree and calls
 * bind. bind checks three ids in order and throws with the name of the first one that is absent.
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

public final class LatelyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView listView;

  public final MyPtrFrameLayout ptrFrame;

  /**
   * Holds a second binding built over the included toolbar's root, not the raw view, so the
   * toolbar's views are reached through this object's fields.
   */
  public final ToolbarBinding tooBarLayout;

  private LatelyBinding(LinearLayout rootView, ListView listView, MyPtrFrameLayout ptrFrame,
      ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LatelyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LatelyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lately, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LatelyBinding bind(View rootView) {
    // Each lookup keeps its id so the first missing view can be reported below.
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
      // Typed as plain View because this step only checks that the view exists; typed access comes
      // from the nested bind below.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null root; the
      // toolbar's own lookups happen inside ToolbarBinding.bind.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new LatelyBinding((LinearLayout) rootView, listView, ptrFrame, binding_tooBarLayout);
    }
    // Reached only through a break, with id left at the failing lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
