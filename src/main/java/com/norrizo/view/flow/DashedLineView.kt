/*
 * Draws a horizontal dashed stroke along the top edge of the view, across its full width. Every
 * constructor calls applyAttributes once to fix the paint, and setLineColor can later change only
 * the color and redraw.
 */
package com.norrizo.view.flow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.norrizo.R
import util.DensityUtil
import util.UserPrefs

/**
 * 沿顶部边缘绘制一条水平虚线的 View，线色可通过 dashedLineColor 属性指定。
 */
class DashedLineView : View {

    private val paint = Paint()
    private val path = Path()

    /**
     * The default is a translucent white or black chosen from the night-mode preference; an XML
     * dashedLineColor value replaces it in applyAttributes.
     */
    private var lineColor = if (UserPrefs.isNightMode()) {
        Color.parseColor("#26FFFFFF")
    } else {
        Color.parseColor("#26000000")
    }

    /**
     * These initializers run after the super constructor and before each constructor body, so
     * context is set and the sizes exist when applyAttributes reads them.
     */
    private val strokeWidth = DensityUtil.dpToPx(context, 2).toFloat()
    private val dashOn = DensityUtil.dpToPx(context, 2).toFloat()
    private val dashOff = DensityUtil.dpToPx(context, 2).toFloat()

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        paint.style = Paint.Style.STROKE
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.DashedLineStyle).apply {
                lineColor = getColor(R.styleable.DashedLineStyle_dashedLineColor, lineColor)
                recycle()
            }
        }
        paint.color = lineColor
        paint.strokeWidth = strokeWidth
        paint.pathEffect = DashPathEffect(floatArrayOf(dashOn, dashOff), 0f)
    }

    fun setLineColor(color: Int) {
        lineColor = color
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // The stroke is centred on y = 0, so part of its width falls above the view's top edge.
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        canvas.drawPath(path, paint)
    }
}
