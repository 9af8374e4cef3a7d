/*
 * Inflates the adapter_faq layout and binds its one required TextView under a LinearLayout root,
 * failing fast if that view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class FaqItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView value;

  private FaqItemBinding(LinearLayout rootView, TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FaqItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FaqItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView, so bind receives
    // the item root.
    View root = inflater.inflate(R.layout.adapter_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FaqItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FaqItemBinding((LinearLayout) rootView, value);
    }
    // Only one lookup exists, so id here is always R.id.value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
