/*
 * Implements OnPlayListener with empty bodies, so a subclass can override only the playback, user,
 * document and interaction events it cares about; the rest are ignored. No state is kept and no
 * event is forwarded, so an override never needs to call super and the order of callbacks does not
 * matter here.
 */
package app.listener;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnPlayListener;
import com.gensee.routine.UserInfo;

import java.util.List;

/**
 * 文件名：BasePlayListener
 *
 * 功能：这里实现Gensee播放组件回调的空操作,子类可以复写相关方法
 */

public abstract class BasePlayListener implements OnPlayListener {
    @Override
    public void onAudioLevel(int level) {

    }

    @Override
    public void onCaching(boolean isCaching) {

    }

    @Override
    public void onCameraNotify(int status) {

    }

    @Override
    public void onDocSwitch(int docType, String docName) {

    }

    @Override
    public void onDoubleTeacherStatusChange(int status) {

    }

    /**
     * Error codes are dropped here. A subclass that must react to playback failures has to
     * override this.
     */
    @Override
    public void onErr(int errCode) {

    }

    @Override
    public void onFileShare(int cmd, String fileName, String fileUrl) {

    }

    @Override
    public void onFileShareDl(int cmd, String fileUrl, String savePath) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] users) {

    }

    @Override
    public void onGotoPay(PayInfo payInfo) {

    }

    @Override
    public void onHongbaoEnable(boolean enable) {

    }

    @Override
    public void onIdcList(List idcList) {

    }

    @Override
    public void onInvite(int type, boolean isOpen) {

    }

    /**
     * The join result is ignored by default. A subclass that waits on joining must override this
     * to learn whether the join worked.
     */
    @Override
    public void onJoin(int result) {

    }

    /**
     * The leave reason is likewise discarded unless a subclass overrides this.
     */
    @Override
    public void onLeave(int reason) {

    }

    @Override
    public void onLiveInfo(LiveInfo liveInfo) {

    }

    @Override
    public void onLiveText(String language, String text) {

    }

    @Override
    public void onLottery(int cmd, String info) {

    }

    @Override
    public void onModuleFocus(int module) {

    }

    @Override
    public void onPageSize(int position, int width, int height) {

    }

    @Override
    public void onPublicMsg(BroadCastMsg msg) {

    }

    @Override
    public void onPublish(boolean isPlaying) {

    }

    /**
     * Reconnect attempts have no effect here. Overriding this is the only way to observe them.
     */
    @Override
    public void onReconnecting() {

    }

    @Override
    public void onRedBagTip(RewardResult result) {

    }

    @Override
    public void onRewordEnable(boolean enable, boolean selfEnable) {

    }

    @Override
    public void onRollcall(int timeout) {

    }

    @Override
    public void onRosterTotal(int total) {

    }

    @Override
    public void onScreenStatus(boolean isScreenShare) {

    }

    @Override
    public void onSubject(String subject) {

    }

    @Override
    public void onThirdVote(String url) {

    }

    @Override
    public void onUserJoin(UserInfo user) {

    }

    @Override
    public void onUserLeave(UserInfo user) {

    }

    @Override
    public void onUserUpdate(UserInfo user) {

    }

    @Override
    public void onVideoBegin() {

    }

    @Override
    public void onVideoDataNotify() {

    }

    @Override
    public void onVideoEnd() {

    }

    /**
     * Video size changes, including screen-share frames flagged by isScreenShare, are ignored
     * unless a subclass overrides this.
     */
    @Override
    public void onVideoSize(int width, int height, boolean isScreenShare) {

    }
}
