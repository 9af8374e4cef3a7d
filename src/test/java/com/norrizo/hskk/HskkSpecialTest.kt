package com.norrizo.hskk

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.TestServer
import com.norrizo.home.MainActivity
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.UserPrefs

/** Special training: a silent answer offers the retry; a spoken answer is recorded, recognised, scored and commented; a finished one has its report and history. */
@RunWith(RobolectricTestRunner::class)
class HskkSpecialTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun aSilentAnswerOffersTheRetryAndASpokenOneIsScoredAndCommented() {
        bindPlayerService()
        val special = openSpecial(AppStart.startAsGuest())
        waitForText(special, "/2")
        speak(special, voiced = 0.0)
        waitFrames { special.findViewById<View>(R.id.reStartView).isShown }
        special.findViewById<View>(R.id.reStartView).performClick()
        speak(special)
        waitForText(special, "Full marks: 10")
        assertTrue(visibleTexts(special).contains("我是学生。"))
        assertTrue(TestServer.serverLines.any { it.startsWith("POST /v1/speech/correct") })
        assertTrue(TestServer.serverLines.any { it.startsWith("POST /hskk/v1/exercise/score-comment") })
    }

    /** With the sound effects turned off (a setting), the start sound is skipped and the recording still starts. */
    @Test
    fun withSoundEffectsOffARecordingStillStarts() {
        bindPlayerService()
        val main = AppStart.startAsGuest()
        UserPrefs.putBoolean2("local_audio_setting", false)
        val special = openSpecial(main)
        waitForText(special, "/2")
        speak(special)
        waitForText(special, "Full marks: 10")
    }

    @Test
    fun aFinishedTrainingShowsItsReportAndStandsInTheHistory() {
        bindPlayerService()
        val main = AppStart.startAsGuest()
        val special = openSpecial(main)
        waitForText(special, "/2")
        val pager = special.findViewById<ViewGroup>(R.id.viewPager)
        for (i in 0 until 2) {
            val page = pager.getChildAt(i)
            speak(special, page)
            waitFrames { visibleTexts(special).count { it.startsWith("Full marks") } == i + 1 }
            page.findViewById<View>(R.id.recordRightView).performClick()
        }
        waitFrames { shadowOf(special).peekNextStartedActivity() != null }
        val report = AppStart.next(special, HSKKSpecialReportActivity::class.java)
        waitForText(report, "Total: 20 points")
        assertTrue(visibleTexts(report).contains("20"))
        report.findViewById<View>(R.id.continueView).performClick()
        waitForText(report, "听后重复")
        // a second tap trains the same lesson again
        report.findViewById<View>(R.id.continueView).performClick()
        assertTrue(report.isFinishing)
        AppStart.next(report, HSKKSpecialActivity::class.java)
        main.findViewById<View>(R.id.specialHistoryView).performClick()
        val history = AppStart.next(main, HSKKSpecialHistoryActivity::class.java)
        waitForText(history, "听后重复")
        // both answers scored in full by the tutor: 20 of 20
        assertEquals(100, history.findViewById<android.widget.SeekBar>(R.id.recordItemSeekBar).progress)
        history.findViewById<View>(R.id.recordItemLayout).performClick()
        val again = AppStart.next(history, HSKKSpecialReportActivity::class.java)
        waitForText(again, "Total: 20 points")
    }
}

/** From the HSKK tab, level 1, the first special training (free). */
fun openSpecial(main: MainActivity): HSKKSpecialActivity {
    openHskkTab(main)
    val levels = main.findViewById<ViewGroup>(R.id.hskkLevelLayout)
    waitFor { levels.childCount > 1 }
    levels.getChildAt(1).performClick()
    val specials = main.findViewById<RecyclerView>(R.id.specialRecyclerView)
    waitFrames { specials.childCount > 0 }
    specials.getChildAt(0).findViewById<View>(R.id.specialItemView).performClick()
    return AppStart.next(main, HSKKSpecialActivity::class.java)
}

/** Records two seconds, the share [voiced] of them spoken, on the page shown: the start tap, the start sound, then the stop tap
 *  once the microphone has heard them all. */
fun speak(screen: android.app.Activity, page: View = screen.window.decorView, voiced: Double = 1.0) {
    answerMicrophone(voiced)
    page.findViewById<View>(R.id.recordStartView).performClick()
    waitFrames { page.findViewById<View>(R.id.clickStopMessageView).isShown && app.speech.SpeechManager.isMicActive() && heardAnswers.get() == 1 }
    page.findViewById<View>(R.id.recordingLayout).performClick()
}
