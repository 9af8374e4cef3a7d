/*
 * Binds the adapter_max_privilege_head layout. inflate builds the tree from that resource and
 * hands its root to bind, which finds the two image views and the title text view by id and passes
 * them to the private constructor. bind throws at the first missing id, so a returned binding has
 * all three fields set.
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

public final class MaxPrivilegeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headMaxIcon;

  @NonNull
  public final ImageView headPlusIcon;

  @NonNull
  public final TextView headTitleView;

  private MaxPrivilegeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headMaxIcon, @NonNull ImageView headPlusIcon,
      @NonNull TextView headTitleView) {
    this.rootView = rootView;
    this.headMaxIcon = headMaxIcon;
    this.headPlusIcon = headPlusIcon;
    this.headTitleView = headTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxPrivilegeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params and never attaches. addView does that when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static MaxPrivilegeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_max_privilege_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxPrivilegeHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run headMaxIcon, headPlusIcon, headTitleView; the first null breaks out with id
    // still on that view, so exactly one missing id is reported.
    missingId: {
      id = R.id.headMaxIcon;
      ImageView headMaxIcon = ViewBindings.findChildViewById(rootView, id);
      if (headMaxIcon == null) {
        break missingId;
      }

      id = R.id.headPlusIcon;
      ImageView headPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (headPlusIcon == null) {
        break missingId;
      }

      id = R.id.headTitleView;
      TextView headTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headTitleView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; the root is cast to LinearLayout.
      return new MaxPrivilegeHeadBinding((LinearLayout) rootView, headMaxIcon, headPlusIcon,
          headTitleView);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
