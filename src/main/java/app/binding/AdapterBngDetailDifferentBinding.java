/*
 * Binds the adapter_bng_detail_different layout, a LinearLayout root with one image and two text
 * views, to typed public fields. Both inflate overloads create the tree and hand its root to bind.
 * bind looks up image, summary and title by id in that order, and builds the binding only when all
 * three exist. Otherwise it throws an exception that names the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class AdapterBngDetailDifferentBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast to LinearLayout, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private AdapterBngDetailDifferentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBngDetailDifferentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBngDetailDifferentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attach false; attaching happens through
    // addView, so attachToParent true with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_bng_detail_different, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBngDetailDifferentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The first null lookup breaks out with id naming that view; for example, a missing summary
    // ends the search before title is looked up, and the exception reports summary.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterBngDetailDifferentBinding((LinearLayout) rootView, image, summary, title);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable; a bad id would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
