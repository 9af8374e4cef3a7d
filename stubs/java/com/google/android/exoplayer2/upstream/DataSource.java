// Stand-in for ExoPlayer (not served by any registry): a plain player that keeps state, position and listeners, so
// the screens run; it decodes and renders nothing.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
