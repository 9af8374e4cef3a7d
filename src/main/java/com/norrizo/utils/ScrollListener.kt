/*
 * Scroll listener with empty callbacks, so a subclass can override only the one it needs.
 */
package com.norrizo.utils

import android.widget.AbsListView

open class ScrollListener : AbsListView.OnScrollListener {
    override fun onScrollStateChanged(
        view: AbsListView,
        scrollState: Int
    ) {
    }

    override fun onScroll(
        view: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
    }
}
