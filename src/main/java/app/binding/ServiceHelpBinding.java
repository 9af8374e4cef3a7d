/*
 * Binds activity_service_help: a ListView, a MyPtrFrameLayout and a toolbar found under
 * R.id.tooBarLayout, whose views are wrapped by a nested ToolbarBinding. bind resolves the three
 * children in order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class ServiceHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final MyPtrFrameLayout ptrFrame;

  /**
   * A nested binding, not a View; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  @NonNull
  public static ServiceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_help, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ServiceHelpBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull MyPtrFrameLayout ptrFrame, @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
    this.tooBarLayout = tooBarLayout;
  }

  @NonNull
  public static ServiceHelpBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // id is updated before each search so a break leaves it on the view that was not found.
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
      // Looked up as a plain View because only ToolbarBinding.bind, called next, turns it into the
      // nested binding.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Exceptions from ToolbarBinding.bind are not caught here and pass straight to the caller.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new ServiceHelpBinding((LinearLayout) rootView, listView, ptrFrame,
          binding_tooBarLayout);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
