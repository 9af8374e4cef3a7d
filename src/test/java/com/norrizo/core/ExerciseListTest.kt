package com.norrizo.core

import android.view.View
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.homework.bindAudioService
import com.norrizo.homework.serverPost
import com.norrizo.AppStart.startAsGuest
import com.norrizo.homework.tap
import com.norrizo.me.CollectionListActivity
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The exercise list of a section under "my notes" in the Me tab. */
@RunWith(RobolectricTestRunner::class)
class ExerciseListTest {
    @Before fun prepare() { AppStart.prepare(); bindAudioService() }
    @After fun close() = AppStart.closeAll()

    @Test
    fun myNotesListTheNotedExercisesOfASection() {
        val main = startAsGuest()
        // a note written on another device of this user
        serverPost("v1/note/submit", "id" to "1", "content" to "hello")
        main.findViewById<View>(R.id.menuMeLayout).performClick()
        waitFor { main.findViewById<View>(R.id.note)?.isShown == true }
        main.findViewById<View>(R.id.note).performClick()
        val notes = AppStart.next(main, CollectionListActivity::class.java)
        waitFor { visibleTexts(notes).contains("词语") }
        tap(notes, "词语")
        val list = AppStart.next(notes, ExerciseListActivity::class.java)
        waitFor { visibleTexts(list).contains("“你好”是什么意思？") }
        // only the noted exercise of the section, not the others
        assertFalse(visibleTexts(list).contains("“hǎo” 是哪个字？"))
    }
}
