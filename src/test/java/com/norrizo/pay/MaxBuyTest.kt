package com.norrizo.pay

import android.view.View
import android.widget.TextView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.max.BuyMaxActivity
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Buying Max: its packages and the welcome coupon, reached from the VIP page. */
@RunWith(RobolectricTestRunner::class)
class MaxBuyTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun theCouponIsReceivedOnceAndTakesItsAmountOffTheYearPlan() {
        val main = AppStart.startAsGuest()
        val vip = openVipBuy(main)
        waitFor { vip.findViewById<View>(R.id.buyChaoPlusView) != null }
        vip.findViewById<View>(R.id.buyChaoPlusView).performClick()
        val max = AppStart.next(vip, BuyMaxActivity::class.java)
        waitFor { max.findViewById<View>(R.id.couponLayout).isShown }
        assertTrue(visibleTexts(max).containsAll(listOf("Max welcome coupon", "50", "Max 12 months")))
        val action = max.findViewById<TextView>(R.id.couponActionView)
        action.performClick()
        waitFor { action.text == "Received" }
        // the year plan now shows the coupon's price, 399 - 50
        waitFor { visibleTexts(max).any { it.contains("349") } }
        val again = AppStart.launch(BuyMaxActivity::class.java)
        // the coupon's state comes from its own request, which may answer after the layout shows
        waitFor { again.findViewById<View>(R.id.couponLayout).isShown && again.findViewById<TextView>(R.id.couponActionView).text == "Received" }
    }
}
