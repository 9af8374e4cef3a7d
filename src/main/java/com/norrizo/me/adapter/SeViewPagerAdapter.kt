/*
 * Shows a list of Se records as ViewPager pages, inflating a new page for each position and
 * filling it with the record's avatar, name, job, HSK level and score, HTML content, video tag and
 * certificate image. instantiateItem adds the page to the container and returns the page view
 * itself as its key. isViewFromObject compares that key by equality, and destroyItem removes it.
 * The private View extension properties at the end find each child widget by id.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrizo.R
import com.norrizo.VideoActivity
import com.norrizo.bean.Se
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.htmlFormat
import com.norrizo.comm.loadImage
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norrizo.comm.startActivityWithExtra

class SeViewPagerAdapter(private val context: Context, private val list: ArrayList<Se>?) : PagerAdapter(){
    /**
     * A null list gives zero pages.
     */
    override fun getCount() = list?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_se_viewpager, null)
        // Any exception while binding is printed, and the partly filled page is still added and
        // returned.
        try {
            val model = list!![position]
            context?.loadImage(model.avatar, view.avatar)
            view.name.text = model.nickname
            view.job.text = model.job
            // The level row is hidden only when both level and score are empty. If either one has
            // text, the row shows both fields.
            if(TextUtils.isEmpty(model.hskLevel) && TextUtils.isEmpty(model.hskScore)) {
                view.levelLayout.visibility = View.GONE
            }else{
                view.levelLayout.visibility = View.VISIBLE
                view.hskLevel.text = model.hskLevel
                view.hskScore.text = model.hskScore
            }
            // The scrolling movement method lets long content scroll inside its own TextView.
            view.content.movementMethod = ScrollingMovementMethod.getInstance()
            view.content.text = htmlFormat(model.content)
            // A non-empty video shows the tag. Tapping it opens VideoActivity with the video as
            // text under the extra "url".
            if(TextUtils.isEmpty(model.video)) {
                view.vipTag.visibility = View.GONE
            }else{
                view.vipTag.visibility = View.VISIBLE
                view.vipTag.setOnClickListener {
                    context.startActivityWithExtra(VideoActivity::class.java, "url", model.video.toString())
                }
            }
            if(TextUtils.isEmpty(model.cert)) {
                view.certLayout.visibility = View.GONE
            }else{
                view.certLayout.visibility = View.VISIBLE
                // The thumbnail loads the raw cert value, while the full-screen viewer gets that
                // value after getReplaceUrl.
                context?.loadImage(model.cert.toString(), view.cert)
                view.cert.setOnClickListener {
                    context.openImageViewer(getReplaceUrl(model.cert.toString()), view.cert)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        container.addView(view)
        return view
    }

    /**
     * This cast works because instantiateItem returned the page view as the key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

/**
 * Each getter calls findViewById on every access, so nothing is cached between uses.
 */
private val View.avatar: ImageView get() = findViewById(R.id.avatar)
private val View.name: TextView get() = findViewById(R.id.name)
private val View.job: TextView get() = findViewById(R.id.job)
private val View.levelLayout: LinearLayout get() = findViewById(R.id.levelLayout)
private val View.hskLevel: TextView get() = findViewById(R.id.hskLevel)
private val View.hskScore: TextView get() = findViewById(R.id.hskScore)
private val View.content: TextView get() = findViewById(R.id.content)
private val View.vipTag: ImageView get() = findViewById(R.id.vipTag)
private val View.certLayout: LinearLayout get() = findViewById(R.id.certLayout)
private val View.cert: ImageView get() = findViewById(R.id.cert)
