/*
 * Wraps the inflated activity_live_record layout, whose root is a ConstraintLayout, and exposes
 * sixteen required children plus the root again as clContent. The inflate overloads build the view
 * tree and hand it to bind. bind resolves each child by id in a fixed order and stops at the first
 * id it cannot find, reporting that id by resource name. Otherwise it passes every reference to
 * the private constructor, and nothing changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.norrizo.R;

public final class LiveRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot. bind takes it from rootView itself, not from
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imageVodPlay;

  @NonNull
  public final TextView openVipTip;

  /**
   * The player widget from the ExoPlayer UI library. bind only locates it; attaching a player is
   * left to the code that uses this binding.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlControl;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvHistoryTip;

  @NonNull
  public final TextView tvNeedVip;

  @NonNull
  public final TextView tvPriceOff;

  @NonNull
  public final TextView tvTimePlay;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget carrying this id passes the lookup.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBuy;

  private LiveRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull ImageView imageVodPlay, @NonNull TextView openVipTip,
      @NonNull PlayerView playerView, @NonNull RelativeLayout rlBuy,
      @NonNull RelativeLayout rlControl, @NonNull SeekBar seekBar, @NonNull TextView tvBuy,
      @NonNull TextView tvGiveUp, @NonNull TextView tvHistoryTip, @NonNull TextView tvNeedVip,
      @NonNull TextView tvPriceOff, @NonNull TextView tvTimePlay, @NonNull TextView tvTimeTotal,
      @NonNull TextView tvTitle, @NonNull View viewBg, @NonNull View viewBuy) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imageVodPlay = imageVodPlay;
    this.openVipTip = openVipTip;
    this.playerView = playerView;
    this.rlBuy = rlBuy;
    this.rlControl = rlControl;
    this.seekBar = seekBar;
    this.tvBuy = tvBuy;
    this.tvGiveUp = tvGiveUp;
    this.tvHistoryTip = tvHistoryTip;
    this.tvNeedVip = tvNeedVip;
    this.tvPriceOff = tvPriceOff;
    this.tvTimePlay = tvTimePlay;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewBuy = viewBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters, and attaching happens in the next step. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException even when every child id is present.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.image_vod_play;
      // Lookups search only beneath rootView. A view found under an id but of another type fails
      // the implicit cast to the local's type with a ClassCastException, not the missing-view
      // error.
      ImageView imageVodPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageVodPlay == null) {
        break missingId;
      }

      id = R.id.open_vip_tip;
      TextView openVipTip = ViewBindings.findChildViewById(rootView, id);
      if (openVipTip == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rl_control;
      RelativeLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_history_tip;
      TextView tvHistoryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTip == null) {
        break missingId;
      }

      id = R.id.tv_need_vip;
      TextView tvNeedVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedVip == null) {
        break missingId;
      }

      id = R.id.tv_price_off;
      TextView tvPriceOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOff == null) {
        break missingId;
      }

      id = R.id.tv_time_play;
      TextView tvTimePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePlay == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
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

      id = R.id.view_buy;
      View viewBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewBuy == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. The root is passed twice: once as the
      // private root and once as clContent.
      return new LiveRecordBinding((ConstraintLayout) rootView, clContent, imageVodPlay,
          openVipTip, playerView, rlBuy, rlControl, seekBar, tvBuy, tvGiveUp, tvHistoryTip,
          tvNeedVip, tvPriceOff, tvTimePlay, tvTimeTotal, tvTitle, viewBg, viewBuy);
    }
    // Example: with rl_buy missing but the four earlier views present, id holds R.id.rl_buy when
    // the block is left. The message then ends with that resource's id/rl_buy name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
