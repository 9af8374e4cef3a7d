/*
 * Binds the views of the adapter_dream_viewpager layout to typed fields so callers need no
 * findViewById calls. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up five child views by id and builds the binding only when all of them are present. Every
 * field is set once in the private constructor, and the binding keeps no other state.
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

public final class DreamViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView headView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView title;

  private DreamViewpagerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView headView, @NonNull ImageView image, @NonNull RelativeLayout itemLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.headView = headView;
    this.image = image;
    this.itemLayout = itemLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is not
    // attached anywhere, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so the view is never added twice.
    View root = inflater.inflate(R.layout.adapter_dream_viewpager, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamViewpagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.headView;
      TextView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view tree is not a
      // LinearLayout.
      return new DreamViewpagerItemBinding((LinearLayout) rootView, content, headView, image,
          itemLayout, title);
    }
    // id still holds the first id whose lookup failed; for example, if only headView is absent,
    // the message names the headView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
