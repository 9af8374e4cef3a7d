/*
 * Builds one pager page per MaterialFilter in the list and titles each page with that filter's
 * label. Every page gets the same access flag and type, plus its own filter under "model". The
 * page class depends on whether that filter has items.
 */
package app.section

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.base.BaseBindingFragment
import com.norrizo.bean.MaterialFilter
import com.norrizo.passhsk.fragment.MaterialListFragment
import com.norrizo.passhsk.fragment.MaterialUnitListFragment

class MaterialFilterPagerAdapter(
    private val filters: List<MaterialFilter>,
    private val type: String,
    private val hasAccess: Boolean,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {
    // page count
    override fun getCount() = filters.size

    // fragment shown for a page
    override fun getItem(position: Int): BaseBindingFragment<*> {
        val fragment: BaseBindingFragment<*>
        val filter = filters[position]
        val bundle = Bundle().apply {
            putBoolean("access", hasAccess)
            putString("type", type)
            putSerializable("model", filter)
        }
        // A filter with a non-null, non-empty items list gets a MaterialListFragment. A null or
        // empty list gets a MaterialUnitListFragment.
        if (!filter.items.isNullOrEmpty()) {
            fragment = MaterialListFragment()
        } else {
            fragment = MaterialUnitListFragment()
        }
        fragment.arguments = bundle
        return fragment
    }

    // page title
    override fun getPageTitle(position: Int): CharSequence? = filters[position].label
}
