/*
 * Builds one pager page per map in the list. Each page is a HomeworkListFragment whose "status"
 * argument comes from that map's "status" entry, and each tab title comes from its "title" entry.
 */
package com.norrizo.homework.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.homework.fragment.HomeworkListFragment

class FragmentHomeworkAdapter(
    private val list: List<HashMap<String, String>>,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {


    override fun getItem(position: Int): Fragment {
        var bundle = Bundle()
        // A map without a "status" key stores a null value, so the fragment gets no status text.
        bundle.putString("status", list[position]["status"])
        return HomeworkListFragment().apply {
            arguments = bundle
        }
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position]["title"]
    }
}
