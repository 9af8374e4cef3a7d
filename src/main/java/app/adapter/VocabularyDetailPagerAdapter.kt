/*
 * Supplies one detail page per word of the given list, passing the word serialized under "model"
 * together with its page index.
 */
package app.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.base.BaseBindingFragment
import com.norrizo.bean.VocabularyList
import com.norrizo.vocabulary.fragment.VocabularyDetailFragment

class VocabularyDetailPagerAdapter @JvmOverloads
constructor(private val list: VocabularyList?,
            fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    // A null list or null words gives zero pages, so no page is built.
    override fun getCount(): Int = list?.words?.size ?: 0

    override fun getItem(position: Int): BaseBindingFragment<*> {
        return Bundle().also { b ->
            list?.words?.get(position).also { model ->
                b.putSerializable("model", model)
            }
            b.putInt("index", position)
        }.let { b ->
            VocabularyDetailFragment().also { f -> f.arguments = b }
        }
    }
}
