package com.norrizo.pay

import android.os.Looper
import android.widget.TextView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The in-house pop-up ad on the main screen: shown once with its picture, its button follows its deep link and the click is reported. */
@RunWith(RobolectricTestRunner::class)
class AdTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun theHomeAdOpensItsLinkAndIsReportedOnce() {
        val main = AppStart.startAsGuest()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.adFillBtnDefaultView)?.isShown == true }
        val button = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.adFillBtnDefaultView)
        assertEquals("See Plus", button.text.toString())
        // its picture comes from the server
        val picture = ShadowDialog.getLatestDialog().findViewById<android.widget.ImageView>(R.id.adFillImageView)
        waitFor { serverCount { it.startsWith("GET /ad/plus_week.png") } > 0 && picture.drawable != null }
        button.performClick()
        AppStart.next(main, NewVipBuyActivity::class.java)
        waitFor { serverCount { it.contains("/v1/ad/click") && it.contains("btn=default") } > 0 }
        // seen today: the main screen opened again shows no ad
        val shown = ShadowDialog.getShownDialogs().size
        val asked = serverCount { it.contains("/v1/ad/info") }
        AppStart.launch(main.javaClass)
        waitFor { serverCount { it.contains("/v1/ad/info") } > asked }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(ShadowDialog.getShownDialogs().drop(shown).none { it.findViewById<TextView>(R.id.adFillBtnDefaultView) != null })
    }
}
