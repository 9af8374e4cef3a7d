/*
 * Builds one ViewPager page per Dream. Each page inflates a card layout, sizes the card from
 * App.screenWidth, loads the image and fills the head, title and scrollable description. The pager
 * creates and attaches a page through instantiateItem, matches it to its key with
 * isViewFromObject, and detaches it with destroyItem. The page view itself serves as the key. The
 * private View extension properties at the bottom look up the card's child views by id on each
 * access.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Dream
import com.norrizo.comm.loadImage
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.ArrayList

class DreamViewPagerAdapter(private val context: Context, private val list: ArrayList<Dream>?) : PagerAdapter() {

    override fun getCount(): Int {
        // A null list counts as zero pages.
        return list?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_dream_viewpager, null)
        // Any failure while binding, such as a null list or a bad position, is only printed, and
        // the inflated page is still added and returned.
        try {
            val data = list!![position]
            // Sizes scale with the screen width against a 360-wide layout
            view.headView.layoutParams.width = App.screenWidth * 292 / 360
            // With App.screenWidth = 720, the card is 584 wide and 552 tall.
            view.itemLayout.layoutParams.width = App.screenWidth * 292 / 360
            view.itemLayout.layoutParams.height = App.screenWidth * 276 / 360
            context.loadImage(data.image, view.image)
            view.headView.text = data.head
            view.title.text = data.title
            // Lets a long description scroll inside its own TextView, so the card keeps its fixed
            // height.
            view.content.movementMethod = ScrollingMovementMethod.getInstance()
            view.content.text = data.desc
        } catch (e: Exception) {
            e.printStackTrace()
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This cast holds because instantiateItem returns the page view itself as the key.
        container.removeView(`object` as View)
    }
}

private val View.headView: TextView get() = findViewById(R.id.headView)
private val View.itemLayout: RelativeLayout get() = findViewById(R.id.itemLayout)
private val View.image: ImageView get() = findViewById(R.id.image)
private val View.title: TextView get() = findViewById(R.id.title)
private val View.content: TextView get() = findViewById(R.id.content)
