/*
 * Builds one ViewPager page per image url. Each page is a single ImageView that loads the url and
 * opens an image viewer for it when tapped. The page view is both added to the container and
 * returned as the key, so isViewFromObject matches by identity and destroyItem removes that same
 * view.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrizo.R
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.setOnClick
import com.norrizo.comm.loadImage
import android.widget.ImageView
import java.util.ArrayList

class IHViewPagerAdapter(private val context: Context, private val list: ArrayList<String>?) : PagerAdapter() {

    override fun getCount(): Int {
        return list?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_ih_viewpager, null)
        try {
            context.loadImage(list!![position], view.imageView)
            container.addView(view)
            // The listener captures this position, so each page opens the viewer for its own url,
            // with its ImageView passed along.
            view.imageView.setOnClickListener {
                context?.openImageViewer(list[position], view.imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

/**
 * Looks the image view up by id on each access rather than caching it.
 */
private val View.imageView: ImageView get() = findViewById(R.id.imageView)
