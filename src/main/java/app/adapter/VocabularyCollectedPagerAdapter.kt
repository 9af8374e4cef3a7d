/*
 * Supplies a two-page pager of collected-vocabulary fragments. Each page gets the vocabulary id,
 * the level and its own page index as arguments, and takes its title from titles by position.
 */
package app.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.base.BaseBindingFragment
import com.norrizo.vocabulary.fragment.VocabularyCollectedFragment

class VocabularyCollectedPagerAdapter @JvmOverloads
constructor(
        private val titles: Array<String>,
        private val vocabularyId: String,
        private val level: String,
        fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    // Fixed at two pages, so titles needs at least two entries or getPageTitle throws.
    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
    override fun getItem(position: Int): BaseBindingFragment<*> {
        return Bundle().also { b ->
            b.putString("vid", vocabularyId)
            b.putString("level", level)
            b.putInt("index", position)
        }.let { b ->
            VocabularyCollectedFragment().also { f -> f.arguments = b }
        }
    }
}
