/*
 * Builds one VocabularyMainFragment per VocabularyMain and passes the model in its arguments. Each
 * model's levelLabel is used as the tab title. Count, items and titles all index the same list, so
 * page p and its title always describe models[p].
 */
package com.norrizo.vocabulary.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.BaseFragment
import com.norrizo.bean.VocabularyMain
import com.norrizo.vocabulary.fragment.VocabularyMainFragment

class FragmentVocabularyMainAdapter(private val models: List<VocabularyMain>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(p: Int): BaseFragment {

        //Bundle
        val b = Bundle()
        b.putSerializable("model", models[p])
        val f = VocabularyMainFragment()
        f.arguments = b
        return f
    }

    override fun getCount(): Int {

        return this.models.size
    }

    override fun getPageTitle(position: Int): CharSequence {

        return models[position].levelLabel
    }
}
