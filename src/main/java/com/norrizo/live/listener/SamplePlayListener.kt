/*
 * Implements every OnPlayListener callback as an empty method, so a listener built from this open
 * class ignores each player event it does not override. Subclasses pick only the callbacks they
 * need, such as join, leave or errors, and every other notification is dropped.
 */
package com.norrizo.live.listener

import com.gensee.entity.BroadCastMsg
import com.gensee.entity.LiveInfo
import com.gensee.entity.PayInfo
import com.gensee.entity.PingEntity
import com.gensee.entity.RewardResult
import com.gensee.player.OnPlayListener
import com.gensee.routine.UserInfo

/**
 * Each override here stays open in Kotlin, so a subclass can replace any of them, and calling
 * super is never required because every body is empty.
 */
open class SamplePlayListener : OnPlayListener {
    override fun onGotoPay(payInfo: PayInfo?) {

    }

    override fun onDoubleTeacherStatusChange(status: Int) {

    }

    override fun onVideoSize(width: Int, height: Int, flag: Boolean) {

    }

    override fun onLottery(cmd: Int, info: String?) {

    }

    override fun onPageSize(position: Int, width: Int, height: Int) {

    }

    override fun onAudioLevel(level: Int) {

    }

    override fun onInvite(type: Int, isOpen: Boolean) {

    }

    override fun onFileShare(cmd: Int, fileName: String?, fileUrl: String?) {

    }

    override fun onPublicMsg(msg: BroadCastMsg?) {

    }

    override fun onUserJoin(user: UserInfo?) {

    }

    override fun onVideoEnd() {

    }

    override fun onRollcall(timeout: Int) {

    }

    override fun onUserUpdate(user: UserInfo?) {

    }

    override fun onLiveInfo(liveInfo: LiveInfo?) {

    }

    override fun onThirdVote(url: String?) {

    }

    override fun onFileShareDl(code: Int, fileUrl: String?, fileName: String?) {

    }

    override fun onScreenStatus(isShowing: Boolean) {

    }

    override fun onVideoBegin() {

    }

    override fun onMicNotify(notify: Int) {

    }

    /**
     * Empty, so error codes are discarded unless a subclass overrides this method.
     */
    override fun onErr(errCode: Int) {

    }

    override fun onCaching(isCaching: Boolean) {

    }

    /**
     * Reconnect notices are ignored by default, so nothing here changes state while the connection
     * retries.
     */
    override fun onReconnecting() {

    }

    override fun onCameraNotify(notify: Int) {

    }

    override fun onUserLeave(user: UserInfo?) {

    }

    override fun onModuleFocus(focus: Int) {

    }

    override fun onVideoDataNotify() {

    }

    override fun onPublish(isPlaying: Boolean) {

    }

    override fun onDocSwitch(docType: Int, docName: String?) {

    }

    override fun onHongbaoEnable(enable: Boolean) {

    }

    override fun onRewordEnable(enable: Boolean, secondEnable: Boolean) {

    }

    override fun onRosterTotal(total: Int) {

    }

    /**
     * The list passed in is not kept or read here, so a subclass that needs it must store its own
     * reference.
     */
    override fun onIdcList(idcList: MutableList<PingEntity>?) {

    }

    override fun onSubject(subject: String?) {

    }

    override fun onRedBagTip(rewardResult: RewardResult?) {

    }

    override fun onLiveText(language: String?, text: String?) {

    }

    /**
     * Empty, so the reason code is discarded unless overridden.
     */
    override fun onLeave(reason: Int) {

    }

    override fun onGetUserInfo(users: Array<out UserInfo>?) {

    }

    /**
     * The join result code is ignored by default, so a subclass that must know the outcome
     * overrides this method.
     */
    override fun onJoin(result: Int) {

    }

}
