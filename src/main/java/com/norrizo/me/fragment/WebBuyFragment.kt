package com.norrizo.me.fragment

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.fastjson.JSON
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.BaseFragment
import com.norrizo.BasePayActivity
import com.norrizo.R
import com.norrizo.WebJsInterface
import com.norrizo.bean.NewH5ZipModel
import com.norrizo.bean.WebPackage
import com.norrizo.comm.loadWebUrl
import com.norrizo.event.PayProductEvent
import com.norrizo.event.PayStatusEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.H5LoadListener
import util.UserPrefs
import util.openLocalH5Model

/**
 * H5 shop tab of MainActivity: the QSG shop from the local VIP zip, or the remote page given by
 * setWebUrl (study abroad). Pages call jsToApp.pay, which buys here; payBack tells the page.
 */
class WebBuyFragment : BaseFragment() {
    private var webUrl = ""
    private var webView: WebView? = null
    private var jsBridge: WebJsInterface? = null
    private var selectedWebPackage: WebPackage? = null

    override fun layoutId(): Int = R.layout.fragment_web_buy

    override fun registerEvent(): Boolean = true

    fun setWebUrl(url: String) {
        webUrl = url
        webView?.let { loadShop(it) }
    }

    override fun initView(v: View) {
        val web = v.requireViewById<WebView>(R.id.webView)
        webView = web
        web.settings.run {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            userAgentString = "${userAgentString} SuperTest/${App.versionName}"
            domStorageEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        web.webViewClient = WebViewClient()
        jsBridge = WebJsInterface().also {
            it.setActivity(activity as? BaseActivity)
            it.setWebView(web)
            it.setBuyFragment(this)
            web.addJavascriptInterface(it, "jsToApp")
        }
        loadShop(web)
    }

    private fun loadShop(web: WebView) {
        if (webUrl.isNotEmpty()) {
            web.loadWebUrl(webUrl)
            return
        }
        val index = "vip_buy_local/" + UserPrefs.getString2("local_vip_qsg_zip_path")
            .replace("{lang}", UserPrefs.getString2("LAUNAGE"))
        openLocalH5Model(requireActivity(), NewH5ZipModel().also {
            it.path = "vip_buy_local/index.html"
        }, object : H5LoadListener() {
            override fun onZipReady(path: String) {
                web.loadWebUrl("file:${path}${index}")
            }
        })
    }

    fun onPayProductEvent(event: PayProductEvent) {
        val host = activity ?: return
        // the package is this page's purchase only once the server has taken its order
        host.runOnUiThread { BasePayActivity.buyWebPackage(host, event.model) { selectedWebPackage = event.model } }
    }

    /** The payment of this page's own order: handed back to the page once; other screens' payments are not its own; an unpaid end forgets the order. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        if (event.status != 1) selectedWebPackage = null
        if (event.status == 1 && selectedWebPackage != null) {
            event.pay?.let {
                it.alipayInfo = ""
                it.handler = ""
                it.status = 3
            }
            webView?.loadWebUrl("javascript:payBack('" + JSON.toJSONString(event.pay) + "','" + JSON.toJSONString(selectedWebPackage) + "')")
            selectedWebPackage = null
        }
    }

    override fun onDestroyView() {
        jsBridge?.detach()
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
