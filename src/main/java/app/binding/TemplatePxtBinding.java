/*
 * Inflates or binds the adapter_template_pxt layout: a LinearLayout root with a single required
 * child, the MyListView kept in pxtListView. bind throws, naming pxtListView, if that child is
 * absent.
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
import com.norrizo.view.MyListView;

public final class TemplatePxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; the view at this id is cast to MyListView on assignment.
   */
  @NonNull
  public final MyListView pxtListView;

  private TemplatePxtBinding(@NonNull LinearLayout rootView, @NonNull MyListView pxtListView) {
    this.rootView = rootView;
    this.pxtListView = pxtListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the root unattached; adding it to the parent happens separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_template_pxt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePxtBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the labeled block keeps the same shape: a break skips the return and
    // falls through to the error.
    missingId: {
      id = R.id.pxtListView;
      MyListView pxtListView = ViewBindings.findChildViewById(rootView, id);
      if (pxtListView == null) {
        break missingId;
      }

      return new TemplatePxtBinding((LinearLayout) rootView, pxtListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
