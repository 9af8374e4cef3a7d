package com.norrizo

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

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
        // Null titles give every page an empty title; otherwise titles needs an entry for every
        // fragment index.
        return if (titles == null) "" else titles[position]
    }
}
