/*
 * Supplies a caller-given list of fragments to a state-saving pager, using the list index as the
 * page position, with optional per-page titles.
 */
package com.norrizo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: Array<String>?
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(p: Int): Fragment {
        return fragments[p]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A null titles array gives every page an empty title; otherwise titles must be at least
        // as long as fragments.
        return if (titles == null) "" else titles[position]
    }
}
