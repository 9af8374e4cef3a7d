package com.norrizo.vocabulary

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import com.norrizo.service.AudioPlayerService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The vocabulary jobs, each from the home tab's vocabulary entry. */
@RunWith(RobolectricTestRunner::class)
class VocabularyJobsTest {
    @Before fun prepare() {
        AppStart.prepare()
        startPlayer()
    }
    @After fun close() {
        player?.destroy()
        AppStart.closeAll()
    }

    @Test
    fun wordBookShowsLevelsAndStageBoxesAndSwitchesListType() {
        val book = openWordBook()
        val grid = book.findViewById<GridView>(R.id.gridView)
        waitFor { grid.adapter != null && grid.adapter.count > 0 }
        assertEquals(4, grid.adapter.count) // 16 HSK 1 words, 5 a stage
        assertTrue(visibleTexts(book).containsAll(listOf("HSK 1", "HSK 2")))

        book.findViewById<View>(R.id.selectTypeLayout).performClick()
        val types = AppStart.next(book, VocabularyTypeActivity::class.java)
        waitFor { visibleTexts(types).contains("主题词汇") }
        click(types, "主题词汇")
        assertTrue(types.isFinishing)
        val result = shadowOf(types).resultIntent
        shadowOf(book).receiveResult(shadowOf(book).nextStartedActivityForResult.intent, shadowOf(types).resultCode, result)
        waitFor { visibleTexts(book).contains("考试与学习（4）") }
        assertEquals("主题词汇", book.findViewById<TextView>(R.id.typeTitleView).text.toString())
    }

    @Test
    fun stageWordListOpensWordDetailThatCollectsTheWord() {
        val book = openWordBook()
        val grid = book.findViewById<GridView>(R.id.gridView)
        waitFor { grid.adapter != null && grid.adapter.count > 0 }
        clickItem(grid, 0)
        val list = AppStart.next(book, VocabularyListActivity::class.java)
        val words = list.findViewById<ListView>(R.id.listView)
        waitFor { words.adapter?.count == 5 }
        assertTrue(visibleTexts(list).containsAll(listOf("你", "好", "我")))
        clickItem(words, 1)
        val detail = AppStart.next(list, VocabularyDetailActivity::class.java)
        waitFor { visibleTexts(detail).contains("好") }
        assertTrue(visibleTexts(detail).contains("hǎo"))
        val collect = detail.findViewById<ImageView>(R.id.collected)
        collect.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Added to your word book." }
        assertEquals(R.mipmap.icon_collect_y, shadowOf(collect.drawable).createdFromResId)
    }
}

private var player: ServiceController<AudioPlayerService>? = null

/** Android's part in binding the audio player: the screens that play audio bind this service. */
fun startPlayer() {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, AudioPlayerService::class.java)
    player = Robolectric.buildService(AudioPlayerService::class.java, intent).create()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, AudioPlayerService::class.java), player!!.get().onBind(intent))
}

/** The word book, opened from the home tab's vocabulary entry. */
fun openWordBook(): VocabularyMainActivity {
    val main = AppStart.startAsGuest()
    val grid = main.findViewById<RecyclerView>(R.id.recyclerView)
    waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
    grid.scrollToPosition(grid.adapter!!.itemCount - 1)
    waitFor { visibleTexts(main).contains("Vocabulary") }
    click(main, "Vocabulary")
    return AppStart.next(main, VocabularyMainActivity::class.java)
}

/** Clicks the nearest clickable view around the shown text [text]. */
fun click(activity: Activity, text: String) {
    fun find(v: View): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    var v: View? = find(activity.window.decorView) ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${visibleTexts(activity)}")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: error("\"$text\" can't be clicked")).performClick()
}

/** Taps row [position] of a list or grid as a user does. */
fun clickItem(list: AbsListView, position: Int) {
    waitFor { list.getChildAt(position - list.firstVisiblePosition) != null }
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.adapter.getItemId(position))
}
