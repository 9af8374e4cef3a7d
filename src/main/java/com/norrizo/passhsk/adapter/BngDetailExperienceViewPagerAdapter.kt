/*
 * ViewPager adapter that builds one page per BngBuyExperienceItem, loading its image and setting
 * or hiding its title and summary. The inflated view itself serves as the page key.
 * isViewFromObject matches that key by reference, and destroyItem removes the view directly.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.norrizo.R
import com.norrizo.bean.BngBuyExperienceItem
import com.norrizo.comm.loadImage
import com.norrizo.comm.setTextOrHide

class BngDetailExperienceViewPagerAdapter(private val context: Context, private val list: List<BngBuyExperienceItem>?) : PagerAdapter() {
    override fun getCount(): Int {
        // A null list yields zero pages.
        return list?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_bng_detail_experience_viewpager, null)
        // Binding errors are only printed, and the page is still added and returned, so the pager
        // gets a view for every position it asks for.
        try {
            val item = list?.get(position)
            val iv = view.findViewById<ImageView>(R.id.image)
            iv.loadImage(item?.image)
            val title = view.findViewById<TextView>(R.id.title)
            title.setTextOrHide(item?.title)
            val summary = view.findViewById<TextView>(R.id.summary)
            summary.setTextOrHide(item?.summary)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        container.addView(view)
        // Returning the view as the key is what lets isViewFromObject use a plain identity check.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
