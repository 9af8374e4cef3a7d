// Stand-in for ExoPlayer (not served by any registry): a plain player that keeps state, position and listeners, so
// the screens run; it decodes and renders nothing. Its length comes from the media's MP4 header (mvhd), and playback
// ends when the clock reaches it.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private float volume = 1f;
    private long position;
    private long startedAt = -1;
    private long duration;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable end = () -> {
        position = duration;
        startedAt = -1;
        setState(STATE_ENDED);
    };

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The context is ignored and the player has no renderers, so nothing is decoded or drawn;
         * ExoPlayer's builder builds a player that plays the media's video and audio.
         */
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

    /** Reports buffering, reads the media's length on another thread, then reports ready (or the error). */
    public void prepare() {
        if (mediaSource == null) return;
        MediaSource source = mediaSource;
        position = 0;
        main.post(() -> setState(STATE_BUFFERING));
        new Thread(() -> {
            try {
                // Only an MP4 mvhd box gives a length, so an HLS playlist throws and ends in
                // STATE_IDLE with onPlayerError, whereas ExoPlayer plays HLS streams.
                long length = readDuration(source.getUri());
                main.post(() -> {
                    if (mediaSource != source) return;
                    duration = length;
                    setState(STATE_READY);
                    scheduleEnd();
                });
            } catch (IOException e) {
                main.post(() -> {
                    if (mediaSource != source) return;
                    setState(STATE_IDLE);
                    for (EventListener l : listeners) l.onPlayerError(new ExoPlaybackException(String.valueOf(e.getMessage())));
                });
            }
        }).start();
    }

    /** The movie length in ms from the mvhd box of an MP4 file (its timescale and duration fields). */
    static long readDuration(Uri uri) throws IOException {
        try (InputStream in = new URL(uri.toString()).openStream()) {
            DataInputStream data = new DataInputStream(in);
            int matched = 0;
            for (int b; (b = data.read()) >= 0; ) {
                matched = b == "mvhd".charAt(matched) ? matched + 1 : (b == 'm' ? 1 : 0);
                if (matched < 4) continue;
                int version = data.readInt() >>> 24;
                data.skipBytes(version == 1 ? 16 : 8);
                long timescale = data.readInt() & 0xffffffffL;
                long units = version == 1 ? data.readLong() : data.readInt() & 0xffffffffL;
                if (timescale == 0) break;
                return units * 1000 / timescale;
            }
        }
        throw new IOException("no MP4 header in " + uri);
    }

    private void scheduleEnd() {
        main.removeCallbacks(end);
        if (isPlaying()) main.postDelayed(end, Math.max(0, duration - getCurrentPosition()));
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        boolean wasPlaying = isPlaying();
        position = getCurrentPosition();
        this.playWhenReady = playWhenReady;
        startedAt = isPlaying() ? SystemClock.elapsedRealtime() : -1;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, playbackState);
        if (wasPlaying != isPlaying()) for (EventListener l : listeners) l.onIsPlayingChanged(isPlaying());
        scheduleEnd();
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
        long at = startedAt < 0 ? position : position + SystemClock.elapsedRealtime() - startedAt;
        return duration > 0 ? Math.min(at, duration) : at;
    }

    public long getDuration() {
        // This is 0 until prepare has read the length; ExoPlayer returns C.TIME_UNSET while the
        // duration is unknown.
        return duration;
    }

    public void seekTo(long positionMs) {
        position = duration > 0 ? Math.min(positionMs, duration) : positionMs;
        if (startedAt >= 0) startedAt = SystemClock.elapsedRealtime();
        if (playbackState == STATE_ENDED) setState(STATE_READY);
        scheduleEnd();
    }

    public void setVolume(float volume) {
        // The volume is only stored, since no audio is played; ExoPlayer applies it to its audio
        // output.
        this.volume = volume;
    }

    public void stop() {
        main.removeCallbacks(end);
        position = getCurrentPosition();
        startedAt = -1;
        setState(STATE_IDLE);
    }

    public void release() {
        stop();
        listeners.clear();
        mediaSource = null;
    }

    private void setState(int state) {
        boolean wasPlaying = isPlaying();
        playbackState = state;
        if (isPlaying() && startedAt < 0) startedAt = SystemClock.elapsedRealtime();
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
        if (wasPlaying != isPlaying()) for (EventListener l : listeners) l.onIsPlayingChanged(isPlaying());
    }
}
