/*
 * Shows a paged list of exam history for the lesson named by the "lesson_id" intent extra.
 * initPage connects pull-to-refresh, which resets to page 1, and scroll-to-bottom, which advances
 * the page, to loadExams, which requests one page through HttpUtil.getExamHistory. A response is
 * applied only if no newer request has started since. handleExams then either replaces or appends
 * the list rows and adds or removes the load-more footer. The fields page, hasMore and loading are
 * shared by the listeners and the HTTP callback.
 */
package com.norrizo.exam

import app.exam.ExamListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.AbsListView
import com.norrizo.BaseActivity
import com.norrizo.bean.ExamList as ExamSimple
import com.norrizo.R
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.stringExtra
import com.norrizo.http.HttpUtil
import app.binding.ExamHistoryActivityBinding as ActivityExamHistoryBinding
import dialog.BaseScrollListener
import dialog.OnRefreshListener
import `in`.srain.cube.views.ptr.PtrFrameLayout
import http.HttpCallback
import util.NetworkUtils

/**
 * 考试列表
 */
class ExamHistoryActivity : BaseActivity() {

    /**
     * True when the last applied response said more pages exist; handleExams also reads it to
     * choose between appending and replacing.
     */
    var hasMore: Boolean = false
    var loading: Boolean = false
    /**
     * 1-based page to request; it is stepped back when a load for a later page fails, so the next
     * scroll retries the same page.
     */
    var page = 1
    // Only the response of the most recently started request is applied.
    private var requestSeq = 0
    var lessonId: String = ""
        private set
    /**
     * Starts with no models; rows arrive through handleExams.
     */
    val adapter = ExamListAdapter(this@ExamHistoryActivity, null)

    // inflates the binding reflectively and sets it as the content view
    private val binding: ActivityExamHistoryBinding by lazy {
        // The first read of binding, inside initToolbarTitleRes in initPage, inflates the layout
        // and sets it as the content view.
        val inflated = ActivityExamHistoryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityExamHistoryBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initPage(savedInstanceState: Bundle?) {
        initLoadMoreView()
        initToolbarTitleRes(
            R.string.title_history_exam,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle,
        )
        lessonId = intent.stringExtra("lesson_id")
        setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                page = 1
                hasMore = false
                loadExams(lessonId)
            }
        })
        binding.listView.adapter = adapter
        binding.listView.setOnScrollListener(object : BaseScrollListener() {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Loads the next page only when scrolling stops with the last row visible, more
                // pages exist and no load is running, which prevents double requests.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.lastVisiblePosition == view.count - 1 && hasMore && !loading) {
                    page++
                    loadExams(lessonId)
                }
            }
        })
        showLoadingDialog()
        loadExams(lessonId)
    }

    override fun needsEventBus(): Boolean {
        return false
    }

    fun loadExams(id: String) {
        // The number increases before the network check, so a request that bails out here still
        // makes older in-flight callbacks stale.
        val seq = ++requestSeq
        if (!NetworkUtils.checkNetwork(this)) {
            binding.ptrFrame.refreshComplete()
            dismissLoadingDialog()
            loading = false
            // Undoes the page++ from the scroll listener, because nothing was fetched.
            if (page > 1) page--
            return
        }
        loading = true
        HttpUtil.getExamHistory(id, page, object : HttpCallback<ArrayList<ExamSimple>>(this@ExamHistoryActivity) {
            override fun onPage(t: ArrayList<ExamSimple>, hasMore: Boolean) {
                if (seq != requestSeq) return
                handleExams(t, hasMore)
            }

            override fun onFinish() {
                if (seq != requestSeq) return
                // When pageReceived is false for a later page, page is stepped back; for example,
                // a failed page 3 leaves page at 2.
                if (!pageReceived && page > 1) page--
                binding.ptrFrame.refreshComplete()
                dismissLoadingDialog()
                loading = false
            }
        })
    }

    private fun handleExams(t: ArrayList<ExamSimple>, hasMore: Boolean) {
        // Uses the hasMore value from the previous response: a refresh clears it and so replaces
        // the rows, while a scroll after a hasMore=true page appends.
        if (this@ExamHistoryActivity.hasMore) {
            //加载更多
            adapter.addAllModels(t)
        } else {
            // The footer is removed before it is added again, so it is never attached twice.
            binding.listView.removeFooterView(loadMoreView)
            adapter.setModels(t)
            binding.listView.addFooterView(loadMoreView)
        }
        this@ExamHistoryActivity.hasMore = hasMore
        if (!this@ExamHistoryActivity.hasMore) {
            binding.listView.removeFooterView(loadMoreView) //没有更多的数据
        }
    }
}
