/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.rtmpresourcelib;

public final class R {
    public static final class color {
        public static final int white = android.R.color.white;
    }
}
