/*
 * Scroll listener base with an empty onScroll, so subclasses implement only onScrollStateChanged.
 */
package dialog

import android.widget.AbsListView

abstract class BaseScrollListener : AbsListView.OnScrollListener {
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int)
    {
    }

}
