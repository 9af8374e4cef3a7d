/*
 * Builds one titled tab per MaterialFilter, using the filter's label as the title. A filter with
 * no sub-items opens MaterialUnitListFragment, and any other filter opens MaterialListFragment.
 * Both receive the access flag, the type and the filter.
 */
package com.norrizo.passhsk.adapter

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norrizo.BaseFragment
import com.norrizo.bean.MaterialFilter
import com.norrizo.passhsk.fragment.MaterialListFragment
import com.norrizo.passhsk.fragment.MaterialUnitListFragment

class MaterialListFragmentAdapter(
    val list: List<MaterialFilter>,
    val type: String,
    val access:Boolean,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(p: Int): BaseFragment {
        val item = list[p]
        val fragment: BaseFragment
        val bundle = Bundle().apply {
            putBoolean("access", access)
            putString("type",type)
            putSerializable("model", item)
        }
        // Null or empty sub-items both select the unit list.
        if (item.items.isNullOrEmpty()) {
            fragment = MaterialUnitListFragment()
        } else {
            fragment = MaterialListFragment()
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position].label
    }
}
