/*
 * Ties the adapter_bng_detail_guaranteed layout to typed references for its two image views and
 * two text views. A caller either inflates the layout through one of the inflate overloads, which
 * end in bind, or passes an already inflated root straight to bind. bind looks up each child in a
 * fixed order and builds an instance only when all four are found. The instance holds nothing
 * beyond those final references, and getRoot returns the LinearLayout root for use as an item view
 * or content view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuaranteedDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightTitle;

  private GuaranteedDetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage,
      @NonNull TextView leftTitle, @NonNull ImageView rightImage, @NonNull TextView rightTitle) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.leftTitle = leftTitle;
    this.rightImage = rightImage;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuaranteedDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuaranteedDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout parameters and
    // attaching is done separately below; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_bng_detail_guaranteed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuaranteedDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    missingId: {
      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      return new GuaranteedDetailItemBinding((LinearLayout) rootView, leftImage, leftTitle,
          rightImage, rightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
