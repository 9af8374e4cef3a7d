/*
 * Binds the adapter_pxt_subject layout, a LinearLayout root with one TextView child. inflate
 * builds the views and hands the root to bind, which resolves that child or throws a
 * NullPointerException carrying its resource name.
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

public final class PxtSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pxtSubjectText;

  private PxtSubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView pxtSubjectText) {
    this.rootView = rootView;
    this.pxtSubjectText = pxtSubjectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PxtSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes get no params object; pass a parent to the
    // other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PxtSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.adapter_pxt_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PxtSubjectBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pxtSubjectText;
      TextView pxtSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (pxtSubjectText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new PxtSubjectBinding((LinearLayout) rootView, pxtSubjectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
