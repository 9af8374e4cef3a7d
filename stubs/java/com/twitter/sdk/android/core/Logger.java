// Stand-in for Twitter Kit core (not served by any registry): the logger that Twitter.getLogger() hands out.
package com.twitter.sdk.android.core;

import android.util.Log;

public class Logger {
    public void d(String tag, String text) {
        Log.d(tag, text);
    }

    public void w(String tag, String text) {
        Log.w(tag, text);
    }
}
