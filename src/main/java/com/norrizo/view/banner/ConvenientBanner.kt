/*
 * Lays a row of dots over a ViewPager whose pages are made on demand from a list. setPages
 * installs a PagerAdapter that builds each page through the provider's ViewBinder and reports taps
 * by position. setPageIndicator makes one dot per page, and the page listener marks the one shown.
 * The dot count comes from the adapter when setPageIndicator runs, so setPages rebuilds the dots
 * whenever ids were given earlier. startTurning and stopTurning manage one self-reposting Runnable
 * that advances the page.
 */
package com.norrizo.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.bridge.ValueProvider
import app.ui.bridge.ViewBinder
import com.norrizo.view.banner.listener.OnItemClickListener

/**
 * A paged banner: one page per item, each built and filled by a ViewBinder that the provider
 * hands out, with a row of indicator dots. startTurning moves to the next page at a fixed
 * interval, back to the first after the last.
 */
class ConvenientBanner(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val viewPager = ViewPager(context)
    private val indicators = LinearLayout(context)
    private var indicatorIds: IntArray? = null
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Milliseconds between turns, set by startTurning.
     */
    private var interval = 0L
    private val turn = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.count ?: 0
            // Wraps around: with 4 pages, page 3 goes to page 0.
            if (count > 0) viewPager.currentItem = (viewPager.currentItem + 1) % count
            // Reposts even when there are no pages, so turning goes on until stopTurning.
            postDelayed(this, interval)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the pager, so the dots draw on top of it, at the bottom centre.
        addView(indicators, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showIndicator(position)
        })
    }

    fun setPages(provider: ValueProvider, data: List<*>): ConvenientBanner {
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = data.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The binder is read from the provider again for every page that is instantiated.
                @Suppress("UNCHECKED_CAST")
                val binder = provider.value as ViewBinder<Any?>
                val page = binder.createView(context)
                // createView runs before bind, and bind gets the page's position and its item from
                // data.
                binder.bind(context, position, data[position])
                page.setOnClickListener { itemClickListener?.onItemClick(position) }
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // With no ids set yet, the dots are left as they are.
        setPageIndicator(indicatorIds ?: return this)
        return this
    }

    /** ids[0] is the dot of the other pages, ids[1] the dot of the page shown. */
    fun setPageIndicator(ids: IntArray): ConvenientBanner {
        indicatorIds = ids
        indicators.removeAllViews()
        // Before any setPages the count is 0 and no dots are made.
        repeat(viewPager.adapter?.count ?: 0) { indicators.addView(ImageView(context)) }
        showIndicator(viewPager.currentItem)
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener): ConvenientBanner {
        itemClickListener = listener
        return this
    }

    fun startTurning(intervalMillis: Long): ConvenientBanner {
        interval = intervalMillis
        removeCallbacks(turn)
        postDelayed(turn, interval)
        return this
    }

    fun stopTurning() {
        removeCallbacks(turn)
    }

    private fun showIndicator(position: Int) {
        // With no ids, no dot images are set; the shown dot is the child whose index equals
        // position.
        val ids = indicatorIds ?: return
        for (i in 0 until indicators.childCount) {
            (indicators.getChildAt(i) as ImageView).setImageResource(if (i == position) ids[1] else ids[0])
        }
    }
}
