/*
 * Shows a pull-to-refresh list of service help entries fetched from the server. initPage sets the
 * toolbar title and sends both the pull gesture and the first load to loadHelpList. On success
 * loadHelpList swaps in a new adapter, and it clears the loading dialog and the refresh indicator
 * when the request finishes or when the network check fails.
 */
package com.norrizo.me

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.ServiceHelpBinding as ActivityServiceHelpBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.ServiceHelp
import com.norrizo.comm.setupRefresh
import com.norrizo.http.HttpUtil
import adapter.ServiceHelpAdapter
import dialog.OnRefreshListener
import http.HttpCallback
import `in`.srain.cube.views.ptr.PtrFrameLayout
import util.NetworkUtils

class ServiceHelpActivity : BaseActivity() {

    // Inflates the view binding reflectively and sets its root as the content view
    private val binding by lazy {
        val inflated = ActivityServiceHelpBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityServiceHelpBinding
        setContentView(inflated.root)
        inflated
    }

    override fun needsEventBus(): Boolean {
        return false
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // This is the first access to binding, so the lazy block inflates the layout and calls
        // setContentView before the toolbar and refresh views are used.
        initToolbarTitleRes(R.string.title_vip_faq,binding.tooBarLayout.iconBack,binding.tooBarLayout.iconRight,binding.tooBarLayout.toolBarTitle)

         val ptrFl = binding.ptrFrame
        setupRefresh(this@ServiceHelpActivity, ptrFl, object : OnRefreshListener {
            override fun onRefresh(frame: PtrFrameLayout) {
                loadHelpList()
            }
        })

        // Only the first load shows the loading dialog, while pull refreshes rely on the pull
        // indicator; loadHelpList clears both in every case.
        showLoadingDialog()
        loadHelpList()
    }

    private fun loadHelpList() {
        if (NetworkUtils.checkNetwork(this@ServiceHelpActivity)) {
            HttpUtil.getServiceHelpList(object : HttpCallback<ArrayList<ServiceHelp>>(this@ServiceHelpActivity) {
                override fun onSuccess2(t: ArrayList<ServiceHelp>) {
                    // Each success builds a fresh adapter from the fetched list, so a refresh
                    // replaces the entries rather than appending to them.
                    binding.listView.adapter = ServiceHelpAdapter(this@ServiceHelpActivity, t)
                }

                override fun onFinish() {
                    dismissLoadingDialog()
                    binding.ptrFrame.refreshComplete()
                }
            })
        } else {
            // With no network no request is made, so the dialog and the refresh indicator are
            // cleared here; without this they would stay visible.
            dismissLoadingDialog()
            binding.ptrFrame.refreshComplete()
        }
    }


}
