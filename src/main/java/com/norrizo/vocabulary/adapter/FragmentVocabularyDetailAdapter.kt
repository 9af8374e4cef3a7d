/*
 * Pages through the words of one VocabularyList and creates a VocabularyDetailFragment per word,
 * with the word and its index as arguments. A null list or a null words field gives a count of 0
 * through the elvis fallback.
 */
package com.norrizo.vocabulary.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.BaseFragment
import com.norrizo.bean.VocabularyList
import com.norrizo.vocabulary.fragment.VocabularyDetailFragment

class FragmentVocabularyDetailAdapter(private val model: VocabularyList?, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(p: Int): BaseFragment {

        val b = Bundle()
        val m = this.model?.words?.get(p)
        b.putSerializable("model", m)
        b.putInt("index", p)
        val f = VocabularyDetailFragment()
        f.arguments = b
        return f
    }

    override fun getCount(): Int {

        return this.model?.words?.size ?: 0
    }
}
