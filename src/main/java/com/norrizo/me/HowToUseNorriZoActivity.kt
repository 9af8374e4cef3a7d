/*
 * Shows a list of help entries fetched by HttpUtil.getHowToUseList, with pull-to-refresh that
 * reloads the same list. initPage shows the loading dialog and loads once, and later refreshes
 * call loadData again. Each load, whether it completes or is skipped for lack of network, ends by
 * dismissing the dialog and marking the refresh complete.
 */
package com.norrizo.me

import android.os.Bundle
import android.view.LayoutInflater
import com.norrizo.BaseActivity
import com.norrizo.R
import adapter.FaqAdapter
import app.binding.ActivityHowToUseBinding
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setupRefresh
import dialog.OnRefreshListener
import http.HttpCallback
import com.norrizo.http.HttpUtil
import util.NetworkUtils
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * 如何使用HSKOnline
 */
class HowToUseNorriZoActivity : BaseActivity() {
    private val binding by lazy {
        val inflate = ActivityHowToUseBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        val binding =inflate.invoke(null, layoutInflater) as ActivityHowToUseBinding
        setContentView(binding.root)
        binding
    }

    private fun loadData() {
        // Without a network the request is skipped, but the dialog and the refresh spinner are
        // still closed, so neither stays open.
        if (NetworkUtils.checkNetwork(this)) {
            HttpUtil.getHowToUseList(object :
                HttpCallback<Any>(this) {
                override fun onSuccess2(data: Any) {
                    showList(data as ArrayList<*> )
                }

                // onFinish clears both indicators after success and failure alike.
                override fun onFinish() {
                    dismissLoadingDialog()
                    binding.ptrFrame.refreshComplete()
                }

                fun showList(data: ArrayList<*> ) {
                    binding.listView.adapter = FaqAdapter(this@HowToUseNorriZoActivity,data)
                }
            })
        } else {
            dismissLoadingDialog()
            binding.ptrFrame.refreshComplete()
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        val screenName = intent.stringExtra("screenName")
        // The screen view is logged only when the screenName extra is non-empty.
        if (screenName.isNotEmpty()) {
            this.logScreenView(screenName)
        }
        initToolbarTitleRes(
            R.string.me_use_hsk,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle
        )

        // Pull-to-refresh reloads without showing the loading dialog; dismissLoadingDialog still
        // runs afterwards.
        setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefresh(frame: PtrFrameLayout) {
                loadData()
            }
        })

        showLoadingDialog()
        loadData()
    }
    override fun needsEventBus(): Boolean {
        return false
    }



}
