/*
 * Supplies ViewPager pages that each show one profile entry: avatar, name, job, optional level and
 * score, scrollable HTML-formatted text, an optional video button and an optional certificate
 * image. Each page is inflated fresh in instantiateItem, added to the container and returned as
 * its own key, which isViewFromObject and destroyItem rely on.
 */
package app.ui.adapter2

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import app.binding.SeViewpagerItemBinding
import com.norrizo.VideoActivity
import com.norrizo.bean.Se
import com.norrizo.comm.loadImage
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.comm.dip2px
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.htmlFormat

class ProfilePagerAdapter(private val context: Context, private val seItems: ArrayList<Se>?, private val margin: Float=16f) : PagerAdapter() {
    override fun getCount(): Int = seItems?.size ?: 0
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any
    /**
     * Each page takes 85% of the pager's width, so the next page peeks in; on a 1000px pager a
     * page is 850px wide.
     */
    override fun getPageWidth(position: Int): Float = 0.85f
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; the root is attached by addView below rather than by the
        // inflater.
        val binding = SeViewpagerItemBinding.inflate(inflater, null, false)
        try {
            // Every page gets a left margin of margin dp; only the last also gets a right margin,
            // so with the default 16 the final page stops 16dp short of the edge instead of
            // touching it.
            if (position == count - 1) {
                val params = binding.contentLayout.layoutParams as LinearLayout.LayoutParams
                params.setMargins(dip2px(margin),0,dip2px(margin),0)
            } else {
                val params = binding.contentLayout.layoutParams as LinearLayout.LayoutParams
                params.setMargins(dip2px(margin),0,0,0)
            }
            // getCount returns 0 for a null list, so in that case the pager has no position to
            // request.
            val se = seItems!![position]
            this.context.loadImage(se.avatar, binding.avatar)
            if (!TextUtils.isEmpty(se.avatar)) {
                binding.avatar.setOnClickListener {
                    this.context.openImageViewer(getReplaceUrl(se.avatar.toString()), binding.avatar)
                }
            }

            binding.name.text = se.nickname
            binding.job.text = se.job

            // The level row is hidden only when both level and score are empty; if either is set,
            // both fields are written.
            if (TextUtils.isEmpty(se.hskLevel) && TextUtils.isEmpty(se.hskScore)) {
                binding.levelLayout.visibility = View.GONE
            } else {
                binding.levelLayout.visibility = View.VISIBLE
                binding.hskLevel.text = se.hskLevel
                binding.hskScore.text = se.hskScore
            }

            // Lets long content scroll inside its own TextView instead of being cut off.
            binding.content.movementMethod = ScrollingMovementMethod.getInstance()
            binding.content.text = htmlFormat(se.content)
            if (TextUtils.isEmpty(se.video)) {
                binding.vipTag.visibility = View.GONE
            } else {
                binding.vipTag.visibility = View.VISIBLE
                binding.vipTag.setOnClickListener {
                    this.context.startActivityWithExtra(VideoActivity::class.java, "url", se.video.toString())
                }
            }
            if (TextUtils.isEmpty(se.cert)) {
                binding.certLayout.visibility = View.GONE
            } else {
                binding.certLayout.visibility = View.VISIBLE
                this.context.loadImage(se.cert.toString(), binding.cert)
                binding.cert.setOnClickListener {
                    this.context.openImageViewer(getReplaceUrl(se.cert.toString()), binding.cert)
                }
            }
        } catch (e: Exception) {
            // Any failure while binding is only logged; the page is still added below, possibly
            // partly filled.
            e.printStackTrace()
        }

        container.addView(binding.root)
        return binding.root
    }
}
