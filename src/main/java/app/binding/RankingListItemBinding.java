/*
 * Holds references to the eleven required children of the adapter_ranking_list layout. Among them
 * are a CircleImageView avatar, a RelativeLayout indexLayout, text views for index, name and
 * content, and several image views. inflate turns the layout into a tree rooted at a LinearLayout,
 * optionally adds it to a parent, and calls bind. bind fetches every child by id in field order
 * and passes them all to the private constructor at once. The first id that cannot be found ends
 * binding with a NullPointerException naming it.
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
import com.norrizo.view.CircleImageView;

public final class RankingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns whatever view has this id to this type, so the layout must declare
   * CircleImageView or a subclass.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView contentValue;

  /**
   * Like the other plain View fields, this accepts any widget class at its id.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView indexImage;

  @NonNull
  public final RelativeLayout indexLayout;

  @NonNull
  public final TextView indexValue;

  @NonNull
  public final ImageView maxTag;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView star;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final ImageView vipPlus;

  /**
   * Argument order must match the call at the end of bind. Several arguments share the ImageView
   * type, so a swapped pair would still compile and bind the wrong views.
   */
  private RankingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView contentValue, @NonNull View emptyView,
      @NonNull ImageView indexImage, @NonNull RelativeLayout indexLayout,
      @NonNull TextView indexValue, @NonNull ImageView maxTag, @NonNull TextView name,
      @NonNull ImageView star, @NonNull ImageView vip, @NonNull ImageView vipPlus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentValue = contentValue;
    this.emptyView = emptyView;
    this.indexImage = indexImage;
    this.indexLayout = indexLayout;
    this.indexValue = indexValue;
    this.maxTag = maxTag;
    this.name = name;
    this.star = star;
    this.vip = vip;
    this.vipPlus = vipPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_ranking_list, parent, false);
    // attachToParent is handled here rather than by the inflater, so bind always receives the
    // layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With eleven lookups, the reported id is the earliest missing one in this order, from
      // avatar first to vipPlus last.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contentValue;
      TextView contentValue = ViewBindings.findChildViewById(rootView, id);
      if (contentValue == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.indexImage;
      ImageView indexImage = ViewBindings.findChildViewById(rootView, id);
      if (indexImage == null) {
        break missingId;
      }

      id = R.id.indexLayout;
      RelativeLayout indexLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexLayout == null) {
        break missingId;
      }

      id = R.id.indexValue;
      TextView indexValue = ViewBindings.findChildViewById(rootView, id);
      if (indexValue == null) {
        break missingId;
      }

      id = R.id.maxTag;
      ImageView maxTag = ViewBindings.findChildViewById(rootView, id);
      if (maxTag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vipPlus;
      ImageView vipPlus = ViewBindings.findChildViewById(rootView, id);
      if (vipPlus == null) {
        break missingId;
      }

      // All eleven references are known to be non-null here, which matches the NonNull annotations
      // on the fields.
      return new RankingListItemBinding((LinearLayout) rootView, avatar, contentValue, emptyView,
          indexImage, indexLayout, indexValue, maxTag, name, star, vip, vipPlus);
    }
    // The message is built from the root's own resources; a missing star view, for example, yields
    // a message ending in id/star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
