/*
 * Wraps a RelativeLayout-rooted row from adapter_system_class_min whose only bound child is the
 * LinearLayout with id ll_content. bind returns an instance when that child exists and otherwise
 * throws a NullPointerException naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class SystemClassMinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Java name llContent corresponds to the underscored resource id ll_content that bind looks
   * up.
   */
  @NonNull
  public final LinearLayout llContent;

  private SystemClassMinBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemClassMinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout parameters unresolved. Use the three-argument
    // overload to inflate against a real container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemClassMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_system_class_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemClassMinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // With only one child to find, reaching this line means ll_content was found. The cast still
      // requires the layout root to be a RelativeLayout.
      return new SystemClassMinBinding((RelativeLayout) rootView, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
