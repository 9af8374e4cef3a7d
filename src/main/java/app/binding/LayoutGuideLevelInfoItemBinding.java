/*
 * Binds the layout_guide_level_info_item layout to public fields: a LinearLayout root with two
 * SCTextView texts, an ImageView and a nested LinearLayout. bind resolves the four children in
 * declaration order and stops at the first one that is absent. It reports that child by resource
 * name instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.SCTextView;

public final class LayoutGuideLevelInfoItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final SCTextView contentView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout tableContent;

  @NonNull
  public final SCTextView titleView;

  public static LayoutGuideLevelInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGuideLevelInfoItemBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root is the new layout; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_guide_level_info_item, parent, false);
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

  private LayoutGuideLevelInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView contentView, @NonNull ImageView imageView,
      @NonNull LinearLayout tableContent, @NonNull SCTextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.tableContent = tableContent;
    this.titleView = titleView;
  }

  public static LayoutGuideLevelInfoItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.contentView;
      // Each lookup overwrites id before searching, which lets the error below name the view that
      // failed.
      SCTextView contentView = ViewBindings.findChildViewById(view, id);
      if (contentView != null) {
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
          id = R.id.tableContent;
          LinearLayout tableContent = ViewBindings.findChildViewById(view, id);
          if (tableContent != null) {
            id = R.id.titleView;
            SCTextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
              // The cast requires the root view itself to be a LinearLayout; only the children
              // were checked above.
              return new LayoutGuideLevelInfoItemBinding((LinearLayout) view, contentView, imageView, tableContent, titleView);
            }
          }
        }
      }
      break missingId;
    }
    // With imageView missing, for instance, id still equals R.id.imageView here, and the earlier
    // success of contentView is not reported.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
