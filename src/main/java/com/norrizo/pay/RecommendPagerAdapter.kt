/*
 * Feeds PayRecommendFragment pages to a pager whose position count is practically unbounded, so
 * every position wraps onto the stored images or, with none stored, onto the three bundled
 * pictures.
 */
package com.norrizo.pay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class RecommendPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    val images = ArrayList<String>()
    // Effectively endless paging; positions wrap around the available pages
    override fun getCount(): Int = Integer.MAX_VALUE
    override fun getItem(i: Int): Fragment {
        if (images.size > 0) {
            // For example, position 7 with 3 images gives realIndex 1, so the second image is
            // shown.
            val realIndex = i % images.size
            return PayRecommendFragment.create(realIndex, images[realIndex])
        }
        // With no images, positions cycle 0, 1, 2, and each gets its bundled picture in turn.
        return PayRecommendFragment.create(i % 3, null)
    }
}
