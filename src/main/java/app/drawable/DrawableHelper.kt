package app.drawable

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape

object DrawableHelper {

    /** Builds a two-layer drawable: gradient layer with a solid layer inset on top of it. */
    private fun buildGradientLayers(
        colors: IntArray,
        borderColor: Int,
        orientation: GradientDrawable.Orientation,
        radius: Float,
        insetSize: Int
    ): LayerDrawable {
        // All eight radii are equal, so each corner has the same x and y radius.
        val gradientBg = GradientDrawable().apply {
            setColors(colors)
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setOrientation(orientation)
            cornerRadii = floatArrayOf(
                radius, radius, radius, radius,
                radius, radius, radius, radius
            )
        }

        val borderLayer = GradientDrawable().apply {
            setColor(borderColor)
            // The top layer's radius is 95% of the outer radius. For example, radius 20f gives
            // 19f.
            cornerRadius = radius * 0.95f
        }

        // Layer 0 is drawn first and layer 1 over it. Insetting layer 1 by insetSize leaves that
        // many pixels of gradient showing on every side. For example, insetSize 3 gives a 3px
        // gradient ring, while 0 lets an opaque borderColor hide the gradient entirely.
        return LayerDrawable(arrayOf(gradientBg, borderLayer)).apply {
            setLayerInset(1, insetSize, insetSize, insetSize, insetSize)
        }
    }

    fun roundedSolid(color: String, radius: Float): Drawable {
        val drawable = GradientDrawable()
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // hex value without the leading "#".
        drawable.setColor(Color.parseColor(color))
        drawable.cornerRadius = radius
        return drawable
    }

    fun roundedSolid(color: String, radius: Int) = roundedSolidInt(color, radius)

    fun roundDrawable(color: String, radius: Int) = roundedSolidInt(color, radius)

    fun roundDrawableF(color: String, radius: Float) = roundedSolid(color, radius)

    fun gradientRect(gradientStart: Int, gradientEnd: Int, radius: Int) = gradientRect(gradientStart, gradientEnd, radius.toFloat())


    fun gradientBackground3(startColor: Int, endColor: Int, bgColor: Int, radius: Int, padding: Int) = layerTwoColors(startColor, endColor, bgColor, radius = radius.toFloat(), insetSize = padding)

    fun roundedGradientWithStroke(startColor: Int, endColor: Int, bgColor: Int, radius: Int, strokeWidth: Int) = gradientBackground3(startColor, endColor, bgColor, radius, strokeWidth)

    fun roundedGradient(startColor: Int, endColor: Int, bgColor: Int, radius: Float, strokeWidth: Int) = layerTwoColors(startColor, endColor, bgColor, radius = radius, insetSize = strokeWidth)

    fun gradientBackground4(startColor: Int, middleColor: Int, endColor: Int, backgroundColor: Int, radius: Int) = layerThreeColors(startColor, middleColor, endColor, backgroundColor, radius = radius.toFloat())

    fun roundedGradient(startColor: Int, middleColor: Int, endColor: Int, backgroundColor: Int, radius: Int) = gradientBackground4(startColor, middleColor, endColor, backgroundColor, radius)

    fun roundedSolidInt(color: String, radius: Int): Drawable {
        return roundedSolid(color, radius.toFloat())
    }

    /**
     * Rounded fill with a stroke, filled with pressedColor while pressed.
     */
    fun buildBackground(color: Int, pressedColor: Int, strokeColor: Int, cornerRadius: Float, strokeWidth: Int): Drawable {
        fun shape(fill: Int) = GradientDrawable().apply {
            setColor(fill)
            setStroke(strokeWidth, strokeColor)
            this.cornerRadius = cornerRadius
        }
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor))
            addState(intArrayOf(), shape(color))
        }
    }

    fun shapeRoundRect(
        color: String,
        radii1: Float,
        radii2: Float,
        radii3: Float,
        radii4: Float
    ): ShapeDrawable {
        // RoundRectShape takes x/y radius pairs for the corners in order: top-left, top-right,
        // bottom-right, bottom-left.
        val radii = floatArrayOf(
            radii1, radii1,
            radii2, radii2,
            radii3, radii3,
            radii4, radii4
        )

        // Null inset and inner radii give a filled shape with no hole.
        val shape = RoundRectShape(radii, null, null)
        val drawable = ShapeDrawable(shape).apply {
            paint.color = Color.parseColor(color)
        }

        return drawable
    }

    /**
     * Three-color gradient with a solid layer inset on top.
     * @param colorStart first gradient color
     * @param colorMid middle gradient color
     * @param colorEnd last gradient color
     * @param borderColor color of the inset solid layer
     * @param orientation gradient direction
     * @param radius corner radius
     * @param insetSize inset of the solid layer in pixels
     */
    fun layerThreeColors(
        colorStart: Int,
        colorMid: Int,
        colorEnd: Int,
        borderColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        radius: Float = 0f,
        insetSize: Int = 0
    ): LayerDrawable {
        // With the defaults, the corners are square and the solid layer covers the whole gradient.
        return buildGradientLayers(
            intArrayOf(colorStart, colorMid, colorEnd),
            borderColor, orientation, radius, insetSize
        )
    }

    /**
     * Two-color gradient with a solid layer inset on top.
     * @param colorStart first gradient color
     * @param colorEnd last gradient color
     * @param borderColor color of the inset solid layer
     * @param orientation gradient direction
     * @param radius corner radius
     * @param insetSize inset of the solid layer in pixels
     */
    fun layerTwoColors(
        colorStart: Int,
        colorEnd: Int,
        borderColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        radius: Float = 0f,
        insetSize: Int = 0
    ): LayerDrawable {
        return buildGradientLayers(
            intArrayOf(colorStart, colorEnd),
            borderColor, orientation, radius, insetSize
        )
    }

    /**
     * Gradient rectangle background.
     * @param gradientStart color start color
     * @param gradientEnd color end color
     * @param radius corner radius
     * @param direction gradient direction
     */
    fun gradientRect(
        gradientStart: Int,
        gradientEnd: Int,
        radius: Float = 0f,
        direction: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ): GradientDrawable {
        // This is the same gradient as the bottom layer of buildGradientLayers, without the solid
        // layer on top.
        return GradientDrawable().apply {
            setColors(intArrayOf(gradientStart, gradientEnd))
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setOrientation(direction)
            cornerRadii = floatArrayOf(
                radius, radius, radius, radius,
                radius, radius, radius, radius
            )
        }
    }
}
