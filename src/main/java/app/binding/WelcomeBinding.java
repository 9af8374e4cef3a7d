/*
 * Binds activity_welcome under a RelativeLayout root with imageView, logo and reservedView.
 * inflate builds the tree, and bind checks the three ids in order before the private constructor
 * stores them. It fails with a NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView reservedView;

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // A true flag with a null parent fails on addView, so callers must supply a parent in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as a RelativeLayout, the type bind casts the root to.
    return rootView;
  }

  private WelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView logo, @NonNull TextView reservedView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.logo = logo;
    this.reservedView = reservedView;
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id first, so the error after the block always names the view whose
    // search returned null.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.reservedView;
      TextView reservedView = ViewBindings.findChildViewById(rootView, id);
      if (reservedView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException after all three
      // children were found.
      return new WelcomeBinding((RelativeLayout) rootView, imageView, logo, reservedView);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
