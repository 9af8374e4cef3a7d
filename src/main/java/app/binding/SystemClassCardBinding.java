/*
 * Gives typed access to the views of the system_class_card layout, whose RelativeLayout root holds
 * an avatar, a horizontal refresh view, two images, a RecyclerView, three TextViews and a plain
 * View. inflate builds the tree detached and defers to bind, which also works on a root inflated
 * elsewhere. bind resolves nine children by id in a fixed order and throws on the first absent
 * one; rlContent is the root itself rather than a looked-up child. Field names are the camel-case
 * form of the snake-case ids, such as tv_statr_get to tvStatrGet.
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
import com.norrizo.view.CircleImageView;
import com.norrizo.view.horizontalrefresh.NestHorizontalRefreshView;

public final class SystemClassCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final NestHorizontalRefreshView hRefreshLayout;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivStar;

  /**
   * Same object as rootView, exposed under its own id; it is never searched for, so it cannot
   * trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvStatrGet;

  @NonNull
  public final TextView tvStatrTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewBg;

  private SystemClassCardBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull NestHorizontalRefreshView hRefreshLayout,
      @NonNull ImageView ivLock, @NonNull ImageView ivStar, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvItem, @NonNull TextView tvStatrGet, @NonNull TextView tvStatrTotal,
      @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.hRefreshLayout = hRefreshLayout;
    this.ivLock = ivLock;
    this.ivStar = ivStar;
    this.rlContent = rlContent;
    this.rvItem = rvItem;
    this.tvStatrGet = tvStatrGet;
    this.tvStatrTotal = tvStatrTotal;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemClassCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemClassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not parent, which bind needs; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.system_class_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemClassCardBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.h_refresh_layout;
      NestHorizontalRefreshView hRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (hRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // The root carries this id, so it is taken by cast instead of a lookup, and id keeps its
      // previous value, iv_star.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_statr_get;
      TextView tvStatrGet = ViewBindings.findChildViewById(rootView, id);
      if (tvStatrGet == null) {
        break missingId;
      }

      id = R.id.tv_statr_total;
      TextView tvStatrTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatrTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and as rlContent; the cast happens only after
      // all nine lookups succeed, so a wrong root type fails with ClassCastException.
      return new SystemClassCardBinding((RelativeLayout) rootView, avatar, hRefreshLayout, ivLock,
          ivStar, rlContent, rvItem, tvStatrGet, tvStatrTotal, tvTitle, viewBg);
    }
    // id still holds the failed lookup, so with iv_lock and view_bg both absent, the message names
    // iv_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
