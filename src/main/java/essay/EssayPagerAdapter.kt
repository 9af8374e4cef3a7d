/*
 * Shows one EssayListLayout page per essay in a ViewPager. Each page view is created, loaded and
 * added here, removed again in destroyItem, and is itself the key object matched by identity.
 */
package essay

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrizo.bean.EssayItem
import com.norrizo.essay.view.EssayListLayout

class EssayPagerAdapter(private val essays: ArrayList<EssayItem>?, private val readAction: (Int) -> Unit) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View?)
    }

    override fun getCount(): Int {
        return essays?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence {
        return essays?.get(position)?.name.orEmpty()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewGroup: EssayListLayout = EssayListLayout(container.context)
        // The lambda captures this page's position, so a read request from the page reports that
        // page's essay index to readAction.
        viewGroup.readAction = {
            readAction(position)
        }
        viewGroup.load(essays?.get(position)?.level_id)
        container.addView(viewGroup)
        return viewGroup
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }
}
