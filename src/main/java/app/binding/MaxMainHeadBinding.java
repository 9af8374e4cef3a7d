/*
 * Binds the adapter_max_main_head layout, a LinearLayout root with eight required children. They
 * are the chaoMainHeadEmpty image and text views; the headAiAvatarView, headAiActionView,
 * headAiContentView, headAiSayView and headAiContentLayout views; and a TouchRecyclerView. inflate
 * creates the tree and hands it to bind. bind resolves each child by id in declaration order,
 * returning a fully populated holder or throwing on the first id it cannot find. The fields are
 * public and final, so callers set data and listeners directly on them after binding.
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
import com.norrizo.view.TouchRecyclerView;

public final class MaxMainHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chaoMainHeadEmptyImageView;

  @NonNull
  public final TextView chaoMainHeadEmptyTextView;

  @NonNull
  public final TextView headAiActionView;

  @NonNull
  public final ImageView headAiAvatarView;

  @NonNull
  public final LinearLayout headAiContentLayout;

  @NonNull
  public final TextView headAiContentView;

  @NonNull
  public final LinearLayout headAiSayView;

  /**
   * The binding only finds and stores this TouchRecyclerView; it sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final TouchRecyclerView typeRecyclerView;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private MaxMainHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chaoMainHeadEmptyImageView, @NonNull TextView chaoMainHeadEmptyTextView,
      @NonNull TextView headAiActionView, @NonNull ImageView headAiAvatarView,
      @NonNull LinearLayout headAiContentLayout, @NonNull TextView headAiContentView,
      @NonNull LinearLayout headAiSayView, @NonNull TouchRecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.chaoMainHeadEmptyImageView = chaoMainHeadEmptyImageView;
    this.chaoMainHeadEmptyTextView = chaoMainHeadEmptyTextView;
    this.headAiActionView = headAiActionView;
    this.headAiAvatarView = headAiAvatarView;
    this.headAiContentLayout = headAiContentLayout;
    this.headAiContentView = headAiContentView;
    this.headAiSayView = headAiSayView;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxMainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is inflated without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxMainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; when a parent is given it is used
    // only for the root's layout params.
    View root = inflater.inflate(R.layout.adapter_max_main_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxMainHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup so the code after this block can report exactly which
    // view was absent.
    missingId: {
      id = R.id.chaoMainHeadEmptyImageView;
      ImageView chaoMainHeadEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (chaoMainHeadEmptyImageView == null) {
        break missingId;
      }

      id = R.id.chaoMainHeadEmptyTextView;
      TextView chaoMainHeadEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (chaoMainHeadEmptyTextView == null) {
        break missingId;
      }

      id = R.id.headAiActionView;
      TextView headAiActionView = ViewBindings.findChildViewById(rootView, id);
      if (headAiActionView == null) {
        break missingId;
      }

      id = R.id.headAiAvatarView;
      ImageView headAiAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (headAiAvatarView == null) {
        break missingId;
      }

      id = R.id.headAiContentLayout;
      LinearLayout headAiContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headAiContentLayout == null) {
        break missingId;
      }

      id = R.id.headAiContentView;
      TextView headAiContentView = ViewBindings.findChildViewById(rootView, id);
      if (headAiContentView == null) {
        break missingId;
      }

      id = R.id.headAiSayView;
      LinearLayout headAiSayView = ViewBindings.findChildViewById(rootView, id);
      if (headAiSayView == null) {
        break missingId;
      }

      // Checked last, so if this view and an earlier one are both missing, the earlier id is the
      // one reported.
      id = R.id.typeRecyclerView;
      TouchRecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new MaxMainHeadBinding((LinearLayout) rootView, chaoMainHeadEmptyImageView,
          chaoMainHeadEmptyTextView, headAiActionView, headAiAvatarView, headAiContentLayout,
          headAiContentView, headAiSayView, typeRecyclerView);
    }
    // For example, a missing headAiSayView gives a message whose name ends in id/headAiSayView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
