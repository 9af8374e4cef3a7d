/*
 * Drives the practice screens under Robolectric. Each UI test starts the app as a guest, taps
 * "Listening" on the home tab, follows every newly started screen with AppStart.next, and checks
 * what is shown or what the test server reports for the current user. The before and after hooks
 * give every test a prepared app with the audio service bound, and close all screens afterwards.
 * Practice answers are kept on the device and reach the server only once the practice screens are
 * closed, so those checks come after AppStart.closeAll. Two private helpers walk from the Me tab
 * to a mistakes list and buy VIP through the test store.
 */
package com.norrizo.core

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import exercise.ui.ExercisePagerFragment
import android.widget.EditText
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.buy.NewVipBuyActivity
import org.robolectric.shadows.ShadowDialog
import com.norrizo.TestServer
import com.norrizo.WebActivity
import util.UserPrefs
import java.net.URL
import com.norrizo.homework.bindAudioService
import com.norrizo.homework.answer
import com.norrizo.AppStart.startAsGuest
import com.norrizo.homework.tap
import com.norrizo.homework.serverPost
import com.norrizo.me.CollectionListActivity
import com.norrizo.me.MeSteps
import com.norrizo.passhsk.MistakesActivity
import com.norrizo.pay.VipBuyTest
import com.android.billingclient.api.BillingClient
import com.norrizo.comm.isNewVip
import org.junit.Assert.assertFalse
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import android.widget.FrameLayout
import com.norrizo.core.adapter.ChoiceImageAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the replacement server answers this user now. */
fun serverGet(path: String): String =
    URL(TestServer.url + path + (if ('?' in path) "&" else "?") + "access-token=" + UserPrefs.getString2("access_token")).readText()

/**
 * Collects the texts the user can see under v, depth first in child order. isShown also checks
 * ancestors, so a hidden subtree yields nothing: a shown layout holding a hidden "A" and a shown
 * "B" gives ["B"].
 */
fun texts(v: View): List<String> = when {
    !v.isShown -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The practice banks of the home tab: their parts and sets, answering a set and its result. */
@RunWith(RobolectricTestRunner::class)
class PracticeTest {
    /**
     * AppStart.prepare runs first, then the audio service is bound, so each test starts from the
     * same state.
     */
    @Before fun prepare() { AppStart.prepare(); bindAudioService() }
    @After fun close() = AppStart.closeAll()

    @Test
    fun practiceHomeShowsPartsAndSets() {
        val main = startAsGuest()
        tap(main, "Listening")
        val practice = AppStart.next(main, PracticeMainActivity::class.java)
        waitFor { visibleTexts(practice).containsAll(listOf("Part 1", "Greetings", "Thanks")) }
    }

    @Test
    fun answerAPracticeSet() {
        val main = startAsGuest()
        tap(main, "Listening")
        val bank = AppStart.next(main, PracticeMainActivity::class.java)
        tap(bank, "Greetings")
        val practice = AppStart.next(bank, PracticeActivity::class.java)
        answer(practice, "Hello", 1)
        answer(practice, "我", 2, last = true)
        // The final button can read either word. Of all the matching texts in view order, the last
        // one is tapped.
        tap(practice, visibleTexts(practice).last { it == "Continue" || it == "Finish" })
        val result = AppStart.next(practice, PracticeResultActivity::class.java)
        // "Hello" is the right answer and "我" is not, so one of the two is right: 50%.
        waitFor { visibleTexts(result).contains("50%") }
        // the answer sheet opens the second exercise with its analysis
        val grid = result.findViewById<AdapterView<*>>(R.id.gridView)
        // Position 1 is the second cell of the answer sheet, so the second exercise opens.
        grid.performItemClick(grid.getChildAt(1), 1, 1)
        waitFor { result.supportFragmentManager.fragments.any { it is ExercisePagerFragment && it.isResumed } }
        // The analysis is shown in the fragment's own dialog window, outside the activity's views,
        // so its texts are read from that window's decor view.
        val sheet = result.supportFragmentManager.fragments.first { it is ExercisePagerFragment } as DialogFragment
        waitFor { texts(sheet.dialog!!.window!!.decorView).any { it.contains("好 hǎo: good") } }
        // the writing bank's set, waiting on the device too, ends in an essay, which stands in no lesson
        val writing = """[{"id": 4, "ans": "0"}, {"id": 6, "ans": "1"}, {"id": 13, "ans": "我在学校有很多朋友。|"}]"""
        // Adds a stored, not yet uploaded answer row for the current uid. It is uploaded together
        // with the practice answers.
        com.norrizo.App.instance.daoSession!!.apiExerciseDao.insertOrReplace(com.norrizo.db.bean.ApiExercise("1", writing, UserPrefs.getString2("uid"), "", "1"))
        // the answers wait on the device until the practice screen is gone, then go to the server
        AppStart.closeAll()
        // Lesson 700 counts the two answers of the practice set once the upload reaches the
        // server.
        waitFor { serverGet("v1/lesson/view?id=700").contains("\"ans_count\": 2") }
        // An empty table means every stored row has been uploaded and removed.
        waitFor { com.norrizo.App.instance.daoSession!!.apiExerciseDao.count() == 0L } // and the upload is done with
        // This needs no wait because the queue is already empty. The writing row's three records
        // show up as three answers of lesson 720.
        assertTrue(serverGet("v1/lesson/view?id=720").contains("\"ans_count\": 3"))
    }

    @Test
    fun examPrepGuideOpensATip() {
        val main = startAsGuest()
        tap(main, "Listening")
        val bank = AppStart.next(main, PracticeMainActivity::class.java)
        tap(bank, "Exam prep")
        val guide = AppStart.next(bank, BeiKaoMainActivity::class.java)
        waitFor { visibleTexts(guide).containsAll(listOf("HSK 1 Listening guide", "Section 1", "What the pictures test")) }
        tap(guide, "What the pictures test")
        val tip = AppStart.next(guide, WebActivity::class.java)
        waitFor { visibleTexts(tip).contains("What the pictures test") }
    }

    @Test
    fun submittingBeforeAnsweringLeavesThePageUsable() {
        val main = startAsGuest()
        tap(main, "Listening")
        val bank = AppStart.next(main, PracticeMainActivity::class.java)
        tap(bank, "Greetings")
        val practice = AppStart.next(bank, PracticeActivity::class.java)
        waitFor { visibleTexts(practice).contains("Hello") }
        // Submitting with no answer should store nothing and close its loading dialog again.
        practice.findViewById<View>(R.id.submit).performClick()
        // nothing answered: nothing is stored, and the loading dialog is gone again
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun collectAndNoteAnExercise() {
        val main = startAsGuest()
        tap(main, "Listening")
        val bank = AppStart.next(main, PracticeMainActivity::class.java)
        tap(bank, "Greetings")
        val practice = AppStart.next(bank, PracticeActivity::class.java)
        waitFor { visibleTexts(practice).contains("Hello") }
        practice.findViewById<View>(R.id.more).performClick()
        // Collects the exercise from the dialog that the "more" button opens. The note is then
        // written in the dialog that the edit button opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.collection).performClick()
        practice.findViewById<View>(R.id.edit).performClick()
        val note = ShadowDialog.getLatestDialog()
        note.findViewById<EditText>(R.id.noteContent).setText("nǐ hǎo means hello")
        note.findViewById<View>(R.id.submitNote).performClick()
        // The collected flag and the note have to appear together in the server's view of exercise
        // 1.
        waitFor { serverGet("v1/exercise/view?id=1").let { it.contains("\"collected\": 1") && it.contains("nǐ hǎo means hello") } }
    }

    @Test
    fun aLockedSetOffersVipAndTheServerKeepsItClosed() {
        val main = startAsGuest()
        tap(main, "Listening")
        val bank = AppStart.next(main, PracticeMainActivity::class.java)
        waitFor { visibleTexts(bank).contains("Thanks") }
        tap(bank, "Thanks")
        AppStart.next(bank, NewVipBuyActivity::class.java)
        // The locked section is refused by the server. readText throws on an error status, and
        // runCatching turns that into a failure.
        assertTrue(runCatching { serverGet("v1/exercise/list?lesson_id=700&section_id=7002") }.isFailure)
        // the smart quiz of the bank takes only the sets this user may open
        val mix = serverGet("v1/exercise/list?lesson_id=700")
        // The trailing comma keeps "id": 1 from matching ids such as 13. Exercise 6 belongs to the
        // locked set, so it must be missing.
        assertTrue(mix.contains("\"id\": 1,") && !mix.contains("\"id\": 6,"))
    }

    @Test
    fun retryingThePracticeMistakesTakesVipThenPractisesThem() {
        val main = startAsGuest()
        // a practice set answered on another device: two exercises wrong, one right
        serverPost("v1/exercise/submit", "records" to """[{"id": 1, "ans": "2"}, {"id": 2, "ans": "0"}, {"id": 6, "ans": "1"}]""")
        val list = practiceMistakes(main, "专项练习 (2)")
        val practice = retryAfterBuyingVip(list)
        // "/2" is the page counter: the retry holds only the two mistakes.
        waitFor { visibleTexts(practice).containsAll(listOf("“你好”是什么意思？", "/2")) }
        // the first answered right this time, the second wrong again
        answer(practice, "Hello", 1)
        answer(practice, "我", 2, last = true)
        tap(practice, visibleTexts(practice).last { it == "Continue" || it == "Finish" })
        val result = AppStart.next(practice, PracticeResultActivity::class.java)
        waitFor { visibleTexts(result).contains("50%") }
        // once the answers reach the server only the second stays a mistake
        AppStart.closeAll()
        // The server's practice mistakes drop the first question and keep the second.
        waitFor { serverGet("v2/wrongs/practice").let { !it.contains("“你好”是什么意思？") && it.contains("“hǎo” 是哪个字？") } }
    }

    @Test
    fun aSectionsRetryTakesOnlyThatSectionsMistakes() {
        val main = startAsGuest()
        // Two mistakes from different sections. Only the one in "数字" should reach that section's
        // retry, which is why the counter shows "/1".
        serverPost("v1/exercise/submit", "records" to """[{"id": 1, "ans": "2"}, {"id": 8, "ans": "0"}]""")
        val list = practiceMistakes(main, "专项练习 (2)")
        tap(list, "数字")
        val section = AppStart.next(list, ExerciseListActivity::class.java)
        val practice = retryAfterBuyingVip(section)
        waitFor { visibleTexts(practice).containsAll(listOf("“三”是几？", "/1")) }
    }

    /** A picture choice in an exam marks the option picked, and no other. */
    @Test
    fun anExamsPictureChoiceMarksThePickedOption() {
        val app = RuntimeEnvironment.getApplication()
        // An adapter over three options, each with an image.
        val options = ChoiceImageAdapter(app, false, true, 0, arrayListOf("A", "B", "C"), arrayListOf("a.png", "b.png", "c.png"), "")
        options.selectItem(1)
        // For each of the three rows, takes the drawable resource that the label background was
        // created from.
        val labels = (0 until 3).map { shadowOf(options.getView(it, null, FrameLayout(app)).findViewById<View>(R.id.title).background).createdFromResId }
        // Only index 1, the selected option, gets the green label.
        assertEquals(listOf(R.mipmap.biaoqian, R.mipmap.biaoqian_green, R.mipmap.biaoqian), labels)
    }

    /** The Me tab's mistakes, then the list behind the button [label]. */
    private fun practiceMistakes(main: com.norrizo.home.MainActivity, label: String): android.app.Activity {
        // Opens the Me tab and then its mistakes screen. The label is tapped there, and the list
        // that opens from it is returned.
        MeSteps.openMeTab(main)
        main.findViewById<View>(R.id.mistakesCollection).performClick()
        val mistakes = AppStart.next(main, MistakesActivity::class.java)
        tap(mistakes, label)
        return AppStart.next(mistakes, CollectionListActivity::class.java)
    }

    /** The retry of a mistakes list: a guest is offered VIP; once it is bought (the test's store) the retry opens. */
    private fun retryAfterBuyingVip(list: android.app.Activity): PracticeActivity {
        val retry = list.findViewById<View>(R.id.wrongTest)
        // The button is shown and wired only after the list has loaded. A click before that would
        // start nothing.
        waitFor { retry.isShown && retry.hasOnClickListeners() } // once the list has come
        retry.performClick()
        val buy = AppStart.next(list, NewVipBuyActivity::class.java)
        waitFor { visibleTexts(buy).contains("VIP 1 month") }
        // The store is swapped just before buying, so the purchase goes through the test store.
        BillingClient.testStore = VipBuyTest.PlayStore()
        tap(buy, "VIP 1 month")
        buy.findViewById<View>(R.id.tv_buy).performClick()
        // The member state changes only once the purchase is handled, so the test waits for it
        // before retrying.
        waitFor { isNewVip() }
        retry.performClick()
        // The same retry button is clicked again, now as a VIP. This time it starts the practice
        // screen from the list instead of the buy page.
        return AppStart.next(list, PracticeActivity::class.java)
    }
}
