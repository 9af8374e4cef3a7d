/*
 * Builds a horizontal row of tabs from a ViewPager's page titles and keeps it in step with the
 * pager. setViewPager creates the tab views once and reads the custom tab layout and
 * even-distribution settings at that moment, so those setters must run first. Colour and
 * background setters restyle existing tabs through updateTabs. The page listener feeds selected
 * and offset: scrolling only redraws the underline, while a settled page restyles the tabs and
 * scrolls the row to centre the new tab. dispatchDraw paints the underline over the tabs, sliding
 * it between the selected tab and the next one.
 */
package com.norrizo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

/** A tab strip over a ViewPager: one tab per page title; the selected tab is coloured and underlined. */
class MySlidingTabLayout(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    private val strip = LinearLayout(context)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var tabLayoutId = 0
    private var tabTextId = 0
    /**
     * Defaults to 2 dp in pixels; setSelectedIndicatorHeight also takes dp.
     */
    private var indicatorHeight = 2 * resources.displayMetrics.density
    /**
     * Pixels trimmed from each side of the underline; ignored when lineWidth is above 0.
     */
    private var lineMargin = 0
    /**
     * Fixed underline width in pixels, centred on the tab; 0 makes the underline follow the tab's
     * width.
     */
    private var lineWidth = 0
    /**
     * Colour resource ids, not colours; 0 leaves a tab's text colour as it is.
     */
    private var selectedTextColor = 0
    private var defaultTextColor = 0
    /**
     * Drawable resource ids; 0 leaves a tab's background untouched.
     */
    private var selectedBackground = 0
    private var defaultBackground = 0
    private var distributeEvenly = false
    private var selected = 0
    /**
     * Fraction from 0 to 1 of the way from tab selected toward tab selected + 1 during a swipe.
     */
    private var offset = 0f
    private var viewPager: ViewPager? = null
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            selected = position
            offset = positionOffset
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            selected = position
            offset = 0f
            updateTabs()
            // Centres the tab: a tab at left 300 and 100 wide, in a view 400 wide, scrolls to 150,
            // which puts its middle at 200.
            strip.getChildAt(position)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        // Stretches the strip to at least the view's width, so weighted tabs fill it.
        isFillViewport = true
        paint.color = Color.BLACK
        addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCustomTabView(layoutResId: Int, textViewId: Int) {
        tabLayoutId = layoutResId
        tabTextId = textViewId
    }

    fun setSelectedIndicatorColors(vararg colors: Int) {
        // Only the first colour is used; with none, the colour stays and the view just redraws.
        if (colors.isNotEmpty()) paint.color = colors[0]
        invalidate()
    }

    fun setSelectedIndicatorHeight(dp: Int) {
        indicatorHeight = dp * resources.displayMetrics.density
        invalidate()
    }

    fun setSelectedLineMargin(px: Int) {
        lineMargin = px
        invalidate()
    }

    fun setSelectedLineWidth(px: Int) {
        lineWidth = px
        invalidate()
    }

    fun setDistributeEvenly(distributeEvenly: Boolean) {
        this.distributeEvenly = distributeEvenly
    }

    fun setTabTextColors(selectedColorRes: Int, defaultColorRes: Int) {
        selectedTextColor = selectedColorRes
        defaultTextColor = defaultColorRes
        updateTabs()
    }

    fun setTabBackgrounds(selectedRes: Int, defaultRes: Int) {
        selectedBackground = selectedRes
        defaultBackground = defaultRes
        updateTabs()
    }

    fun setViewPager(pager: ViewPager) {
        // Detaches from any previous pager, so only one pager drives the strip.
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        strip.removeAllViews()
        val adapter = pager.adapter
        for (i in 0 until (adapter?.count ?: 0)) {
            val tab = if (tabLayoutId != 0) LayoutInflater.from(context).inflate(tabLayoutId, strip, false) else TextView(context)
            tabTitle(tab)?.text = adapter?.getPageTitle(i)
            tab.setOnClickListener { pager.currentItem = i }
            // Even distribution gives each tab equal weight and no width of its own.
            strip.addView(tab, if (distributeEvenly) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        selected = pager.currentItem
        offset = 0f
        pager.addOnPageChangeListener(pageListener)
        updateTabs()
    }

    /**
     * Without a text view id the tab itself must be a TextView; otherwise it gets no title and no
     * text colour.
     */
    private fun tabTitle(tab: View): TextView? = if (tabTextId != 0) tab.findViewById(tabTextId) else tab as? TextView

    private fun updateTabs() {
        for (i in 0 until strip.childCount) {
            val tab = strip.getChildAt(i)
            tab.isSelected = i == selected
            val colorRes = if (i == selected) selectedTextColor else defaultTextColor
            if (colorRes != 0) tabTitle(tab)?.setTextColor(ContextCompat.getColor(context, colorRes))
            val backgroundRes = if (i == selected) selectedBackground else defaultBackground
            if (backgroundRes != 0) tab.setBackgroundResource(backgroundRes)
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val tab = strip.getChildAt(selected) ?: return
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        // Example: tab 0..100, next tab 100..250 and offset 0.5 give an underline from 50 to 175.
        strip.getChildAt(selected + 1)?.takeIf { offset > 0f }?.let {
            left += (it.left - left) * offset
            right += (it.right - right) * offset
        }
        if (lineWidth > 0) {
            val center = (left + right) / 2
            // With lineWidth 40 and the range 50..175 above, the centre 112.5 gives 92.5..132.5.
            left = center - lineWidth / 2f
            right = center + lineWidth / 2f
        } else {
            left += lineMargin
            right -= lineMargin
        }
        canvas.drawRect(left, height - indicatorHeight, right, height.toFloat(), paint)
    }
}
