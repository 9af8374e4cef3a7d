/*
 * Ties the adapter_vip_privilege layout to typed references: seven children under a LinearLayout
 * root. They are an action RelativeLayout, a yes/no pair of ImageViews, a yes/no pair of
 * AppCompatTextViews, and two TextViews. inflate creates the tree and passes it to bind. bind
 * resolves every child in a fixed order and builds the immutable holder only when all seven are
 * present. Otherwise it throws with the resource name of the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class VipPrivilegeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * imageNo and imageYes share a type and are set from adjacent constructor parameters. A mix-up
   * between them compiles without error and shows each image in the other's place.
   */
  @NonNull
  public final ImageView imageNo;

  @NonNull
  public final ImageView imageYes;

  /**
   * The tag fields are typed as AppCompatTextView, so the layout must use that class, or a
   * subclass of it, for these IDs. A plain TextView there fails the typed lookup in bind.
   */
  @NonNull
  public final AppCompatTextView tagNo;

  @NonNull
  public final AppCompatTextView tagYes;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAction;

  /**
   * The constructor is private, so instances come only from bind. The argument order at the end of
   * bind must follow this parameter list exactly, because the No/Yes pairs and the two title
   * TextViews are each interchangeable to the compiler.
   */
  private VipPrivilegeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull ImageView imageNo, @NonNull ImageView imageYes,
      @NonNull AppCompatTextView tagNo, @NonNull AppCompatTextView tagYes,
      @NonNull TextView title, @NonNull TextView titleAction) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.imageNo = imageNo;
    this.imageYes = imageYes;
    this.tagNo = tagNo;
    this.tagYes = tagYes;
    this.title = title;
    this.titleAction = titleAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but left unattached. The addView below
    // attaches it only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.adapter_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPrivilegeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in declaration order: actionLayout, imageNo, imageYes, tagNo, tagYes, title,
    // titleAction. If tagYes and titleAction are both missing, the fifth lookup fails first, so
    // the exception names tagYes.
    missingId: {
      id = R.id.actionLayout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.imageNo;
      ImageView imageNo = ViewBindings.findChildViewById(rootView, id);
      if (imageNo == null) {
        break missingId;
      }

      id = R.id.imageYes;
      ImageView imageYes = ViewBindings.findChildViewById(rootView, id);
      if (imageYes == null) {
        break missingId;
      }

      id = R.id.tagNo;
      AppCompatTextView tagNo = ViewBindings.findChildViewById(rootView, id);
      if (tagNo == null) {
        break missingId;
      }

      id = R.id.tagYes;
      AppCompatTextView tagYes = ViewBindings.findChildViewById(rootView, id);
      if (tagYes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAction;
      TextView titleAction = ViewBindings.findChildViewById(rootView, id);
      if (titleAction == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A caller that passes bind a view of another type
      // gets a ClassCastException here instead of the missing-view error.
      return new VipPrivilegeItemBinding((LinearLayout) rootView, actionLayout, imageNo, imageYes,
          tagNo, tagYes, title, titleAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
