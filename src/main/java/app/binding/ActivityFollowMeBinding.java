/*
 * Wraps the activity_follow_me layout, exposing its list, pull-to-refresh frame and included
 * toolbar as typed fields. Callers get an instance from inflate, which inflates the layout and
 * hands the root to bind, or they call bind directly on a tree inflated elsewhere. bind resolves
 * every child by id and fails on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFollowMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final PtrFrameLayout ptrFrame;

  /**
   * Holds a nested binding for the included toolbar layout rather than its raw view, so the
   * toolbar's own children are reached through that binding.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  private ActivityFollowMeBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull PtrFrameLayout ptrFrame, @NonNull ToolbarBinding tooBarLayout) {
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
  public static ActivityFollowMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so the root takes its layout params from
    // parent; it is then attached only if asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_follow_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowMeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, so if both listView and ptrFrame are absent, the error message
    // names listView.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      PtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new ActivityFollowMeBinding((LinearLayout) rootView, listView, ptrFrame,
          binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
