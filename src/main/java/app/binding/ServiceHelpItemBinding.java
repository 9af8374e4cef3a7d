/*
 * Binds the adapter_service_help layout, a LinearLayout root holding one TextView. inflate creates
 * the tree and hands it to bind. bind looks up the single child by id and throws a
 * NullPointerException with its resource name if it is absent.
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

public final class ServiceHelpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView value;

  private ServiceHelpItemBinding(@NonNull LinearLayout rootView, @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_service_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceHelpItemBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is needed: the missing case throws directly
    // inside the if.
    int id = R.id.value;
    TextView value = ViewBindings.findChildViewById(rootView, id);
    if (value == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed, otherwise a ClassCastException is
    // thrown after the child check passed.
    return new ServiceHelpItemBinding((LinearLayout) rootView, value);
  }
}
