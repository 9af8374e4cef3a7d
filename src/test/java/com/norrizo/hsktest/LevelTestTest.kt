package com.norrizo.hsktest

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.core.view.OptionsLayout
import com.norrizo.exam.ExamJobsTest.Companion.bindPlayer
import com.norrizo.exam.ExamJobsTest.Companion.find
import com.norrizo.exam.ExamJobsTest.Companion.startAsGuest
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The level test from the home's test entry: tips, one question at a time as the server picks them, and the level it gives. */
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
        val test = AppStart.next(tips, HSKTestActivity::class.java)
        repeat(6) { question ->
            var options: ViewGroup? = null
            waitFor {
                val shown = test.supportFragmentManager.fragments.firstOrNull { it is BaseTopicFragment && it.isResumed && it.arguments?.getInt("index") == question }
                options = shown?.view?.let { find(it) { v -> v is OptionsLayout } } as ViewGroup?
                (options?.childCount ?: 0) > 0
            }
            options!!.getChildAt(0).findViewById<View>(R.id.choiceItemView).performClick()
        }
        val result = AppStart.next(test, HSKTestResultActivity::class.java)
        // always the first option; the level is the one the server worked out from those answers
        waitFor { result.findViewById<TextView>(R.id.currentHSK).text == "HSK 2" }
        assertTrue(visibleTexts(result).contains("300 words. Talk about family, food and daily plans."))
    }
}
