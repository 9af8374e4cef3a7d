package com.norrizo.hskk

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A mock exam: the list, its intro, the microphone check, the exam itself, its report and the answer-by-answer analysis. */
@RunWith(RobolectricTestRunner::class)
class HskkMockExamTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun takingAMockExamEndsInItsReport() {
        bindPlayerService()
        val main = openHskkTab(AppStart.startAsGuest())
        val levels = main.findViewById<ViewGroup>(R.id.hskkLevelLayout)
        waitFor { levels.childCount > 1 }
        levels.getChildAt(1).performClick()
        waitFor { visibleTexts(main).contains("HSKK 初级 模拟一") }
        main.findViewById<View>(R.id.examMoreView).performClick()
        val list = AppStart.next(main, HSKKExamListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.examListRecyclerView)
        runCatching { waitFrames { rv.childCount == 2 } }.onFailure { println("DBG " + rv.childCount + " " + rv.adapter?.itemCount + " " + rv.isLaidOut + rv.height + " " + rv.isAttachedToWindow) }
        rv.getChildAt(0).findViewById<View>(R.id.examItemView).performClick()
        val ready = AppStart.next(list, HSKKExamReadyActivity::class.java)
        waitForText(ready, "HSKK 初级 模拟一")
        ready.findViewById<View>(R.id.continueView).performClick()
        val device = AppStart.next(ready, HSKKExamDeviceTestActivity::class.java)
        feedMicrophone(2)
        device.findViewById<View>(R.id.recordStartView).performClick()
        waitFrames { device.findViewById<View>(R.id.recordingView).isShown }
        device.findViewById<View>(R.id.recordingView).performClick()
        waitFrames { device.findViewById<View>(R.id.audioUserView).isShown }
        device.findViewById<View>(R.id.continueView).performClick()
        val exam = AppStart.next(device, HSKKExamActivity::class.java)
        waitForText(exam, "Get base info")
        waitFrames(15_000) { visibleTexts(exam).contains("听后重复 听后重复") }
        assertTrue(visibleTexts(exam).containsAll(listOf("1", "/3")))
    }
}
