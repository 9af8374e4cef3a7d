/*
 * Binds the adapter_search layout, rooted in a LinearLayout, to eleven final view fields: a
 * RelativeLayout boxLayout, a LinearLayout titleLayout, two ImageViews and seven TextViews.
 * inflate creates the views and passes the root to bind, and bind can also be called directly on a
 * view inflated elsewhere. Lookups run in the fields' declared order, and the first one that finds
 * nothing ends binding with a NullPointerException naming that id, so no half-filled instance is
 * ever built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class SearchAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boxLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView hskIcon;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final ImageView selectView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tr;

  /**
   * Takes eleven child views plus the root; bind is the only caller and passes them in the same
   * order as declared here.
   */
  private SearchAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout boxLayout, @NonNull TextView content, @NonNull ImageView hskIcon,
      @NonNull TextView locationView, @NonNull TextView pinyinView,
      @NonNull ImageView selectView, @NonNull TextView tagView, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleView, @NonNull TextView tr) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.content = content;
    this.hskIcon = hskIcon;
    this.locationView = locationView;
    this.pinyinView = pinyinView;
    this.selectView = selectView;
    this.tagView = tagView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.tr = tr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached; only the attachToParent flag below decides whether the root
    // joins parent.
    View root = inflater.inflate(R.layout.adapter_search, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the root is attached before bind, so it stays attached even
      // if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new holder on every call; it stores references only and does not change the views.
   */
  @NonNull
  public static SearchAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // title and titleView are looked up as separate ids and each is required, with title checked
    // before titleLayout and titleView.
    missingId: {
      id = R.id.boxLayout;
      RelativeLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hskIcon;
      ImageView hskIcon = ViewBindings.findChildViewById(rootView, id);
      if (hskIcon == null) {
        break missingId;
      }

      id = R.id.locationView;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = ViewBindings.findChildViewById(rootView, id);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.selectView;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eleven views were found.
      id = R.id.tr;
      TextView tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout whose root element changes type would fail
      // here with ClassCastException.
      return new SearchAdapterBinding((LinearLayout) rootView, boxLayout, content, hskIcon,
          locationView, pinyinView, selectView, tagView, title, titleLayout, titleView, tr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
