/*
 * Draws count dots in a row, the selected one opaque white and the rest half-transparent white.
 * attachViewPager sets count and then follows the pager's selected page. The page number is taken
 * modulo count, so a pager with more pages than dots cycles through them.
 */
package com.norrizo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norrizo.comm.dip2px

/**
 * A row of dots, one a page, for a pager that cycles through count pages: page p lights dot
 * p % count.
 */
class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var count = 0
        set(value) {
            field = value
            // Width depends on count, so a new value needs a new measure as well as a redraw.
            requestLayout()
            invalidate()
        }
    private var position = 0
    private val dotSize = dip2px(6f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun attachViewPager(viewPager: ViewPager, count: Int) {
        this.count = count
        position = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                this@PageIndicatorView.position = position
                invalidate()
            }
        })
    }

    /**
     * Three dots need five dot sizes (dot, gap, dot, gap, dot); count 0 gives width 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Dots are one dot size apart.
        setMeasuredDimension(resolveSize(maxOf(0, count * 2 - 1) * dotSize, widthMeasureSpec), resolveSize(dotSize, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2f
        for (i in 0 until count) {
            // Page 7 with 3 dots lights dot 1.
            paint.color = if (i == position % count) Color.WHITE else Color.argb(0x80, 0xFF, 0xFF, 0xFF)
            canvas.drawCircle(radius + i * 2 * dotSize, radius, radius, paint)
        }
    }
}
