package com.norrizo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

/**
 * Tab strip over a ViewPager: one tab a page, titled by the adapter's page titles and inflated from
 * the custom tab layout; a tap selects the page, and the selected tab gets the selected text colour
 * and an indicator line under it (the line width, when set, is centred on the tab).
 */
class MySlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    private val strip = object : LinearLayout(context) {
        override fun dispatchDraw(canvas: Canvas) {
            super.dispatchDraw(canvas)
            val tab = getChildAt(viewPager?.currentItem ?: return) ?: return
            val width = if (lineWidth > 0) lineWidth else tab.width - 2 * lineMargin
            val left = tab.left + (tab.width - width) / 2f
            canvas.drawRect(left, height - indicatorHeight.toFloat(), left + width, height.toFloat(), paint)
        }
    }
    private val paint = Paint().apply { color = 0xFF38A0FE.toInt() }
    private var tabLayoutId = 0
    private var tabTextId = 0
    private var selectedColorRes = 0
    private var defaultColorRes = 0
    private var indicatorHeight = 0
    private var lineWidth = 0
    private var lineMargin = 0
    private var distributeEvenly = false
    private var viewPager: ViewPager? = null

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCustomTabView(layoutId: Int, textViewId: Int) {
        tabLayoutId = layoutId
        tabTextId = textViewId
    }

    fun setSelectedIndicatorColors(vararg colors: Int) {
        paint.color = colors.firstOrNull() ?: paint.color
        strip.invalidate()
    }

    fun setTabTextColors(selectedColorRes: Int, defaultColorRes: Int) {
        this.selectedColorRes = selectedColorRes
        this.defaultColorRes = defaultColorRes
        updateTabs()
    }

    fun setSelectedIndicatorHeight(height: Int) {
        indicatorHeight = (height * resources.displayMetrics.density).toInt()
        strip.invalidate()
    }

    fun setSelectedLineWidth(width: Int) {
        lineWidth = width
        strip.invalidate()
    }

    fun setSelectedLineMargin(margin: Int) {
        lineMargin = margin
        strip.invalidate()
    }

    fun setDistributeEvenly(evenly: Boolean) {
        distributeEvenly = evenly
    }

    fun setViewPager(pager: ViewPager) {
        viewPager = pager
        strip.removeAllViews()
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = if (tabLayoutId != 0) LayoutInflater.from(context).inflate(tabLayoutId, strip, false) else TextView(context)
            (tab.findViewById<android.view.View>(tabTextId) as? TextView ?: tab as? TextView)?.text = adapter.getPageTitle(i)
            tab.setOnClickListener { pager.currentItem = i }
            val params = if (distributeEvenly) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f) else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            strip.addView(tab, params)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTabs()
                strip.getChildAt(position)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
            }
        })
        updateTabs()
    }

    private fun updateTabs() {
        val current = viewPager?.currentItem ?: return
        for (i in 0 until strip.childCount) {
            val tab = strip.getChildAt(i)
            val colorRes = if (i == current) selectedColorRes else defaultColorRes
            val text = tab.findViewById<android.view.View>(tabTextId) as? TextView ?: tab as? TextView
            if (colorRes != 0) text?.setTextColor(ContextCompat.getColor(context, colorRes))
            tab.isSelected = i == current
        }
        strip.invalidate()
    }
}
