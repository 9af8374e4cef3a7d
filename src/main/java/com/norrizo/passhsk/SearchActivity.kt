/*
 * Searches material by a typed keyword and shows the results in a paged list. A search starts on
 * the keyboard's search action, which resets the page to 1 and calls search. The response goes
 * through handleResult, which either replaces the list for a first page or appends to it.
 * Scrolling near the end makes PagingHelper request the next page through the same search call.
 * The loading flag allows one request at a time, and tapping a result copies the loaded list into
 * AppState.pendingList and opens MaterialStudyActivity with the tapped index.
 */
package com.norrizo.passhsk

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchActivityBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.SectionItem
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.http.HttpUtil
import com.norrizo.passhsk.adapter.SearchAdapter
import dialog.KeyboardUtil
import dialog.SimpleTextWatcher
import http.HttpCallback
import paging.PagingHelper
import util.AppState
import util.UserPrefs

class SearchActivity : BaseActivity() {
    /**
     * Inflated on first access, which also sets it as the content view; initPage touches it first
     * through initToolbarIcon.
     */
    private val binding: SearchActivityBinding by lazy {
        SearchActivityBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }

    lateinit var adapter: SearchAdapter
    // true once a page has loaded and more results follow; the next page is appended
    var hasMore = false
    /**
     * Page number sent with each request: reset to 1 for a new search, raised before each
     * load-more request and lowered again in onFinish when that page does not arrive.
     */
    private var page = 1
    /**
     * Mirrors the search box text; an empty box gives the empty string, which blocks a search.
     */
    var query = ""
    var loading = false
    private var scrollLoader: PagingHelper? = null

    private fun search(key: String) {
        // Ignores the call while a request is pending; loading is cleared only in onFinish.
        if (loading) return
        loading = true
        // The type extra filters the results and also picks the analytics screen name in
        // handleResult.
        HttpUtil.getMaterialList(
            page,
            intent.stringExtra("type"),
            null,
            null,
            null,
            null,
            key, object : HttpCallback<Any>(this) {
                override fun onPage(t: Any, hasMore: Boolean) {
                    handleResult(t as ArrayList<SectionItem>, hasMore)
                }

                override fun onFinish() {
                    // pageReceived comes from HttpCallback. When no page was received for page 2
                    // or later, the counter steps back, so the next load-more asks for the same
                    // page again. Example: page goes from 2 to 3, no page arrives, and page
                    // returns to 2.
                    if (!pageReceived && page > 1) page--
                    loading = false
                }
            })
    }

    /**
     * The hasMore parameter is the flag for this response, while this.hasMore still holds the flag
     * from the previous response. True means this is a follow-up page, which is appended; false
     * means a fresh search, whose results replace the list. Example: a new search sets the field
     * to false, page 1 returns 20 items with more to come, the list is replaced and the field
     * becomes true, and page 2 is then appended.
     */
    private fun handleResult(t: ArrayList<SectionItem>, hasMore: Boolean) {
        // Tells the scroll helper whether further loads may be triggered.
        scrollLoader?.onLoaded(hasMore)
        if (this.hasMore) {
            adapter.addItems(t)
        } else {
            when (intent.stringExtra("type")) {
                "grammar", "discern" -> logScreenView("Courses_ContentBank_CoursespleteGrammarSearch")
                "word" -> logScreenView("Courses_ContentBank_CoursespleteVocabSearch")
            }
            if (t.isEmpty()) {
                binding.emptyView.show2()
                binding.recyclerView.setGone()
                // Returning here leaves this.hasMore false, so an empty first page never enables
                // load-more.
                return
            } else {
                binding.recyclerView.show2()
                binding.emptyView.setGone()
                adapter.replaceItems(t)
            }
        }
        this.hasMore = hasMore
    }

    override fun needsEventBus(): Boolean {
        return false
    }

    override fun initPage(bundle: Bundle?) {
        initToolbarIcon(
            getString(R.string.pass_file),
            binding.iconBack,
            binding.iconRight,
            binding.toolBarTitle,
            R.mipmap.back_black
        )
        adapter = SearchAdapter(this, null)
        binding.searchView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                query = if (s != null && s.isNotEmpty()) {
                    s.toString()
                } else ""
            }
        })
        // Returns true for the search action, consuming it even when the query is empty; other
        // actions return false.
        binding.searchView.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.hideKeyboard(this)
                if (query.isNotEmpty()) {
                    // Clearing hasMore before the call makes handleResult treat the response as a
                    // first page and replace the list.
                    hasMore = false
                    page = 1
                    search(query)
                }
                true
            } else false
        }
        binding.clearEdit.setOnClickListener {
            binding.searchView.setText("")
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : SearchAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: SectionItem) {
                val bundle = Bundle()
                // The list travels through shared state, not the bundle. Clearing first drops any
                // list left by another screen, and the bundle carries only the position into it.
                AppState.pendingList.clear()
                AppState.pendingList.addAll(adapter.getItems())
                bundle.putInt("index", position)
                startActivityWithBundle(MaterialStudyActivity::class.java, bundle) }
        })
        scrollLoader = PagingHelper.create(adapter)
        scrollLoader
            ?.setOnLoadMore {
                // Blocks a second page request while one is loading or after the last page.
                if (hasMore && !loading) {
                    page++
                    search(query)
                }
            }
            ?.attachTo(binding.recyclerView)
        applySpeed(UserPrefs.isSpeedOpen())
        binding.speedView.setOnClickListener {
            applySpeed(!UserPrefs.isSpeedOpen())
        }
        // Local state captured by the click listener; it starts shown on every launch and is not
        // stored in preferences.
        var isPinYinOpen = true
        binding.pinYinView.setOnClickListener {
            isPinYinOpen = !isPinYinOpen
            adapter.setShowPinyin(isPinYinOpen)
            if (isPinYinOpen) {
                binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_y)
            } else {
                binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_n)
            }
        }
        var isTrOpen = true
        binding.trView.setOnClickListener {
            isTrOpen = !isTrOpen
            adapter.setShowTranslation(isTrOpen)
            if (isTrOpen) {
                binding.trView.setImageResource(R.mipmap.icon_tr_y)
            } else {
                binding.trView.setImageResource(R.mipmap.icon_tr_n)
            }
        }
    }

    /**
     * Stores the setting, then shows the animated icon when on and the still icon when off.
     */
    private fun applySpeed(isOpen: Boolean) {
        UserPrefs.setSpeedOpen(isOpen)
        if (isOpen) {
            binding.speedView.setImageResource(R.drawable.anim_tortoise_theme)
        } else binding.speedView.setImageResource(R.mipmap.icon_tortoise)
    }

}
