/*
 * Binds layout_vip_user, a LinearLayout root holding userAvatar, a CircleImageView, and the
 * userName text view. bind checks both ids, in that order, before constructing, and throws a
 * NullPointerException naming the first one missing.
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
import com.norrizo.view.CircleImageView;

public final class VipUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public static VipUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added only by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_vip_user, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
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

  private VipUserBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @NonNull
  public static VipUserBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each lookup; if userAvatar is missing, userName is never searched and the
    // error names userAvatar.
    missingId: {
      id = R.id.userAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with a ClassCastException if the layout's root is
      // another type.
      return new VipUserBinding((LinearLayout) rootView, userAvatar, userName);
    }
    // Only a break reaches here, with id left on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
