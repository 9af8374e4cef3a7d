/*
 * Draws a faint white sine-shaped line down the view, starting 200dp below its top. onDraw steps y
 * by 3px, asks waveX for the x at each step and strokes from the previous x to the new one. Steps
 * outside the exclusive range set by setVisibleRange are skipped, and that call also sets the view
 * height to maxY.
 */
package com.norrizo.systemclass.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import util.DensityUtil
import kotlin.math.sin

class VineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val startY = DensityUtil.dpToPx(context, 200)
    private var startWidth: Float = 1f //波长系数
    private val tubeNum = 20 //管子数量
    var paint: Paint
    private var minY: Float = -1f//实际上可显示的最小Y
    private var maxY: Float = 2147483647f

    private  val amplitudeDivisor=3 //管道横向偏移量

    init {
        startWidth = DensityUtil.dpToPx(context, 180).toFloat()
        paint = Paint()
        paint.strokeWidth = DensityUtil.dpToPx(context, 10).toFloat()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.alpha = 20 //设置透明度
    }

    fun waveX(y: Float): Float {
        val width = measuredWidth / 2f //定义中间轴线位置
        // Amplitude is a third of half the width, so a width of 600 swings x between 200 and 400;
        // the phase advances one radian per startWidth pixels of y.
        val currentY = width / amplitudeDivisor * sin((startY.toDouble() - y.toDouble()) / startWidth).toFloat() //波动幅度
        val x = width + currentY
        return x
    }

    fun setVisibleRange(minY: Float, maxY: Float) {
        this.minY = minY
        this.maxY = maxY
        layoutParams.height = maxY.toInt()
        requestLayout()
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = 3f
        var y = startY.toFloat()
        val maxInt = height + paint.strokeWidth
        // Seeding lastX with the starting point makes the first segment zero-length.
        var lastX = waveX(y)
        while (y <= maxInt) {
            val nextX = waveX(y)
            if (y > minY && y < maxY) {
                canvas.drawLine(lastX, y, nextX, y, paint)
            }
            y += gap
            lastX = nextX
        }
    }
}
