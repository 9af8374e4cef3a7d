/*
 * Draws a row of dots for ViewPager pages, plus a highlight that slides between dots as the pager
 * scrolls. setViewPager reads the page count and current item, sets the layout width, and
 * registers a listener that updates currentPosition and offset. onDraw derives every position from
 * the view's height, spacing and those two values. Colours come from the indicator styleable and
 * fall back to blue dots and a red highlight.
 */
package com.norrizo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norrizo.R

class IndicatorView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var count: Int = 0
    private var currentPosition: Int = 0
    private var offset: Float = 0f
    private var spacing: Int = 0
    /**
     * False draws the highlight as a capsule twice the height long; true draws it as a single dot.
     */
    var simple: Boolean = false
        set(isSimple) {
            field = isSimple
            requestLayout()
            invalidate()
        }

    private val paint: Paint
    private val fallbackDefaultColor = Color.BLUE
    private val fallbackCurrentColor = Color.RED

    private var currentColor: Int = 0
    private var defaultColor: Int = 0

    init {
        paint = Paint()
        paint.isAntiAlias = true

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.indicator)
        currentColor = typedArray.getColor(R.styleable.indicator_currentColor, fallbackCurrentColor)
        defaultColor = typedArray.getColor(R.styleable.indicator_defaultColor, fallbackDefaultColor)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the height, and dot centres are marginX apart starting at marginX.
        // With height 20 and spacing 0, the radius is 10 and marginX is 40, giving centres 40, 80
        // and 120.
        val radius = height / 2
        var currentX = 0
        val marginX = spacing + height * 2
        for (i in 0 until count) {
            paint.color = defaultColor
            val centerX = marginX * (i + 1)
            canvas.drawCircle(centerX.toFloat(), radius.toFloat(), radius.toFloat(), paint)
            // currentX stays 0 when currentPosition is outside 0 until count.
            if (i == currentPosition) {
                currentX = centerX
            }
        }
        if(!simple) {
            paint.color = currentColor
            // Two circles at currentX minus and plus the radius, joined by a rectangle, form a
            // capsule centred on the current dot and shifted offset*marginX toward the next one.
            // At position 1 with offset 0.5, the example above centres it at 80 + 20 = 100.
            canvas.drawCircle((currentX - radius).toFloat() + marginX * offset, radius.toFloat(),
                    radius.toFloat(), paint)
            canvas.drawCircle(radius + currentX + marginX * offset, radius.toFloat(),
                    radius.toFloat(), paint)
            canvas.drawRect((currentX - radius).toFloat() + marginX * offset, 0f,
                    (currentX - radius).toFloat() + height + marginX * offset, height.toFloat(), paint)
        }else{
            paint.color = currentColor
            canvas.drawCircle(currentX+marginX * offset,radius.toFloat(),
                    radius.toFloat(), paint)
        }
    }

    fun setViewPager(viewPager: ViewPager?) {
        // A null pager leaves the view unchanged; without an adapter, the previous count is kept.
        if (viewPager == null) {
            return
        }
        val adapter = viewPager.adapter
        if (adapter != null) {
            count = adapter.count
        }
        currentPosition = viewPager.currentItem

        // The width comes from layoutParams.height, so layoutParams must exist with a fixed pixel
        // height. With 3 pages, height 20 and spacing 0, the width is 3*5*20/2 = 150.
        layoutParams.width = count * 5 * layoutParams.height / 2 + spacing * count
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var scrollState = ViewPager.SCROLL_STATE_IDLE

            // position is the page on the left and positionOffset is the fraction 0..1 scrolled
            // toward position+1, so the indicator moves between those two dots.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                offset = positionOffset//偏移量
                currentPosition = position
                requestLayout()
                invalidate()
            }

            override fun onPageSelected(i: Int) {
                // Once a page settles, the offset is cleared so the indicator sits exactly on the
                // selected dot. While a scroll is in progress, onPageScrolled places the indicator.
                if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                    offset = 0f
                    currentPosition = i
                    requestLayout()
                    invalidate()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The scroll state is recorded so onPageSelected can tell whether a scroll is
                // still running.
                scrollState = state
            }
        })
        requestLayout()
        invalidate()
    }
}
