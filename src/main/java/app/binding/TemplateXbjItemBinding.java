/*
 * Binds the adapter_template_xbj layout, whose LinearLayout root must contain one XBJLayout with
 * id subjectXBJ. inflate creates the tree, and bind either wraps both views or throws if that
 * child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.core.view.XBJLayout;

public final class TemplateXbjItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBJLayout subjectXBJ;

  /**
   * Private, so the only instances come from bind after subjectXBJ has been found.
   */
  private TemplateXbjItemBinding(@NonNull LinearLayout rootView, @NonNull XBJLayout subjectXBJ) {
    this.rootView = rootView;
    this.subjectXBJ = subjectXBJ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateXbjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateXbjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if passed, shapes only the root's layout params, since attaching is left to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_template_xbj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateXbjItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.subjectXBJ;
      // A non-null result is the only check; bind inspects nothing else about the child.
      XBJLayout subjectXBJ = ViewBindings.findChildViewById(rootView, id);
      if (subjectXBJ == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new TemplateXbjItemBinding((LinearLayout) rootView, subjectXBJ);
    }
    // The one break means the message here always names subjectXBJ's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
