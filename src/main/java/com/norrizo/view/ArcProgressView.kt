/*
 * Draws a half-circle gauge: a background arc over the top half of an oval, and a progress arc on
 * top of it that sweeps currentAngle degrees (0 to 180) clockwise from the left end. setProgress
 * sets the angle directly, while setProgressWithAnimator runs a ValueAnimator whose frames write
 * currentAngle and invalidate. onDraw reads that angle together with arcRect, which onLayout
 * rebuilds. The property setters keep the paints in step but do not invalidate, so a change
 * appears on the next draw.
 */
package com.norrizo.view

import util.DensityUtil
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class ArcProgressView @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var currentAngle: Float = 0f// 当前角度
    private var backPaint: Paint = Paint()//背景画笔
    private var progressPaint: Paint = Paint()//进度画笔
    private var textPaint: Paint = Paint()//文字画笔
    /**
     * The track is drawn 2px thinner than the progress stroke so the progress arc covers it.
     * arcRect also depends on this width but is only rebuilt in onLayout.
     */
    var lineWidth: Float = 20f
        set(value) {
            field = value
            backPaint.strokeWidth =  field - 2
            progressPaint.strokeWidth = field
        }
    var progressColor: Int = Color.parseColor("#FFFFFF")
        set(value) {
                field = value
                progressPaint.color = field
                textPaint.color = field
        }
    var progressBackColor: Int = Color.parseColor("#FF8500") //背景颜色
        set(value) {
            field = value
            backPaint.color = value
        }
    /**
     * The number drawn as the label, not the progress; it appears only when showNum is true and
     * this is above zero.
     */
    var maxNum: Int = 0
    private val animator: ValueAnimator = ValueAnimator()
    var showNum: Boolean = false
    var progressColors: IntArray? = null
    private var arcRect = RectF()
    private val margin:Float

    init {
        margin = DensityUtil.dpToPx(this.context,30).toFloat()
        backPaint.strokeWidth =  lineWidth - 2
        backPaint.isAntiAlias = true// 抗锯齿
        backPaint.isDither = true// 防抖动
        backPaint.style = Paint.Style.STROKE// 空心圆
        backPaint.strokeCap = Paint.Cap.ROUND//线条末尾的形状
        backPaint.color = progressBackColor

        progressPaint.strokeWidth = lineWidth
        progressPaint.isAntiAlias = true// 抗锯齿
        progressPaint.isDither = true// 防抖动
        progressPaint.style = Paint.Style.STROKE// 空心圆
        progressPaint.strokeCap = Paint.Cap.ROUND//线条末尾的形状
        progressPaint.color = progressColor

        textPaint.color = progressColor
        textPaint.textSize = DensityUtil.dpToPx(this.context,18).toFloat()

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val size = lineWidth / 2
        // The oval's bottom edge lies well below the view, so only its upper half shows. Insetting
        // by half the stroke plus margin keeps the round caps inside the bounds.
        arcRect = RectF(size+margin, size+margin, width - size-margin, height*2 - size*4-margin*2)
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        progressPaint.shader = null
        progressColors?.apply {
            // The sweep's 0 is at the right, so the stops start at 0.5, where the arc starts (-180).
            // The second stop follows currentAngle, so the gradient is rebuilt on every draw. With
            // exactly two stops, SweepGradient requires progressColors to hold exactly two
            // colours.
            progressPaint.shader = SweepGradient((width / 2.0f), (height / 1.0f), this, floatArrayOf(0.5f, 0.5f + currentAngle / 360f))
        }
        // Both arcs start at -180, the left end, and sweep clockwise, so the track covers the
        // whole top half and the progress arc covers currentAngle degrees of it.
        canvas.drawArc(arcRect, -180f, 180f, false, backPaint)
        canvas.drawArc(arcRect, -180f, currentAngle, false, progressPaint)
        if (showNum && maxNum > 0) {
            val txt = maxNum.toString()
            val txtWidth = textPaint.measureText(txt)
            // The label follows the arc's tip. At angle 0, cos is 1 and x is near the left end; at
            // 90 it is centred; at 180 it is at the right end. y is smallest, highest on screen,
            // at 90 where sin is 1.
            val x = width / 2 - (width / 2 - margin / 2) * Math.cos(currentAngle * Math.PI / 180f) - txtWidth / 2
            val y = (height - lineWidth - margin) * (1 - Math.sin(currentAngle * Math.PI / 180f)) + margin / 2 + DensityUtil.dpToPx(context,10)
            canvas.drawText(txt, x.toFloat(), y.toFloat(), textPaint)
        }
    }

    /**
     * @param progress 百分比 0-100
     */
    fun setProgress(progress: Float) {
        // Percent maps to degrees: 50 gives 90, the top of the arc. 100 or more is held at 180,
        // the full half circle.
        currentAngle = if (progress >= 100) 180f else progress * 1.8f
        invalidate()
    }

    /**
     * @param progress 百分比 0-100
     */
    fun setProgressWithAnimator(progress: Float) {
        // Cancelling first stops any running animation before its values are replaced. Each run
        // starts from 0 degrees, not from the current angle, and lasts one second at a constant
        // rate.
        animator.cancel()
        animator.setFloatValues(0f, progress * 1.8f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { applyAnimatedValue(this, it) }
        animator.start()
    }

    private fun applyAnimatedValue(view: ArcProgressView, animation: ValueAnimator) {
        view.currentAngle = animation.animatedValue as Float
        view.invalidate()
    }
}
