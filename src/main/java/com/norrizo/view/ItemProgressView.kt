/*
 * Draws a circular progress ring sized to the view: a full circle in the background colour, then a
 * coloured arc that starts at twelve o'clock and sweeps clockwise in proportion to percent.
 * setProgress and updateProgress store a value clamped to 0..100, either at once or through a
 * ValueAnimator that updates percent on every frame. onDraw turns percent and the dp stroke width
 * into pixels and geometry at every redraw.
 */
package com.norrizo.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import util.DensityUtil

/**
 * A progress ring: a background circle and, from the top clockwise, an arc for 0..100 percent.
 * The stroke width is given in dp.
 */
class ItemProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#E9ECEC")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#3FA2FB")
    }
    /**
     * Reused by onDraw, so no rectangle is allocated each frame.
     */
    private val rect = RectF()
    private var percent = 0f
    /**
     * Stroke width in dp; it is kept until a non-null strokeWidth is passed to updateProgress.
     */
    private var strokeDp = 4f

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setBgColor(color: Int) {
        bgPaint.color = color
        invalidate()
    }

    fun setProgress(progress: Int) = updateProgress(progress.toFloat(), false, null)

    fun updateProgress(progress: Float, animate: Boolean, strokeWidth: Float?) {
        strokeWidth?.let { strokeDp = it }
        // Out-of-range input is clamped: 130 draws a full ring and -5 draws none.
        val target = progress.coerceIn(0f, 100f)
        if (animate) {
            // Animates from the percent currently shown, so a second call starts wherever the
            // first animation has reached.
            ValueAnimator.ofFloat(percent, target).apply {
                addUpdateListener { percent = it.animatedValue as Float; invalidate() }
            }.start()
        } else {
            percent = target
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = DensityUtil.dpToPx(context, strokeDp).toFloat()
        bgPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        // Insets by half the stroke so the whole stroke stays inside the view: 100 px wide with an
        // 8 px stroke gives a rect from 4 to 96.
        rect.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawArc(rect, 0f, 360f, false, bgPaint)
        // -90 degrees is the top, and each percent is 3.6 degrees, so 25 sweeps 90 degrees to
        // three o'clock.
        if (percent > 0) canvas.drawArc(rect, -90f, percent * 3.6f, false, progressPaint)
    }
}
