/*
 * Shows a paged list of ranked users. Pull-to-refresh restarts at page 1, and scrolling to the
 * bottom asks for the next page. Three fields coordinate this: page is the page number to fetch,
 * loadingMore says whether the server reported more pages and whether the next result is appended,
 * and requesting blocks new list loads while any request from this screen is running. Tapping a
 * row fetches that user's detail and shows it in a dialog. Selecting in the dialog flips the
 * follow state, which is then broadcast as a FollowEvent.
 */
package com.norrizo.me

import android.os.Bundle
import android.widget.AbsListView
import http.HttpCallback
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Rank
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.showToast
import com.norrizo.comm.postEvent
import com.norrizo.event.FollowEvent
import com.norrizo.http.HttpUtil
import app.binding.ActivityFollowMeBinding
import dialog.BaseScrollListener
import dialog.DialogHelper
import dialog.OnRefreshListener
import `in`.srain.cube.views.ptr.PtrFrameLayout
import ranking.RankSimpleAdapter
import util.NetworkUtils

class FollowMeActivity : BaseActivity() {
    private val binding by lazy { ActivityFollowMeBinding.inflate(layoutInflater).also {  setContentView(it.root) } }
    var page = 1
    var loadingMore = false
    var requesting = false
    lateinit var adapter : RankSimpleAdapter

    private fun toggleFollow(rank: Rank, follow: Boolean) {
        if (NetworkUtils.checkNetwork(this)) {
            requesting = true
            showLoadingDialog()
            // On success the passed-in Rank object itself is changed, so the adapter row and the
            // FollowEvent receiver see the same updated followed flag.
            HttpUtil.setFollow(rank.uid,follow, object : HttpCallback<String>(this) {
                override fun onSuccess2(data: String) {
                    if (follow) {
                        rank.followed = 1
                        showToast(getString(R.string.msg_follow_add))
                    } else {
                        rank.followed = 0
                        showToast(getString(R.string.msg_follow_remove))
                    }
                    requesting = false
                    postEvent(FollowEvent(rank))
                }

                override fun onFinish() {
                    requesting = false
                    dismissLoadingDialog()
                }
            })
        } else {
            requesting = false
            dismissLoadingDialog()
        }
    }

    private fun loadFollowList() {
        if (NetworkUtils.checkNetwork(this)) {
            requesting = true
            // Records whether onPage ran, which lets onFinish tell a failed request from a
            // successful one.
            var loaded = false
            HttpUtil.fetchFollowList(page, object : HttpCallback<ArrayList<Rank>>(this) {
                override fun onPage(data: ArrayList<Rank>, isLoadMore: Boolean) {
                    loaded = true
                    if (loadingMore) {
                        adapter.addAllModels(data)
                    } else {
                        // On a first page the footer is detached while the models are replaced and
                        // then attached again below the new rows.
                        binding.listView.removeFooterView(loadMoreView)
                        adapter.setModels(data)
                        binding.listView.addFooterView(loadMoreView)
                    }
                    // When the server reports no further page, the footer is removed and the
                    // scroll listener stops asking for more.
                    loadingMore = isLoadMore
                    if (!loadingMore) {
                        binding.listView.removeFooterView(loadMoreView)
                    }

                }

                override fun onFinish() {
                    // Undoes the page++ from the scroll listener when a load-more request failed,
                    // so the next scroll to the bottom retries the same page. For example, page 3
                    // failing drops back to 2.
                    if (!loaded && loadingMore && page > 1) page--
                    binding.ptrFrame.refreshComplete()
                    dismissLoadingDialog()
                    requesting = false
                }

            })
        } else {
            if (loadingMore && page > 1) page--
            binding.ptrFrame.refreshComplete()
            dismissLoadingDialog()
            requesting = false
        }
    }

    private fun showFollowDialog(rank: Rank) {
        if (NetworkUtils.checkNetwork(this)) {
            requesting = true
            showLoadingDialog()
            HttpUtil.getRankDetail(intent.stringExtra("args").toString(), rank.uid, object : HttpCallback<Rank>(this) {
                override fun onSuccess2(data: Rank) {
                    DialogHelper.showRankDialog(context,data,object : DialogHelper.ItemSelectListener{
                        override fun onItemSelected(position: Int) {
                            // The direction comes from the row's Rank, not the fetched detail:
                            // followed == 1 unfollows, and any other value follows.
                            toggleFollow(rank,rank.followed != 1)
                        }

                    })
                }

                override fun onFinish() {
                    requesting = false
                    dismissLoadingDialog()
                }

            })
        } else {
            requesting = false
            dismissLoadingDialog()
        }
    }
    override fun needsEventBus(): Boolean = false
    override fun initPage(bundle: Bundle?) {
        logScreenView("RamkingList_Follow")
        initToolbarTitleRes(R.string.title_follow_me, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        adapter = RankSimpleAdapter(this, ArrayList<Rank>())
        initLoadMoreView()
        binding.listView.setAdapter(adapter)
        setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefresh(ptrFrameLayout: PtrFrameLayout) {
                // A refresh is ignored while any request is running, including follow and detail
                // requests, since those also set requesting.
                if (!requesting) {
                    page = 1
                    loadingMore = false
                    loadFollowList()
                }
            }
        })
        binding.listView.setOnScrollListener(object : BaseScrollListener() {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Continues only when the last position the list reports is visible, that is,
                    // when the bottom has been reached.
                    if (view.lastVisiblePosition != view.count - 1) return
                    if (loadingMore && !requesting) {
                        page++
                        loadFollowList()
                    }
                }
            }
        })

        binding.listView.setOnItemClickListener { parent, view, position, id ->
            (adapter.getItem(position) as? Rank)?.let { showFollowDialog(it) }
        }
        // The first page loads with the dialog already showing, and onFinish dismisses it.
        showLoadingDialog()
        loadFollowList()
    }
}
