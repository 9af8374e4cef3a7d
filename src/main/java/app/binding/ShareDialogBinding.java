/*
 * Wraps the dialog_share layout: a LinearLayout root holding a cancel text view and a grid view.
 * bind looks up the two children in order and builds the binding only if both exist; otherwise it
 * throws, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView shareCancel;

  public final GridView shareGridView;

  private ShareDialogBinding(LinearLayout rootView, TextView shareCancel,
      GridView shareGridView) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareGridView = shareGridView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShareDialogBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ShareDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies layout params for the root. The view is added to parent only
    // after inflation, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareDialogBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.shareCancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.shareGridView;
      // Reached only after shareCancel was found, so this id appears in the message only when the
      // cancel view exists and the grid does not.
      GridView shareGridView = ViewBindings.findChildViewById(rootView, id);
      if (shareGridView == null) {
        break missingId;
      }

      // All lookups succeeded; the cast to LinearLayout fails for any other root type.
      return new ShareDialogBinding((LinearLayout) rootView, shareCancel, shareGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
