/*
 * Gives empty bodies to the VODPlayer.OnVodPlayListener callbacks for playback state, position,
 * chat, documents and errors, so a subclass overrides just the events it uses. Anything not
 * overridden is ignored, and no state is kept between callbacks.
 */
package app.listener;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.media.VODPlayer;

import java.util.List;

/**
 * 文件名：BaseVodPlayListener
 *
 */

public abstract class BaseVodPlayListener  implements VODPlayer.OnVodPlayListener{
    @Override
    public void onAudioLevel(int level) {

    }

    @Override
    public void onBroadCastMsg(List msgs) {

    }

    @Override
    public void onCaching(boolean isCaching) {

    }

    @Override
    public void onChat(List<ChatMsg> chatMsgs) {

    }

    @Override
    public void onChatCensor(String type, String id) {

    }

    @Override
    public void onDocInfo(List docs) {

    }

    /**
     * Playback errors are swallowed unless a subclass overrides this.
     */
    @Override
    public void onError(int errCode) {

    }

    /**
     * The init result, video presence, duration and document list are all discarded here. A
     * subclass that needs them must override this.
     */
    @Override
    public void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docs) {

    }

    @Override
    public void onLayoutSet(int layout, int position) {

    }

    @Override
    public void onPageSize(int position, int width, int height) {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayResume() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPosition(int position) {

    }

    @Override
    public void onRecordInfo(long startTime, long currentTime, long endTime) {

    }

    @Override
    public void onSeek(int position) {

    }

    @Override
    public void onVideoSize(int position, int width, int height) {

    }

    @Override
    public void onVideoStart() {

    }
}
