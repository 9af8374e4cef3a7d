/*
 * Supplies one EssayListLayout page per EssayItem to a ViewPager. Each item's name is the page
 * title and its level_id is what the page loads. A null list gives zero pages.
 */
package com.norrizo.essay.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrizo.bean.EssayItem
import com.norrizo.essay.view.EssayListLayout

/**
 * 作文列表适配器
 */
class EssayListPagerAdapter(private val list: ArrayList<EssayItem>?, private val readAction: (position: Int) -> Unit) : PagerAdapter() {
    override fun getCount(): Int {
        return list?.size ?: 0
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view === o
    }

    override fun getPageTitle(position: Int): CharSequence {
        return list?.get(position)?.name ?: ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val essayListLayout = EssayListLayout(container.context)
        // The callback captures this page's position, so reads report which tab they came from.
        essayListLayout.readAction = {
            readAction.invoke(position)
        }
        essayListLayout.load(list?.get(position)?.level_id)
        container.addView(essayListLayout)
        return essayListLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(o as View)
    }
}
