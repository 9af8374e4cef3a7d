/*
 * Clips the image's drawing to a rounded rectangle or an oval that matches the view's current
 * size, then optionally strokes the same outline as a border. Corner radii, oval mode, and border
 * width and colour are read once from XML attributes in init. onDraw rebuilds the clip path on
 * every draw, so size changes need no extra handling.
 */
package com.norrizo.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.norrizo.R

/**
 * An ImageView clipped to a rounded rectangle, one radius per corner (sriv_*_corner_radius), or to
 * an oval (sriv_oval), with an optional border (sriv_border_width, sriv_border_color).
 */
@SuppressLint("AppCompatCustomView")
class MyRoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    /**
     * Laid out as Path.addRoundRect expects: an x then a y radius for top-left, top-right,
     * bottom-right and bottom-left; each corner gets equal x and y, so corners are circular.
     */
    private val radii = FloatArray(8)
    private val oval: Boolean
    private val clip = Path()
    private val bounds = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MyRoundedImageView)
        val corners = intArrayOf(
            R.styleable.MyRoundedImageView_sriv_left_top_corner_radius,
            R.styleable.MyRoundedImageView_sriv_right_top_corner_radius,
            R.styleable.MyRoundedImageView_sriv_right_bottom_corner_radius,
            R.styleable.MyRoundedImageView_sriv_left_bottom_corner_radius
        )
        corners.forEachIndexed { i, index ->
            radii[2 * i] = a.getDimension(index, 0f)
            radii[2 * i + 1] = radii[2 * i]
        }
        // When true, the corner radii are ignored.
        oval = a.getBoolean(R.styleable.MyRoundedImageView_sriv_oval, false)
        // Defaults to 0, which turns the border off in onDraw.
        borderPaint.strokeWidth = a.getDimension(R.styleable.MyRoundedImageView_sriv_border_width, 0f)
        borderPaint.color = a.getColor(R.styleable.MyRoundedImageView_sriv_border_color, Color.BLACK)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        if (oval) clip.addOval(bounds, Path.Direction.CW) else clip.addRoundRect(bounds, radii, Path.Direction.CW)
        // save and restore confine the clip to the image, so the border drawn afterwards is not
        // cut by it.
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
        if (borderPaint.strokeWidth > 0) canvas.drawPath(clip, borderPaint)
    }
}
