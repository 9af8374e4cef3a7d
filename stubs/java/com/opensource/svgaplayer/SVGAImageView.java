/* Stand-in for SVGAPlayer (not served by any registry): only the members the app calls. It reads the animation file but renders no frames (a renderer is not rebuilt). */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private boolean animating;

    public SVGAImageView(Context context) { super(context); }

    public SVGAImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public boolean isAnimating() { return animating; }

    public void startAnimation() {
        animating = getDrawable() != null;
    }
}
