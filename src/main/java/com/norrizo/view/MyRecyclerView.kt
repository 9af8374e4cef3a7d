/*
 * Wraps a caller's adapter in the inner Wrapper, which puts an optional header before its items
 * and one footer after them. It shifts positions so the caller's adapter sees only its own
 * indices. Header and footer use negative view types, and the grid span lookup uses that to give
 * them a full row. The footer is one FrameLayout kept for the life of the view; its visibility,
 * reachable through getFooterParent, gates the load-more callback that the scroll listener fires
 * when the last position is visible during a downward scroll. Setters return this so they chain,
 * and the ones that change header or footer notify the wrapper.
 */
package com.norrizo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that wraps its adapter with an optional header and a load-more footer, set up in one
 * chain: gridLayout(4).bindAdapter(adapter).headerLayout(..).footerLayout(..).onLoadMore(..). The
 * load-more action runs when the footer scrolls into view while it is visible.
 */
class MyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    /**
     * The caller's adapter; the Wrapper asks it for counts, types and bindings on every call
     * rather than copying its items.
     */
    private var inner: Adapter<ViewHolder>? = null
    private var header: View? = null
    private val footerParent = FrameLayout(context)
    private var loadMore: Runnable? = null

    init {
        footerParent.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutManager = LinearLayoutManager(context)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // GridLayoutManager extends LinearLayoutManager, so this still works after
                // gridLayout; any other manager ends the check here.
                val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
                // Runs on each downward scroll step while the footer is the last visible position,
                // not just once.
                if (dy > 0 && footerParent.visibility == View.VISIBLE && last == (adapter?.itemCount ?: 0) - 1) loadMore?.run()
            }
        })
    }

    fun gridLayout(spanCount: Int): MyRecyclerView {
        layoutManager = GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Any negative view type spans all columns; with no adapter the type counts as 0
                // and takes one column.
                override fun getSpanSize(position: Int) = if (adapter?.getItemViewType(position) ?: 0 < 0) spanCount else 1
            }
        }
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun bindAdapter(adapter: Adapter<*>): MyRecyclerView {
        inner = adapter as Adapter<ViewHolder>
        this.adapter = Wrapper()
        return this
    }

    fun headerLayout(layoutId: Int): MyRecyclerView {
        header = LayoutInflater.from(context).inflate(layoutId, this, false)
        // Before bindAdapter there is no adapter, so this notify does nothing and the header
        // appears once the Wrapper is set.
        notifyDataChanged()
        return this
    }

    fun footerLayout(layoutId: Int): MyRecyclerView {
        footerParent.removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, footerParent, true)
        notifyDataChanged()
        return this
    }

    fun onLoadMore(action: Runnable): MyRecyclerView {
        loadMore = action
        return this
    }

    fun getFooterParent(): View = footerParent

    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    private inner class Wrapper : Adapter<ViewHolder>() {
        /**
         * Recomputed from header on each call, so a header added after binding shifts every inner
         * position by one at the next notify.
         */
        private val headerCount get() = if (header != null) 1 else 0

        override fun getItemCount() = headerCount + (inner?.itemCount ?: 0) + 1

        override fun getItemViewType(position: Int): Int = when {
            position < headerCount -> HEADER
            // With a header and 3 inner items the count is 5: position 0 is the header, 1..3 map
            // to inner 0..2, and 4 is the footer.
            position == itemCount - 1 -> FOOTER
            else -> inner!!.getItemViewType(position - headerCount)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
            HEADER -> object : ViewHolder(header!!) {}
            FOOTER -> object : ViewHolder(footerParent) {}
            else -> inner!!.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Header and footer views are built once and need no binding; other positions drop the
            // header offset before reaching the inner adapter.
            if (getItemViewType(position) >= 0) inner!!.onBindViewHolder(holder, position - headerCount)
        }
    }

    private companion object {
        const val HEADER = -1000
        const val FOOTER = -1001
    }
}
