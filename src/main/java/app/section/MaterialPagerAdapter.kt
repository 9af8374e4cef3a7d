/*
 * Builds one pager page per section item, choosing a word, grammar or discern fragment by
 * entityType and giving each its index and item as arguments. A null list gives zero pages.
 */
package app.section

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.bean.SectionItem
import com.norrizo.passhsk.fragment.MaterialDiscernFragment
import com.norrizo.passhsk.fragment.MaterialGrammarFragment
import com.norrizo.passhsk.fragment.MaterialWordFragment

class MaterialPagerAdapter(fm: FragmentManager, private val sectionItems: List<SectionItem>?) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return sectionItems?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return sectionItems?.let {
            val fragment = when (it[position].entityType) {
                "word" -> MaterialWordFragment()
                "grammar" -> MaterialGrammarFragment()
                "discern" -> MaterialDiscernFragment()
                else -> null
            }
            // The Bundle is built even when entityType matches none of the three, but in that case
            // no fragment receives it.
            val args = Bundle()
            args.putInt("index", position)
            args.putSerializable("model", it[position])
            fragment?.arguments = args
            // An unknown entityType yields a plain Fragment with no arguments, so the page shows
            // nothing.
            fragment ?: Fragment()
        } ?: Fragment()
    }
}
