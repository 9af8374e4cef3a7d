/*
 * Binds the dialog_medal_expired layout, a LinearLayout root holding an image view and a text
 * view, to typed public fields. The inflate overloads build the view tree and pass it to bind.
 * bind finds both children by id, stops at the first one absent and throws with that view's
 * resource name. The object is built only after both children are found.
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

public final class DialogMedalExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView medalExpiredIcon;

  @NonNull
  public final TextView medalExpiredStudy;

  @NonNull
  public static DialogMedalExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches on its own; a given parent
    // only shapes the root's layout parameters before the manual addView.
    View root = inflater.inflate(R.layout.dialog_medal_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogMedalExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView medalExpiredIcon, @NonNull TextView medalExpiredStudy) {
    this.rootView = rootView;
    this.medalExpiredIcon = medalExpiredIcon;
    this.medalExpiredStudy = medalExpiredStudy;
  }

  @NonNull
  public static DialogMedalExpiredBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.medalExpiredIcon;
      // Looked up first, so if both views are absent the error names medalExpiredIcon.
      ImageView medalExpiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalExpiredIcon == null) {
        break missingId;
      }

      id = R.id.medalExpiredStudy;
      TextView medalExpiredStudy = ViewBindings.findChildViewById(rootView, id);
      if (medalExpiredStudy == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new DialogMedalExpiredBinding((LinearLayout) rootView, medalExpiredIcon,
          medalExpiredStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
