/*
 * Binds the activity_live_vod layout to thirty public view fields, among them two GSGLVideoView
 * instances, a GSDocViewGx, a chat ListView, a SeekBar and several text and image views. inflate
 * builds the tree and passes its root to bind, which checks twenty-nine children by ID in a fixed
 * order and throws on the first one absent. The thirtieth field, clContent, is the root itself.
 * All fields are final and set once in the private constructor, so a new tree needs a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSGLVideoView;
import com.norrizo.R;
import com.norrizo.live.view.DrawCardView;

public final class LiveVodBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. It is the same object as clContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root to ConstraintLayout and stores it here as well, so
   * clContent and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flModule;

  @NonNull
  public final FrameLayout flPaly;

  /**
   * A ConstraintLayout Group helper. It is found by ID like the other children, so a missing group
   * element fails the bind just as a missing view would.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final GSDocViewGx gsDoc;

  @NonNull
  public final GSGLVideoView gsPlay;

  @NonNull
  public final GSGLVideoView gsPlayBig;

  @NonNull
  public final ImageView imageFullScreen;

  @NonNull
  public final ImageView imageNoticeChange;

  @NonNull
  public final ImageView imageVodPlay;

  @NonNull
  public final ImageView ivHongbao;

  /**
   * Declared as plain View, so bind only needs the ID to exist, not any particular widget type.
   */
  @NonNull
  public final View lineDoc;

  @NonNull
  public final View lineTip;

  @NonNull
  public final View lineTipSelect;

  @NonNull
  public final LinearLayout llHongbao;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final ListView lvChat;

  @NonNull
  public final RelativeLayout rlControl;

  @NonNull
  public final RelativeLayout rlWifiNotice;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvHongbaoContent;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTimePlay;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiPlay;

  @NonNull
  public final View viewDoc;

  /**
   * Looked up last, so a tree missing only this view still runs all twenty-eight earlier lookups
   * before failing.
   */
  @NonNull
  public final DrawCardView viewDraw;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   * Several adjacent parameters share a type (gsPlay and gsPlayBig, the many TextViews), so the
   * argument order in bind must match this list exactly. A swap would compile but wire fields to
   * the wrong views.
   */
  private LiveVodBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull FrameLayout flModule, @NonNull FrameLayout flPaly, @NonNull Group group,
      @NonNull GSDocViewGx gsDoc, @NonNull GSGLVideoView gsPlay, @NonNull GSGLVideoView gsPlayBig,
      @NonNull ImageView imageFullScreen, @NonNull ImageView imageNoticeChange,
      @NonNull ImageView imageVodPlay, @NonNull ImageView ivHongbao, @NonNull View lineDoc,
      @NonNull View lineTip, @NonNull View lineTipSelect, @NonNull LinearLayout llHongbao,
      @NonNull LinearLayout llNotice, @NonNull ListView lvChat, @NonNull RelativeLayout rlControl,
      @NonNull RelativeLayout rlWifiNotice, @NonNull SeekBar seekBar, @NonNull TextView tvContact,
      @NonNull TextView tvHongbaoContent, @NonNull TextView tvIntroduce, @NonNull TextView tvNotice,
      @NonNull TextView tvTimePlay, @NonNull TextView tvTimeTotal, @NonNull TextView tvTitle,
      @NonNull TextView tvWifiPlay, @NonNull View viewDoc, @NonNull DrawCardView viewDraw) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flModule = flModule;
    this.flPaly = flPaly;
    this.group = group;
    this.gsDoc = gsDoc;
    this.gsPlay = gsPlay;
    this.gsPlayBig = gsPlayBig;
    this.imageFullScreen = imageFullScreen;
    this.imageNoticeChange = imageNoticeChange;
    this.imageVodPlay = imageVodPlay;
    this.ivHongbao = ivHongbao;
    this.lineDoc = lineDoc;
    this.lineTip = lineTip;
    this.lineTipSelect = lineTipSelect;
    this.llHongbao = llHongbao;
    this.llNotice = llNotice;
    this.lvChat = lvChat;
    this.rlControl = rlControl;
    this.rlWifiNotice = rlWifiNotice;
    this.seekBar = seekBar;
    this.tvContact = tvContact;
    this.tvHongbaoContent = tvHongbaoContent;
    this.tvIntroduce = tvIntroduce;
    this.tvNotice = tvNotice;
    this.tvTimePlay = tvTimePlay;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTitle = tvTitle;
    this.tvWifiPlay = tvWifiPlay;
    this.viewDoc = viewDoc;
    this.viewDraw = viewDraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the call returns the new root rather than parent. The parent
    // still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_live_vod, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVodBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. After a break it names the view that was
    // absent, and the throw after the block turns it into a resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once rather than reporting a missing ID.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.fl_module;
      // findChildViewById searches the root's descendants and returns null when none has the ID.
      // Its generic return type adapts to the declared variable, so a view of the wrong type
      // surfaces as ClassCastException, not as a missing view.
      FrameLayout flModule = ViewBindings.findChildViewById(rootView, id);
      if (flModule == null) {
        break missingId;
      }

      id = R.id.fl_paly;
      // Lookups run top to bottom in this order. The first null breaks out, so later IDs are never
      // checked and only one missing ID is reported per failure.
      FrameLayout flPaly = ViewBindings.findChildViewById(rootView, id);
      if (flPaly == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.gs_doc;
      GSDocViewGx gsDoc = ViewBindings.findChildViewById(rootView, id);
      if (gsDoc == null) {
        break missingId;
      }

      id = R.id.gs_play;
      GSGLVideoView gsPlay = ViewBindings.findChildViewById(rootView, id);
      if (gsPlay == null) {
        break missingId;
      }

      id = R.id.gs_play_big;
      GSGLVideoView gsPlayBig = ViewBindings.findChildViewById(rootView, id);
      if (gsPlayBig == null) {
        break missingId;
      }

      id = R.id.image_full_screen;
      ImageView imageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreen == null) {
        break missingId;
      }

      id = R.id.image_notice_change;
      ImageView imageNoticeChange = ViewBindings.findChildViewById(rootView, id);
      if (imageNoticeChange == null) {
        break missingId;
      }

      id = R.id.image_vod_play;
      ImageView imageVodPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageVodPlay == null) {
        break missingId;
      }

      id = R.id.iv_hongbao;
      ImageView ivHongbao = ViewBindings.findChildViewById(rootView, id);
      if (ivHongbao == null) {
        break missingId;
      }

      id = R.id.line_doc;
      View lineDoc = ViewBindings.findChildViewById(rootView, id);
      if (lineDoc == null) {
        break missingId;
      }

      id = R.id.line_tip;
      View lineTip = ViewBindings.findChildViewById(rootView, id);
      if (lineTip == null) {
        break missingId;
      }

      id = R.id.line_tip_select;
      View lineTipSelect = ViewBindings.findChildViewById(rootView, id);
      if (lineTipSelect == null) {
        break missingId;
      }

      id = R.id.ll_hongbao;
      LinearLayout llHongbao = ViewBindings.findChildViewById(rootView, id);
      if (llHongbao == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.lv_chat;
      ListView lvChat = ViewBindings.findChildViewById(rootView, id);
      if (lvChat == null) {
        break missingId;
      }

      id = R.id.rl_control;
      RelativeLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.rl_wifi_notice;
      RelativeLayout rlWifiNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiNotice == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_hongbao_content;
      TextView tvHongbaoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbaoContent == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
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

      id = R.id.tv_wifi_play;
      TextView tvWifiPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPlay == null) {
        break missingId;
      }

      id = R.id.view_doc;
      View viewDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      id = R.id.view_draw;
      DrawCardView viewDraw = ViewBindings.findChildViewById(rootView, id);
      if (viewDraw == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clContent, matching the cast above.
      // The argument order mirrors the constructor's parameter list.
      return new LiveVodBinding((ConstraintLayout) rootView, clContent, flModule, flPaly, group,
          gsDoc, gsPlay, gsPlayBig, imageFullScreen, imageNoticeChange, imageVodPlay, ivHongbao,
          lineDoc, lineTip, lineTipSelect, llHongbao, llNotice, lvChat, rlControl, rlWifiNotice,
          seekBar, tvContact, tvHongbaoContent, tvIntroduce, tvNotice, tvTimePlay, tvTimeTotal,
          tvTitle, tvWifiPlay, viewDoc, viewDraw);
    }
    // Runs only after a break. getResourceName converts the numeric id into a readable resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
