/*
 * Binds the dialog_try_plus layout, whose only required child is tryPlusBtn. inflate builds the
 * tree and calls bind, which either finds that view or throws naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class DialogTryPlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tryPlusBtn;

  private DialogTryPlusBinding(@NonNull LinearLayout rootView, @NonNull TextView tryPlusBtn) {
    this.rootView = rootView;
    this.tryPlusBtn = tryPlusBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTryPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent when it is given; attaching happens only through addView and
   * only when attachToParent is true.
   */
  @NonNull
  public static DialogTryPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_try_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTryPlusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, the labeled block only serves to reach the shared throw below.
    missingId: {
      id = R.id.tryPlusBtn;
      TextView tryPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryPlusBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogTryPlusBinding((LinearLayout) rootView, tryPlusBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
