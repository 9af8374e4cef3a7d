/*
 * Wraps the adapter_list_item layout, whose LinearLayout root holds one required TextView,
 * listItemValue. The inflate overloads inflate the layout without attaching, attach only on
 * request, and then call bind, which resolves the single child or throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemValue;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView listItemValue) {
    this.rootView = rootView;
    this.listItemValue = listItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false lets the root take the parent's layout parameters
    // without being added; the one-argument inflate passes null, so no parameters are supplied.
    View root = inflater.inflate(R.layout.adapter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id = R.id.listItemValue;
    TextView listItemValue = ViewBindings.findChildViewById(rootView, id);
    // With only one child there is no labeled block; a missing view is reported directly from this
    // branch using its resource name.
    if (listItemValue == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemBinding((LinearLayout) rootView, listItemValue);
  }
}
