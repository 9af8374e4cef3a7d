/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Surface for the room video; the stand-in receives no stream. */
public class GSVideoView extends SurfaceView {
    public GSVideoView(Context context) { super(context); }

    public GSVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public GSVideoView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
