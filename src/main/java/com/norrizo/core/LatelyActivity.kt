/*
 * Shows a paged list of recent records in a mode chosen by the intent's layout extra, with
 * pull-to-refresh and load-more on scroll. A refresh resets page to 1 and replaces the models,
 * while a scroll to the last row loads the next page and appends it. requestGen is incremented on
 * every refresh, and each request captures the value it started with. Callbacks from a request
 * that a refresh has superseded therefore change neither the models nor page nor isLoading.
 */
package com.norrizo.core

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.AbsListView
import adapter2.RecentAdapter
import com.norrizo.BaseActivity
import com.norrizo.bean.Recent as ExerciseItem
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setupRefresh
import app.binding.LatelyBinding as ActivityLatelyBinding
import com.norrizo.http.HttpUtil
import dialog.BaseScrollListener
import dialog.OnRefreshListener
import http.HttpCallback
import `in`.srain.cube.views.ptr.PtrFrameLayout
import util.NetworkUtils
import java.util.ArrayList

class LatelyActivity : BaseActivity() {


    var page: Int = 1
    val adapter = RecentAdapter(this, null)
    private var layoutType = 0;
    var hasMoreData: Boolean = false
    var isLoading: Boolean = false
    /**
     * Generation counter. A callback whose captured gen differs from this value belongs to an
     * older request.
     */
    private var requestGen = 0

    // Inflates the layout binding on first use and sets it as the content view.
    private val binding: ActivityLatelyBinding by lazy {
        val inflated = ActivityLatelyBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLatelyBinding
        setContentView(inflated.root)
        inflated
    }

    override fun needsEventBus(): Boolean {
        return false
    }


    override fun initPage(savedInstanceState: Bundle?) {

        // Defaults to 1 when absent. Values 0 and 1 each log their own screen name, and the value
        // is passed to the adapter's setMode.
        layoutType = intent.getIntExtra("layout", 1);
        if (layoutType == 0)
            logScreenView("Self_RecentPractice")
        else if (layoutType == 1)
            logScreenView("Self_RecentTests")
        adapter.setMode(layoutType);
        val title = intent.stringExtra("title");
        initToolbarTitle(title, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        val lesson_id = intent.stringExtra("lesson_id");
        initLoadMoreView()
        binding.listView.setAdapter(adapter)
        setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                page = 1
                hasMoreData = false
                // Incrementing the generation before loading makes a still-running request stale,
                // so its page cannot be appended to the refreshed list.
                requestGen++
                loadRecords(lesson_id)
            }
        })


        binding.listView.setOnScrollListener(object : BaseScrollListener() {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (view.lastVisiblePosition == view.count - 1) {
                        if (hasMoreData && !isLoading) {
                            page++
                            loadRecords(lesson_id)
                        }
                    }
                }
            }
        })

        showLoadingDialog()
        loadRecords(lesson_id)

    }


    private fun loadRecords(lesson_id: String) {
        if (NetworkUtils.checkNetwork(this)) {
            isLoading = true
            // Captured once per request and compared with requestGen in both callbacks.
            val gen = requestGen
            HttpUtil.getRecentRecords(page, lesson_id, object : HttpCallback<ArrayList<ExerciseItem>>(this@LatelyActivity) {
                override fun onFinish() {
                    // The refresh indicator and the dialog are cleared even for a stale request.
                    // Only the current request may roll page back and clear isLoading, because
                    // after a refresh those values belong to the newer load.
                    binding.ptrFrame.refreshComplete()
                    dismissLoadingDialog()
                    if (gen == requestGen) {
                        // Example: a load-more for page 2 gets no page, so page returns to 1.
                        if (!pageReceived && page > 1) page--
                        isLoading = false
                    }
                }

                override fun onPage(data: ArrayList<ExerciseItem>, hasNext: Boolean) {
                    if (gen != requestGen) return
                    // True means a load-more, so the records are appended. Otherwise the models
                    // are replaced and the footer is removed and re-added, so exactly one footer
                    // remains.
                    if (hasMoreData) {
                        adapter.addAllModels(data)
                    } else {
                        binding.listView.removeFooterView(loadMoreView)
                        adapter.setModels(data)
                        binding.listView.addFooterView(loadMoreView)
                    }
                    hasMoreData = hasNext
                    if (!hasMoreData) {
                        binding.listView.removeFooterView(loadMoreView);
                    }
                }
            })
        } else {
            binding.ptrFrame.refreshComplete()
            dismissLoadingDialog()
            // Undoes a load-more's increment; after a refresh page stays at 1.
            if (page > 1) page--
            isLoading = false
        }
    }


}
