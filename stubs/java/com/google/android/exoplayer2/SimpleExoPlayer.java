// Stand-in for ExoPlayer (not served by any registry): a plain player that keeps state, position and listeners, so
// the screens run; it decodes and renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private float volume = 1f;
    private long position;
    private long startedAt = -1;

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void prepare(MediaSource mediaSource) {
        setMediaSource(mediaSource);
        prepare();
    }

    public void prepare() {
        if (mediaSource == null) return;
        position = 0;
        setState(STATE_BUFFERING);
        setState(STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        boolean wasPlaying = isPlaying();
        position = getCurrentPosition();
        this.playWhenReady = playWhenReady;
        startedAt = isPlaying() ? SystemClock.elapsedRealtime() : -1;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, playbackState);
        if (wasPlaying != isPlaying()) for (EventListener l : listeners) l.onIsPlayingChanged(isPlaying());
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public long getCurrentPosition() {
        return startedAt < 0 ? position : position + SystemClock.elapsedRealtime() - startedAt;
    }

    public long getDuration() {
        return 0;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
        if (startedAt >= 0) startedAt = SystemClock.elapsedRealtime();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void stop() {
        position = getCurrentPosition();
        boolean wasPlaying = isPlaying();
        startedAt = -1;
        setState(STATE_IDLE);
        if (wasPlaying) for (EventListener l : listeners) l.onIsPlayingChanged(false);
    }

    public void release() {
        stop();
        listeners.clear();
        mediaSource = null;
    }

    private void setState(int state) {
        playbackState = state;
        if (isPlaying() && startedAt < 0) startedAt = SystemClock.elapsedRealtime();
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }
}
