/*
 * Shows each Se entry as one ViewPager page with avatar, name, job, optional level, scrollable
 * content, optional video tag and optional certificate image. The ViewPager calls instantiateItem
 * to build a page and add it to the container, and destroyItem to remove it. The page's root view
 * is also the page's key object, which isViewFromObject compares by identity.
 */
package adapter

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.SeViewpagerItemBinding
import com.norrizo.VideoActivity
import com.norrizo.bean.Se
import com.norrizo.comm.loadImage
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.htmlFormat

class SeViewPagerAdapter(private val context: Context, private val items: ArrayList<Se>?) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * A null list counts as zero pages, so instantiateItem is not reached for it.
     */
    override fun getCount() = items?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The binding is inflated through its static inflate(LayoutInflater, ViewGroup, boolean)
        val method = SeViewpagerItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // The method is static, so it is invoked with a null receiver; attachToRoot is false, so
        // the explicit addView below attaches the root exactly once.
        val binding = method.invoke(null, LayoutInflater.from(container.context), container, false) as SeViewpagerItemBinding
        container.addView(binding.root)
        // Any exception while filling the page is only printed, and the page is still returned in
        // whatever state it was left.
        try {
            val se = items!![position]
            context?.loadImage(se.avatar, binding.avatar)
            binding.name.text = se.nickname
            binding.job.text = se.job
            // The level row is hidden only when both the level and the score are empty; if either
            // has text, the row is shown.
            if (TextUtils.isEmpty(se.hskLevel) && TextUtils.isEmpty(se.hskScore)) {
                binding.levelLayout.visibility = View.GONE
            } else {
                binding.levelLayout.visibility = View.VISIBLE
                binding.hskLevel.text = se.hskLevel
                binding.hskScore.text = se.hskScore
            }
            // The movement method lets long content scroll inside its own view within the page.
            binding.content.movementMethod = ScrollingMovementMethod.getInstance()
            binding.content.text = htmlFormat(se.content)
            if (TextUtils.isEmpty(se.video)) {
                binding.vipTag.visibility = View.GONE
            } else {
                binding.vipTag.visibility = View.VISIBLE
                binding.vipTag.setOnClickListener {
                    // The video address is passed to VideoActivity under the extra key "url".
                    context.startActivityWithExtra(VideoActivity::class.java, "url", se.video.toString())
                }
            }
            if (TextUtils.isEmpty(se.cert)) {
                binding.certLayout.visibility = View.GONE
            } else {
                binding.certLayout.visibility = View.VISIBLE
                context?.loadImage(se.cert.toString(), binding.cert)
                binding.cert.setOnClickListener {
                    // The viewer gets the certificate address after getReplaceUrl, while the
                    // thumbnail above loads the unchanged address.
                    context.openImageViewer(getReplaceUrl(se.cert.toString()), binding.cert)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding.root
    }

    /**
     * This is true because instantiateItem returns the same root view that it adds to the
     * container.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
