/*
 * Shows a paged list of notifications. fetchNotifies calls HttpUtil.getNotifies with
 * lastTimestamp, the timestamp of the last item received. A pull-to-refresh clears it and replaces
 * the adapter's models, while stopping at the last row appends the next page. isLoading is set
 * while a request runs and cleared in onFinish or when there is no network, so scroll loads are
 * skipped during a request. Tapping an item marks it in memory, opens a screen chosen by its type,
 * and sends its sid to the server as read.
 */
package com.norrizo.me

import adapter.NotifyAdapter
import android.os.Bundle
import android.widget.AbsListView
import app.binding.NotifyListBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Notify
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.http.HttpUtil
import dialog.BaseScrollListener
import dialog.OnRefreshListener
import http.HttpCallback
import `in`.srain.cube.views.ptr.PtrFrameLayout
import util.NetworkUtils
import com.norrizo.comm.goToAction

class NotifyListActivity : BaseActivity() {
    private val binding: NotifyListBinding by lazy(NotifyListBindingInitializer(this))
    private var page: Int = 1
    /**
     * Reset to empty on pull-to-refresh; otherwise it holds the timestamp of the last item of the
     * most recent non-empty response.
     */
    var lastTimestamp : String = ""
    var isLoading = false

    override fun initPage(bundle: Bundle?) {
        this.logScreenView("My_Myssage_List")
        initToolbarTitleRes(
            R.string.title_notify,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle
        )

        binding.listView.adapter = adapter
        setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                lastTimestamp = ""
                fetchNotifies(true)
            }
        })

        binding.listView.setOnScrollListener(object : BaseScrollListener() {

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // load the next page once the list has stopped at its last item
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.lastVisiblePosition == view.count - 1) {
                    if (!isLoading) {
                        fetchNotifies(false)
                    }
                }
            }
        })


        binding.listView.setOnItemClickListener { parent, view, position, id ->

            this.logAnalyticsEvent("My_MyssageDetail")
            val item = adapter.getItem(position) as Notify?
            if (item != null) {
                // Setting status to 1 in memory and then calling notifyDataSetChanged redraws the
                // row at once, without waiting for the server call below.
                item.status = 1
            }
            adapter.notifyDataSetChanged()

            // Type "2" opens the session detail screen. Any other type is handled by
            // goToAction with the item's androidParams.
            if (item?.type == "2") {
                val bundle = Bundle()
                bundle.putString("sid", item.sid)
                bundle.putString("title", item.title)
                this.startActivityWithBundle(SessionDetailActivity::class.java, bundle)
            } else {
                // If item is null, the safe call and toString produce the text "null", and that
                // text is what goToAction and markAsRead receive.
                goToAction(item?.androidParams.toString(), this)
            }
            markAsRead(item?.sid.toString())
        }

        // The dialog is dismissed in onFinish or in the no-network branch of fetchNotifies.
        showLoadingDialog()

        fetchNotifies(true)

    }


    private fun fetchNotifies(isRefreshing: Boolean) {
        if (NetworkUtils.checkNetwork(this)) {
            isLoading = true
            HttpUtil.getNotifies(lastTimestamp, object : HttpCallback<ArrayList<Notify>>(this) {

                override fun onFinish() {
                    dismissLoadingDialog()
                    binding.ptrFrame.refreshComplete()
                    isLoading = false
                }

                override fun onSuccess2(t: ArrayList<Notify>) {
                    showNotifies(t, isRefreshing)
                }
            })
        } else {
            dismissLoadingDialog()
            binding.ptrFrame.refreshComplete()
            isLoading = false
        }

    }

    private fun showNotifies(t: ArrayList<Notify>, isRefreshing: Boolean) {

        // An empty page leaves lastTimestamp unchanged, so a later scroll load asks again with the
        // same cursor.
        if (t.size > 0) {
            lastTimestamp = t[t.lastIndex].timestamp.toString()
        }
        // A refresh replaces the list, even with an empty result; a scroll load appends.
        if (isRefreshing)
            adapter.setModels(t)
        else
            adapter.addAllModels(t)
    }

    private fun markAsRead(ids: String) {
        HttpUtil.markNotifyRead(ids, object : HttpCallback<Any>(this) {})
    }

    val adapter: NotifyAdapter = NotifyAdapter(this, null)

    override fun needsEventBus(): Boolean {
        return false
    }


}
