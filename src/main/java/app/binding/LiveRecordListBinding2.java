/*
 * Inflates or wraps the f_live_record_list layout and keeps typed references to an ImageView named
 * emptyView, a TextView named emptyView1, a RecyclerView named listView and a PtrFrameLayout from
 * the in.srain.cube library. bind checks the four ids in order and builds the object only if each
 * is found; otherwise it throws a NullPointerException naming the first missing one. Both inflate
 * overloads finish through bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class LiveRecordListBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final TextView emptyView1;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PtrFrameLayout ptrFrame;

  private LiveRecordListBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView emptyView,
      @NonNull TextView emptyView1, @NonNull RecyclerView listView,
      @NonNull PtrFrameLayout ptrFrame) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyView1 = emptyView1;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRecordListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a free-standing root to add wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRecordListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the view is added by addView
    // instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.f_live_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRecordListBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyView1;
      TextView emptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView1 == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      PtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; if emptyView1 alone is missing, the break
      // leaves id at R.id.emptyView1 and the thrown message names it. The root must be a
      // RelativeLayout for the cast.
      return new LiveRecordListBinding2((RelativeLayout) rootView, emptyView, emptyView1, listView,
          ptrFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
