/*
 * Binds layout R.layout.f_end_listen, which has a LinearLayout root, to typed fields for three
 * required views. inflate builds the tree and hands it to bind. bind checks each view and then
 * either builds the binding through the private constructor or throws, naming the absent id.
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

public final class EndListenBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextRead;

  @NonNull
  public final LinearLayout tableContent;

  @NonNull
  public final LinearLayout tableLayout;

  private EndListenBinding4(@NonNull LinearLayout rootView, @NonNull TextView nextRead,
      @NonNull LinearLayout tableContent, @NonNull LinearLayout tableLayout) {
    this.rootView = rootView;
    this.nextRead = nextRead;
    this.tableContent = tableContent;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndListenBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndListenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives this layout's own root rather than the
    // parent. When attachment is requested it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.f_end_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndListenBinding4 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.nextRead;
      TextView nextRead = ViewBindings.findChildViewById(rootView, id);
      if (nextRead == null) {
        break missingId;
      }

      id = R.id.tableContent;
      LinearLayout tableContent = ViewBindings.findChildViewById(rootView, id);
      if (tableContent == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      LinearLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new EndListenBinding4((LinearLayout) rootView, nextRead, tableContent, tableLayout);
    }
    // Example: with nextRead present but tableContent absent, id is R.id.tableContent at the
    // break, so that name is reported and tableLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
