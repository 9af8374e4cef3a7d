/*
 * Binds the adapter_subject_image layout. bind looks up a MyRoundedImageView, a RelativeLayout and
 * a TextView among the root's descendants and passes them, with the LinearLayout root, to the
 * private constructor; inflate reaches it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyRoundedImageView;

public final class SubjectImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRoundedImageView image;

  /**
   * A descendant found by ID, distinct from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView title;

  private SubjectImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyRoundedImageView image, @NonNull RelativeLayout itemView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.itemView = itemView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but is attached only through the flag, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_subject_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectImageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the ID under search, so a break leaves it naming the first of image, itemView or
    // title that is absent.
    missingId: {
      id = R.id.image;
      MyRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemView;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SubjectImageItemBinding((LinearLayout) rootView, image, itemView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
