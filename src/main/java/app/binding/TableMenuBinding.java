/*
 * Binds the table_menu layout to a holder for its LinearLayout root and four children: a
 * FrameLayout, two TextViews and a plain View. inflate builds the views and passes them to bind,
 * which looks up the children one by one in declaration order and stops at the first miss. Only
 * bind calls the private constructor, so every field of a holder refers to a view that was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class TableMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tableMenuLayout;

  @NonNull
  public final TextView tableMenuNumView;

  @NonNull
  public final TextView tableMenuTextView;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View tableReadView;

  @NonNull
  public static TableMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so parent only supplies layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.table_menu, parent, false);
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

  private TableMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tableMenuLayout, @NonNull TextView tableMenuNumView,
      @NonNull TextView tableMenuTextView, @NonNull View tableReadView) {
    this.rootView = rootView;
    this.tableMenuLayout = tableMenuLayout;
    this.tableMenuNumView = tableMenuNumView;
    this.tableMenuTextView = tableMenuTextView;
    this.tableReadView = tableReadView;
  }

  @NonNull
  public static TableMenuBinding bind(@NonNull View rootView) {
    // Reassigned before each of the four lookups, so after a break it names exactly the child that
    // was not found.
    int id;
    // Leaving the block means a required child view is missing.
    missingId: {
      id = R.id.tableMenuLayout;
      // The declared type is enforced at assignment: a view with this id that is not a FrameLayout
      // throws ClassCastException rather than breaking.
      FrameLayout tableMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableMenuLayout == null) {
        break missingId;
      }

      // Later lookups run only if the earlier ones succeeded; a layout missing several children
      // reports only the first in this order.
      id = R.id.tableMenuNumView;
      TextView tableMenuNumView = ViewBindings.findChildViewById(rootView, id);
      if (tableMenuNumView == null) {
        break missingId;
      }

      id = R.id.tableMenuTextView;
      TextView tableMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (tableMenuTextView == null) {
        break missingId;
      }

      id = R.id.tableReadView;
      // Unlike the lookups above, this one can only fail by returning null, since every view is a
      // View.
      View tableReadView = ViewBindings.findChildViewById(rootView, id);
      if (tableReadView == null) {
        break missingId;
      }

      // All four children were found; the root must be a LinearLayout or the cast throws.
      return new TableMenuBinding((LinearLayout) rootView, tableMenuLayout, tableMenuNumView,
          tableMenuTextView, tableReadView);
    }
    // Example: if tableMenuNumView and tableReadView are both absent, id is R.id.tableMenuNumView,
    // so only that name appears in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
