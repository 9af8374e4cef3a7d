/*
 * Builds one pager page per SectionItem, choosing a discern, grammar or word material fragment by
 * entityType. Each chosen fragment receives its page index and the item. The page count follows
 * the list size, and is 0 for a null list.
 */
package com.norrizo.passhsk.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norrizo.bean.SectionItem
import com.norrizo.passhsk.fragment.MaterialDiscernFragment
import com.norrizo.passhsk.fragment.MaterialGrammarFragment
import com.norrizo.passhsk.fragment.MaterialWordFragment

class MaterialFragmentAdapter(fm: FragmentManager, val list: List<SectionItem>?) :
    FragmentStatePagerAdapter(fm) {

    /**
     * Returns an empty fragment when the list is null or the entityType is not discern, grammar or word.
     */
    override fun getItem(p: Int): Fragment? {
        // Stays null for unmatched types, which leads to the plain Fragment fallback.
        var f: Fragment? = null
        if (list != null) {
            val item = list[p]
            when (item.entityType) {
                "discern" -> {
                    f = MaterialDiscernFragment()
                }
                "grammar" -> {// 语法
                    f = MaterialGrammarFragment()
                }
                "word" -> { // 生词
                    f = MaterialWordFragment()
                }
            }
            // The bundle is built for every item but attached only when a fragment was chosen.
            val bundle = Bundle().apply {
                putInt("index", p)
                putSerializable("model", list[p])
            }
            f?.arguments = bundle
        }
        return f ?: Fragment()
    }

    override fun getCount(): Int {
        return list?.size ?: 0
    }
}
