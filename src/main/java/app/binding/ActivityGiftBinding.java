/*
 * Gives typed access to the views of the activity_gift layout, so callers reach the header image,
 * list, scroll view and toolbar without their own id lookups. There are two paths in: inflate
 * builds the view tree and hands its root to bind, or a caller passes an existing root straight to
 * bind. bind fetches each required child by id in a fixed order and throws on the first one
 * absent. Otherwise it wraps the toolbar child in its own nested binding before building the
 * instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyListView;
import com.norrizo.view.VerticalNestedScrollView;

public final class ActivityGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final VerticalNestedScrollView scrollView;

  /**
   * Holds a nested binding rather than a view; its root is the child with id tooBarLayout, and its
   * own fields expose that toolbar's inner views.
   */
  @NonNull
  public final ToolbarClearBinding tooBarLayout;

  private ActivityGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headImage,
      @NonNull MyListView listView, @NonNull VerticalNestedScrollView scrollView,
      @NonNull ToolbarClearBinding tooBarLayout) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.listView = listView;
    this.scrollView = scrollView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is what bind
    // needs, while parent still supplies the root's layout params; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.listView;
      MyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      VerticalNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Built only once the toolbar view is known to be non-null, so ToolbarClearBinding.bind is
      // never given null.
      ToolbarClearBinding binding_tooBarLayout = ToolbarClearBinding.bind(tooBarLayout);

      return new ActivityGiftBinding((RelativeLayout) rootView, headImage, listView, scrollView,
          binding_tooBarLayout);
    }
    // Reached only through a break, with id still set to the lookup that failed; for example, a
    // tree that has headImage but lacks listView yields a message naming listView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
