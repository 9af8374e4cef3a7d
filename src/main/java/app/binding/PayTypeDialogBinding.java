/*
 * Inflates or wraps the dialog_pay_type layout and exposes its ListView and title TextView.
 * inflate feeds the new root to bind, which looks up the list before the title and throws a
 * NullPointerException naming whichever is missing first, so if both are absent the message names
 * payTypeListView.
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

public final class PayTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView payTypeListView;

  @NonNull
  public final TextView payTypeTitle;

  private PayTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView payTypeListView,
      @NonNull TextView payTypeTitle) {
    this.rootView = rootView;
    this.payTypeListView = payTypeListView;
    this.payTypeTitle = payTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it set the root's layout params while addView does the
    // attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.payTypeListView;
      ListView payTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeListView == null) {
        break missingId;
      }

      id = R.id.payTypeTitle;
      TextView payTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new PayTypeDialogBinding((LinearLayout) rootView, payTypeListView, payTypeTitle);
    }
    // getResourceName returns the id's full package:type/entry name, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
