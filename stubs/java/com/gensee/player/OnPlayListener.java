/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;
import java.util.List;

public interface OnPlayListener {
    void onJoin(int result);
    void onLeave(int reason);
    void onErr(int errCode);
    void onUserJoin(UserInfo user);
    void onUserLeave(UserInfo user);
    void onUserUpdate(UserInfo user);
    void onGetUserInfo(UserInfo[] users);
    void onRosterTotal(int total);
    void onInvite(int type, boolean isOpen);
    void onMicNotify(int notify);
    void onCameraNotify(int notify);
    void onAudioLevel(int level);
    void onCaching(boolean isCaching);
    void onReconnecting();
    void onVideoBegin();
    void onVideoEnd();
    void onVideoDataNotify();
    void onVideoSize(int width, int height, boolean isScreenShare);
    void onPageSize(int position, int width, int height);
    void onDocSwitch(int docType, String docName);
    void onScreenStatus(boolean isScreenShare);
    void onModuleFocus(int module);
    void onPublish(boolean isPlaying);
    void onPublicMsg(BroadCastMsg msg);
    void onSubject(String subject);
    void onLiveText(String language, String text);
    void onLiveInfo(LiveInfo liveInfo);
    void onRollcall(int timeout);
    void onLottery(int cmd, String info);
    void onThirdVote(String url);
    void onFileShare(int cmd, String fileName, String fileUrl);
    void onFileShareDl(int cmd, String fileUrl, String savePath);
    void onGotoPay(PayInfo payInfo);
    void onHongbaoEnable(boolean enable);
    void onRewordEnable(boolean enable, boolean selfEnable);
    void onRedBagTip(RewardResult result);
    void onIdcList(List<PingEntity> idcList);
    void onDoubleTeacherStatusChange(int status);
}
