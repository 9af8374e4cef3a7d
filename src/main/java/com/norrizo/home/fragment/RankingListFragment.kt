/*
 * Shows one ranking list in a pull-to-refresh list view, set up from the arguments bundle with a
 * type, a tab index and a RankGroupItem. Pulling down resets the page to 1 and reloads, and
 * reaching the bottom while idle requests the next page; both go through loadRankList, whose
 * onPage either replaces or appends rows. Tapping a row fetches that user's detail and shows a
 * dialog whose action follows or unfollows them. Each successful follow change posts a
 * FollowEvent, which this fragment also receives to refresh itself. The isLoadMore flag blocks
 * refresh, paging and filter taps while a request runs.
 */
package com.norrizo.home.fragment

import android.view.View
import android.widget.AbsListView
import app.base.BaseBindingFragment
import org.greenrobot.eventbus.Subscribe
import com.norrizo.R
import com.norrizo.bean.Rank
import com.norrizo.bean.RankGroupItem
import com.norrizo.bean.RankModel
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.postEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.show2
import com.norrizo.comm.showFragmentToast
import app.binding.RankingListBinding as FRankingListBinding
import com.norrizo.event.FollowEvent
import com.norrizo.event.RankEvent
import com.norrizo.http.HttpUtil
import dialog.BaseScrollListener
import dialog.DialogHelper
import dialog.OnRefreshListener
import http.HttpCallback
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.greenrobot.eventbus.ThreadMode
import ranking.RankDetailAdapter
import util.NetworkUtils

class RankingListFragment : BaseBindingFragment<FRankingListBinding>(FRankingListBinding::inflate) {

    /**
     * Tab position read from the "index" argument; returned by getIndex and sent with each
     * RankEvent.
     */
    private var index = 0
    lateinit var adapter: RankDetailAdapter
    private var type = ""
    /**
     * Filter number passed to getRankList; starts at defaultFilterNum when the item's filter is
     * "1", otherwise 0, and the arrow buttons move it by one.
     */
    private var filterValue = 0
    private var currentItem: RankGroupItem? = null

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    fun getIndex(): Int {
        return index
    }

    //关注/取消
    private fun followUser(rank: Rank, isAdd: Boolean) {
        // Set before the request so that refresh, paging and filter taps are ignored until
        // onFinish clears it.
        isLoadMore = true
        showDialog()
        HttpUtil.setFollow(rank.uid, isAdd, object : HttpCallback<String>(activity) {
            override fun onSuccess2(t: String) {
                if (isAdd) {
                    logAnalyticsEventFragment("FollowSomeone")
                    rank.followed = 1
                    showFragmentToast(getString(R.string.msg_follow_add))
                } else {
                    logAnalyticsEventFragment("cancelFollow")
                    rank.followed = 0
                    showFragmentToast(getString(R.string.msg_follow_remove))
                    // An unfollowed user is removed from the shown rows at once, while following
                    // only updates the flag on the row.
                    adapter.deleteModel(rank)
                }
                // Cleared before posting, so the refresh this fragment runs on FollowEvent is not
                // blocked by the isLoadMore check in onRefresh.
                isLoadMore = false
                postEvent(FollowEvent(rank))
            }

            override fun onFinish() {
                isLoadMore = false
                dismissDialog()
            }
        })
    }

    /**
     * Any FollowEvent, including the one this fragment posts, triggers a pull refresh on the main
     * thread, which reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowEvent) {
        //刷新列表
        binding?.ptrFrame?.autoRefresh()
    }

    override fun initView(view: View) {
        if (context == null) {
            return
        }
        with(binding ?: return) {
            if (arguments != null) {
                type = requireArguments().getString("type", "")
                index = requireArguments().getInt("index", 0)
                // A missing or wrongly typed "item" leaves currentItem null, so no filter bar is
                // shown and the requests send the string "null" as args.
                currentItem = requireArguments().getSerializable("item") as? RankGroupItem
                updateMessage.text = currentItem?.tips
                if ("1" == currentItem?.filter) {

                    if (null != currentItem?.defaultFilterNum) {
                        filterValue = currentItem?.defaultFilterNum!!
                    }

                    filterLayout.show2()

                    filterLeft.setOnClickListener {
                        if (isLoadMore) {
                            return@setOnClickListener
                        }
                        // Going below filterMinNum is held off only by bindFilterBar hiding this
                        // arrow after a first-page load; with min 1, a value of 2 becomes 1,
                        // reloads, and the arrow disappears.
                        filterValue--
                        ptrFrame.autoRefresh()
                    }

                    filterRight.setOnClickListener {
                        if (isLoadMore) {
                            return@setOnClickListener
                        }
                        filterValue++
                        ptrFrame.autoRefresh()
                    }

                }
            }

            adapter = RankDetailAdapter(requireContext(), null, type)
            inflateLoadMore()

            setupRefresh(context, ptrFrame, object : OnRefreshListener {
                override fun onRefresh(frame: PtrFrameLayout) {
                    if (!isLoadMore) {
                        // Refresh is skipped while a load is running, so layoutMode is never reset
                        // in the middle of a request.
                        layoutMode = 1
                        isReady = false
                        loadRankList()
                    }
                }
            })

            listView.setAdapter(adapter)
            listView.setOnScrollListener(object : BaseScrollListener() {
                override fun onScrollStateChanged(
                    absListView: AbsListView,
                    scrollState: Int
                ) {
                    // 当不滚动时
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // Fires only when the last row, footer included, is visible; for 20 rows
                        // plus the footer, count is 21 and lastVisiblePosition must be 20.
                        if (absListView.lastVisiblePosition == absListView.count - 1) {
                            if (isReady && !isLoadMore) {
                                // Advances the page number before requesting; onFinish steps it
                                // back if no page arrived.
                                layoutMode++
                                loadRankList()
                            }
                        }
                    }
                }
            })

            listView.setOnItemClickListener { parent, view, position, id ->
                logAnalyticsEventFragment("RankingList_ClickUserDetail")
                val item = adapter.getItem(position) as Rank?
                item?.let { i ->
                    //查看详情
                    showUserDetail(i)
                }
            }
            loadRankList()
        }
    }

    //查看用户详情
    private fun showUserDetail(rank: Rank) {
        // Without a network connection no request is made, and the flag and dialog are reset
        // directly.
        if (NetworkUtils.checkNetwork(context)) {
            isLoadMore = true
            showDialog()
            HttpUtil.getRankDetail(
                currentItem?.args.toString(),
                rank.uid,
                object : HttpCallback<Rank>(activity) {
                    override fun onSuccess2(t: Rank) {
                        DialogHelper.instance.showRankDialog(
                            this.context,
                            t,
                            object : DialogHelper.ItemSelectListener {
                                override fun onItemSelected(which: Int) {
                                    //关注/取消关注用户
                                    followUser(rank, rank.followed != 1)
                                }
                            })
                    }

                    override fun onFinish() {
                        isLoadMore = false
                        dismissDialog()
                    }
                })
        } else {
            isLoadMore = false
            dismissDialog()
        }
    }

    //获取用户排行列表
    private fun loadRankList() {
        isLoadMore = true
        HttpUtil.getRankList(
            filterValue,
            layoutMode,
            currentItem?.args.toString(),
            object : HttpCallback<RankModel>(activity) {
                override fun onPage(t: RankModel, isLast: Boolean) {
                    binding?.let { vb ->
                        if (t.user != null) {
                            //更新
                            postEvent(RankEvent(currentItem?.args.toString(), t.user, index, t.type))
                        }
                        // isReady is false only for the first page after a refresh: rows are
                        // replaced, the footer is re-added at the end and the filter bar is
                        // updated; later pages are appended.
                        if (isReady) {
                            adapter.addAllModels(t.list)
                        } else {
                            //添加加载更多视图
                            vb.listView.removeFooterView(loadMoreView)
                            adapter.setModels(t.list)
                            vb.listView.addFooterView(loadMoreView)

                            //更新筛选视图
                            bindFilterBar(t)
                        }

                        // The isLast flag decides whether bottom scrolling loads more; when it is
                        // false, the footer is removed and the scroll listener stops requesting
                        // until a refresh resets isReady.
                        isReady = isLast

                        //移除加载更多视图
                        if (!isReady) {
                            vb.listView.removeFooterView(loadMoreView)
                        }
                    }
                }

                override fun onFinish() {
                    // If the request ended without a page while scrolling was still enabled, the
                    // page bumped by the scroll listener is undone; a failed page 3 leaves
                    // layoutMode at 2, so the next scroll asks for 3 again.
                    if (!pageReceived && isReady) layoutMode--
                    binding?.ptrFrame?.refreshComplete()
                    isLoadMore = false
                }
            })
    }

    private fun bindFilterBar(reload: RankModel) {
        binding?.let { vb ->
            if ("1" == currentItem?.filter) {
                // The filter label comes from the response, not from the local filterValue.
                vb.filterName.text = reload.filterLabel

                // With filterMinNum 1 and filterMaxNum 5, a value of 1 hides the left arrow and
                // shows the right one, while 3 shows both.
                if (filterValue <= currentItem?.filterMinNum!!) {
                    vb.filterLeft.setGone()
                } else {
                    vb.filterLeft.show2()
                }

                if (filterValue >= currentItem?.filterMaxNum!!) {
                    vb.filterRight.setGone()
                } else {
                    vb.filterRight.show2()
                }
            }
        }
    }
}
