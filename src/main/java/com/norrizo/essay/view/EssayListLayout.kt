package com.norrizo.essay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EssayListBinding
import com.norrizo.bean.Essay
import com.norrizo.essay.adapter.EssayListAdapter
import com.norrizo.http.HttpUtil
import http.HttpCallback
import paging.PagingHelper

class EssayListLayout : LinearLayout {

    private val binding: EssayListBinding = EssayListBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * The lambda reads readAction each time it runs, so a handler assigned after construction
     * still takes effect.
     */
    private val adapter = EssayListAdapter { readAction() }
    private var isLoading = false
    /**
     * Decides how the next page is merged: true appends to the list, false replaces it, so the
     * first load always replaces.
     */
    private var hasMore = false
    private var page = 1
    private var loadMoreHelper: PagingHelper? = null

    private var levelId = ""
    private var exrSrc = ""
    private var exrId = ""

    var readAction: () -> Unit = {}

    constructor(context: Context) : super(context) {
        addView(binding.root)
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addView(binding.root)
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        orientation = VERTICAL

        binding.refreshLayout.setOnRefreshListener { onRefresh() }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        loadMoreHelper = PagingHelper.create(adapter)
        loadMoreHelper?.setOnLoadMore { onLoadMore() }?.attachTo(binding.recyclerView)
    }

    private fun onRefresh() {
        // A refresh while a request is in flight only stops the spinner, so two requests never
        // overlap.
        if (isLoading) {
            binding.refreshLayout.isRefreshing = false
            return
        }
        // Clearing hasMore makes onPage replace the list instead of appending to stale items.
        hasMore = false
        page = 1
        loadData()
    }

    private fun onLoadMore() {
        if (hasMore && !isLoading) {
            // The page number is advanced before the request; onFinish rolls it back if no page
            // arrived.
            page++
            loadData()
        }
    }

    private fun loadData() {
        if (isLoading) {
            binding.refreshLayout.isRefreshing = false
            return
        }
        // Set before the request and cleared only in onFinish, so every other entry point is
        // blocked until the callback completes.
        isLoading = true

        HttpUtil.getEssays(page, levelId, exrSrc, exrId, object : HttpCallback<Essay>() {
            override fun onFinish() {
                // If page 3 fails, page drops back to 2, so the next load-more asks for page 3
                // again; page 1 is never decremented.
                if (!pageReceived && page > 1) page--
                isLoading = false
                binding.refreshLayout.isRefreshing = false
            }

            override fun onPage(t: Essay, hasMore: Boolean) {
                loadMoreHelper?.finishLoad(hasMore)
                // A null item list leaves both the adapter contents and hasMore unchanged.
                t.items?.let {
                    // Append when the previous page reported more data, otherwise start the list over
                    if (this@EssayListLayout.hasMore) {
                        adapter.addItems(it)
                    } else {
                        adapter.replaceItems(it)
                    }
                    this@EssayListLayout.hasMore = hasMore
                }
            }
        })
    }

    fun load(levelId: String? = null, exrSrc: String? = null, exrId: String? = null) {
        // Null filters become empty strings before the request is made.
        this.levelId = levelId ?: ""
        this.exrSrc = exrSrc ?: ""
        this.exrId = exrId ?: ""
        loadData()
    }
}
