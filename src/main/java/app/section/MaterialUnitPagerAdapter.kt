/*
 * Builds one MaterialUnitListFragment page per item of a single MaterialFilter, so a null filter
 * gives zero pages. Every page gets the whole filter under "model" and its own index under
 * "position". Each page therefore has to pick its item out of the filter by that index.
 */
package app.section

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.base.BaseBindingFragment
import com.norrizo.bean.MaterialFilter
import com.norrizo.passhsk.fragment.MaterialUnitListFragment

class MaterialUnitPagerAdapter(
    private val filter: MaterialFilter?,
    private val type: String?,
    private val hasAccess: Boolean?,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {
    // page count
    override fun getCount() = if (filter == null) {
        0
    } else {
        filter.items.size
    }

    // fragment shown for a page
    override fun getItem(position: Int): BaseBindingFragment<*> {
        val fragment: BaseBindingFragment<*>
        val bundle = Bundle().apply {
            // A null hasAccess is passed on as true.
            putBoolean("access", hasAccess ?: true)
            putInt("position", position)
            putString("type", type)
            putSerializable("model", filter)
        }
        fragment = MaterialUnitListFragment()
        fragment.arguments = bundle
        return fragment
    }

    // page title
    override fun getPageTitle(position: Int): CharSequence? = filter?.items?.get(position)?.label
}
