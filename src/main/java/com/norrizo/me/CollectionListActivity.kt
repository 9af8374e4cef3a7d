/*
 * Shows a paged list of questions of one kind, chosen by the "type" extra: wrong answers, notes or
 * saved items. The list is loaded from HttpUtil.getCollectionList. initPage works out the type,
 * title and level from the intent, sets up pull-to-refresh and scroll-to-end paging, then requests
 * page 1. Both triggers call loadPage, whose callback fills the adapter. isLoadMore, isLoading and
 * startNumber are shared by the listeners and the callback: refresh resets them, the scroll
 * listener moves to the next page only when more exist and no request is running, and onFinish
 * undoes that step when nothing arrived.
 */
package com.norrizo.me

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import adapter.ErrorListAdapter
import app.binding.CollectionListBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.core.PracticeActivity
import com.norrizo.http.HttpUtil
import dialog.BaseScrollListener
import dialog.OnRefreshListener
import http.HttpCallback
import `in`.srain.cube.views.ptr.PtrFrameLayout
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.isNewVip
import com.norrizo.comm.isNewVipPlus

/**
 * description: 错题集已收藏list
 */
class CollectionListActivity : BaseActivity() {
    /**
     * True while the server reports more pages; it also tells showPage whether to append to the
     * list or replace it.
     */
    var isLoadMore = false
    /**
     * Stops the scroll listener from sending a second page request while one is still running.
     */
    var isLoading = false
    /**
     * One-based page number sent to the server; refresh sets it back to 1.
     */
    var startNumber = 1
    var type = 0 //1 错题集 3 笔记 4 收藏
        private set
    val adapter = ErrorListAdapter(this, ArrayList<Any>())
    /**
     * The layout is inflated on first access, which also sets the content view, so binding must be
     * used before any view is touched.
     */
    private val binding by lazy(CollectionListBindingFactory(this))
    override fun initPage(savedInstanceState: Bundle?) {
        var titleString = intent.stringExtra("title")
        type = intent.getIntExtra("type", 0)
        // When there is no int "type" extra, the "typeString" extra is parsed instead; a
        // non-numeric value becomes 0 through toIntOrNull, and the title is replaced by the
        // mistakes-collection string.
        if (type == 0) {
            if (intent.stringExtra("typeString").isNotEmpty()) {
                try {
                    type = intent.stringExtra("typeString").toIntOrNull() ?: 0
                    titleString = getString(R.string.me_mistakes_collection)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        when (type) {
            1 -> logScreenView("IncorrectAnswers_List")
            3 -> logScreenView("MyNotes_List")
            4 -> logScreenView("My_SavedQs_List")
        }
        adapter.setType(type)
        adapter.setParentTitle(titleString)
        initToolbar(
            titleString,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle,
            R.mipmap.icon_back_gray,
            0
        )
        binding.tooBarLayout.toolBarTitle.setTextColorRes(R.color.txt_default)
        initLoadMoreView()
        binding.listView.adapter = adapter
        var levelString = intent.stringExtra("level")
        val lessonId = intent.stringExtra("lesson_id")
        val sectionId = intent.stringExtra("section_id")
        // With no "level" extra, the stored current level is used, defaulting to 1.
        if (levelString.isEmpty()) levelString = UserPrefs.getInt2("local_current_level", 1).toString()
        setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefresh(frame: PtrFrameLayout) {
                isLoadMore = false
                startNumber = 1
                loadPage(lessonId, sectionId, levelString)
            }
        })
        binding.listView.setOnScrollListener(object : BaseScrollListener() {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // count includes the footer, so this fires when the last row, footer included,
                    // is visible after scrolling stops.
                    if (view.lastVisiblePosition == view.count - 1) {
                        if (isLoadMore && !isLoading) {
                            startNumber += 1
                            loadPage(lessonId, sectionId, levelString)
                        }
                    }
                }
            }
        })
        showLoadingDialog()
        loadPage(lessonId, sectionId, levelString)
    }

    private fun loadPage(lessonId: String, sectionId: String, level: String) {
        if (NetworkUtils.checkNetwork(this)) {
            isLoading = true
            HttpUtil.getCollectionList(type, lessonId, sectionId, level, startNumber.toString(), object : HttpCallback<Any>(this) {
                override fun onPage(page: Any, isMore: Boolean) {
                    showPage(page as ArrayList<*>, isMore)
                }

                fun showPage(page: ArrayList<*>, isMore: Boolean) {
                    if (isLoadMore) {
                        adapter.addAllModels(page)
                    } else {
                        // The footer is removed before the list is reset and then added back, so a
                        // refresh never leaves two footers attached.
                        binding.listView.removeFooterView(loadMoreView)
                        adapter.setModels(page)
                        binding.listView.addFooterView(loadMoreView)
                        // The practice button appears only for wrong answers with at least one
                        // entry; users with neither VIP level are sent to the purchase page
                        // instead of practice.
                        if (type == 1) {
                            if (page.size > 0) {
                                binding.wrongTest.visibility = View.VISIBLE
                                binding.wrongTest.setOnClick {
                                    if (!isNewVipPlus() && !isNewVip()) {
                                        this@CollectionListActivity.openVipBuy(true)
                                    } else {
                                        this@CollectionListActivity.logAnalyticsEvent("IncorrectAnswers_ClickPractice")
                                        val bundle = Bundle()
                                        bundle.putString("lesson_id", lessonId)
                                        bundle.putString("section_id", sectionId)
                                        bundle.putBoolean("isWrong", true)
                                        this@CollectionListActivity.startActivityWithBundle(PracticeActivity::class.java, bundle)
                                    }
                                }
                            }
                        }
                    }
                    // When the server reports no more pages, the footer is dropped and the scroll
                    // listener stops requesting.
                    isLoadMore =isMore
                    if (!isLoadMore)
                        binding.listView.removeFooterView(loadMoreView)
                }

                override fun onFinish() {
                    dismissLoadingDialog()
                    binding.ptrFrame.refreshComplete()
                    // Rolls back the page number the scroll listener advanced, so a failed load of
                    // page 3 leaves startNumber at 2 and the next scroll to the end asks for page
                    // 3 again.
                    if (!pageReceived && isLoadMore && startNumber > 1) startNumber -= 1
                    isLoading = false
                }

            })
        } else {
            // Without a network, the same cleanup as in onFinish runs, so the refresh spinner and
            // isLoading are reset.
            dismissLoadingDialog()
            binding.ptrFrame.refreshComplete()
            if (isLoadMore && startNumber > 1) startNumber -= 1
            isLoading = false
        }
    }

    override fun needsEventBus(): Boolean {
        return false
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater) by reflection, then sets its root
     * as the activity's content view before returning it.
     */
    class CollectionListBindingFactory(private val activity: Activity) : Function0<CollectionListBinding> {
        override fun invoke(): CollectionListBinding {
            @Suppress("UNCHECKED_CAST")
            val inflate = CollectionListBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as CollectionListBinding
            activity.setContentView(inflate.root)
            return inflate
        }
    }
}
