/*
 * Builds one test page per VocabularyTest, choosing the fragment class from the test's type and
 * handing it the serialized test and its page index.
 */
package app.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.base.BaseBindingFragment
import com.norrizo.bean.VocabularyTest
import com.norrizo.passhsk.fragment.WordLinkFragment
import com.norrizo.vocabulary.fragment.VocabularyCombinationFragment
import com.norrizo.vocabulary.fragment.VocabularyCombinationPDTFragment
import com.norrizo.vocabulary.fragment.VocabularyFragment
import com.norrizo.vocabulary.fragment.VocabularyPXTFragment

class VocabularyTestPagerAdapter @JvmOverloads
constructor(
        private val tests: ArrayList<VocabularyTest>?,
        fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int = tests?.size ?: 0

    override fun getItem(position: Int): BaseBindingFragment<*> {
        // Null tests give zero pages, so model is null here only if the list holds a null entry.
        val model = tests?.get(position)
        return Bundle().also { b ->
            b.putSerializable("model", model)
            b.putInt("index", position)
        }.let { b ->
            when (model?.type) {
                6 -> VocabularyPXTFragment()
                7, 8 -> WordLinkFragment()
                9 -> VocabularyCombinationPDTFragment()
                4 -> VocabularyCombinationFragment()
                else -> VocabularyFragment()
            }.also { f -> f.arguments = b }
        }
    }
}
