/*
 * Reaches the debug screen as a guest and opens two upsell flows from it. openDebug goes from the
 * Me tab to Settings, taps the settings title five times to reveal the debug entry, and opens it.
 * The first test follows the VIP recommendation to the VIP purchase page. The second steps through
 * the study-plan guide until it finishes, then goes from the plan to the Plus offer and on to Max.
 * idle moves the main looper forward on Robolectric's clock so that delayed UI work runs. tap
 * walks a view tree depth first and clicks the first view that has a click listener.
 */
package com.norrizo.pay

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.guide.GuideBuyMaxActivity
import com.norrizo.guide.GuideBuyPlusActivity
import com.norrizo.guide.GuideInfoActivity
import com.norrizo.guide.GuidePlanActivity
import com.norrizo.setting.DebugActivity
import com.norrizo.setting.SettingActivity
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The upsells that the debug screen opens: the VIP recommendation, and the study-plan guide that ends with Plus, then Max. */
@RunWith(RobolectricTestRunner::class)
class GuideBuyTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    /**
     * idleFor runs every main-looper task that falls due within the given span; it does not wait
     * in real time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the view, or the first view inside it that takes taps. */
    private fun tap(v: View): Boolean = if (v.hasOnClickListeners()) v.performClick()
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { tap(g.getChildAt(it)) } } ?: false

    /** Me -> Settings -> five taps on the title unlock the debug entry -> the debug screen. */
    private fun openDebug(): DebugActivity {
        val main = AppStart.startAsGuest()
        main.findViewById<View>(R.id.menuMeLayout).performClick()
        waitFor { main.findViewById<View>(R.id.settingView)?.isShown == true }
        main.findViewById<View>(R.id.settingView).performClick()
        val setting = AppStart.next(main, SettingActivity::class.java)
        val title = setting.findViewById<View>(R.id.toolBarTitle)
        // Taps on the title only count once its listener is set, so earlier clicks would be lost.
        waitFor { title.hasOnClickListeners() }
        // Idling 100 ms after each tap lets the work that tap posts run before the next one; after
        // five taps the debug entry can be clicked.
        repeat(5) { title.performClick(); idle(100) }
        setting.findViewById<View>(R.id.debug).performClick()
        return AppStart.next(setting, DebugActivity::class.java)
    }

    @Test
    fun theUpsellOffersVipToAUserWithoutIt() {
        val debug = openDebug()
        debug.findViewById<View>(R.id.vipGuideLayout).performClick()
        val upsell = AppStart.next(debug, PayRecommendActivity::class.java)
        waitFor { visibleTexts(upsell).any { it.contains("reports and analyses are for VIP members") } }
        // The price label may hold only the plan name or start with it, so both forms are
        // accepted.
        assertTrue(visibleTexts(upsell).any { it.startsWith("VIP 1 month") || it == "VIP 1 month" })
        upsell.findViewById<View>(R.id.actionBtnView).performClick()
        AppStart.next(upsell, NewVipBuyActivity::class.java)
    }

    @Test
    fun theGuideEndsWithThePlusOfferAndLeadsOnToMax() {
        val debug = openDebug()
        debug.findViewById<View>(R.id.userGuideLayout).performClick()
        val guide = AppStart.next(debug, GuideInfoActivity::class.java)
        var screen: Activity = guide
        val items = guide.findViewById<ViewGroup>(R.id.guideItemsLayout)
        val next = guide.findViewById<View>(R.id.nextBtnView)
        // Each pass handles one guide step. It idles 2 s for the step to load, taps the first
        // choice if one is shown, waits for the next button and presses it. The loop ends when the
        // guide finishes.
        while (!guide.isFinishing) {
            idle(2000)
            // The final step can close the guide during the idle, and then there is no next button
            // left to wait for.
            if (guide.isFinishing) break
            if (items.isShown && items.childCount > 0) tap(items.getChildAt(0))
            waitFor { next.isShown || guide.isFinishing }
            next.performClick()
        }
        // The plan screen is the one the finished guide started.
        val plan = AppStart.next(guide, GuidePlanActivity::class.java)
        plan.findViewById<View>(R.id.actionView).performClick()
        val plus = AppStart.next(plan, GuideBuyPlusActivity::class.java)
        waitFor { visibleTexts(plus).contains("Plus 3 months") }
        // The Plus page must show the VIP and Plus prices side by side.
        assertTrue(visibleTexts(plus).containsAll(listOf("VIP 1 month", "15 USD/month", "79", "180 USD")))
        // This Plus action leads on to the Max offer rather than to a payment.
        plus.findViewById<View>(R.id.buyChaoPlusView).performClick()
        val max = AppStart.next(plus, GuideBuyMaxActivity::class.java)
        waitFor { visibleTexts(max).contains("Max 1 month") }
        assertTrue(visibleTexts(max).containsAll(listOf("49 USD/month", "Max 12 months", "399")))
    }
}
