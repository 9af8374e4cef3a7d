/*
 * Supplies ViewPager pages, one per experience item, each showing an image, a title and a summary.
 * Every page's root view is both the added child and the key object, so isViewFromObject and
 * destroyItem compare and remove by that same view.
 */
package app.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.BngDetailExperienceBinding
import com.norrizo.bean.BngBuyExperienceItem
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setTextOrHide

class ExperiencePagerAdapter(private val items: List<BngBuyExperienceItem>?) : PagerAdapter() {
    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The binding is inflated through its static inflate(LayoutInflater, ViewGroup, boolean) looked up by name
        val binding = BngDetailExperienceBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(container.context), container, false) as BngDetailExperienceBinding
        // The view is added before it is filled. A failure while filling therefore still leaves an
        // attached page.
        container.addView(binding.root)

        // An out-of-range index or an error while loading content is only printed, and the page
        // stays blank.
        try {
            val bannerItem = items?.get(position)
            binding.image.loadImageOrIgnore(bannerItem?.image)
            binding.title.setTextOrHide(bannerItem?.title)
            binding.summary.setTextOrHide(bannerItem?.summary)



        }catch (e: Exception){
            e.printStackTrace()
        }



        return binding.root
    }

    /**
     * The cast holds because instantiateItem returns the root view as the key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
