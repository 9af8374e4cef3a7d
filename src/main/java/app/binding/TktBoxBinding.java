/*
 * Binds layout R.layout.tkt_box, with a LinearLayout root, to its single required TextView.
 * inflate creates the tree, optionally adds it to a non-null parent, and passes it to bind, which
 * either builds the binding or throws.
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

public final class TktBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tktValue;

  private TktBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView tktValue) {
    this.rootView = rootView;
    this.tktValue = tktValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TktBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TktBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tkt_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TktBoxBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported below.
    int id;
    missingId: {
      id = R.id.tktValue;
      TextView tktValue = ViewBindings.findChildViewById(rootView, id);
      if (tktValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new TktBoxBinding((LinearLayout) rootView, tktValue);
    }
    // Only one id is looked up, so a failure here always reports tktValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
