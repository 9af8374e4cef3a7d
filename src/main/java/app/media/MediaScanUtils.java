/*
 * Asks the Android media scanner to index files or paths. scanFiles starts one scan request per
 * file through scanPaths.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * 文件名：MediaScanUtils
 *
 */

public abstract class MediaScanUtils {
    public static void scanFiles(Context context, File... files) {
        for (File file: files
             ) {
            scanPaths(context, file.getAbsolutePath());
        }
    }

    public static void scanPaths(Context context, String... paths) {
        // Null mime types and a null callback mean no completion notice comes back.
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
    }
}
