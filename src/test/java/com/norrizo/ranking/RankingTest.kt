/*
 * Drives the leaderboard tab as a guest against the test server. A second account is registered on
 * the server before the app starts, so the rank list can hold a learner other than the signed-in
 * user. That learner's row is tapped, and the follow action in the dialog that opens is pressed.
 * The test passes once the server's own rank list reports the follow and the follow toast has
 * shown.
 */
package com.norrizo.ranking

import android.view.View
import android.widget.ListView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.bean.Rank
import com.norrizo.me.MeSteps
import com.norrizo.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import util.UserPrefs

/** The leaderboard tab: the ranks, a learner's card, and following. */
@RunWith(RobolectricTestRunner::class)
class RankingTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun followALearnerFromTheLeaderboard() {
        MeSteps.registerOnServer("fay@example.com", "secret4")
        val main = AppStart.startAsGuest()
        main.findViewById<View>(R.id.menuRankingLayout).performClick()
        var list: ListView? = null
        // The list is captured inside the wait, and only once it is shown and holds more than one
        // row, so the row lookup below has a learner besides the user.
        waitFor { list = main.findViewById<ListView>(R.id.listView)?.takeIf { it.isShown && it.adapter.count > 1 }; list != null }
        val rows = (0 until list!!.adapter.count).map { list!!.adapter.getItem(it) as Rank? }
        // Picks the first row whose nickname starts with "User" and whose uid differs from the
        // stored uid, which keeps the user from following themselves.
        val fay = rows.indexOfFirst { it?.nickname?.startsWith("User") == true && it.uid != UserPrefs.getString2("uid") }
        shadowOf(list).performItemClick(fay)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rankAction)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rankAction).performClick()
        // Checked through the server's rank list response rather than the screen, so the follow
        // must have reached the server.
        waitFor { MeSteps.get("v4/rank/list?args=ans_total&filter=0").contains("\"followed\": 1") }
        waitFor { ShadowToast.showedToast(main.getString(R.string.msg_follow_add)) }
    }
}
