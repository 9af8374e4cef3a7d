/*
 * Shows one page per Se entry in a ViewPager, filling each page with avatar, name, job, level,
 * scrollable content, video tag and certificate. instantiateItem inflates and binds a page, adds
 * it to the container and returns the View itself as the page key. isViewFromObject matches pages
 * by identity against that key, and destroyItem removes the same View. Pages are 85% of the pager
 * width.
 */
package com.norrizo.buy.adapter

import com.norrizo.comm.htmlFormat
import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.norrizo.R
import com.norrizo.VideoActivity
import com.norrizo.bean.Se
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.dip2px
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.loadImage
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.view.ScrollTextView
import java.util.ArrayList

class NewSeViewPagerAdapter(
    private val context: Context,
    private val list: ArrayList<Se>?
) : PagerAdapter() {

    override fun getCount(): Int {
        // A null list gives zero pages, so instantiateItem never runs for it and the later list!!
        // is reached only when the list exists.
        return list?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var seView = LayoutInflater.from(context).inflate(R.layout.adapter_se_viewpager, container, false)
        // If binding throws, the trace is printed and the partly filled page is still added and
        // returned, so the pager always gets a view for the position.
        try {
            // The last page also gets a right margin
            if (position == count - 1) {
                (seView.findViewById<LinearLayout>(R.id.ll_content)?.layoutParams as LinearLayout.LayoutParams).setMargins(dip2px(16f), 0, dip2px(16f), 0)
            } else {
                (seView.findViewById<LinearLayout>(R.id.ll_content)?.layoutParams as LinearLayout.LayoutParams).setMargins(dip2px(16f), 0, 0, 0)
            }
            val model = list!![position]
            context?.loadImage(model.avatar,seView.findViewById(R.id.avatar))
            // The avatar image load is tried even when the URL is empty, but the tap-to-view
            // listener is attached only when there is a URL.
            if (!TextUtils.isEmpty(model.avatar)){
                seView.findViewById<ImageView>(R.id.avatar).setOnClickListener {
                    // Only the viewer receives the URL passed through getReplaceUrl. The inline
                    // load uses model.avatar as given.
                    context?.openImageViewer(getReplaceUrl(model.avatar.toString()),seView.findViewById(R.id.avatar))
                }
            }
            seView.findViewById<TextView>(R.id.name).text = model.nickname
            seView.findViewById<TextView>(R.id.job).text = model.job

            // The level row is hidden only when both values are empty. If just one is empty, its
            // TextView shows empty or null text.
            if (TextUtils.isEmpty(model.hskLevel) && TextUtils.isEmpty(model.hskScore)){
                seView.findViewById<LinearLayout>(R.id.levelLayout).visibility = View.GONE
            }else{
                seView.findViewById<LinearLayout>(R.id.levelLayout).visibility = View.VISIBLE
                seView.findViewById<TextView>(R.id.hskLevel).text = model.hskLevel
                seView.findViewById<TextView>(R.id.hskScore).text = model.hskScore
            }

            // A scrolling movement method lets long content scroll inside its own box rather than
            // stretching the page.
            seView.findViewById<ScrollTextView>(R.id.content).movementMethod = ScrollingMovementMethod.getInstance()
            seView.findViewById<ScrollTextView>(R.id.content).text = htmlFormat(model.content)

            // The tag appears only for entries with a video. Tapping it starts VideoActivity with
            // the video under the "url" extra.
            if (TextUtils.isEmpty(model.video)){
                seView.findViewById<ImageView>(R.id.vipTag).visibility = View.GONE
            }else{
                seView.findViewById<ImageView>(R.id.vipTag).visibility = View.VISIBLE
                seView.findViewById<ImageView>(R.id.vipTag).setOnClickListener {
                    context?.startActivityWithExtra(VideoActivity::class.java,"url",model.video.toString())
                }
            }

            // The certificate block is shown, loaded and made tappable only when a cert URL
            // exists.
            if (TextUtils.isEmpty(model.cert)){
                seView.findViewById<LinearLayout>(R.id.certLayout).visibility = View.GONE
            }else{
                seView.findViewById<LinearLayout>(R.id.certLayout).visibility = View.VISIBLE
                context?.loadImage(model.cert.toString(),seView.findViewById(R.id.cert))
                seView.findViewById<ImageView>(R.id.cert).setOnClickListener {
                    context?.openImageViewer(getReplaceUrl(model.cert.toString()),seView.findViewById(R.id.cert))
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        // The page must be attached here, because the pager only calls this method and never adds
        // the returned object itself.
        container.addView(seView)
        return seView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem always returns the inflated View as the key.
        container.removeView(`object` as View)
    }

    override fun getPageWidth(position: Int): Float {
        // At 0.85 of the width, each page leaves room for part of the next page to show.
        return 0.85f
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}
