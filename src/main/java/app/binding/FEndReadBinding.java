/*
 * Binds the f_end_read layout to typed fields: a text view and two LinearLayouts beneath a
 * LinearLayout root. Inflation goes through the three-argument inflate, which builds the tree,
 * attaches it by hand if asked, and then calls bind. bind checks the three children in a fixed
 * order and throws on the first missing one. Otherwise it wraps them all in a new instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class FEndReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextWrite;

  @NonNull
  public final LinearLayout tableContent;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public static FEndReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FEndReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only lends layout parameters, and the addView below
    // performs any attaching.
    View root = inflater.inflate(R.layout.f_end_read, parent, false);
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

  private FEndReadBinding(@NonNull LinearLayout rootView, @NonNull TextView nextWrite,
      @NonNull LinearLayout tableContent, @NonNull LinearLayout tableLayout) {
    this.rootView = rootView;
    this.nextWrite = nextWrite;
    this.tableContent = tableContent;
    this.tableLayout = tableLayout;
  }

  @NonNull
  public static FEndReadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.nextWrite;
      TextView nextWrite = ViewBindings.findChildViewById(rootView, id);
      if (nextWrite == null) {
        break missingId;
      }

      id = R.id.tableContent;
      // tableContent and tableLayout are both LinearLayouts, but each is found by its own id, so
      // the layout's nesting does not affect which view lands in which field.
      LinearLayout tableContent = ViewBindings.findChildViewById(rootView, id);
      if (tableContent == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      LinearLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // Reached only when none of the three lookups broke out.
      return new FEndReadBinding((LinearLayout) rootView, nextWrite, tableContent, tableLayout);
    }
    // Holds the id of whichever lookup failed, because id is reassigned before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
