/* Stand-in for SVGAPlayer (not served by any registry): only the members the app calls. It reads the animation file but renders no frames (a renderer is not rebuilt). */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);
        void onError();
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    /** Loads the named asset; an empty or missing file is an error. */
    public void parse(String assetName, ParseCompletion callback) {
        byte[] data = null;
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            if (out.size() > 0) data = out.toByteArray();
        } catch (IOException ignored) {
        }
        final byte[] loaded = data;
        main.post(() -> {
            if (loaded == null) callback.onError();
            else callback.onComplete(new SVGAVideoEntity(loaded));
        });
    }
}
