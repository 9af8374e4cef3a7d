/*
 * Holds typed references to the activity_live_play view tree, whose ConstraintLayout root contains
 * video, document, drawing, vote and DanmakuView children plus image, text, list and layout views.
 * inflate creates the tree without attaching it, optionally adds it to a parent, and passes it to
 * bind. bind resolves thirty-two children by ID in a fixed order and calls the private constructor
 * only when all are present, so each public field of an instance is non-null. clContent is never
 * looked up: bind passes the root for both rootView and clContent.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.view.beauty.GSLocalVideoView;
import com.norrizo.R;
import com.norrizo.live.view.DrawCardView;
import com.norrizo.live.view.GsVoteView;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class ActivityLivePlayBinding implements ViewBinding {
  /**
   * Whenever the object comes from bind, this field and clContent refer to the same
   * ConstraintLayout instance, so changes through either reference affect the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContent is the root itself; ViewBindings.findChildViewById searches only below the root, so
   * the root's own view is supplied directly rather than looked up.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final DanmakuView danmu;

  @NonNull
  public final FrameLayout flModule;

  @NonNull
  public final FrameLayout flPaly;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so hiding it hides those views as well.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final GSDocViewGx gsDoc;

  /**
   * gsPlay and gsPlayBig share the GSVideoView type but are distinct views under gs_play and
   * gs_play_big, so code must choose the field by ID rather than by type.
   */
  @NonNull
  public final GSVideoView gsPlay;

  @NonNull
  public final GSVideoView gsPlayBig;

  @NonNull
  public final GSLocalVideoView gsPlayLocal;

  @NonNull
  public final ImageView imageFullScreen;

  @NonNull
  public final ImageView imageNoticeChange;

  @NonNull
  public final ImageView ivFullHand;

  @NonNull
  public final ImageView ivFullMessage;

  @NonNull
  public final ImageView ivHongbao;

  /**
   * lineDoc, lineTip and lineTipSelect are typed as plain View, as is viewDoc, so only the base
   * View API is available on them without a cast.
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
  public final ListView lvUsers;

  @NonNull
  public final RelativeLayout rlControl;

  @NonNull
  public final RelativeLayout rlWifiNotice;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvHongbaoContent;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiPlay;

  @NonNull
  public final View viewDoc;

  /**
   * viewDraw and viewDrawLocal are two DrawCardView instances found under view_draw and
   * view_draw_local respectively.
   */
  @NonNull
  public final DrawCardView viewDraw;

  @NonNull
  public final DrawCardView viewDrawLocal;

  @NonNull
  public final GsVoteView voteView;

  private ActivityLivePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull DanmakuView danmu,
      @NonNull FrameLayout flModule, @NonNull FrameLayout flPaly, @NonNull Group group,
      @NonNull GSDocViewGx gsDoc, @NonNull GSVideoView gsPlay, @NonNull GSVideoView gsPlayBig,
      @NonNull GSLocalVideoView gsPlayLocal, @NonNull ImageView imageFullScreen,
      @NonNull ImageView imageNoticeChange, @NonNull ImageView ivFullHand,
      @NonNull ImageView ivFullMessage, @NonNull ImageView ivHongbao, @NonNull View lineDoc,
      @NonNull View lineTip, @NonNull View lineTipSelect, @NonNull LinearLayout llHongbao,
      @NonNull LinearLayout llNotice, @NonNull ListView lvUsers, @NonNull RelativeLayout rlControl,
      @NonNull RelativeLayout rlWifiNotice, @NonNull TextView tvContact,
      @NonNull TextView tvHongbaoContent, @NonNull TextView tvIntroduce, @NonNull TextView tvNotice,
      @NonNull TextView tvStudent, @NonNull TextView tvTitle, @NonNull TextView tvWifiPlay,
      @NonNull View viewDoc, @NonNull DrawCardView viewDraw, @NonNull DrawCardView viewDrawLocal,
      @NonNull GsVoteView voteView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.danmu = danmu;
    this.flModule = flModule;
    this.flPaly = flPaly;
    this.group = group;
    this.gsDoc = gsDoc;
    this.gsPlay = gsPlay;
    this.gsPlayBig = gsPlayBig;
    this.gsPlayLocal = gsPlayLocal;
    this.imageFullScreen = imageFullScreen;
    this.imageNoticeChange = imageNoticeChange;
    this.ivFullHand = ivFullHand;
    this.ivFullMessage = ivFullMessage;
    this.ivHongbao = ivHongbao;
    this.lineDoc = lineDoc;
    this.lineTip = lineTip;
    this.lineTipSelect = lineTipSelect;
    this.llHongbao = llHongbao;
    this.llNotice = llNotice;
    this.lvUsers = lvUsers;
    this.rlControl = rlControl;
    this.rlWifiNotice = rlWifiNotice;
    this.tvContact = tvContact;
    this.tvHongbaoContent = tvHongbaoContent;
    this.tvIntroduce = tvIntroduce;
    this.tvNotice = tvNotice;
    this.tvStudent = tvStudent;
    this.tvTitle = tvTitle;
    this.tvWifiPlay = tvWifiPlay;
    this.viewDoc = viewDoc;
    this.viewDraw = viewDraw;
    this.viewDrawLocal = viewDrawLocal;
    this.voteView = voteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance that clContent holds.
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into LayoutParams
    // until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent is used only to build LayoutParams for the root;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_live_play, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null when attachToParent is true, otherwise addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each step sets id before its lookup, so after any break id holds the ID that was not found;
    // the block returns normally only if all thirty-two lookups succeed.
    missingId: {
      id = R.id.danmu;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root is
      // reported as missing danmu; a view of another class under this ID throws ClassCastException
      // on assignment instead of being reported missing.
      DanmakuView danmu = ViewBindings.findChildViewById(rootView, id);
      if (danmu == null) {
        break missingId;
      }

      id = R.id.fl_module;
      FrameLayout flModule = ViewBindings.findChildViewById(rootView, id);
      if (flModule == null) {
        break missingId;
      }

      id = R.id.fl_paly;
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
      GSVideoView gsPlay = ViewBindings.findChildViewById(rootView, id);
      if (gsPlay == null) {
        break missingId;
      }

      id = R.id.gs_play_big;
      GSVideoView gsPlayBig = ViewBindings.findChildViewById(rootView, id);
      if (gsPlayBig == null) {
        break missingId;
      }

      id = R.id.gs_play_local;
      GSLocalVideoView gsPlayLocal = ViewBindings.findChildViewById(rootView, id);
      if (gsPlayLocal == null) {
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

      id = R.id.iv_full_hand;
      ImageView ivFullHand = ViewBindings.findChildViewById(rootView, id);
      if (ivFullHand == null) {
        break missingId;
      }

      id = R.id.iv_full_message;
      ImageView ivFullMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivFullMessage == null) {
        break missingId;
      }

      id = R.id.iv_hongbao;
      ImageView ivHongbao = ViewBindings.findChildViewById(rootView, id);
      if (ivHongbao == null) {
        break missingId;
      }

      id = R.id.line_doc;
      // Plain View lookups accept any view class under the ID, so lineDoc, lineTip, lineTipSelect
      // and viewDoc can fail only by absence, never by type mismatch.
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

      id = R.id.lv_users;
      ListView lvUsers = ViewBindings.findChildViewById(rootView, id);
      if (lvUsers == null) {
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

      id = R.id.tv_student;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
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

      id = R.id.view_draw_local;
      DrawCardView viewDrawLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawLocal == null) {
        break missingId;
      }

      id = R.id.voteView;
      GsVoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout once per field; a root of any other class throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivityLivePlayBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          danmu, flModule, flPaly, group, gsDoc, gsPlay, gsPlayBig, gsPlayLocal, imageFullScreen,
          imageNoticeChange, ivFullHand, ivFullMessage, ivHongbao, lineDoc, lineTip, lineTipSelect,
          llHongbao, llNotice, lvUsers, rlControl, rlWifiNotice, tvContact, tvHongbaoContent,
          tvIntroduce, tvNotice, tvStudent, tvTitle, tvWifiPlay, viewDoc, viewDraw, viewDrawLocal,
          voteView);
    }
    // Example: if gs_play_big is absent while the earlier IDs exist, the block exits at the
    // seventh lookup with id set to R.id.gs_play_big, and getResourceName yields a name ending in
    // id/gs_play_big for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it; reaching it means the
    // inflated tree lacks a view that this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
