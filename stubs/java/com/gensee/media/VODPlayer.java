/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.player.Room;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSGLVideoView;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a replay without media: a clock of DURATION ms that ticks each second while playing,
 * pauses, resumes, seeks and stops, and reports its position as the SDK does; the chat recorded in
 * the replay's room comes along as the clock passes it.
 */
public class VODPlayer {
    public interface OnVodPlayListener {
        void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docInfos);
        void onPlayStop();
        void onPlayPause();
        void onPlayResume();
        void onPosition(int position);
        void onSeek(int position);
        void onVideoStart();
        void onVideoSize(int position, int videoWidth, int videoHeight);
        void onCaching(boolean isCaching);
        void onError(int errCode);
        void onChat(List<ChatMsg> chatMsgs);
        void onChatCensor(String type, String id);
        void onPageSize(int position, int width, int height);
        void onDocInfo(List<DocInfo> docInfos);
        void onBroadCastMsg(List<BroadCastMsg> msgs);
        void onAudioLevel(int level);
        void onRecordInfo(long startTime, long storage, long duration);
        void onLayoutSet(int layoutType, int position);
    }

    public static final int DURATION = 10 * 60 * 1000;
    public static final int ERR_NO_VOD = 1;
    private static final int TICK = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVodPlayListener listener;
    private int position;
    private int chatUntil;
    private Room room;
    private boolean playing;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(position + TICK, DURATION);
            listener.onPosition(position);
            handChat();
            if (position >= DURATION) stop();
            else main.postDelayed(this, TICK);
        }
    };

    public void setGSVideoView(GSGLVideoView view) {
    }

    public void setGSDocViewGx(GSDocViewGx view) {
    }

    public void play(String vodId, OnVodPlayListener listener, String password, boolean isLive) {
        this.listener = listener;
        main.post(() -> {
            if (vodId == null || vodId.isEmpty()) {
                listener.onInit(ERR_NO_VOD, false, 0, new ArrayList<>());
                return;
            }
            position = 0;
            chatUntil = 0;
            room = Room.of(vodId);
            listener.onInit(0, false, DURATION, new ArrayList<>());
            playing = true;
            // one clock a player: a play (or a resume) before this one keeps no clock of its own
            main.removeCallbacks(tick);
            main.postDelayed(tick, TICK);
        });
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        main.removeCallbacks(tick);
        listener.onPlayPause();
    }

    public void resume() {
        if (playing || listener == null || position >= DURATION) return;
        playing = true;
        main.postDelayed(tick, TICK);
        listener.onPlayResume();
    }

    public void seekTo(int to) {
        if (listener == null) return;
        position = Math.max(0, Math.min(to, DURATION));
        listener.onSeek(position);
        handChat();
    }

    /** Hands on the recorded chat between the last point handed on and the position. */
    private void handChat() {
        if (position <= chatUntil) return;
        ArrayList<ChatMsg> chat = room.recorded(chatUntil, position);
        chatUntil = position;
        if (!chat.isEmpty()) listener.onChat(chat);
    }

    public void stop() {
        main.removeCallbacks(tick);
        if (listener != null && playing) listener.onPlayStop();
        playing = false;
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }
}
