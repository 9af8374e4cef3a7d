/*
 * Feeds a pager with one new VocabularyFragment per VocabularyTest. Each fragment's arguments
 * Bundle carries the item, its position, the total page count and the item's type. A null list
 * yields a count of 0, so the pager has no pages to request.
 */
package com.norrizo.vocabulary.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.BaseFragment
import com.norrizo.bean.VocabularyTest
import com.norrizo.vocabulary.fragment.VocabularyFragment

class FragmentVocabularyAdapter(private val models: ArrayList<VocabularyTest>?, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(p: Int): BaseFragment {

        //Bundle
        val m = this.models?.get(p)
        val b = Bundle()
        b.putSerializable("model", m)
        b.putInt("index", p)
        b.putInt("size", count)
        if(m != null) {
            b.putInt("type", m.type)
        } else {
            // Type falls back to 0 when no model was found for this position.
            b.putInt("type", 0)
        }
        val f = VocabularyFragment()
        f.arguments = b
        return f
    }

    override fun getCount(): Int {

        return if (this.models == null) 0 else this.models.size
    }
}
