package com.norrizo.pay

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.norrizo.TestServer
import com.norrizo.me.BuySuccessActivity
import util.UserPrefs
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.home.MainActivity
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** How many lines the replacement server printed that [match]. */
fun serverCount(match: (String) -> Boolean) = TestServer.serverLines.count(match)

/** The VIP page, opened from the Me tab's banner. */
fun openVipBuy(main: MainActivity): NewVipBuyActivity {
    main.findViewById<View>(R.id.menuMeLayout).performClick()
    waitFor { main.findViewById<View>(R.id.rlBanner)?.run { isShown && hasOnClickListeners() } == true }
    main.findViewById<View>(R.id.rlBanner).performClick()
    return AppStart.next(main, NewVipBuyActivity::class.java)
}

/** Buying VIP and Plus: the product page from the Me tab, its prices, and what a paid purchase unlocks. */
@RunWith(RobolectricTestRunner::class)
class VipBuyTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun theMeTabBannerOpensThePackagesWithTheirPrices() {
        val buy = openVipBuy(AppStart.startAsGuest())
        waitFor { visibleTexts(buy).contains("Plus 3 months") }
        val texts = visibleTexts(buy)
        assertTrue(texts.containsAll(listOf("VIP 1 month", "15 USD/month", "VIP 12 months", "Welcome offer ends in")))
        // a new user's offer: 20% off the hotted 12 months, 99 -> 79, shown against the list price
        assertTrue(texts.containsAll(listOf("79", "180 USD")))
        // the buy bar that stands at the bottom once the page is scrolled sums the offer up
        assertEquals("79 USD/year", buy.findViewById<TextView>(R.id.tv_price).text.toString())
    }

    @Test
    fun aPaidPurchaseIsVerifiedByTheServerAndOpensTheSuccessPage() {
        val buy = openVipBuy(AppStart.startAsGuest())
        waitFor { visibleTexts(buy).contains("VIP 1 month") }
        BillingClient.testStore = PlayStore()
        clickItem(buy.findViewById(android.R.id.content), "VIP 1 month")
        buy.findViewById<View>(R.id.tv_buy).performClick()
        waitFor(30_000) { shadowOf(buy).peekNextStartedActivity() != null }
        val success = AppStart.next(buy, BuySuccessActivity::class.java)
        waitFor { UserPrefs.getBoolean2("vip", false) }
        // a one-month package does not renew by itself
        assertTrue(success.findViewById<View>(R.id.subMessageView).visibility == View.GONE)
    }

    private fun clickItem(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = find(root)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun withoutAPaidPurchaseOfTheOrderedProductNothingUnlocks() {
        val buy = openVipBuy(AppStart.startAsGuest())
        waitFor { visibleTexts(buy).contains("VIP 1 month") }
        clickItem(buy.findViewById(android.R.id.content), "VIP 1 month")
        // no store on the device: billing is unavailable and the buyer is told so
        buy.findViewById<View>(R.id.tv_buy).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == buy.getString(R.string.msg_pay_error) }
        // a purchase of another product than the order's: the server refuses it
        BillingClient.testStore = PlayStore(sold = "max_month")
        val verifies = serverCount { it.contains("/v1/order/verify") }
        buy.findViewById<View>(R.id.tv_buy).performClick()
        waitFor(30_000) { serverCount { it.contains("/v1/order/verify") } > verifies }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(shadowOf(buy).nextStartedActivity)
        assertFalse(UserPrefs.getBoolean2("vip", false))
    }

    /** A Play Store that sells each product at 15 USD and completes every purchase, of [sold] where given. */
    class PlayStore(private val sold: String? = null) : BillingClient.Store {
        override fun productDetails(params: QueryProductDetailsParams) = params.productList.map {
            ProductDetails("""{"productId":"${it.productId}","type":"${it.productType}","oneTimePurchaseOfferDetails":""" +
                """{"formattedPrice":"USD","priceAmountMicros":15000000,"priceCurrencyCode":"USD"}}""")
        }

        override fun purchase(params: BillingFlowParams) = Purchase("""{"orderId":"GPA.1","packageName":"com.norrizo",""" +
            """"purchaseToken":"token-${System.nanoTime()}","productIds":["${sold ?: params.productDetailsParamsList[0].productDetails.productId}"],""" +
            """"obfuscatedAccountId":"${params.obfuscatedAccountId}"}""", "")
    }
}
