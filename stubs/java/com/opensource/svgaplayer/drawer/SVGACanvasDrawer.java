/* Stand-in for SVGAPlayer (not served by any registry): only the members the app calls. It reads the animation file but renders no frames (a renderer is not rebuilt). */
package com.opensource.svgaplayer.drawer;

import android.graphics.Canvas;
import android.widget.ImageView;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SVGACanvasDrawer {
    public SVGACanvasDrawer(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
    }

    public void drawFrame(Canvas canvas, int frameIndex, ImageView.ScaleType scaleType) {
    }
}
