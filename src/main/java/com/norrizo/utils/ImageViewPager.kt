/*
 * Pages a fixed list of ImageViews in a ViewPager. Each view is added when its page is
 * instantiated and removed when the page is destroyed, and the view itself serves as the page key.
 */
package com.norrizo.utils

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class ImageViewPager(private val mImageViews: List<ImageView>) : PagerAdapter() {
    override fun getCount(): Int {
        return mImageViews.size
    }

    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(mImageViews[position % mImageViews.size])

    }

    /**
     * The index wraps by modulo, so position 5 with 3 views uses view 2.
     */
    override fun instantiateItem(container: View, position: Int): Any {
        (container as ViewPager).addView(mImageViews[position % mImageViews.size], 0)

        return mImageViews[position % mImageViews.size]

    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
