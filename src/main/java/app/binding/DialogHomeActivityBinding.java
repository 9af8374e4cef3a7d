/*
 * Inflates or wraps the dialog_home_activity layout and exposes its single required image child.
 * inflate hands the new root to bind. bind finds the image by id, throws a NullPointerException
 * naming the id if it is absent, and casts the root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class DialogHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogHomeActivityImage;

  private DialogHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogHomeActivityImage) {
    this.rootView = rootView;
    this.dialogHomeActivityImage = dialogHomeActivityImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root for bind; the parent
    // still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeActivityBinding bind(@NonNull View rootView) {
    int id = R.id.dialogHomeActivityImage;
    ImageView dialogHomeActivityImage = ViewBindings.findChildViewById(rootView, id);
    if (dialogHomeActivityImage == null) {
      // getResourceName turns the numeric id into its resource name so the message says which view
      // the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogHomeActivityBinding((LinearLayout) rootView, dialogHomeActivityImage);
  }
}
