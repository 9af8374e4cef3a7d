/*
 * Binds one item layout with a FrameLayout root that holds two text views, three image views and a
 * MaxVideoView. bind resolves those six children by ID in a fixed order and builds the binding
 * only when every lookup returns a view; otherwise it throws with the resource name of the first
 * absent ID. The inflate overloads build the tree and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.max.view.MaxVideoView;

public final class MaxWhyItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as FrameLayout so callers get the concrete
   * root type without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chaoWhyContentView;

  @NonNull
  public final ImageView chaoWhyImageView;

  @NonNull
  public final TextView chaoWhyTitleView;

  @NonNull
  public final MaxVideoView chaoWhyVideoView;

  @NonNull
  public final ImageView maxWhyBgView;

  @NonNull
  public final ImageView maxWhyTagIcon;

  private MaxWhyItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chaoWhyContentView, @NonNull ImageView chaoWhyImageView,
      @NonNull TextView chaoWhyTitleView, @NonNull MaxVideoView chaoWhyVideoView,
      @NonNull ImageView maxWhyBgView, @NonNull ImageView maxWhyTagIcon) {
    this.rootView = rootView;
    this.chaoWhyContentView = chaoWhyContentView;
    this.chaoWhyImageView = chaoWhyImageView;
    this.chaoWhyTitleView = chaoWhyTitleView;
    this.chaoWhyVideoView = chaoWhyVideoView;
    this.maxWhyBgView = maxWhyBgView;
    this.maxWhyTagIcon = maxWhyTagIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxWhyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxWhyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_max_why, parent, false);
    // The view is added by hand because inflate was told not to attach it; parent must be non-null
    // on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxWhyItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit: any missing child breaks to the throw below, with
    // id naming that child.
    missingId: {
      id = R.id.chaoWhyContentView;
      TextView chaoWhyContentView = ViewBindings.findChildViewById(rootView, id);
      if (chaoWhyContentView == null) {
        break missingId;
      }

      id = R.id.chaoWhyImageView;
      ImageView chaoWhyImageView = ViewBindings.findChildViewById(rootView, id);
      if (chaoWhyImageView == null) {
        break missingId;
      }

      id = R.id.chaoWhyTitleView;
      TextView chaoWhyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (chaoWhyTitleView == null) {
        break missingId;
      }

      id = R.id.chaoWhyVideoView;
      // The MaxVideoView is found the same way as the platform views; a view with this ID but of a
      // different class fails with a ClassCastException on this assignment.
      MaxVideoView chaoWhyVideoView = ViewBindings.findChildViewById(rootView, id);
      if (chaoWhyVideoView == null) {
        break missingId;
      }

      id = R.id.maxWhyBgView;
      ImageView maxWhyBgView = ViewBindings.findChildViewById(rootView, id);
      if (maxWhyBgView == null) {
        break missingId;
      }

      id = R.id.maxWhyTagIcon;
      ImageView maxWhyTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (maxWhyTagIcon == null) {
        break missingId;
      }

      return new MaxWhyItemBinding((FrameLayout) rootView, chaoWhyContentView, chaoWhyImageView,
          chaoWhyTitleView, chaoWhyVideoView, maxWhyBgView, maxWhyTagIcon);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
