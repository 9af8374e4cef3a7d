/*
 * Binds the plus item layout, a HorizontalScrollView root with one required LinearLayout,
 * plusItemsLayout. inflate creates the tree from the layout resource, and bind finds that child by
 * id, throwing with the id's resource name if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class PlusItemBinding implements ViewBinding {
  /**
   * A HorizontalScrollView accepts only one direct child, so adding views straight to this root
   * fails once it already has one.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout plusItemsLayout;

  private PlusItemBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout plusItemsLayout) {
    this.rootView = rootView;
    this.plusItemsLayout = plusItemsLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_plus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusItemBinding bind(@NonNull View rootView) {
    LinearLayout plusItemsLayout = ViewBindings.findChildViewById(rootView, R.id.plusItemsLayout);
    if (plusItemsLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.plusItemsLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the root is not a HorizontalScrollView.
    return new PlusItemBinding((HorizontalScrollView) rootView, plusItemsLayout);
  }
}
