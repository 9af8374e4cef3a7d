/*
 * Takes the level test through its screens against the test server, from the home's test entry and
 * from a new user's onboarding. answerAll waits for each question's fragment, picks its first
 * option six times, and returns the result screen that follows. The level shown is then compared
 * with what the server gave for those answers. The third test finishes the free tests itself
 * through the server's quick-start API with the guest's token, so the start tap opens the VIP
 * offer instead of a test.
 */
package com.norrizo.hsktest

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.core.view.OptionsLayout
import com.norrizo.exam.ExamJobsTest.Companion.bindPlayer
import com.norrizo.exam.ExamJobsTest.Companion.find
import com.norrizo.exam.ExamJobsTest.Companion.post
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.home.BasisPurposesActivity
import com.norrizo.home.CourseIndexActivity
import org.json.JSONObject
import util.UserPrefs
import java.net.URLEncoder
import com.norrizo.AppStart.startAsGuest
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The level test from the home's test entry: tips, one question at a time as the server picks them, the level it gives, and the free-test limit. */
@RunWith(RobolectricTestRunner::class)
class LevelTestTest {
    @Before fun prepare() {
        AppStart.prepare()
        bindPlayer()
    }
    @After fun close() = AppStart.closeAll()

    @Test
    fun levelTestAnswersTheServersQuestionsAndShowsTheLevel() {
        val main = startAsGuest()
        val entry = main.findViewById<View>(R.id.hskTestLayout)
        waitFor { entry.isShown }
        entry.performClick()
        val tips = AppStart.next(main, HSKTestTipsActivity::class.java)
        tips.findViewById<View>(R.id.startTest).performClick()
        val result = answerAll(AppStart.next(tips, HSKTestActivity::class.java))
        // always the first option; the level is the one the server worked out from those answers
        waitFor { result.findViewById<TextView>(R.id.currentHSK).text == "HSK 2" }
        assertTrue(visibleTexts(result).contains("300 words. Talk about family, food and daily plans."))
    }

    /** Answers each question with its first option, and returns the result screen. */
    private fun answerAll(test: HSKTestActivity): HSKTestResultActivity {
        // Each round waits for its own question's fragment before clicking, so a tap never lands
        // on the page that is being replaced.
        repeat(6) { question ->
            var options: ViewGroup? = null
            waitFor {
                // The fragment must be resumed and carry "index" equal to the round. An earlier
                // question's fragment can still be in the manager while the next one loads.
                val shown = test.supportFragmentManager.fragments.firstOrNull { it is BaseTopicFragment && it.isResumed && it.arguments?.getInt("index") == question }
                // The options view is searched for anew each round, because it only fills in once
                // the question has loaded; an empty or missing one keeps the wait going.
                options = shown?.view?.let { find(it) { v -> v is OptionsLayout } } as ViewGroup?
                (options?.childCount ?: 0) > 0
            }
            // The wait ended only when the options had children, so options is set here.
            options!!.getChildAt(0).findViewById<View>(R.id.choiceItemView).performClick()
        }
        return AppStart.next(test, HSKTestResultActivity::class.java)
    }

    @Test
    fun aNewUserTakesTheTestFromTheLevelPickerBeforeHavingALevel() {
        val start = AppStart.welcome()
        start.findViewById<View>(R.id.startStudyBtn).performClick()
        var screen: Activity = start
        // The onboarding screens are stepped through one by one with AppStart.nextScreen until the
        // course index opens.
        while (screen !is CourseIndexActivity) {
            screen = AppStart.nextScreen(screen)
            if (screen is BasisPurposesActivity) {
                val content = screen.findViewById<ViewGroup>(R.id.contentLayout)
                // The purposes screen asks twice. Each time its list refills, then its first item
                // is chosen and Next is tapped.
                repeat(2) {
                    waitFor { content.childCount > 0 }
                    content.getChildAt(0).performClick()
                    screen.findViewById<View>(R.id.nextAction).performClick()
                }
            }
        }
        // btnTest is the level picker's test entry, reached with no level of the user's own yet.
        screen.findViewById<View>(R.id.btnTest).performClick()
        val tips = AppStart.next(screen, HSKTestTipsActivity::class.java)
        tips.findViewById<View>(R.id.startTest).performClick()
        val result = answerAll(AppStart.next(tips, HSKTestActivity::class.java))
        waitFor { result.findViewById<TextView>(R.id.currentHSK).text == "HSK 2" }
        // no level of the user's own to recommend, but the whole result shows
        assertEquals(2f, result.findViewById<RoundCornerProgressBar>(R.id.listenLevel).progress)
    }

    @Test
    fun withoutVipNoLevelTestIsLeftAfterTheFreeOnesAndTheOfferOpens() {
        val main = startAsGuest()
        val entry = main.findViewById<View>(R.id.hskTestLayout)
        waitFor { entry.isShown }
        entry.performClick()
        val tips = AppStart.next(main, HSKTestTipsActivity::class.java)
        // the free tests, finished meanwhile on another device
        val token = "access-token=" + UserPrefs.getString2("access_token")
        // Two free tests are run. Each quick-start call answers the current step with "0" and
        // passes on its "testing" id, until the server reports the test as finished.
        repeat(2) {
            var step = JSONObject(post("v2/test/quick-start", token))
            while (step.getInt("finished") == 0) {
                step = JSONObject(post("v2/test/quick-start", "$token&testing=${step.getString("testing")}&answers=" + URLEncoder.encode("""[{"ans":"0"}]""", "UTF-8")))
            }
        }
        tips.findViewById<View>(R.id.startTest).performClick()
        waitFor { shadowOf(tips).peekNextStartedActivity() != null }
        // With the free tests used up, the start tap opens the VIP offer in place of the test
        // screen.
        assertEquals(NewVipBuyActivity::class.java.name, shadowOf(tips).nextStartedActivity.component!!.className)
    }
}
