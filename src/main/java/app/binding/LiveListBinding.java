/*
 * Binds the adapter_live_list layout, a ConstraintLayout root with ten required children: five
 * image views, a plain view, an SVGA animation view and three text views. The inflate overloads
 * inflate the layout unattached and then bind it. bind resolves the children one by one in a fixed
 * order and returns a fully populated binding only when every lookup succeeds. Any absent child
 * aborts with a NullPointerException naming it, so callers can use every public field without null
 * checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBook;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final ImageView imageLook;

  @NonNull
  public final ImageView imageVideo;

  /**
   * Declared as a bare View, so callers get only View methods and must cast for anything more
   * specific.
   */
  @NonNull
  public final View item;

  @NonNull
  public final SVGAImageView svgaIma;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attach false yields the ConstraintLayout root itself,
    // which bind then casts.
    View root = inflater.inflate(R.layout.adapter_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LiveListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBook,
      @NonNull ImageView imageEdit, @NonNull ImageView imageLock, @NonNull ImageView imageLook,
      @NonNull ImageView imageVideo, @NonNull View item, @NonNull SVGAImageView svgaIma,
      @NonNull TextView time, @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageBook = imageBook;
    this.imageEdit = imageEdit;
    this.imageLock = imageLock;
    this.imageLook = imageLook;
    this.imageVideo = imageVideo;
    this.item = item;
    this.svgaIma = svgaIma;
    this.time = time;
    this.tip = tip;
    this.title = title;
  }

  @NonNull
  public static LiveListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup. If imageLock were missing, the checks for
    // imageBook and imageEdit would pass, id would hold R.id.imageLock, and the message would
    // carry that id's resource name.
    missingId: {
      id = R.id.imageBook;
      ImageView imageBook = ViewBindings.findChildViewById(rootView, id);
      if (imageBook == null) {
        break missingId;
      }

      id = R.id.imageEdit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.imageLock;
      ImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.imageLook;
      ImageView imageLook = ViewBindings.findChildViewById(rootView, id);
      if (imageLook == null) {
        break missingId;
      }

      id = R.id.imageVideo;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The resource id is svga_ima while the field is svgaIma; the lookup goes by the resource
      // id.
      id = R.id.svga_ima;
      SVGAImageView svgaIma = ViewBindings.findChildViewById(rootView, id);
      if (svgaIma == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast demands that the root be a
      // ConstraintLayout.
      return new LiveListBinding((ConstraintLayout) rootView, imageBook, imageEdit, imageLock,
          imageLook, imageVideo, item, svgaIma, time, tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
