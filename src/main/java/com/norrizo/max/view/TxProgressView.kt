/*
 * Draws a ring gauge: a 270-degree background arc, a progress arc over it from the same start
 * angle, and a small dot at the progress end. Progress percentages become sweepAngle through
 * sweepScale, either at once in setProgress or over one second through a ValueAnimator, and each
 * change invalidates so onDraw repaints. onLayout sizes arcRect, the rectangle shared by both arcs
 * and the dot, so what gets drawn depends on layout having run.
 */
package com.norrizo.max.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import util.DensityUtil
import util.UserPrefs

class TxProgressView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progressBackColor: Int = 0
        set(value) {
            field = value
            this.backPaint.color = field
        }

    var progressPointColor: Int = 0
        set(value) {
            field = value
            this.pointPaint.color = field
        }

    var progressColor: Int = 0
        set(value) {
            field = value
            this.progressPaint.color = field
        }

    /**
     * Only the two arc paints follow this setter. The dot's stroke width is taken from lineWidth
     * once in init, and the arcRect inset changes only at the next layout pass.
     */
    var lineWidth: Float = 0f
        set(value) {
            field = value
            this.backPaint.strokeWidth = lineWidth
            this.progressPaint.strokeWidth = lineWidth
        }

    private val backPaint = Paint()
    private val pointPaint = Paint()
    private val progressPaint = Paint()
    private val animator = ValueAnimator()
    private var sweepAngle = 0f
    private val darkMode: Boolean = UserPrefs.isNightMode()
    private val arcRect: RectF = RectF()

    // Degrees of arc per percent of progress; 100% spans 270 degrees
    private val sweepScale: Float = 2.7f

    /**
     * Canvas angles run clockwise from the positive x axis, so 135 is the lower left. The full
     * 270-degree sweep ends at 405, which is the lower right, and that leaves the gap at the
     * bottom.
     */
    private val startAngle: Float = 135f

    init {
        lineWidth = DensityUtil.dpToPx(getContext(), 12).toFloat()
        progressColor = Color.parseColor("#19B0F8")
        progressBackColor = if (darkMode) Color.parseColor("#1affffff") else Color.parseColor("#eeeff2")
        progressPointColor = Color.parseColor("#FFFFFF")

        backPaint.strokeWidth = lineWidth
        backPaint.isAntiAlias = true
        backPaint.isDither = true
        backPaint.style = Paint.Style.STROKE
        backPaint.strokeCap = Paint.Cap.ROUND
        backPaint.color = progressBackColor

        pointPaint.strokeWidth = lineWidth / 10
        pointPaint.isAntiAlias = true
        pointPaint.isDither = true
        pointPaint.style = Paint.Style.FILL
        pointPaint.strokeCap = Paint.Cap.ROUND
        pointPaint.color = progressPointColor

        progressPaint.strokeWidth = lineWidth
        progressPaint.isAntiAlias = true
        progressPaint.isDither = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.color = progressColor
    }

    // Draws the dot at the end of the progress arc, on the ellipse inscribed in rect
    private fun drawProgressPoint(canvas: Canvas?, rect: RectF, sweepAngle: Float, pointRadius: Float, paint: Paint) {
        val angleEnd = startAngle + sweepAngle
        // Radians feed cos and sin around the rect's center, scaled by half its width and half its
        // height, so the dot lies on the stroke's center line. With sweepAngle 0 the angle is 135,
        // cos is about -0.707 and sin about 0.707, which places the dot lower left where the arc
        // starts.
        val finalAngel = (angleEnd * (Math.PI / 180f)).toFloat()
        canvas?.drawCircle(
            (rect.left + rect.width() / 2f + rect.width() / 2f * Math.cos(finalAngel.toDouble())).toFloat(),
            (rect.top + rect.height() / 2f + rect.height() / 2f * Math.sin(finalAngel.toDouble())).toFloat(),
            pointRadius,
            paint
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcRect, startAngle, 100 * sweepScale, false, backPaint)
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, progressPaint)
        drawProgressPoint(canvas, arcRect, sweepAngle, lineWidth / 5f, pointPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Insetting by half the stroke keeps the stroke, which is centered on the rect edge, and
        // its round caps inside the view bounds instead of clipping the outer half.
        arcRect.left = 0f + lineWidth / 2f
        arcRect.top = 0f + lineWidth / 2f
        arcRect.right = width - lineWidth / 2f
        arcRect.bottom = height - lineWidth / 2f
    }

    fun setProgress(progress: Float) {
        // Values of 100 or more cap at 270 degrees; below that the sweep is progress times 2.7, so
        // 40 gives 108.
        if (progress >= 100) {
            this.sweepAngle = 100 * sweepScale
        } else {
            this.sweepAngle = progress * sweepScale
        }
        invalidate()
    }

    fun setProgressWithAnimator(progress: Float) {
        if (progress <= 0) {
            sweepAngle = 0f
            invalidate()
            return
        }
        // Cancelling resets any running animation. The new one restarts from 0 and rises linearly
        // to the capped target, so a progress of 50 runs from 0 to 135 degrees.
        animator.cancel()
        animator.setFloatValues(0f, minOf(progress, 100f) * sweepScale)
        animator.duration = 1000L
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            this.sweepAngle = animation.animatedValue as Float
            invalidate()
        }
        animator.start()
    }
}
