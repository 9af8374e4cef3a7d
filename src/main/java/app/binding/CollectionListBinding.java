/*
 * Binds the activity_collectionlist layout, rooted in a LinearLayout, to a ListView, a
 * MyPtrFrameLayout, a TextView and a nested binding for the toolbar. bind resolves the four ids in
 * order. The toolbar view is not stored directly but wrapped by ToolbarClearStatusBarBinding.bind,
 * so callers reach its children through tooBarLayout. A missing id stops binding with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyPtrFrameLayout;

public final class CollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final MyPtrFrameLayout ptrFrame;

  /**
   * Typed as the toolbar's own binding rather than a View, which gives access to that layout's
   * children.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  @NonNull
  public final TextView wrongTest;

  private CollectionListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull MyPtrFrameLayout ptrFrame, @NonNull ToolbarClearStatusBarBinding tooBarLayout,
      @NonNull TextView wrongTest) {
    this.rootView = rootView;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
    this.tooBarLayout = tooBarLayout;
    this.wrongTest = wrongTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collectionlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      MyPtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Looked up as a plain View because only the toolbar layout's root is needed here; its
      // children are resolved by the nested bind call.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs before wrongTest is checked, so the nested binding is built even when the lookup
      // after it fails and the whole bind throws.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      id = R.id.wrongTest;
      TextView wrongTest = ViewBindings.findChildViewById(rootView, id);
      if (wrongTest == null) {
        break missingId;
      }

      return new CollectionListBinding((LinearLayout) rootView, listView, ptrFrame,
          binding_tooBarLayout, wrongTest);
    }
    // id still holds the last assigned lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
