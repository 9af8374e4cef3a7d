/*
 * Builds one titled page per sub-item of a single MaterialFilter. Every page is a
 * MaterialUnitListFragment that receives the whole filter plus its own position, so the fragment
 * finds its sub-item by index. Titles come from the matching sub-item's label.
 */
package com.norrizo.passhsk.adapter

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norrizo.BaseFragment
import com.norrizo.bean.MaterialFilter
import com.norrizo.passhsk.fragment.MaterialUnitListFragment

class MaterialUnitListFragmentAdapter(
    val model: MaterialFilter?,
    val type: String?,
    val access: Boolean? = true,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(p: Int): BaseFragment {
        val bundle = Bundle().apply {
            // A null access is treated as true, the same as the default.
            putBoolean("access", access ?: true)
            putInt("position", p)
            putString("type", type)
            putSerializable("model", model)
        }
        val fragment = MaterialUnitListFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        // Zero pages for a null model; otherwise one per sub-item.
        return if (model == null) 0 else model?.items!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val item =
            if (model == null || model.items == null || model?.items!![position] == null) {
                null
            } else {
                model.items!![position].label
            }
        return item?.toString()
    }
}
