/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.view.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Preview of the own camera; the stand-in opens no camera. */
public class GSLocalVideoView extends SurfaceView {
    private int orientation;

    public GSLocalVideoView(Context context) { super(context); }

    public GSLocalVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getOrientation() { return orientation; }

    public void setOrientation(int orientation) { this.orientation = orientation; }
}
