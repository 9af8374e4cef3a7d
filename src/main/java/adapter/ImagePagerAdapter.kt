/*
 * Pages through a list of image URLs in a ViewPager, loading each into its page and opening a full
 * viewer for the same URL on tap. Each page root is added to the container and returned as its
 * key. isViewFromObject compares that key by identity, and destroyItem removes it.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.IhViewpagerBinding
import com.norrizo.comm.loadImage
import com.norrizo.comm.openImageViewer

class ImagePagerAdapter(private val context: Context, private val images: ArrayList<String>?): PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return images?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        
        // inflate(LayoutInflater, ViewGroup, boolean) is looked up and called by reflection
        val inflate = IhViewpagerBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(container.context), container, false) as IhViewpagerBinding
        container.addView(inflate.root)

        // Any failure while loading or wiring the click is printed and swallowed, leaving an empty
        // page in place rather than breaking the pager.
        try {

            context?.loadImage(images!![position], inflate.imageView)
            inflate.imageView.setOnClickListener{
                context?.openImageViewer(images!![position], inflate.imageView)
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

        return inflate.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj;
    }


}
