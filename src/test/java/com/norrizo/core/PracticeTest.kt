package com.norrizo.core

import com.norrizo.AppStart
import com.norrizo.homework.bindAudioService
import com.norrizo.homework.tap
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The practice banks of the home tab: their parts and sets, answering a set and its result. */
@RunWith(RobolectricTestRunner::class)
class PracticeTest {
    @Before fun prepare() { AppStart.prepare(); bindAudioService() }
    @After fun close() = AppStart.closeAll()

    @Test
    fun practiceHomeShowsPartsAndSets() {
        val main = AppStart.startAsGuest()
        tap(main, "Listening")
        val practice = AppStart.next(main, PracticeMainActivity::class.java)
        waitFor { visibleTexts(practice).containsAll(listOf("Part 1", "Greetings", "Thanks")) }
    }
}
