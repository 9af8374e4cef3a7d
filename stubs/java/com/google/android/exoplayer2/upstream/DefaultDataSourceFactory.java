// Stand-in for ExoPlayer (not served by any registry): a plain player that keeps state, position and listeners, so
// the screens run; it decodes and renders nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
