/*
 * Shows a paged homework list for a category, an optional back button, and lesson items handed to
 * the adapter once from homeworkLessons. After the root view is laid out, onViewReady requests the
 * lessons and the first page. Scrolling to the end asks for further pages through LoadMoreWrapper,
 * and a category change in the adapter restarts with layoutMode 1. EventBus events only set dirty
 * flags, which onResume turns into a full reload or a plain redraw. A request sequence number
 * makes every callback ignore responses from superseded requests.
 */
package com.norrizo.homework.fragment

import android.view.View
import app.base.BaseBindingFragment
import com.norrizo.bean.HomeworkListItem
import com.norrizo.bean.HomeworkLessonItem
import com.norrizo.comm.show2
import app.binding.HomeworkMainBinding as FHomeworkMainBinding
import com.norrizo.event.UpdateHomeworkList
import com.norrizo.event.UpdateHomeworkOffList
import com.norrizo.http.HttpUtil
import app.homework.HomeworkListAdapter
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper

class HomeworkMainFragment : BaseBindingFragment<FHomeworkMainBinding>(FHomeworkMainBinding::inflate) {

    private var destroyed = false
    private var showBack = true
    private var category = "1"
    /**
     * Incremented by every loadPage request. A callback whose captured seq no longer matches
     * ignores its page and leaves isLoadMore unchanged.
     */
    private var pageRequestSeq = 0
    /**
     * The adapter reports category picks through onCategoryChanged and reads the current category
     * through the trailing lambda.
     */
    private val adapter = HomeworkListAdapter(::onCategoryChanged) { category }

    private lateinit var loadMoreWrapper: LoadMoreWrapper

    fun setShowBack(b:Boolean){
        showBack = b
    }

    private var offListDirty = false
    private var listDirty = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateHomeworkOffList) {
        offListDirty = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateHomeworkList) {
        listDirty = true
    }

    override fun isEventBusEnabled(): Boolean = true

    fun setCategory(cat:String){
        category = cat
    }

    override fun onResume() {
        super.onResume()

        // A list update outranks the off-list flag, because a reload also redraws every row, so
        // both flags are cleared here.
        if (listDirty) {
            listDirty = false
            offListDirty = false

            isReady = false
            layoutMode = 1
            loadPage()
        } else if (offListDirty) {
            offListDirty = false
            adapter.notifyDataSetChanged()
        }
    }

    private fun onCategoryChanged(cat: String) {
        category = cat
        isReady = false
        layoutMode = 1
        // Clearing isLoadMore keeps loadPage from being blocked by a request for the old category.
        // That request's result is then dropped by the seq check.
        isLoadMore = false
        loadPage()
    }

    private fun loadPage() {
        // Only one request can be pending at a time, and repeated load-more triggers return here
        // until onFinish of the newest request runs.
        if (isLoadMore) return
        isLoadMore = true
        val seq = ++pageRequestSeq
        HttpUtil.homeworkList(
            layoutMode.toString(),
            category,
            object : HttpCallback<ArrayList<HomeworkListItem>>(activity) {
                override fun onPage(
                    items: ArrayList<HomeworkListItem>,
                    hasMore: Boolean
                ) {
                    if (seq != pageRequestSeq) return
                    loadMoreWrapper.setLoadMoreEnabled(hasMore)
                    // When isReady is false, this page is the first one and replaces the list.
                    // Later pages are appended. Setting isReady to hasMore afterwards makes
                    // onLoadMore ignore triggers once no more pages exist.
                    if (isReady) {
                        adapter.addItems(items)
                    } else {
                        if (items.isEmpty()) {
                            loadMoreWrapper.setLoadMoreEnabled(false)
                        }
                        adapter.setItems(items)
                    }
                    isReady = hasMore
                    requireBinding().recyclerView.show2()
                }

                override fun onFinish() {
                    // Only the newest request clears isLoadMore, so a stale finish cannot allow a
                    // second load while a newer request is pending.
                    if (seq == pageRequestSeq) isLoadMore = false
                    dismissDialog()
                }
            })
    }

    private fun setupAfterLayout() {
        // Posting runs onViewReady after the root view is laid out, and destroyed is checked when
        // it runs.
        requireBinding().root.post { onViewReady() }
    }

    private fun onViewReady() {
        if (destroyed) return

        if (showBack) {
            requireBinding().iconBack.show2()
            requireBinding().iconBack.setOnClickListener(::onBackClicked)
        }
        showDialog()
        HttpUtil.homeworkLessons(HomeworkLoadCallback(this))
        loadPage()
    }

    private fun onBackClicked(view: View) {
        activity?.finish()
    }

    class HomeworkLoadCallback(private val fragment: HomeworkMainFragment) : HttpCallback<ArrayList<HomeworkLessonItem>>() {

        override fun onSuccess2(data: ArrayList<HomeworkLessonItem>) {
            handleData(data)
        }

        private fun handleData(items: ArrayList<HomeworkLessonItem>) {
            fragment.adapter.setLessonItems(items)
        }
    }

    override fun initView(rootView: View) {
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        requireBinding().recyclerView.adapter = adapter
        loadMoreWrapper
            .setListener(::onLoadMore)
            .into(requireBinding().recyclerView)
        setupAfterLayout()
    }

    private fun onLoadMore(e: LoadMoreAdapter.Enabled) {
        if (!isReady) return
        if (!isLoadMore) {
            // After the first page, for example, layoutMode becomes 2, and that value is sent as
            // the first argument of homeworkList.
            layoutMode = layoutMode + 1
            loadPage()
        }
    }

}
