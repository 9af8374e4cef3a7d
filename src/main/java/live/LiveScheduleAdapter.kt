/*
 * Builds one LiveScheduleListFragment page per map in pageInfos. Each page is titled by the map's
 * "title" and gets its "course_id" and "status" values as string arguments, which are null when a
 * key is absent.
 */
package live

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norrizo.live.fragment.LiveScheduleListFragment

class LiveScheduleAdapter(private val pageInfos: List<HashMap<String, String>>, fm:FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return pageInfos.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pageInfos[position]["title"]
    }

    /**
     * Creates a new fragment on each call. FragmentPagerAdapter calls this only when no fragment
     * for the position is already attached.
     */
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putString("course_id",pageInfos[position]["course_id"])
        bundle.putString("status",pageInfos[position]["status"])
        val fragment = LiveScheduleListFragment()
        fragment.arguments = bundle
        return fragment
    }
}
