/*
 * Builds one recorded-live list page per LiveRecordListItemBean, with the bean's name as the tab
 * title. The caller fills the public list and offString first; each fragment then receives the
 * shared offString plus that bean's inner list, passed by Serializable.
 */
package com.norrizo.live.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.bean.LiveRecordListItemBean
import com.norrizo.live.fragment.LiveRecordListFragment
import java.io.Serializable

class FragmentLiveRecordAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    var offString = ""
    /**
     * Replacing or editing this list does not notify the pager by itself, so the owner must call
     * notifyDataSetChanged afterwards.
     */
    var list: ArrayList<LiveRecordListItemBean> = ArrayList()
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        val fragment = LiveRecordListFragment()
        bundle.putString("key_list_off",offString)
        // The Kotlin cast lets a null inner list through as null, but a non-null list that is not
        // Serializable throws ClassCastException here.
        bundle.putSerializable("key_list_data",list[position].list as Serializable?)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position].name
    }
}
