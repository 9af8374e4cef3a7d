/*
 * Binds the dialog_view_simple layout. inflate builds the tree without attaching it, optionally
 * adds it to a parent, and calls bind. bind finds the required views under a LinearLayout root in
 * a fixed order, and on the first one it cannot find, it throws a NullPointerException naming that
 * id. The private constructor then stores the views in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class ViewSimpleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewSimpleCloseView;

  @NonNull
  public final RecyclerFlowLayout viewSimpleContentFlowLayout;

  @NonNull
  public final TextView viewSimpleContentView;

  private ViewSimpleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewSimpleCloseView,
      @NonNull RecyclerFlowLayout viewSimpleContentFlowLayout,
      @NonNull TextView viewSimpleContentView) {
    this.rootView = rootView;
    this.viewSimpleCloseView = viewSimpleCloseView;
    this.viewSimpleContentFlowLayout = viewSimpleContentFlowLayout;
    this.viewSimpleContentView = viewSimpleContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own top view for bind, while parent, if given, still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_view_simple, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls to the throw, with id holding the id that was just tried.
    missingId: {
      id = R.id.viewSimpleCloseView;
      ImageView viewSimpleCloseView = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleCloseView == null) {
        break missingId;
      }

      id = R.id.viewSimpleContentFlowLayout;
      // For example, if viewSimpleCloseView is found but this view is not, the exception names
      // viewSimpleContentFlowLayout, and viewSimpleContentView is never looked up.
      RecyclerFlowLayout viewSimpleContentFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleContentFlowLayout == null) {
        break missingId;
      }

      id = R.id.viewSimpleContentView;
      TextView viewSimpleContentView = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleContentView == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded; the cast of rootView fails here if the root is
      // not a LinearLayout.
      return new ViewSimpleDialogBinding((LinearLayout) rootView, viewSimpleCloseView,
          viewSimpleContentFlowLayout, viewSimpleContentView);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
