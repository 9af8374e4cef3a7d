/*
 * Shows a pull-to-refresh list of chat sessions, paging through AiSessionApi.loadSessions by type
 * and keyword, and opens QaChatActivity for a tapped session. load stores the filters and calls
 * reload, which resets to page 1 and bumps requestGen, while load-more events advance page and
 * fetch again. Each callback compares its captured generation with requestGen, so a response from
 * a request overtaken by a reload neither changes the list nor clears the spinner or load-more
 * guard. hasMore chooses between appending and replacing; a reload sets it false, so the first
 * page replaces the list.
 */
package com.norrizo.ai.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrizo.ai.QaChatActivity
import com.norrizo.ai.adapter.QAChatListAdapter
import com.norrizo.bean.MaxMainListModel
import com.norrizo.comm.startActivityWithBundle
import http.AiSessionApi
import http.HttpCallback
import paging.LoadMoreEvents.LoadMoreEvent
import paging.PagingHelper

class QaChatListView(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {
    private var page = 1
    private var hasMore = false
    private var type = ""
    private var keyword = ""
    private var isLoadingMore = false
    private var requestGen = 0

    private val adapter = QAChatListAdapter {
        gotoChatPage(it)
    }

    private val pageHelper = PagingHelper.wrap(adapter)

    private val recyclerView: RecyclerView by lazy {
        createRecyclerView()
    }

    init {
        initViews(context)
    }


    private fun gotoChatPage(model: MaxMainListModel) {
        val bundle = Bundle()
        bundle.putString("type",model.type?:"")
        // A missing type or session id is passed as an empty string.
        bundle.putString("session_id",model.session_id?:"")
        context?.startActivityWithBundle(QaChatActivity::class.java, bundle)
    }

    private fun createRecyclerView(): RecyclerView {
        val recyclerView = RecyclerView(context)
        return recyclerView
    }

    private fun initViews(context: Context) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        addView(recyclerView)
        pageHelper.setOnLoadMoreListener {
            onLoadMore(it)
        }.attachTo(recyclerView)
        setOnRefreshListener {
            onRefresh()
        }


    }

    fun load(type: String,keyword: String = "",end:()->Unit = {}) {
        this.type = type
        this.keyword = keyword
        reload(end)
    }

    private fun onLoadMore(event: LoadMoreEvent) {
        // This stops overlapping load-more fetches; onFinish of the current-generation request
        // clears it.
        if (isLoadingMore) return
        isLoadingMore = true
        page++
        fetchPage()
    }

    private fun onRefresh() {
        reload()
    }


    private fun fetchPage(i:()->Unit = {}){
        val gen = requestGen
        val requestPage = page
        var applied = false
        AiSessionApi.loadSessions(page, keyword,type, object : HttpCallback<Any>() {
            override fun onFinish() {
                // For the latest request, onFinish stops both the refresh spinner and the load-more
                // guard; it always runs the caller's end callback.
                if (gen == requestGen) {
                    isRefreshing = false
                    isLoadingMore = false
                    // If a load-more request ends without applying a page, page steps back so the
                    // next load-more asks for the same page again; for example, an unanswered page
                    // 3 leaves page at 2. The step is skipped if page has moved since.
                    if (!applied && requestPage > 1 && page == requestPage) page = requestPage - 1
                }
                i.invoke()
            }

            override fun onPage(t: Any, b: Boolean) {
                if (gen != requestGen) return
                applied = true
                applyPage(t =  t as ArrayList<MaxMainListModel>, b = b)
            }

            fun applyPage(t: ArrayList<MaxMainListModel>,b: Boolean){
                pageHelper.setLoadMoreEnabled(b)
                // hasMore still holds the previous response's flag here, since it is updated only
                // after the items are placed.
                if (hasMore) {
                    adapter.addItems(t)
                } else {
                    adapter.replaceItems(t)
                }
                hasMore = b
            }
        })
    }

    private fun reload( end:()->Unit = {}){
        page = 1
        hasMore = false
        requestGen++
        fetchPage(i = end)
    }

}
