// Stand-in for Twitter Kit core (not served by any registry): only its logger, which writes to the Android log.
package com.twitter.sdk.android.core;

public class Twitter {
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }
}
