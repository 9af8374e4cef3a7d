/*
 * Formats a millisecond duration for display and reads a media file's duration from its metadata.
 */
package app.media;

import android.media.MediaMetadataRetriever;
import android.text.format.DateUtils;

/**
 * 文件名：MediaTimeUtils
 *
 */

public abstract class MediaTimeUtils {

    public static String formatDuration(long duration) {
        // Integer division truncates, so 1500 ms becomes 1 s and 400 ms becomes 0 s.
        long durationInSec = duration / 1000;
        // 不足1秒时按1秒显示
        durationInSec = durationInSec == 0 ? durationInSec + 1 : durationInSec;
        return DateUtils.formatElapsedTime(durationInSec);
    }

    public static long parseDuration(String moviePath) {
        long result = 0;
        MediaMetadataRetriever retr = null;
        try {
            retr = new MediaMetadataRetriever();
            retr.setDataSource(moviePath);
            String durationStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Returns 0 when anything fails, including a missing duration key: parseLong(null)
            // throws, and the catch leaves result at 0. release runs in finally either way.
            result = Long.parseLong(durationStr);
        } catch (Exception e) {
            //ignore
        } finally {
            if (retr != null) {
                try { retr.release(); } catch (java.io.IOException ignored) { }
            }
        }

        return result;
    }
}
