package com.norrizo.pay

import android.view.View
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.buy.NewVipBuyActivity
import com.android.billingclient.api.BillingClient
import com.norrizo.exam.ExamHistoryActivity
import com.norrizo.exam.ExamJobsTest
import com.norrizo.me.BuySuccessActivity
import com.norrizo.exam.ExamJobsTest.Companion.bindPlayer
import com.norrizo.exam.ExamJobsTest.Companion.handIn
import com.norrizo.exam.ExamJobsTest.Companion.openExamList
import com.norrizo.exam.ExamJobsTest.Companion.row
import com.norrizo.exam.ExamMainActivity
import com.norrizo.exam.ExamResultActivity
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import exercise.ui.ExercisePagerFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The upsell before premium content: an exam's analysis, which a user without VIP is offered VIP for first; a member is not. */
@RunWith(RobolectricTestRunner::class)
class UpsellTest {
    @Before fun prepare() {
        AppStart.prepare()
        bindPlayer()
    }
    @After fun close() = AppStart.closeAll()

    @Test
    fun theAnalysisOfAnExamOffersVipFirstAndOpensOnceDeclinedOrBought() {
        val list = openExamList(AppStart.startAsGuest())
        handIn(900, """[{"id":9001,"ans":"0"},{"id":9002,"ans":"0"}]""")
        val rows = list.findViewById<ListView>(R.id.listView)
        rows.performItemClick(row(rows, "HSK 1 模拟考试"), 0, 0)
        val landing = AppStart.next(list, ExamMainActivity::class.java)
        landing.findViewById<View>(R.id.btnRight).performClick()
        val history = AppStart.next(landing, ExamHistoryActivity::class.java)
        waitFor { visibleTexts(history).contains("16%") }
        ExamJobsTest.clickText(history, "16%")
        val report = AppStart.next(history, ExamResultActivity::class.java)
        waitFor { visibleTexts(report).contains("16%") }
        report.findViewById<View>(R.id.allAnalysis).performClick()
        val upsell = AppStart.next(report, PayRecommendActivity::class.java)
        waitFor { visibleTexts(upsell).any { it.contains("reports and analyses are for VIP members") } }
        assertTrue(visibleTexts(upsell).any { it.startsWith("VIP 1 month") })
        // its pictures open far into the endless pager, so they can be swiped back as well as on
        assertTrue(upsell.findViewById<ViewPager>(R.id.viewPager).currentItem >= 300)
        // taken up: VIP bought, the store set paid by this test
        upsell.findViewById<View>(R.id.actionBtnView).performClick()
        val buy = AppStart.next(upsell, NewVipBuyActivity::class.java)
        waitFor { visibleTexts(buy).contains("VIP 1 month") }
        BillingClient.testStore = VipBuyTest.PlayStore()
        ExamJobsTest.clickText(buy, "VIP 1 month")
        buy.findViewById<View>(R.id.tv_buy).performClick()
        AppStart.next(buy, BuySuccessActivity::class.java)
        // back on the report, the offer is not made again; a report opened again asks the server, which makes none to a member
        upsell.findViewById<View>(R.id.noThankView).performClick()
        assertTrue(upsell.isFinishing)
        report.findViewById<View>(R.id.allAnalysis).performClick()
        waitFor { report.supportFragmentManager.fragments.any { it is ExercisePagerFragment } }
        assertNull(shadowOf(report).nextStartedActivity)
        ExamJobsTest.clickText(history, "16%")
        val again = AppStart.next(history, ExamResultActivity::class.java)
        waitFor { visibleTexts(again).contains("16%") }
        again.findViewById<View>(R.id.allAnalysis).performClick()
        waitFor { again.supportFragmentManager.fragments.any { it is ExercisePagerFragment } }
        assertNull(shadowOf(again).nextStartedActivity)
    }
}
