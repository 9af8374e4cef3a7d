/*
 * Supplies ViewPager pages, one per Dream, each built from a DreamViewpagerItemBinding sized to
 * the screen width and filled with the dream's image, head, title and scrollable description.
 * instantiateItem adds the page root to the container and returns that same root as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it again. A null list
 * yields zero pages.
 */
package adapter

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.DreamViewpagerItemBinding
import com.norrizo.App
import com.norrizo.bean.Dream
import com.norrizo.comm.loadImage

class DreamPagerAdapter(private val context: Context, private val dreams: ArrayList<Dream>?):
    PagerAdapter(){

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return dreams?.size ?: 0
    }

    /**
     * The root is added before any filling, so if binding the dream throws, the page still exists
     * and is only left unfilled.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // inflate(LayoutInflater, ViewGroup, boolean) is looked up and called by reflection
        val inflate = DreamViewpagerItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(container.context), container, false) as DreamViewpagerItemBinding
        container.addView(inflate.root)

        try {
            val dream = dreams!![position]

            // sizes are scaled from a 360-wide design to the screen width
            val layoutParams: ViewGroup.LayoutParams = inflate.headView.layoutParams
            // Multiplying before dividing keeps integer precision: on a 1080-pixel screen,
            // 292*1080/360 gives 876 wide and 276*1080/360 gives 828 high.
            layoutParams.width = ((292*App.screenWidth)/360)

            inflate.itemLayout.layoutParams.width = ((292*App.screenWidth)/360)
            inflate.itemLayout.layoutParams.height = ((276*App.screenWidth)/360)

            context?.loadImage(dream.image ?: "", inflate.image)

            inflate.headView.text = dream.head
            inflate.title.text = dream.title

            inflate.content.movementMethod = ScrollingMovementMethod.getInstance()
            inflate.content.text = dream.desc


        }catch (e: Exception){
            e.printStackTrace()
        }

        return inflate.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj;
    }

}
