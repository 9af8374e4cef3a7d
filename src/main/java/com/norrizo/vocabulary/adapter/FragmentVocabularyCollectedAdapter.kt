/*
 * Backs a pager with exactly two pages, whatever the length of titles. Each page's tab title comes
 * from titles by position, so titles needs at least two entries or getPageTitle throws for the
 * second page. Every page is a new VocabularyColletedFragment that gets the same vid and level
 * plus its own index.
 */
package com.norrizo.vocabulary.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.BaseFragment
import com.norrizo.vocabulary.fragment.VocabularyColletedFragment

class FragmentVocabularyCollectedAdapter(private val titles: Array<String>, private val vid: String, val level: String, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence {

        return this.titles[position]
    }

    override fun getItem(p: Int): BaseFragment {

        //Bundle
        val b = Bundle()
        b.putString("vid", vid)
        b.putString("level", level)
        b.putInt("index", p)
        val f = VocabularyColletedFragment()
        f.arguments = b
        return f
    }

    override fun getCount(): Int {

        return 2
    }
}
