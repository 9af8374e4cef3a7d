/*
 * Builds one RankingListFragment per page, titled by the page's RankGroupItem name. Each fragment
 * gets the shared type, its page index and its item in an arguments bundle. The casts throw if an
 * item is not a RankGroupItem or not Serializable.
 */
package ranking

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.bean.RankGroupItem
import com.norrizo.home.fragment.RankingListFragment
import java.io.Serializable

class RankPagerAdapter(private val type: String, private val items: ArrayList<*>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return (items.get(position) as RankGroupItem).name
    }

    /**
     * A new fragment is created on every call.
     */
    override fun getItem(position: Int): RankingListFragment {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putInt("index", position)
        bundle.putSerializable("item", items.get(position) as Serializable?)
        val fm = RankingListFragment()
        fm.arguments = bundle
        return fm
    }

}
