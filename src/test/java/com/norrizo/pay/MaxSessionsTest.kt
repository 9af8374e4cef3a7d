package com.norrizo.pay

import android.view.View
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.hskk.waitForText
import com.norrizo.max.BuyMaxActivity
import com.norrizo.max.MaxMainActivity
import com.norrizo.me.MeSteps
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Max AI session list from the Me tab, and its credit usage, which stays behind the Max purchase. */
@RunWith(RobolectricTestRunner::class)
class MaxSessionsTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun theMeTabOpensTheSessionsAndAnUnpaidUserIsOfferedMaxForTheCredits() {
        val main = AppStart.startAsGuest()
        MeSteps.openMeTab(main)
        MeSteps.click(main, R.id.maxLayout)
        val max = AppStart.next(main, MaxMainActivity::class.java)
        // the tutor's header greets the guest by name and counts the sessions held: none yet
        waitForText(max, "0 conversation(s) so far.")
        assertTrue(visibleTexts(max).any { it.startsWith("Hello Guest") })
        // the credit usage is for Max users only: a guest is offered Max instead
        max.findViewById<View>(R.id.txView).performClick()
        val buy = AppStart.next(max, BuyMaxActivity::class.java)
        waitFor { visibleTexts(buy).contains("Max 12 months") }
    }
}
