/*
 * Shows a paged list of special records for a level, fetched with HskkApi.getSpecialHistory, with
 * pull-to-refresh and load-more driven by PagingHelper. The fields page, hasMore and loading are
 * shared by every path. Refresh resets to page 1 and replaces the list. Load-more advances the
 * page and appends. loading blocks overlapping requests, and the callback's onFinish clears it and
 * stops the refresh indicator.
 */
package com.norrizo.hskk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EssayListBinding
import com.norrizo.bean.SpecialRecord
import com.norrizo.hskk.adapter.SpecialRecordListAdapter
import http.HskkApi
import http.HttpCallback
import paging.LoadMoreEvents
import paging.PagingHelper

class SpecialRecordListLayout : LinearLayout {
    private val binding = EssayListBinding.inflate(LayoutInflater.from(this.context), this, false)
    private val adapter = SpecialRecordListAdapter()
    private var page = 1
    /**
     * Besides allowing load-more, this flag decides whether the next result is appended or
     * replaces the list.
     */
    private var hasMore = false
    private var loading = false
    /**
     * Stays empty until setData is called; a null level is also stored as empty.
     */
    private var levelId = ""

    private var loadMoreHelper: PagingHelper? = null

    constructor(context: Context) : super(context) {
        addView(binding.root)
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        addView(binding.root)
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        orientation = VERTICAL
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = adapter
        // The helper is built on the adapter and attached to the recycler view, and it reports
        // scroll-to-end events to onLoadMore.
        loadMoreHelper = PagingHelper.create(adapter)
        loadMoreHelper?.setOnLoadMore { onLoadMore(it) }
            ?.attach(binding.recyclerView)
    }

    private fun onRefresh() {
        // While a request is running, the pull is ignored and the spinner is stopped so it does
        // not keep spinning.
        if (loading) {
            binding.refreshLayout.isRefreshing = false
            return
        }
        // Clearing hasMore here makes the coming result replace the list rather than append.
        hasMore = false
        page = 1
        loadPage()
    }

    private fun onLoadMore(it: LoadMoreEvents.LoadMoreEvent) {
        if (hasMore && !loading) {
            // The page is advanced before the request. If no page arrives, onFinish steps it back,
            // so a failed page 3 returns to 2 and the next load-more asks for 3 again.
            page++
            loadPage()
        }
    }

    private fun loadPage() {
        if (loading) {
            binding.refreshLayout.isRefreshing = false
            return
        }
        loading = true
        HskkApi.getSpecialHistory(page.toString(), levelId, object : HttpCallback<ArrayList<SpecialRecord>>() {
            override fun onFinish() {
                // The rollback never goes below page 1, and it runs before loading is cleared.
                if (!pageReceived && page > 1) page--
                loading = false
                binding.refreshLayout.isRefreshing = false
            }

            private fun handleResult(r: ArrayList<SpecialRecord>, hasNext: Boolean) {
                loadMoreHelper?.finishLoad(hasNext)
                // Append when the previous page reported more data, otherwise replace the list
                if (hasMore)
                    adapter.appendRecords(r)
                else
                    adapter.setRecords(r)
                // Updated only after the append-or-replace choice, so this response's hasNext
                // governs how the next page is merged.
                hasMore = hasNext
            }

            override fun onPage(r: ArrayList<SpecialRecord>, hasNext: Boolean) {
                handleResult(r, hasNext)
            }
        })
    }

    /**
     * Stores the level and requests the current page; the call is dropped if a load is already
     * running.
     */
    fun setData(levelId: String?) {
        this.levelId = levelId ?: ""
        loadPage()
    }
}
