package com.norrizo.pay

import android.view.View
import android.webkit.WebView
import com.android.billingclient.api.BillingClient
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.WebJsInterface
import com.norrizo.utils.BillingClientUtil
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The H5 shop tab: the local shop page, its jsToApp.pay and the payBack that tells the page. */
@RunWith(RobolectricTestRunner::class)
class WebBuyTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() {
        BillingClient.testStore = null
        BillingClientUtil.productMap.clear()
        AppStart.closeAll()
    }

    @Test
    fun theShopTabBuysWhatThePageAsksForAndHandsTheOrderBack() {
        val main = AppStart.startAsGuest()
        main.findViewById<View>(R.id.menuMainQSGGuide).performClick()
        waitFor { main.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = shadowOf(main.findViewById<WebView>(R.id.webView))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("file:") && web.lastLoadedUrl.contains("vip_buy_local/index.html"))
        BillingClient.testStore = VipBuyTest.PlayStore()
        (web.getJavascriptInterface("jsToApp") as WebJsInterface).pay("""{"id":101,"google_pid":"vip_month","duration":"1"}""")
        waitFor(30_000) { web.lastLoadedUrl.startsWith("javascript:payBack(") }
        assertTrue(web.lastLoadedUrl.contains("\"google_pid\":\"vip_month\"") || web.lastLoadedUrl.contains("\"googlePid\":\"vip_month\""))
    }
}
