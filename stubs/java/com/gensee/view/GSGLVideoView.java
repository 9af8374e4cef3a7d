/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Surface for the replay video; the stand-in receives no stream. */
public class GSGLVideoView extends SurfaceView {
    public GSGLVideoView(Context context) { super(context); }

    public GSGLVideoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
