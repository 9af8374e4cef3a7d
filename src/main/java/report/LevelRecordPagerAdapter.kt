/*
 * Gives a pager one page per HSKK level, each a SpecialRecordListLayout loaded with that level's
 * id, with tab titles from the level titles. A null list yields zero pages.
 */
package report

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrizo.bean.HSKKLevel
import com.norrizo.hskk.view.SpecialRecordListLayout

class LevelRecordPagerAdapter(private val levels: ArrayList<HSKKLevel>?) : PagerAdapter() {

    override fun getCount(): Int {
        return levels?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getPageTitle(position: Int): CharSequence {
        return levels?.get(position)?.title ?: ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = SpecialRecordListLayout(container.context)
        // A null level entry passes a null id to setData.
        val level = levels?.get(position)
        view.setData(level?.id)
        
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
