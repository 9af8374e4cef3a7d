/*
 * Draws a single frame of an SVGA animation onto a canvas through SVGACanvasDrawer, so the
 * animation can sit in a view as a Drawable. Callers pick the frame by setting frame and show it
 * by clearing hidden, and both setters redraw only on a real change. The audio helpers stop the
 * sound streams recorded on the video entity. releaseAudio also forgets those streams and clears
 * the entity.
 */
package svga

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGASoundManager
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.drawer.SVGACanvasDrawer

class SvgaDynamicDrawable @JvmOverloads constructor(
    val videoItem: SVGAVideoEntity,
    val dynamicItem: SVGADynamicEntity = SVGADynamicEntity()
) : Drawable() {
    private val _renderer = SVGACanvasDrawer(videoItem, dynamicItem)

    /**
     * 图片隐藏
     */
    var hidden: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    var frame = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    /**
     * Changing it does not call invalidateSelf, so it takes effect at the next draw.
     */
    var scaleType = ImageView.ScaleType.MATRIX

    /**
     * 释放音效资源
     */
    fun releaseAudio() {
        videoItem.audioList
                .forEach {
                    // Stops through SVGASoundManager once it is initialized, otherwise through
                    // videoItem.soundPool, skipped when that returns null.
                    it.streamId?.also { id ->
                        if (SVGASoundManager.isInitialized())
                            SVGASoundManager.stop(id)
                        else
                            videoItem.soundPool?.stop(id)
                    }
                    // Cleared so a later stop call does not try the same stream again.
                    it.streamId = null
                }
        videoItem.clear()
    }

    override fun getOpacity(): Int {
        return android.graphics.PixelFormat.TRANSPARENT
    }

    /**
     * 停止音效资源
     */
    fun stopAudio() {
        // Leaves each streamId set, unlike releaseAudio, so the streams can still be stopped again
        // on release.
        videoItem.audioList
                .forEach {
                    it.streamId?.also { id ->
                        if (SVGASoundManager.isInitialized())
                            SVGASoundManager.stop(id)
                        else
                            videoItem.soundPool?.stop(id)
                    }

                }
    }

    override fun draw(canvas: Canvas) {
        if (hidden) {
            return
        }
        else if (canvas != null) {
            _renderer.drawFrame(canvas, frame, scaleType)
        }
    }

    /**
     * Alpha and color filters are ignored; every frame draws exactly as the renderer produces it.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }
}
