package view

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** Shrinks and fades the pages beside the current one of a ViewPager. */
class PageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1 - 0.15f * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1 - 0.5f * abs(position).coerceAtMost(1f)
    }
}
