/*
 * The test opens the HSKK tab as a guest and waits for the level strip and the intro. It then
 * clicks the strip's second child and checks the level saved to preferences, the specials and
 * exams shown for it, and the text in the tips dialog.
 */
package com.norrizo.hskk

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import util.UserPrefs

/** The HSKK tab: level picker, tips, special trainings and mock exams of the chosen level. */
@RunWith(RobolectricTestRunner::class)
class HskkHomeTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun pickingALevelShowsItsSpecialsAndExams() {
        val main = openHskkTab(AppStart.startAsGuest())
        val levels = main.findViewById<ViewGroup>(R.id.hskkLevelLayout)
        // The second child is clicked next, so the strip must hold at least two children first.
        waitFor { levels.childCount > 1 && visibleTexts(main).contains("About HSKK") }
        levels.getChildAt(1).performClick()
        // The pick is stored in preferences as level "1".
        assertEquals("1", UserPrefs.getString2("local_hskk_level"))
        waitFor { visibleTexts(main).contains("HSKK 初级 模拟一") }
        assertTrue(visibleTexts(main).containsAll(listOf("HSKK 初级", "听后重复", "回答问题")))
        // Once a level is chosen, the general intro text is expected to be gone from the shown
        // texts.
        assertTrue("HSKK tests spoken Chinese at three levels." !in visibleTexts(main))
        main.findViewById<View>(R.id.hskkTipsView).performClick()
        // getLatestDialog is null until a dialog has been shown, hence the safe call.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = ArrayList<String>()
        // walk collects the text of every TextView in the tree, shown or not.
        fun walk(v: View) { if (v is TextView) texts.add(v.text.toString()); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(ShadowDialog.getLatestDialog().window!!.decorView)
        // The collected texts serve as the failure message, so a mismatch prints everything the
        // dialog held.
        assertTrue(texts.toString(), texts.any { it.startsWith("Each part is recorded") })
    }
}
