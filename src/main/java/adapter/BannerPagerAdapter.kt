package adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrizo.bean.BuyBanner
import com.norrizo.comm.loadImage
import app.binding.VipViewpagerItemBinding as AdapterVipViewpagerBinding
import com.norrizo.comm.getReplaceUrl

class BannerPagerAdapter(context: Context, banner: ArrayList<*>) : PagerAdapter() {

    private val context: Context
    private val banners: ArrayList<*>

    init {
        this.context = context
        this.banners = banner
    }

    /**
     * Each page's key object is its root view, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, obj: Any)= view === obj

    override fun getCount() = banners.size

    /**
     * The object here is the root view returned by instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The binding is created through its generated static inflate method, looked up by name
        val binding = AdapterVipViewpagerBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(container.context), container, false) as AdapterVipViewpagerBinding

        // PagerAdapter requires instantiateItem to add its page to the container itself.
        container.addView(binding.root)

        // Every element must be a BuyBanner, or the cast throws. The image path goes through
        // getReplaceUrl before loading.
        context.loadImage(getReplaceUrl((banners[position] as BuyBanner).image), binding.image)

        // Titles may carry HTML markup, which is rendered rather than shown raw.
        binding.value.text = Html.fromHtml((banners[position] as BuyBanner).title)

        return binding.root
    }
}
