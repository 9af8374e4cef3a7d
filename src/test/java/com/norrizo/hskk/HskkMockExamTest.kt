package com.norrizo.hskk

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.max.BuyMaxActivity
import com.norrizo.visibleTexts
import com.norrizo.TestServer
import android.os.Looper
import java.net.URL
import java.time.Duration
import com.norrizo.waitFor
import org.junit.After
import com.norrizo.bean.ExamSubmit
import com.norrizo.home.MainActivity
import http.HskkApi
import http.HttpCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A mock exam: the list, its intro with the Max gate, the microphone check, the exam to its end, its report and analysis, an all-silent run scored 0; past runs in its history. */
@RunWith(RobolectricTestRunner::class)
class HskkMockExamTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun aMockExamRunsFromTheListThroughTheMicrophoneCheckToItsFirstExercise() {
        bindPlayerService()
        val list = openExamList()
        val rv = list.findViewById<RecyclerView>(R.id.examListRecyclerView)
        rv.getChildAt(0).findViewById<View>(R.id.examItemView).performClick()
        val ready = AppStart.next(list, HSKKExamReadyActivity::class.java)
        waitForText(ready, "HSKK 初级 模拟一")
        ready.findViewById<View>(R.id.continueView).performClick()
        val device = AppStart.next(ready, HSKKExamDeviceTestActivity::class.java)
        answerMicrophone(1.0)
        device.findViewById<View>(R.id.recordStartView).performClick()
        waitFrames { device.findViewById<View>(R.id.recordingView).isShown && heardAnswers.get() == 1 }
        device.findViewById<View>(R.id.recordingView).performClick()
        waitFrames { device.findViewById<View>(R.id.audioUserView).isShown }
        device.findViewById<View>(R.id.continueView).performClick()
        val exam = AppStart.next(device, HSKKExamActivity::class.java)
        waitForText(exam, "Basic information")
        waitFrames(15_000) { visibleTexts(exam).contains("听后重复 听后重复") }
        assertTrue(visibleTexts(exam).containsAll(listOf("1", "/3")))
    }

    @Test
    fun aMockExamRunsToItsEndAndShowsItsReportAndAnalysis() {
        // the microphone check and the base info are spoken in full; of the three answers the first in full (10 of 10),
        // the second silent (0 of 10), the third half (half its words, 10 of 20)
        val report = runToReport(1.0, 1.0, 1.0, 0.0, 0.5)
        waitForText(report, "Total: 40 points")
        assertEquals("20", report.findViewById<TextView>(R.id.userScoreView).text.toString())
        // the recordings went to the storage that v1/ai/sts-token names, which keeps them
        waitFor { TestServer.serverLines.any { it.startsWith("PUT /oss/ai/") } }
        val stored = TestServer.serverLines.first { it.startsWith("PUT /oss/ai/") }.substringAfter("PUT /")
        assertEquals("RIFF", String(URL(TestServer.url + stored).readBytes(), 0, 4))
        report.findViewById<View>(R.id.allAnalysisView).performClick()
        val analyze = AppStart.next(report, HSKKAnalyzeActivity::class.java)
        waitForText(analyze, "我每天早上七点起床。")
        assertTrue(visibleTexts(analyze).containsAll(listOf("1", "/3")))
    }

    @Test
    fun aMaxExamShowsTheUpsellToAnUnpaidUser() {
        bindPlayerService()
        val list = openExamList()
        list.findViewById<RecyclerView>(R.id.examListRecyclerView).getChildAt(1).findViewById<View>(R.id.examItemView).performClick()
        val ready = AppStart.next(list, HSKKExamReadyActivity::class.java)
        waitForText(ready, "HSKK 中级 模拟一")
        waitFrames { ready.findViewById<View>(R.id.buyMaxView).isShown }
        assertTrue(!ready.findViewById<View>(R.id.continueView).isShown)
        ready.findViewById<View>(R.id.buyMaxView).performClick()
        AppStart.next(ready, BuyMaxActivity::class.java)
    }

    @Test
    fun aPastMockExamIsListedInItsHistoryAndOpensItsReport() {
        bindPlayerService()
        val main = AppStart.startAsGuest()
        // a run of the first exam finished earlier, scored from what was said: 8 of 10 and 15 of 20, one exercise left out
        var hskkId: String? = null
        HskkApi.createExam("501", object : HttpCallback<ExamSubmit>() { override fun onSuccess2(t: ExamSubmit) { hskkId = t.hskk_id } })
        waitFor { hskkId != null }
        var sent = false
        HskkApi.submitExam("501", hskkId!!, "40", "3", "2", "300",
            """[{"eid":3101,"user_text":"我每天早上七点起"},{"eid":3103,"user_text":"你周末常常做什"}]""",
            object : HttpCallback<Any>() { override fun onSuccess2(t: Any) { sent = true } })
        waitFor { sent }
        val list = openExamList(main)
        list.findViewById<RecyclerView>(R.id.examListRecyclerView).getChildAt(0).findViewById<View>(R.id.examItemView).performClick()
        val ready = AppStart.next(list, HSKKExamReadyActivity::class.java)
        waitForText(ready, "HSKK 初级 模拟一")
        ready.findViewById<View>(R.id.btnRight).performClick()
        val history = AppStart.next(ready, HSKKExamHistoryActivity::class.java)
        waitForText(history, "23")
        assertTrue(visibleTexts(history).contains("/40 points"))
        history.findViewById<View>(R.id.examItemView).performClick()
        val report = AppStart.next(history, HSKKExamReportActivity::class.java)
        waitForText(report, "Total: 40 points")
        assertTrue(visibleTexts(report).containsAll(listOf("23", "05:00")))
    }

    @Test
    fun anAllSilentMockExamIsHandedInAndScoredZero() {
        val report = runToReport(1.0, 0.0, 0.0, 0.0, 0.0)
        waitForText(report, "Total: 40 points")
        assertEquals("0", report.findViewById<TextView>(R.id.userScoreView).text.toString())
    }

    /** Runs the first mock exam from its list to its report; the recordings in turn, the microphone check's first, hear
     *  the shares of [voiced] as [answerMicrophone] gives them. */
    private fun runToReport(vararg voiced: Double): HSKKExamReportActivity {
        bindPlayerService()
        val list = openExamList()
        list.findViewById<RecyclerView>(R.id.examListRecyclerView).getChildAt(0).findViewById<View>(R.id.examItemView).performClick()
        val ready = AppStart.next(list, HSKKExamReadyActivity::class.java)
        waitForText(ready, "HSKK 初级 模拟一")
        ready.findViewById<View>(R.id.continueView).performClick()
        val device = AppStart.next(ready, HSKKExamDeviceTestActivity::class.java)
        answerMicrophone(*voiced)
        device.findViewById<View>(R.id.recordStartView).performClick()
        waitFrames { device.findViewById<View>(R.id.recordingView).isShown && heardAnswers.get() == 1 }
        device.findViewById<View>(R.id.recordingView).performClick()
        waitFrames { device.findViewById<View>(R.id.audioUserView).isShown }
        device.findViewById<View>(R.id.continueView).performClick()
        val exam = AppStart.next(device, HSKKExamActivity::class.java)
        var stops = 1
        // the countdowns run on the clock: a second a round until the exam submits and opens its report
        waitFor(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // each answer is spoken, then stopped with a tap once the microphone has heard it
            exam.findViewById<View>(R.id.recordingLayout)?.takeIf { it.isShown && app.speech.SpeechManager.isMicActive() && heardAnswers.get() > stops }
                ?.also { stops++ }?.performClick()
            shadowOf(exam).peekNextStartedActivity() != null
        }
        return AppStart.next(exam, HSKKExamReportActivity::class.java)
    }

    private fun openExamList(main: MainActivity = AppStart.startAsGuest()): HSKKExamListActivity {
        openHskkTab(main)
        val levels = main.findViewById<ViewGroup>(R.id.hskkLevelLayout)
        waitFor { levels.childCount > 1 }
        levels.getChildAt(1).performClick()
        waitFor { visibleTexts(main).contains("HSKK 初级 模拟一") }
        main.findViewById<View>(R.id.examMoreView).performClick()
        val list = AppStart.next(main, HSKKExamListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.examListRecyclerView)
        waitFrames { rv.childCount == 2 }
        return list
    }
}
