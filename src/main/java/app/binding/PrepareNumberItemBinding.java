/*
 * Wraps the adapter_prepare_number layout, a LinearLayout root with one required TextView,
 * numView. The inflater itself never attaches the root; it is added to the parent only when
 * attachToParent is true, and bind then resolves numView or throws.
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

public final class PrepareNumberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numView;

  /**
   * Private, so instances come only from bind, which ensures both references are non-null.
   */
  private PrepareNumberItemBinding(@NonNull LinearLayout rootView, @NonNull TextView numView) {
    this.rootView = rootView;
    this.numView = numView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_prepare_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareNumberItemBinding bind(@NonNull View rootView) {
    int id = R.id.numView;
    TextView numView = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches below the root, not the root itself, so numView must be a
    // descendant; otherwise the id's resource name goes into the NullPointerException.
    if (numView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PrepareNumberItemBinding((LinearLayout) rootView, numView);
  }
}
