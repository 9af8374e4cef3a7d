/*
 * Binds the activity_session_detail layout to ten children, including an EditText, a ListView, a
 * PtrFrameLayout and an included toolbar. The toolbar is wrapped in a nested ToolbarBinding.
 * inflate builds the tree and passes it to bind. bind looks up each child in a fixed order and
 * constructs the binding only when every lookup succeeds. The first absent ID becomes a
 * NullPointerException naming it, and no instance is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class SessionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final ImageView contentAdd;

  public final EditText contentView;

  public final ListView listView;

  public final TextView messageView;

  /**
   * Typed as PtrFrameLayout, so the view with R.id.ptrFrame must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  public final PtrFrameLayout ptrFrame;

  public final LinearLayout selectImageCamera;

  public final LinearLayout selectImageLayout;

  public final LinearLayout selectImageView;

  public final TextView sendView;

  /**
   * A nested binding rather than a View; the include's inner views are reached through it.
   */
  public final ToolbarBinding tooBarLayout;

  private SessionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView contentAdd,
      @NonNull EditText contentView, @NonNull ListView listView, @NonNull TextView messageView,
      @NonNull PtrFrameLayout ptrFrame, @NonNull LinearLayout selectImageCamera,
      @NonNull LinearLayout selectImageLayout, @NonNull LinearLayout selectImageView,
      @NonNull TextView sendView, @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.contentAdd = contentAdd;
    this.contentView = contentView;
    this.listView = listView;
    this.messageView = messageView;
    this.ptrFrame = ptrFrame;
    this.selectImageCamera = selectImageCamera;
    this.selectImageLayout = selectImageLayout;
    this.selectImageView = selectImageView;
    this.sendView = sendView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is left false keeps the parent's layout params on the root.
    // The explicit addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_session_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups sets id before searching, so a break leaves the exception path with
    // the exact ID that was not found.
    missingId: {
      id = R.id.contentAdd;
      ImageView contentAdd = ViewBindings.findChildViewById(rootView, id);
      if (contentAdd == null) {
        break missingId;
      }

      id = R.id.contentView;
      EditText contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      PtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.selectImageCamera;
      LinearLayout selectImageCamera = ViewBindings.findChildViewById(rootView, id);
      if (selectImageCamera == null) {
        break missingId;
      }

      id = R.id.selectImageLayout;
      LinearLayout selectImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectImageLayout == null) {
        break missingId;
      }

      id = R.id.selectImageView;
      LinearLayout selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.sendView;
      TextView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // The include is first found as a plain View and null-checked like the others; only then is
      // it handed on for binding.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind works on the included view's own subtree, separately from the lookups
      // above.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // Reached only after every lookup succeeded. The cast requires the layout's top view to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new SessionDetailBinding((LinearLayout) rootView, contentAdd, contentView, listView,
          messageView, ptrFrame, selectImageCamera, selectImageLayout, selectImageView, sendView,
          binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
