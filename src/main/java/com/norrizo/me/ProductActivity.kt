package com.norrizo.me

import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.Buy
import com.norrizo.comm.*
import com.norrizo.event.PayStatusEvent
import `in`.srain.cube.views.ptr.PtrFrameLayout
import java.util.ArrayList
import java.util.LinkedHashMap
import api.ApiCallback
import api.ApiClient
import refresh.PtrRefreshHandler
import ne.l_2
import org.greenrobot.eventbus.ThreadMode
import com.norrizo.me.adapter.BuyAdapter
import util.PrefsUtil

class ProductActivity : PayBaseActivity() {

    val viewCache6 = LinkedHashMap<Int, View>()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        if (intent.getStringExtra("title") != null) setTitleWithBack(intent.getStringValue("title")) else
            setTitleResWithBack(R.string.product)
        (getViewById(R.id.xieyi) as TextView).setOnClickAction {
            // The stored "LAUNAGE" value goes into the URL fragment as the lang parameter.
            openActivity(WebActivity::class.java,"url","https://cdn.example/h5/privacy/app/protocol.html#lang=${PrefsUtil.getString("LAUNAGE")}")
        }
        setupPtrRefresh(getViewById(R.id.ptrFrame) as PtrFrameLayout, object : PtrRefreshHandler {
            override fun onRefresh(frame: PtrFrameLayout) {
                loadProducts(intent.getStringValue("type"))
            }
        }, 2131100054)
        showLoadingDialog()
        loadProducts(intent.getStringValue("type"))
    }

    private fun loadProducts(type: String) {
        ApiClient.fetchProducts(type, object : ApiCallback<ArrayList<Buy>>(this) {
            override fun onSuccess(obj: ArrayList<Buy>) {
                (getViewById(R.id.listView) as ListView).adapter = BuyAdapter(this@ProductActivity, obj)
            }

            // Only the error path closes the loading dialog and ends the pull-to-refresh state.
            override fun onError() {
                dismissLoadingDialog()
                (getViewById(R.id.ptrFrame) as PtrFrameLayout).refreshComplete()
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_product

    // looks a view up once and keeps it for later calls
    override fun getViewById(resId: Int): View? {
        // Only found views are cached, so an id with no view is looked up again on every call.
        var view = viewCache6[resId]
        if (view == null) {
            view = findViewById<View>(resId)
            if (view != null) {
                viewCache6[resId] = view
            }
        }
        return view
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Other statuses leave the current list as it is. Only status 1 reloads with the same
        // "type" extra.
        if(event.status == 1){
            loadProducts(intent.getStringValue("type"))
        }
    }
}
