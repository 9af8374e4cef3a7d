package com.norrizo.pay

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.hskk.waitForText
import com.norrizo.max.BuyMaxActivity
import com.norrizo.max.MaxMainActivity
import com.norrizo.max.MaxTXActivity
import com.norrizo.max.MaxTXHelpActivity
import com.norrizo.exam.ExamJobsTest.Companion.get
import com.norrizo.exam.ExamJobsTest.Companion.post
import com.norrizo.me.MeSteps
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.json.JSONObject
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import util.UserPrefs
import java.net.URLEncoder

/** The Max AI session list from the Me tab, and its credits, which stay behind the Max purchase. */
@RunWith(RobolectricTestRunner::class)
class MaxSessionsTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun theMeTabOpensTheSessionsAndTheCreditsOnceMaxIsBought() {
        val main = AppStart.startAsGuest()
        MeSteps.openMeTab(main)
        MeSteps.click(main, R.id.maxLayout)
        val max = AppStart.next(main, MaxMainActivity::class.java)
        // the tutor's header greets the guest by name and counts the sessions held: none yet
        waitForText(max, "0 conversation(s) so far.")
        assertTrue(visibleTexts(max).any { it.startsWith("Hello Guest") })
        // the credits are for Max users only: a guest is offered Max instead
        max.findViewById<View>(R.id.txView).performClick()
        val buy = AppStart.next(max, BuyMaxActivity::class.java)
        waitFor { visibleTexts(buy).contains("Max 12 months") }
        // with no store, buying Max fails, and the page no longer hears payments
        buy.findViewById<View>(R.id.buyView).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == buy.getString(R.string.msg_pay_error) }
        // a paid purchase (the store set paid by this test) of VIP on another page leaves this one offering Max
        BillingClient.testStore = VipBuyTest.PlayStore()
        val vip = openVipBuy(main)
        waitFor { visibleTexts(vip).contains("VIP 1 month") }
        vip.findViewById<View>(R.id.tv_buy).performClick()
        waitFor(30_000) { shadowOf(vip).peekNextStartedActivity() != null && UserPrefs.getBoolean2("vip", false) }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(!buy.findViewById<View>(R.id.buySuccessLayout).isShown)
        // its own: the page tells until when Max runs
        buy.findViewById<View>(R.id.buyView).performClick()
        val until = buy.findViewById<TextView>(R.id.maxTimeView)
        waitFor { buy.findViewById<View>(R.id.buySuccessLayout).isShown && until.text.isNotEmpty() }
        // one answer of the tutor, asked on another device, takes one credit of the period
        val token = "access-token=" + UserPrefs.getString2("access_token")
        val session = JSONObject(post("v1/ai/session/generate", "$token&type=question")).getString("session_id")
        get("v1/ai/session/message?$token&session_id=$session&data_json=" + URLEncoder.encode("""{"content":"你好"}""", "UTF-8"))
        max.findViewById<View>(R.id.txView).performClick()
        val credits = AppStart.next(max, MaxTXActivity::class.java)
        waitFor { visibleTexts(credits).containsAll(listOf("299", "/300", "AI tutor answer", "-1")) }
        credits.findViewById<View>(R.id.iconRight).performClick()
        val help = AppStart.next(credits, MaxTXHelpActivity::class.java)
        waitFor { visibleTexts(help).contains("Monthly credits") }
        // a top-up of 100 credits counts in this period
        credits.findViewById<View>(R.id.buyBtnView).performClick()
        var topUp: View? = null
        waitFor { topUp = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.dialogBuyTxBtnView); topUp != null }
        assertTrue((ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogBuyTxNumView)).text.contains("100"))
        topUp!!.performClick()
        waitFor { visibleTexts(credits).containsAll(listOf("399", "/400")) }
        // the Me tab's banner names the membership bought
        val again = AppStart.launch(com.norrizo.home.MainActivity::class.java)
        MeSteps.openMeTab(again)
        waitFor { again.findViewById<TextView>(R.id.maxTitleView).text == "Max" }
    }
}
