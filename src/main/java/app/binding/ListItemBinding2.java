/*
 * Wraps a LinearLayout-rooted tree and exposes its ListView and TextView children as final fields.
 * Both inflate overloads route the inflated root into bind, which finds the ListView first and the
 * TextView second. A missing child ends the search and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ListItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listItemListView;

  @NonNull
  public final TextView listItemTitle;

  private ListItemBinding2(@NonNull LinearLayout rootView, @NonNull ListView listItemListView,
      @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.listItemListView = listItemListView;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the root itself for bind; parent, when
    // non-null, only supplies layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.listItemListView;
      // findChildViewById searches only below rootView, and a view of another class under this id
      // throws ClassCastException on assignment.
      ListView listItemListView = ViewBindings.findChildViewById(rootView, id);
      if (listItemListView == null) {
        break missingId;
      }

      id = R.id.listItemTitle;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListItemBinding2((LinearLayout) rootView, listItemListView, listItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
