package com.norrizo.pay

import android.view.View
import android.webkit.WebView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.TestServer
import com.norrizo.WebJsInterface
import com.norrizo.WebPayActivity
import com.norrizo.me.MeSteps
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.norrizo.visibleTexts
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
    @After fun close() = AppStart.closeAll()

    @Test
    fun theShopTabBuysWhatThePageAsksForAndHandsTheOrderBack() {
        val main = AppStart.startAsGuest()
        main.findViewById<View>(R.id.menuMainQSGGuide).performClick()
        waitFor { main.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = shadowOf(main.findViewById<WebView>(R.id.webView))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("file:") && web.lastLoadedUrl.contains("vip_buy_local/index.html"))
        // an order that the buyer cancels is no longer the page's: a payment on the VIP page is not handed back to it
        var cancelled = false
        BillingClient.testStore = object : BillingClient.Store by VipBuyTest.PlayStore() {
            override fun purchase(params: BillingFlowParams): Purchase? = null.also { cancelled = true }
        }
        val jsToApp = web.getJavascriptInterface("jsToApp") as WebJsInterface
        jsToApp.pay("""{"id":201,"google_pid":"plus_quarter","duration":"3"}""")
        waitFor { cancelled }
        BillingClient.testStore = VipBuyTest.PlayStore()
        val vip = openVipBuy(main)
        waitFor { visibleTexts(vip).contains("VIP 1 month") }
        vip.findViewById<View>(R.id.tv_buy).performClick()
        waitFor(30_000) { shadowOf(vip).peekNextStartedActivity() != null }
        assertFalse(web.lastLoadedUrl.startsWith("javascript:payBack("))
        jsToApp.pay("""{"id":101,"google_pid":"vip_month","duration":"1"}""")
        waitFor(30_000) { web.lastLoadedUrl.startsWith("javascript:payBack(") }
        assertTrue(web.lastLoadedUrl.contains("\"google_pid\":\"vip_month\"") || web.lastLoadedUrl.contains("\"googlePid\":\"vip_month\""))
    }

    @Test
    fun theMeTabsPageForSchoolsOpensTheServersPageAndItsLinkTheLocalShop() {
        val main = AppStart.startAsGuest()
        MeSteps.openMeTab(main)
        waitFor { main.findViewById<TextView>(R.id.eduPageName)?.text.toString() == "For schools" }
        assertTrue(main.findViewById<View>(R.id.eduPage).isShown)
        MeSteps.click(main, R.id.eduPage)
        val page = AppStart.next(main, WebPayActivity::class.java)
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        assertEquals(TestServer.url + "edu", web.lastLoadedUrl)
        // a page of another host than the app's own sites gets no bridge to the app
        assertNull(web.getJavascriptInterface("jsToApp"))
        // its link into the app opens the local shop page, which has the bridge
        web.webViewClient.shouldOverrideUrlLoading(page.findViewById(R.id.webView), "hsk://h5?from=local&url=vip_buy_local/index.html")
        val shop = AppStart.next(page, WebPayActivity::class.java)
        val shopWeb = shadowOf(shop.findViewById<WebView>(R.id.webView))
        waitFor { shopWeb.lastLoadedUrl?.startsWith("file:") == true }
        assertTrue(shopWeb.lastLoadedUrl.contains("vip_buy_local/"))
        // the page buys through the bridge, and the paid order is handed back to it
        BillingClient.testStore = VipBuyTest.PlayStore()
        (shopWeb.getJavascriptInterface("jsToApp") as WebJsInterface).pay("""{"id":101,"google_pid":"vip_month","duration":"1"}""")
        waitFor(30_000) { shopWeb.lastLoadedUrl.startsWith("javascript:payBack(") }
        assertTrue(shopWeb.lastLoadedUrl.contains("vip_month"))
    }
}
