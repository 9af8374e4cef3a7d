/*
 * Binds the adapter_study_time_select_grid layout, a LinearLayout root with a Lottie animation
 * view and a value TextView, to typed fields. Inflating goes through bind, which requires both
 * views and reports the first missing id.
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
import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;

public final class StudyTimeSelectGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView, so the layout must use that class for the image id or the lookup
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final TextView value;

  private StudyTimeSelectGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView image, @NonNull TextView value) {
    this.rootView = rootView;
    this.image = image;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyTimeSelectGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyTimeSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not the parent.
    // Attaching happens below only on request.
    View root = inflater.inflate(R.layout.adapter_study_time_select_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyTimeSelectGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      // image is checked before value, so if both are missing the exception names image.
      LottieAnimationView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new StudyTimeSelectGridItemBinding((LinearLayout) rootView, image, value);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
