/*
 * Binds the adapter_ranking_list_follow_me layout and exposes a CircleImageView avatar, the name
 * and contentValue texts, star and vip images, and an emptyView next to the LinearLayout root.
 * Either inflate overload funnels into bind. bind resolves the six children by id and throws a
 * NullPointerException naming the first one absent, so a constructed binding never holds a null
 * field.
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
import com.norrizo.view.CircleImageView;

public final class RankingFollowMeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView contentValue;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView star;

  @NonNull
  public final ImageView vip;

  /**
   * Private, so bind's checks always run before an instance exists.
   */
  private RankingFollowMeItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView contentValue, @NonNull View emptyView,
      @NonNull TextView name, @NonNull ImageView star, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentValue = contentValue;
    this.emptyView = emptyView;
    this.name = name;
    this.star = star;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingFollowMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingFollowMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView below does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_ranking_list_follow_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingFollowMeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go avatar, contentValue, emptyView, name, star, vip, and stop at the first null.
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic, so the CircleImageView type comes from this assignment. A
      // view with this id of another class fails with ClassCastException.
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

      // Assumes the item's root is a LinearLayout; another root type throws ClassCastException.
      return new RankingFollowMeItemBinding((LinearLayout) rootView, avatar, contentValue,
          emptyView, name, star, vip);
    }
    // For example, a missing vip image gives a message ending in id/vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
