/*
 * Feeds a pager an effectively endless run of PayRecommendFragment pages by reporting
 * Int.MAX_VALUE pages and wrapping the position. It wraps modulo the image count, or modulo 3
 * while imageList is empty.
 */
package com.norrizo.pay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PayRecommendAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    val imageList = ArrayList<String>()
    override fun getItem(position: Int): Fragment {
        return if (imageList.size > 0) {
            // With 5 images, position 12 shows image index 2.
            val index = position % imageList.size
            PayRecommendFragment.create(index, imageList[index])
        } else PayRecommendFragment.create(position % 3)
    }

    override fun getCount(): Int {
        return Int.MAX_VALUE
    }
}
