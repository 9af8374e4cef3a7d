/*
 * Shows the purchasable items returned for the intent's "type" extra in a list with
 * pull-to-refresh, titled from the "title" extra or a string resource. initViews shows a loading
 * dialog and starts loadProducts. The same load runs again on a pull, and also when a
 * PayStatusEvent with status 1 arrives on the main thread. Each load callback, success or error,
 * closes the dialog and ends the refresh, and all views are looked up through getViewById.
 */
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
import http.HttpCallback
import com.norrizo.http.HttpUtil
import refresh.PtrRefreshHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.norrizo.me.adapter.BuyAdapter
import util.UserPrefs

class ProductActivity : PayBaseActivity() {

    /**
     * Maps a resource id to the view found for it; only non-null results are stored, so an id that
     * finds nothing is searched again on each call.
     */
    val viewCache6 = LinkedHashMap<Int, View>()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        if (intent.getStringExtra("title") != null) setTitleWithBack(intent.stringExtra("title")) else
            setTitleResWithBack(R.string.product)
        (getViewById(R.id.xieyi) as TextView).setOnClickAction {
            // Opens WebActivity with a "url" extra whose lang fragment comes from the saved
            // "LAUNAGE" preference.
            startActivityWithExtra(WebActivity::class.java,"url","https://cdn.example/h5/privacy/app/protocol.html#lang=${UserPrefs.getString2("LAUNAGE")}")
        }
        setupPtrRefresh(getViewById(R.id.ptrFrame) as PtrFrameLayout, object : PtrRefreshHandler {
            override fun onRefresh(frame: PtrFrameLayout) {
                loadProducts(intent.stringExtra("type"))
            }
        }, 2131100054)
        showLoadingDialog()
        loadProducts(intent.stringExtra("type"))
    }

    private fun loadProducts(type: String) {
        HttpUtil.fetchProducts(type, object : HttpCallback<ArrayList<Buy>>(this) {
            override fun onSuccess2(obj: ArrayList<Buy>) {
                (getViewById(R.id.listView) as ListView).adapter = BuyAdapter(this@ProductActivity, obj)
                dismissLoadingDialog()
                (getViewById(R.id.ptrFrame) as PtrFrameLayout).refreshComplete()
            }

            // Both the success and error paths close the loading dialog and end the pull-to-refresh state.
            override fun showError(code: Int, msg: String) {
                dismissLoadingDialog()
                (getViewById(R.id.ptrFrame) as PtrFrameLayout).refreshComplete()
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_product

    // looks a view up once and keeps it for later calls
    override fun getViewById(resId: Int): View? {
        var view = viewCache6[resId]
        if (view == null) {
            view = findViewById<View>(resId)
            if (view != null) {
                viewCache6[resId] = view
            }
        }
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Any other status value is ignored; the reload uses the same type extra as the first
        // load.
        if(event.status == 1){
            loadProducts(intent.stringExtra("type"))
        }
    }
}
