/*
 * Holds typed references to the notification list screen's views. inflate builds the layout
 * unattached, optionally adds it to parent, and calls bind. bind resolves listView, then ptrFrame,
 * then the toolbar include, which it wraps in a nested ToolbarBinding. An instance exists only if
 * all three lookups succeed, so every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyPtrFrameLayout;

/**
 * Binding for R.layout.activity_notifylist: a list, a MyPtrFrameLayout and an included toolbar
 * bound through ToolbarBinding.
 */
public final class NotifyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final MyPtrFrameLayout ptrFrame;

  /**
   * Holds a nested binding and not a View; the toolbar's children are read through it.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  private NotifyListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull MyPtrFrameLayout ptrFrame, @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; with true, inflate would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_notifylist, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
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
      // Only the presence of the include is checked here, as a plain View; ToolbarBinding.bind
      // then works from that view.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // The root must be a LinearLayout for this cast.
      return new NotifyListBinding((LinearLayout) rootView, listView, ptrFrame,
          binding_tooBarLayout);
    }
    // For example, if ptrFrame is absent, the toolbar is never looked up and the message names
    // ptrFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
