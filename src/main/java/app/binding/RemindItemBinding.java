/*
 * Inflates the adapter_remind layout and binds a SwitchButton and a TextView under a LinearLayout
 * root. Both inflate overloads route to bind, which rejects the root if either child is missing.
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
import com.suke.widget.SwitchButton;

public final class RemindItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwitchButton switchButton;

  public final TextView title;

  private RemindItemBinding(LinearLayout rootView, SwitchButton switchButton,
      TextView title) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RemindItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RemindItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is separate, so bind receives the item
    // root.
    View root = inflater.inflate(R.layout.adapter_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RemindItemBinding bind(View rootView) {
    int id;
    // The switch is checked first, so if both views are missing the message names
    // R.id.switchButton.
    missingId: {
      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RemindItemBinding((LinearLayout) rootView, switchButton, title);
    }
    // Resources.getResourceName throws Resources.NotFoundException instead if the id has no name
    // in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
