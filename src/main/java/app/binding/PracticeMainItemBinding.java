/*
 * Binds one practice main list row: a LinearLayout root plus seven children, among them an inner
 * item layout, a lock image, title, count-message and accuracy texts, and a progress bar.
 * Inflation goes through adapter_practice_main_item and then bind. bind resolves the children in
 * declaration order and throws on the first one that is absent, so a returned instance never holds
 * a null field.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norrizo.R;

public final class PracticeMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is separate from the root. It is a child found by its own id, while the root is reached
   * only through getRoot.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView practiceMainAccuracy;

  @NonNull
  public final LinearLayout practiceMainAccuracyLayout;

  @NonNull
  public final TextView practiceMainNumMessage;

  @NonNull
  public final TextView practiceMainTitle;

  @NonNull
  public final RoundCornerProgressBar progress;

  /**
   * Private, so instances exist only after bind has found all seven children. The parameter order
   * must match the constructor call at the end of bind.
   */
  private PracticeMainItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView lock,
      @NonNull TextView practiceMainAccuracy, @NonNull LinearLayout practiceMainAccuracyLayout,
      @NonNull TextView practiceMainNumMessage, @NonNull TextView practiceMainTitle,
      @NonNull RoundCornerProgressBar progress) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.lock = lock;
    this.practiceMainAccuracy = practiceMainAccuracy;
    this.practiceMainAccuracyLayout = practiceMainAccuracyLayout;
    this.practiceMainNumMessage = practiceMainNumMessage;
    this.practiceMainTitle = practiceMainTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Adding to it happens below through addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_practice_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeMainItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if itemLayout and lock exist but
    // practiceMainAccuracy does not, the block exits with id equal to R.id.practiceMainAccuracy.
    // practiceMainAccuracyLayout and the later children are then never searched.
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.practiceMainAccuracy;
      TextView practiceMainAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (practiceMainAccuracy == null) {
        break missingId;
      }

      id = R.id.practiceMainAccuracyLayout;
      LinearLayout practiceMainAccuracyLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceMainAccuracyLayout == null) {
        break missingId;
      }

      id = R.id.practiceMainNumMessage;
      TextView practiceMainNumMessage = ViewBindings.findChildViewById(rootView, id);
      if (practiceMainNumMessage == null) {
        break missingId;
      }

      id = R.id.practiceMainTitle;
      TextView practiceMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceMainTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new PracticeMainItemBinding((LinearLayout) rootView, itemLayout, lock,
          practiceMainAccuracy, practiceMainAccuracyLayout, practiceMainNumMessage,
          practiceMainTitle, progress);
    }
    // getResourceName expands the failing id into its full resource name, so the exception message
    // identifies the exact child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
