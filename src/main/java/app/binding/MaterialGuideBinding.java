/*
 * Binds activity_material_guide: the LinearLayout root, an itemLayout child and a toolbar subtree.
 * bind finds itemLayout and the toolbar's root view by id, hands the latter to
 * ToolbarBinding.bind, and constructs this object only after that nested bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

/**
 * Binds R.layout.activity_material_guide. tooBarLayout is held as a nested ToolbarBinding, not as
 * a view.
 */
public final class MaterialGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ToolbarBinding tooBarLayout;

  private MaterialGuideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches once below if asked. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_material_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialGuideBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Kept as a plain View because it is only passed on to ToolbarBinding.bind, not stored.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind passes out of this method unchanged and skips the
      // missing-id message below.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // The cast needs a LinearLayout root, otherwise it throws ClassCastException.
      return new MaterialGuideBinding((LinearLayout) rootView, itemLayout, binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
