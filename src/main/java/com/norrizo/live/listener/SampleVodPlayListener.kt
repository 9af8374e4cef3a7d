/*
 * Implements every VODPlayer.OnVodPlayListener callback as a no-op, so a listener built from this
 * open class ignores each playback event it does not override. Subclasses add only the callbacks
 * they need, for example init, seek or position, and the remaining notifications are silently
 * dropped.
 */
package com.norrizo.live.listener

import com.gensee.entity.BroadCastMsg
import com.gensee.entity.ChatMsg
import com.gensee.entity.DocInfo
import com.gensee.media.VODPlayer

open class SampleVodPlayListener : VODPlayer.OnVodPlayListener {
    /**
     * The init result, video flag, duration and document list are all discarded unless a subclass
     * overrides this method.
     */
    override fun onInit(result: Int, haveVideo: Boolean, duration: Int, docInfos: MutableList<DocInfo>?) {

    }

    override fun onPlayStop() {

    }

    override fun onChat(chatMsgs: MutableList<ChatMsg>?) {

    }

    override fun onVideoStart() {

    }

    override fun onVideoSize(position: Int, videoWidth: Int, videoHeight: Int) {

    }

    /**
     * Empty, so playback error codes are discarded by default.
     */
    override fun onError(errCode: Int) {

    }

    override fun onSeek(position: Int) {

    }

    override fun onChatCensor(type: String?, id: String?) {

    }

    override fun onPageSize(position: Int, width: Int, height: Int) {

    }

    override fun onDocInfo(docInfos: MutableList<DocInfo>?) {

    }

    override fun onBroadCastMsg(msgs: MutableList<BroadCastMsg>?) {

    }

    override fun onPlayPause() {

    }

    override fun onAudioLevel(level: Int) {

    }

    override fun onRecordInfo(startTime: Long, storage: Long, duration: Long) {

    }

    override fun onLayoutSet(layoutType: Int, position: Int) {

    }

    /**
     * Position updates are ignored here, so nothing tracks progress unless a subclass overrides
     * this method.
     */
    override fun onPosition(position: Int) {

    }

    override fun onPlayResume() {

    }

    override fun onCaching(isCaching: Boolean) {

    }

}
