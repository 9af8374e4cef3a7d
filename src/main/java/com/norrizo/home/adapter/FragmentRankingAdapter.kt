/*
 * Pager adapter that builds one RankingListFragment per RankGroupItem. Each page gets its
 * arguments bundle with the shared type, its position and its item. Page count and titles come
 * from the same list, so the list must not shrink while pages are shown.
 */
package com.norrizo.home.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.bean.RankGroupItem
import com.norrizo.home.fragment.RankingListFragment
import java.util.ArrayList

class FragmentRankingAdapter(
        private val type: String,
        private val items: ArrayList<RankGroupItem>,
        fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(p: Int): RankingListFragment {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putInt("index", p)
        // The item goes into the bundle as Serializable, so RankGroupItem must be serializable.
        bundle.putSerializable("item", items[p])
        val fragment = RankingListFragment()
        fragment.arguments = bundle
        return fragment;
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].name//rankings group items
    }

    /**
     * Returns the tips text of the group at page p; an index outside the list throws.
     */
    fun getMessage(p: Int) = items[p].tips

}
