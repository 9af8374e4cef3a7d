/*
 * Binds the adapter_medal_info_content layout, giving typed access to a RecyclerView and a title
 * TextView under a LinearLayout root. bind resolves recyclerView first and title second, and a
 * missing one ends in a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class AdapterMedalInfoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the found RecyclerView only. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private AdapterMedalInfoContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMedalInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMedalInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_medal_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMedalInfoContentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports recyclerView in the error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after both lookups, so a wrong root type shows up as
      // ClassCastException rather than as a missing-id error.
      return new AdapterMedalInfoContentBinding((LinearLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
