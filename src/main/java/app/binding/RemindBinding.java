/*
 * Gives typed access to the remind screen: a MyListView, the timeLayout RelativeLayout, the
 * timeValue TextView, and an included toolbar wrapped in its own ToolbarBinding. inflate builds
 * the tree from the layout resource, and bind resolves each required child by id in order,
 * stopping at the first miss and throwing with that id's resource name. The toolbar view is found
 * like the others and then handed to ToolbarBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyListView;

public final class RemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView timeValue;

  /**
   * Holds the nested toolbar binding, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  private RemindBinding(@NonNull LinearLayout rootView, @NonNull MyListView listView,
      @NonNull RelativeLayout timeLayout, @NonNull TextView timeValue,
      @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.timeLayout = timeLayout;
    this.timeValue = timeValue;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.listView;
      MyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Kept as a plain View, since only ToolbarBinding.bind turns it into a typed holder.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Exceptions from ToolbarBinding.bind are not caught here, so they leave this method
      // directly instead of through the missingId message.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new RemindBinding((LinearLayout) rootView, listView, timeLayout, timeValue,
          binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
