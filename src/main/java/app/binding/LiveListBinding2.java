/*
 * Binds a list screen held in a RelativeLayout root: an image and a text view for the empty state,
 * a ListView, and a PtrFrameLayout from the pull-to-refresh library. Both inflate overloads load
 * the f_live_list layout and pass its root to bind. bind checks the four children in order and
 * builds an instance only when all exist. Otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveListBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView, whereas emptyView1 below is a TextView. The two ids are separate views of
   * different types.
   */
  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final TextView emptyView1;

  @NonNull
  public final ListView listView;

  @NonNull
  public final PtrFrameLayout ptrFrame;

  private LiveListBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView emptyView,
      @NonNull TextView emptyView1, @NonNull ListView listView,
      @NonNull PtrFrameLayout ptrFrame) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyView1 = emptyView1;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout loaded is f_live_list, so that is the layout whose ids bind expects.
    View root = inflater.inflate(R.layout.f_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListBinding2 bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // Lookups stop at the first null. If listView is absent, for example, ptrFrame is never
    // searched and the message names listView.
    missingId: {
      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyView1;
      TextView emptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView1 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      // The library view is found like the platform widgets. A view of another class under this id
      // throws ClassCastException at this assignment.
      PtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found.
      return new LiveListBinding2((RelativeLayout) rootView, emptyView, emptyView1, listView,
          ptrFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
