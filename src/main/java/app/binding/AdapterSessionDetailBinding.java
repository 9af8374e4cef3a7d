/*
 * Binds the adapter_session_detail layout, whose LinearLayout root holds a left group and a right
 * group, each with an avatar, text, image and container, plus a time TextView. bind looks up nine
 * ids in a fixed order, left group first, and throws a NullPointerException naming the first one
 * it cannot find. The constructor then stores each view unchanged, and getRoot returns the root as
 * a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;

public final class AdapterSessionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CircleImageView. A view with this id of any other class makes bind throw
   * ClassCastException where the result is assigned.
   */
  @NonNull
  public final CircleImageView leftAvatar;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final ImageView leftContentImage;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final CircleImageView rightAvatar;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final ImageView rightContentImage;

  @NonNull
  public final RelativeLayout rightLayout;

  /**
   * Shared by both groups rather than belonging to the left or the right side.
   */
  @NonNull
  public final TextView time;

  /**
   * The left and right parameters come in pairs of the same type, so swapping a left view with its
   * right counterpart would compile and pass the null checks. The call in bind lists all left
   * views, then all right views, then time.
   */
  private AdapterSessionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView leftAvatar, @NonNull TextView leftContent,
      @NonNull ImageView leftContentImage, @NonNull RelativeLayout leftLayout,
      @NonNull CircleImageView rightAvatar, @NonNull TextView rightContent,
      @NonNull ImageView rightContentImage, @NonNull RelativeLayout rightLayout,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.leftAvatar = leftAvatar;
    this.leftContent = leftContent;
    this.leftContentImage = leftContentImage;
    this.leftLayout = leftLayout;
    this.rightAvatar = rightAvatar;
    this.rightContent = rightContent;
    this.rightContentImage = rightContentImage;
    this.rightLayout = rightLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false whatever attachToParent says, so parent is used only
    // for layout params. Attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.adapter_session_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSessionDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      // Set before the search so the exception can name it. If leftAvatar is missing, no other id
      // is checked.
      id = R.id.leftAvatar;
      CircleImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.leftContent;
      TextView leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.leftContentImage;
      ImageView leftContentImage = ViewBindings.findChildViewById(rootView, id);
      if (leftContentImage == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // The right-side lookups start only after all four left views have been found, so the error
      // always reports a missing left view before any right one.
      id = R.id.rightAvatar;
      CircleImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.rightContent;
      TextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.rightContentImage;
      ImageView rightContentImage = ViewBindings.findChildViewById(rootView, id);
      if (rightContentImage == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Last required child. Passing this check means every field of the new instance is non-null.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all nine lookups. A root of another type throws
      // ClassCastException here, not the missing-id exception.
      return new AdapterSessionDetailBinding((LinearLayout) rootView, leftAvatar, leftContent,
          leftContentImage, leftLayout, rightAvatar, rightContent, rightContentImage, rightLayout,
          time);
    }
    // getResourceName turns the stored numeric id into its full name, in package:type/entry form,
    // for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
