/*
 * Supplies one LiveRecordListFragment page per LiveRecordListItemBean, titled by the bean's name.
 * getItem reads the shared offset string and the bean's list at the moment it creates a page. So
 * callers fill the list returned by getItems and call setListOffset before the pages are created.
 */
package live

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norrizo.bean.LiveRecordListItemBean
import com.norrizo.live.fragment.LiveRecordListFragment

class LiveRecordAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private var items = ArrayList<LiveRecordListItemBean>()
    /**
     * Empty until setListOffset is called, and passed unchanged to every page under
     * "key_list_off".
     */
    private var listOffset = ""
    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].name
    }

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = LiveRecordListFragment()
        val bundle = Bundle().apply {
            putString("key_list_off",listOffset)
            putSerializable("key_list_data",items[position].list)
        }
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Returns the backing list itself, so changes made through it reach the pager only after a
     * data-set change notification.
     */
    fun getItems(): ArrayList<LiveRecordListItemBean> {
        return items
    }

    fun setListOffset(listOffset: String) {
        this.listOffset = listOffset
    }
}
