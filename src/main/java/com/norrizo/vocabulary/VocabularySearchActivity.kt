/*
 * Searches vocabulary by keyword and shows paged results in a list with pull-to-refresh and
 * load-more on scroll. A text watcher keeps keyword in step with the search box. The keyboard
 * search action or a pull resets to page 1 and calls fetchResults, while scrolling to the end asks
 * for the next page. handleResults replaces or appends rows depending on hasMore from the previous
 * response, and it manages the load-more footer. refreshing marks a request in flight so that pull
 * and scroll do not start a second one; tapping a row opens VocabularyDetailActivity.
 */
package com.norrizo.vocabulary

import app.adapter.VocabularyWordAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.TextView
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.VocabularyItem
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyList
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.showToastRes
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.http.HttpUtil
import app.binding.ActivityVocabularySearchBinding
import dialog.BaseScrollListener
import dialog.KeyboardUtil
import dialog.OnRefreshListener
import dialog.SimpleTextWatcher
import http.HttpCallback
import `in`.srain.cube.views.ptr.PtrFrameLayout
import util.logSearch
import util.NetworkUtils
import util.UserPrefs

class VocabularySearchActivity : BaseActivity() {
	var pageIndex: Int = 1
	var keyword: String = ""
	var hasMore = false
	/**
	 * True from the start of a request until onFinish; only this class can change it.
	 */
	var refreshing = false
		private set
	private val binding by lazy {
		ActivityVocabularySearchBinding.inflate(layoutInflater).also {
			setContentView(it.root)
		}
	}
	lateinit var adapter: VocabularyWordAdapter

	private fun onCloseClicked(view: View) {
		finish()
	}

	private fun onItemClicked(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
		this.logAnalyticsEvent("Self_Vocab_SearchResult_Deatil")
		val bundle = Bundle()
		val level = UserPrefs.getInt2("local_current_level", 1)
		val title = getString(R.string.title_vocabulary_search)
		// Only the adapter's VocabularyGrammar entries are passed on, together with the tapped
		// position and the vid, stage and stageCount this activity was started with.
		val list = adapter.modelList?.filterIsInstance<VocabularyGrammar>()?.let { ArrayList(it) }
		bundle.putSerializable("model", VocabularyList(level, title, list!!))
		bundle.putInt("index", position)
		bundle.putBoolean("isSearch", true)
		bundle.putString("vid", intent.stringExtra("vid"))
		bundle.putString("stage", intent.stringExtra("stage"))
		bundle.putString("stageCount", intent.stringExtra("stageCount"))
		this.startActivityWithBundle(VocabularyDetailActivity::class.java, bundle)
	}

	private fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			KeyboardUtil.hideKeyboard(this)
			// An empty keyword only hides the keyboard, and the action is still consumed by
			// returning true.
			if (keyword.length > 0) {
				pageIndex = 1
				hasMore = false
				fetchResults()
				this.logAnalyticsEvent("Self_Vocab_CompleteSearch")
				logSearch(this, "词汇搜索", UserPrefs.getInt2("local_current_level", 1).toString(), keyword, true)
			}
			return true
		}
		return false
	}

	private fun fetchResults() {
		if (!NetworkUtils.checkNetwork(this)) {
			dismissLoadingDialog()
			// Without a network the pull indicator is ended so the list does not stay in its
			// refreshing state.
			binding.ptrFrame.refreshComplete()
			return
		}
		refreshing = true
		HttpUtil.vocabularySearch(keyword, pageIndex, object : HttpCallback<Any>(this) {
			override fun onFinish() {
				refreshing = false
				dismissLoadingDialog()
				binding.ptrFrame.refreshComplete()
			}

			override fun onPage(t: Any, hasMore: Boolean) {
				handleResults(t as ArrayList<VocabularyItem>, hasMore)
			}
		})
	}

	private fun handleResults(t: ArrayList<VocabularyItem>, hasNextPage: Boolean) {
		// Here hasMore still holds the previous page's flag, and a new search resets it to false,
		// so page 1 replaces the rows and later pages append. Example: page 1 reports a next page,
		// so hasMore becomes true and page 2 is appended; if page 2 reports none, the footer is
		// removed.
		if (hasMore) {
			adapter.addAllModels(t)
		} else {
			if (t.size == 0) {
				this.showToastRes(R.string.msg_no_data)
			}
			// Removing the footer before adding it keeps a single footer below the new rows.
			binding.listView.removeFooterView(loadMoreView)
			adapter.setModels(t)
			binding.listView.addFooterView(loadMoreView)
		}
		hasMore = hasNextPage
		// The footer stays only while more pages can be loaded
		if (!hasMore) {
			binding.listView.removeFooterView(loadMoreView)
		}
	}

	override fun initPage(bundle: Bundle?) {
		setLoadMoreView()
		binding.closeView.setOnClickListener { onCloseClicked(it) }
		adapter = VocabularyWordAdapter(this, arrayListOf())
		binding.listView.setAdapter(adapter)
		setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
			override fun onRefresh(ptrFrameLayout: PtrFrameLayout) {
				if (refreshing || keyword.length <= 0) {
					binding.ptrFrame.refreshComplete()
					return
				}
				pageIndex = 1
				hasMore = false
				fetchResults()
			}
		})
		binding.listView.setOnScrollListener(object : BaseScrollListener() {
			override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
				// count includes any footer view, so the end is reached when the last row, or the
				// footer, is the last visible item and scrolling has stopped.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && absListView.lastVisiblePosition == absListView.count - 1) {
					if (hasMore && !refreshing && keyword.length > 0) {
						pageIndex++
						fetchResults()
					}
				}
			}
		})
		binding.listView.setOnItemClickListener { adapterView, view, position, id -> onItemClicked(adapterView, view, position, id) }
		binding.searchView.addTextChangedListener(object : SimpleTextWatcher() {
			override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
				// Null or empty text leaves keyword empty, which blocks search, refresh and
				// load-more.
				keyword = if (charSequence != null && charSequence.length > 0) charSequence.toString() else ""
			}
		})
		binding.searchView.setOnEditorActionListener { textView, actionId, keyEvent -> onEditorAction(textView, actionId, keyEvent) }
	}
}
