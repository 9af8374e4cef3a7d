/*
 * Drives the essay flows end to end against the test server. Each test starts the app as a guest
 * and posts an essay through HttpUtil.postEssayCorrection, waiting on its callback before touching
 * any screen that lists or shows it. The first test goes Me tab → essay list → essay screen and
 * sends a reply. The second cuts Robolectric's network info to open an essay with no connection,
 * then puts it back and pulls to refresh. The third writes an essay on a practice screen, is sent
 * to the Max purchase, buys it with a test store and then sends the essay for correction. Steps
 * share state only through the server's records, TestServer.serverLines and the screens handed on
 * by AppStart.next.
 */
package com.norrizo.essay

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.TestServer
import com.norrizo.bean.EssayItem
import com.norrizo.hskk.waitForText
import com.norrizo.hskk.waitFrames
import com.norrizo.http.HttpUtil
import com.norrizo.pay.VipBuyTest
import dialog.UserHolder
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import com.norrizo.max.BuyMaxActivity
import com.norrizo.core.PracticeActivity
import com.norrizo.core.PracticeMainActivity
import com.norrizo.homework.answer
import com.norrizo.homework.bindAudioService
import com.norrizo.homework.tap
import http.HttpCallback
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** My essays (the Me tab): one tab a level, each essay with its score; opening one shows the review, and a reply is sent; one opened offline loads on a pull; an essay from the writing screen, corrected once Max is bought. */
@RunWith(RobolectricTestRunner::class)
class EssayListTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun aReviewedEssayIsListedReadAndAnswered() {
        val main = AppStart.startAsGuest()
        // sent stays null until onSuccess2 runs, and the waitFor below holds the test there, so
        // the list is opened only after the server has accepted the essay.
        var sent: EssayItem? = null
        HttpUtil.postEssayCorrection("1", "学校,朋友", "我在学校有很多朋友。", object : HttpCallback<EssayItem>() {
            override fun onSuccess2(t: EssayItem) { sent = t }
        })
        waitFor { sent != null }
        // Lets 200 ms of main-looper work run after the post, so anything the callback queued is
        // done before the Me tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        main.findViewById<View>(R.id.menuMeLayout).performClick()
        // The composition entry may not exist yet right after the tab click, so it is looked up
        // again only once it is found.
        waitFor { main.findViewById<View>(R.id.composition) != null }
        main.findViewById<View>(R.id.composition).performClick()
        val list = AppStart.next(main, EssayListActivity::class.java)
        waitForText(list, "我在学校有很多朋友。")
        val item = list.findViewById<View>(R.id.essayItemLayout)
        // The level tabs HSK 1 and HSK 6 must show along with the subject text.
        assertTrue(visibleTexts(list).containsAll(listOf("HSK 1", "HSK 6", "“你好”是什么意思？")))
        // The score is read as the progress of the first SeekBar found by this id.
        assertEquals(55, list.findViewById<android.widget.SeekBar>(R.id.essayItemSeekBar).progress)
        item.performClick()
        val essay = AppStart.next(list, EssayActivity::class.java)
        waitForText(essay, "keywords used: 学校, 朋友")
        essay.findViewById<android.widget.EditText>(R.id.replyContent).setText("谢谢老师！")
        essay.findViewById<View>(R.id.replySubmit).performClick()
        // The reply is checked first in the server's request log, then on the screen.
        waitFor { TestServer.serverLines.any { it.startsWith("POST /v4/essay/reply") } }
        // the reply shows under the essay at once, and the input is emptied
        waitFor { essay.findViewById<android.widget.EditText>(R.id.replyContent).text.isEmpty() && visibleTexts(essay).contains("谢谢老师！") }
    }

    @Test
    fun anEssayOpenedOfflineLoadsOnAPullOnceOnline() {
        AppStart.startAsGuest()
        var sent: EssayItem? = null
        HttpUtil.postEssayCorrection("1", "学校,朋友", "我在学校有很多朋友。", object : HttpCallback<EssayItem>() {
            override fun onSuccess2(t: EssayItem) { sent = t }
        })
        waitFor { sent != null }
        // Each network info is saved before WIFI and MOBILE are set to null, so the same objects
        // can be put back by index once the essay has been opened offline.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val net = shadowOf(manager)
        val types = listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE)
        val infos = types.map { manager.getNetworkInfo(it) }
        types.forEach { net.setNetworkInfo(it, null) }
        val intent = Intent(RuntimeEnvironment.getApplication(), EssayActivity::class.java)
            .putExtra("esy_id", sent!!.id.toString()).putExtra("exr_id", sent!!.exrId.toString())
        // The essay screen is started directly, with esy_id and exr_id taken from the posted essay
        // and passed as strings, not opened from the list.
        val essay = AppStart.launch(EssayActivity::class.java, intent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // After 500 ms of looper time with no network, no review text may show.
        assertTrue(visibleTexts(essay).none { "keywords used" in it })
        types.forEachIndexed { i, type -> net.setNetworkInfo(type, infos[i]) }
        // autoRefresh triggers the pull the user would make; only this reload may bring the review
        // in.
        essay.findViewById<PtrFrameLayout>(R.id.ptrFrame).autoRefresh()
        waitForText(essay, "keywords used: 学校, 朋友")
    }

    @Test
    fun anEssayWrittenOnTheWritingScreenIsCorrectedOnceMaxIsBought() {
        bindAudioService()
        val main = AppStart.startAsGuest()
        tap(main, "Writing")
        val bank = AppStart.next(main, PracticeMainActivity::class.java)
        tap(bank, "Replies")
        val practice = AppStart.next(bank, PracticeActivity::class.java)
        // Two answers in the replies bank, with option numbers 1 and 2, lead to the writing
        // question whose keywords are checked below.
        answer(practice, "你好", 1)
        answer(practice, "Thank you", 2)
        waitFor { practice.findViewById<View>(R.id.contentXWZSimple)?.isShown == true }
        assertTrue(visibleTexts(practice).contains("学校、朋友"))
        // a guest has no corrections left: none is counted down, and the teacher's correction offers Max instead
        assertTrue(!practice.findViewById<View>(R.id.remainTimes).isShown)
        practice.findViewById<android.widget.EditText>(R.id.contentXWZSimple).setText("我在学校有很多朋友。")
        // Counting essay posts before the tap lets the test prove that tapping without Max sent
        // none: the count must be unchanged once BuyMaxActivity has opened.
        val essaysSent = TestServer.serverLines.count { it.startsWith("POST /v4/essay") }
        practice.findViewById<View>(R.id.btnXWZSimpleRead).performClick()
        val buy = AppStart.next(practice, BuyMaxActivity::class.java)
        assertEquals(essaysSent, TestServer.serverLines.count { it.startsWith("POST /v4/essay") })
        // Max bought (the store set paid by this test): its 300 credits pay for 60 corrections of 5 credits each
        waitFor { visibleTexts(buy).contains("Max 12 months") }
        // The paying store is installed only after the plan shows and just before the buy tap.
        BillingClient.testStore = VipBuyTest.PlayStore()
        buy.findViewById<View>(R.id.buyView).performClick()
        waitFor { buy.findViewById<View>(R.id.buySuccessLayout).isShown && buy.findViewById<TextView>(R.id.maxTimeView).text.isNotEmpty() }
        practice.findViewById<View>(R.id.btnXWZSimpleRead).performClick()
        var ok: View? = null
        // The dialog is fetched again on each poll, and ok is set only once a showing dialog has
        // the essayOk button.
        waitFor { ok = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.essayOk); ok != null }
        // The count of 60 matches the 300 credits at 5 a correction noted above.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.essayTitle).text.endsWith("left: 60"))
        ok!!.performClick()
        val essay = AppStart.next(practice, EssayActivity::class.java)
        waitForText(essay, "keywords used: 学校, 朋友")
        // the correction took 5 credits: one use fewer
        var left: Int? = null
        // refreshUser asks the server for the user again; left is set in its callback, and waitFor
        // polls until it reads 59.
        UserHolder.refreshUser { left = it.essay?.remainTimes }
        waitFor { left == 59 }
        // Back on the main screen, the corrected essay must now be on the essay list.
        main.findViewById<View>(R.id.menuMeLayout).performClick()
        waitFor { main.findViewById<View>(R.id.composition) != null }
        main.findViewById<View>(R.id.composition).performClick()
        val list = AppStart.next(main, EssayListActivity::class.java)
        waitForText(list, "我在学校有很多朋友。")
    }
}
