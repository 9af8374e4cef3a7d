/*
 * Builds one page per vocabulary item, titled by its levelLabel. It remembers each fragment it
 * creates by position, so refreshFragment can later bind that position's item into it.
 */
package app.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.base.BaseBindingFragment
import com.norrizo.bean.VocabularyItem
import com.norrizo.vocabulary.fragment.VocabularyMainFragment
import java.util.HashMap

class VocabularyMainPagerAdapter @JvmOverloads
constructor(private val models: List<VocabularyItem>,
            fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    // Holds the last fragment getItem made for each position; a newer one replaces the older
    // entry.
    private val fragments = HashMap<Int, VocabularyMainFragment?>()

    override fun getCount(): Int {
        return models.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return models[position].levelLabel
    }

    override fun getItem(position: Int): BaseBindingFragment<*> {
        return VocabularyMainFragment().also { fragment ->
            fragments[position] = fragment
        }
    }

    fun refreshFragment(position: Int) {
        // Positions with no recorded fragment are left as they are.
        val fragment = fragments[position]
        if (fragment != null) {
            fragment.bindItem(models[position])
        }
    }
}
