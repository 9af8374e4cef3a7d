/* Stand-in for SVGAPlayer (not served by any registry): only the members the app calls. It reads the animation file but renders no frames (a renderer is not rebuilt). */
package com.opensource.svgaplayer;

/** The stand-in plays no sound, so the shared sound pool is never set up. */
public class SVGASoundManager {
    public static boolean isInitialized() {
        return false;
    }

    public static void stop(int streamId) {
    }
}
