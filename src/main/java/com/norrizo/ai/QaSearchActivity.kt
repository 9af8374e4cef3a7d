/*
 * Searches AI sessions by keyword, with paging. Each non-empty text change resets to page 1 and
 * calls search, and pull-to-refresh does the same. Reaching the end of the list makes PagingHelper
 * call onLoadMore, which moves to the next page only when hasMore is true and nothing is loading.
 * search tags each request with a newly incremented requestId. Callbacks from an older request are
 * dropped, so only the latest response updates the adapter, hasMore and the loading flag.
 */
package com.norrizo.ai

import android.os.Bundle
import android.view.LayoutInflater
import com.norrizo.max.adapter.MaxMainAdapter as ChatMainAdapter
import com.norrizo.BaseActivity
import com.norrizo.bean.MaxMainListModel
import com.norrizo.comm.focusAndShowKeyboard
import com.norrizo.comm.setInvisible
import com.norrizo.comm.show2
import app.binding.ActivityQaSearchBinding
import dialog.SimpleTextWatcher
import util.DensityUtil
import app.drawable.DrawableHelper
import http.AiSessionApi
import http.HttpCallback
import paging.LoadMoreEvents
import paging.PagingHelper
import util.UserPrefs

class QaSearchActivity : BaseActivity() {

    /**
     * This is the 1-based page number sent to loadSessions.
     */
    private var page: Int = 1
    /**
     * The server's last reported "more pages" flag. onPage reads it before overwriting it, to
     * choose between append and replace.
     */
    private var hasMore: Boolean = false
    /**
     * Blocks overlapping load-more requests. It is set in search and cleared in onFinish of the
     * latest request.
     */
    private var loading: Boolean = false
    /**
     * A counter that identifies the newest request. Callbacks whose captured id differs from it
     * are ignored.
     */
    private var requestId: Int = 0
    /**
     * The current text of the search field. When it is empty, search only stops the refresh
     * indicator and returns.
     */
    private var keyword: String = ""
    private var paging: PagingHelper? = null
    private val adapter: ChatMainAdapter = ChatMainAdapter(false) {}

    // Inflates the binding reflectively and makes it the content view on first access
    private val binding: ActivityQaSearchBinding by lazy {
        val inflated = ActivityQaSearchBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityQaSearchBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initPage(savedInstanceState: Bundle?) {

        val isDarkMode = UserPrefs.isNightMode()
        // The background colour follows night mode, with a 16dp corner radius.
        val bg =
            DrawableHelper.roundedSolidInt(
                if (isDarkMode) "#1E262F" else "#F8F9FA",
                DensityUtil.dpToPx(this, 16)
            )
        binding.qaSearchLayout.background = bg

        binding.backView.setOnClickListener { onBackClick() }

        binding.qaSearchRefreshLayout.setOnRefreshListener { onRefresh() }

        binding.qaSearchRecyclerView.adapter = adapter
        paging = PagingHelper.create(adapter)
        paging?.setOnLoadMore { onLoadMore(it) }?.attach(binding.qaSearchRecyclerView)

        binding.qaSearchEditText.focusAndShowKeyboard()

        binding.qaSearchClearView.setOnClickListener { onClearClick() }

        binding.qaSearchEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                keyword = sequence?.toString() ?: ""
                if (keyword.isEmpty()) {
                    binding.qaSearchClearView.setInvisible()
                } else {
                    binding.qaSearchClearView.show2()
                    // A new keyword starts again from the first page and replaces the list
                    hasMore = false
                    page = 1
                    search()
                }
            }
        })
    }

    private fun onBackClick() {
        finish()
    }

    private fun onRefresh() {
        hasMore = false
        page = 1
        search()
    }

    private fun onLoadMore(event: LoadMoreEvents.LoadMoreEvent) {
        if (hasMore && !loading) {
            page += 1
            search()
        }
    }

    private fun onClearClick() {
        // Setting empty text fires onTextChanged with an empty keyword. That hides the clear icon
        // but starts no search, so the list is emptied here.
        binding.qaSearchEditText.setText("")
        adapter.clearItems()
    }

    private fun search() {
        if (keyword.isEmpty()) {
            binding.qaSearchRefreshLayout.isRefreshing = false
            loading = false
            return
        }
        // A page-1 request (new keyword or refresh) is sent even while another request is loading,
        // while load-more pages wait. For example, typing "a" then "b" quickly sends requests 1
        // and 2, and request 1's callbacks return early.
        if (loading && page != 1) return
        loading = true
        val id = ++requestId
        AiSessionApi.loadSessions(page, keyword, null, object : HttpCallback<ArrayList<MaxMainListModel>>() {
            // The parameter hasMore shadows the field, so the field is reached through
            // this@QaSearchActivity.
            override fun onPage(t: ArrayList<MaxMainListModel>, hasMore: Boolean) {
                if (id != requestId) return
                paging?.onLoadFinished(hasMore)
                // Append while paging, otherwise replace the list
                if (this@QaSearchActivity.hasMore) adapter.addItems(t) else adapter.setItems(t)
                this@QaSearchActivity.hasMore = hasMore
            }

            override fun onFinish() {
                // A stale finish is ignored so that it cannot clear the loading flag or the
                // refresh indicator of a newer request.
                if (id != requestId) return
                if (!pageReceived && page > 1) page--
                binding.qaSearchRecyclerView.show2()
                loading = false
                binding.qaSearchRefreshLayout.isRefreshing = false
            }
        })
    }

}
