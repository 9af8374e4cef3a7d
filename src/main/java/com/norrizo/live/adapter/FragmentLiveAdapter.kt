/*
 * Turns a list of string maps into one schedule-list page per map, for use in a view pager. Each
 * page gets the map's "course_id" and "status" as fragment arguments, and its tab shows the map's
 * "title"; a missing key yields a null value.
 */
package com.norrizo.live.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.live.fragment.LiveScheduleListFragment

/**
 * The list is read on every call and never copied, so it must not shrink while the pager still
 * holds positions beyond its new size.
 */
class FragmentLiveAdapter(private  val list:List<HashMap<String,String>>, fm: FragmentManager): FragmentStatePagerAdapter(fm)  {
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putString("course_id", list[position]["course_id"])
        bundle.putString("status", list[position]["status"])
        val fragment=LiveScheduleListFragment()
        fragment.arguments=bundle
        return fragment
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position]["title"]
    }
}
