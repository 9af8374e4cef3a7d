/*
 * Computes the scale factors and offsets that place a source image of a given size inside a view
 * of a given size, following each ImageView.ScaleType. A caller invokes applyScaleType with both
 * sizes and a type, then reads translateX, translateY, scaleX, scaleY and isScaledByHeight. The
 * uniform factor is picked by comparing the source and view aspect ratios, and the offset on the
 * other axis centres or end-aligns the scaled image.
 */
package app.image

import android.widget.ImageView
import kotlin.math.max

class ImageMatrixCalculator {
    var translateX = 0f
        private set
    var translateY = 0f
        private set
    var scaleX = 1f
        private set
    var scaleY = 1f
        private set
    /**
     * Uniform factor picked by the last call; for FIT_XY it is the larger of the two axis factors.
     */
    private var scale = 1f
    /**
     * In every branch this is true exactly when the uniform factor taken is fitWidthScale; for
     * FIT_XY it is true when the width factor is the larger one.
     */
    private var scaledByHeight = false

    fun isScaledByHeight(): Boolean = scaledByHeight

    private fun reset() {
        translateX = 0f
        translateY = 0f
        scaleX = 1f
        scaleY = 1f
        scale = 1f
        scaledByHeight = false
    }

    fun applyScaleType(
        viewW: Float,
        viewH: Float,
        srcW: Float,
        srcH: Float,
        scaleType: ImageView.ScaleType
    ) {
        // Any zero size would divide by zero in the ratios below; returning before reset leaves
        // the previous results in place.
        if (viewW == 0f || viewH == 0f || srcW == 0f || srcH == 0f) return
        // Branches write the offset of only one axis, so the other must start at 0 and the scales
        // at 1.
        reset()
        val dx = (viewW - srcW) / 2f
        val dy = (viewH - srcH) / 2f
        val srcRatio = srcW / srcH
        val dstRatio = viewW / viewH
        val fitHeightScale = viewH / srcH
        val fitWidthScale = viewW / srcW
        when (scaleType) {
            ImageView.ScaleType.CENTER -> { /* 中心，不缩放*/
                translateX = dx
                translateY = dy
            }
            // For a 1000x500 view and a 200x200 source, srcRatio 1 is below dstRatio 2, so the
            // else branch scales by 5 to 1000x1000 and translateY = (500 - 1000) / 2 = -250,
            // cropping the top and bottom.
            ImageView.ScaleType.CENTER_CROP -> {
                //如果源图片的宽高比 大于 控件的宽高比，则图片要保持源图片的宽高比，就会
                //使得 图片的 目标宽度 大于 控件宽度，即 srcRatio > dstRatio，此时宽度处于裁剪状态
                //需要保持高度一致，即缩放比例以高度为准。反之亦然
                //由于图片的尺寸可能比控件要大，待图片以控件为中心对称，超出的尺寸会被裁压，即降低图片起始绘制的偏移
                if (srcRatio > dstRatio) {
                    scale = fitHeightScale
                    scaledByHeight = false
                    scaleX = fitHeightScale
                    scaleY = fitHeightScale
                    translateX = (viewW - srcW * fitHeightScale) / 2f
                } else {
                    scale = fitWidthScale
                    scaledByHeight = true
                    scaleX = fitWidthScale
                    scaleY = fitWidthScale
                    translateY = (viewH - srcH * fitWidthScale) / 2f
                }
            }
            // A source smaller than the view on both axes keeps scale 1 and is only centred:
            // 200x200 in 1000x500 gives offsets 400 and 150. Otherwise it fits like FIT_CENTER.
            ImageView.ScaleType.CENTER_INSIDE -> {
                //如果源图片的宽高比 大于 控件的宽高比，则图片要保持源图片的宽高比，就会
                //使得 图片的 目标宽度大于 控件宽度，即 srcRatio > dstRatio，此时宽度处于裁剪状态，
                //若
                // 源图片尺寸没有超过控件尺寸，则仅居中显示。
                // 若超过控件尺寸 ，需要保持宽度一致，即缩放比例以宽度为准。反之亦然
                //由于图片的尺寸可能比控件要大，待图片以控件为中心对称，超出的尺寸会被裁压，即降低图片起始绘制的偏移
                if (srcW < viewW && srcH < viewH) {
                    translateX = dx
                    translateY = dy
                } else {
                    if (srcRatio > dstRatio) {
                        scale = fitWidthScale
                        scaledByHeight = true
                        scaleX = fitWidthScale
                        scaleY = fitWidthScale
                        translateY = (viewH - srcH * fitWidthScale) / 2f
                    } else {
                        scale = fitHeightScale
                        scaledByHeight = false
                        scaleX = fitHeightScale
                        scaleY = fitHeightScale
                        translateX = (viewW - srcW * fitHeightScale) / 2f
                    }
                }
            }
            // The smaller factor wins: 200x200 in 1000x500 scales by 2.5 to 500x500, and
            // translateX = (1000 - 500) / 2 = 250.
            ImageView.ScaleType.FIT_CENTER -> {
                //如果源图片的宽高比 大于 控件的宽高比，则图片要保持源图片的宽高比，就会
                //使得 图片的 目标宽度大于 控件宽度，即 srcRatio > dstRatio
                // 需要保持宽度一致，即缩放比例以宽度为准。反之亦然
                //由于图片的尺寸可能比控件要大，待图片以控件为中心对称，超出的尺寸会被裁压，即降低图片起始绘制的偏移
                if (srcRatio > dstRatio) {
                    scale = fitWidthScale
                    scaledByHeight = true
                    scaleX = fitWidthScale
                    scaleY = fitWidthScale
                    translateY = (viewH - srcH * fitWidthScale) / 2f
                } else {
                    scale = fitHeightScale
                    scaledByHeight = false
                    scaleX = fitHeightScale
                    scaleY = fitHeightScale
                    translateX = (viewW - srcW * fitHeightScale) / 2f
                }
            }
            // Scale is chosen as in FIT_CENTER, but both offsets stay 0, so the image sits at the
            // top-left.
            ImageView.ScaleType.FIT_START -> {
                //如果源图片的宽高比 大于 控件的宽高比，则图片要保持源图片的宽高比，就会
                //使得 图片的 目标宽度大于 控件宽度，即 srcRatio > dstRatio
                // 需要保持宽度一致，即缩放比例以宽度为准。反之亦然
                if (srcRatio > dstRatio) {
                    scale = fitWidthScale
                    scaledByHeight = true
                    scaleX = fitWidthScale
                    scaleY = fitWidthScale
                } else {
                    scale = fitHeightScale
                    scaledByHeight = false
                    scaleX = fitHeightScale
                    scaleY = fitHeightScale
                }
            }
            ImageView.ScaleType.FIT_END -> {
                //如果源图片的宽高比 大于 控件的宽高比，则图片要保持源图片的宽高比，就会
                //使得 图片的 目标宽度大于 控件宽度，即 srcRatio > dstRatio
                // 需要保持宽度一致，即缩放比例以宽度为准。反之亦然
                //由于图片的尺寸可能比控件要大，待图片以控件为中心对称，超出的尺寸会被裁压，即以尾部为起点，加上图片超出尺寸即为图片尾部对齐控件尾部的偏移量
                if (srcRatio > dstRatio) {
                    scale = fitWidthScale
                    scaledByHeight = true
                    scaleX = fitWidthScale
                    scaleY = fitWidthScale
                    translateY = viewH - srcH * fitWidthScale
                } else {
                    scale = fitHeightScale
                    scaledByHeight = false
                    scaleX = fitHeightScale
                    scaleY = fitHeightScale
                    // The offset is the whole leftover space rather than half: 1000 - 500 = 500 in
                    // the example above, which puts the image against the right edge.
                    translateX = viewW - srcW * fitHeightScale
                }
            }

            // Each axis gets its own factor, so the aspect ratio is not kept and both offsets stay
            // 0.
            ImageView.ScaleType.FIT_XY -> {
                scale = max(fitWidthScale, fitHeightScale)
                scaledByHeight = (fitWidthScale > fitHeightScale)
                scaleX = fitWidthScale
                scaleY = fitHeightScale
            }
            else -> {
                // The remaining MATRIX type takes the width factor on both axes, with no offset.
                scale = fitWidthScale
                scaledByHeight = true
                scaleX = fitWidthScale
                scaleY = fitWidthScale
            }
        }
    }
}
