/*
 * Checks the collections index opened from the Me tab. Items get into a collection in two ways:
 * posted straight to the server for the guest, or collected with the collect button inside a
 * course exercise. The collections helper opens the index and waits for its rows, and the tests
 * then reach rows by child position: 0 for words, 1 for exercises. Each row opens its own list,
 * and the last test deletes from that list and reads the count back from the server.
 */
package com.norrizo.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.course.click as clickText
import com.norrizo.course.waitShown
import com.norrizo.me.MeSteps.click
import com.norrizo.passhsk.CollectionActivity
import com.norrizo.passhsk.MaterialStudyActivity
import com.norrizo.passhsk.SectionStartActivity
import com.norrizo.systemclass.SystemClassMainActivity
import com.norrizo.systemclass.SystemLessonListActivity
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import util.UserPrefs

/** The collections index from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    /** The Me tab's collections index, its rows shown. */
    private fun collections(main: com.norrizo.home.MainActivity): NewCollectionActivity {
        MeSteps.openMeTab(main)
        click(main, R.id.collection)
        val index = AppStart.next(main, NewCollectionActivity::class.java)
        val list = index.findViewById<RecyclerView>(R.id.recyclerView)
        // Both counts must pass 1, because rows are reached with getChildAt(0) and getChildAt(1),
        // which need laid-out children, not just adapter items.
        waitFor { list.adapter!!.itemCount > 1 && list.childCount > 1 }
        return index
    }

    @Test
    fun collectedExercisesAndWordsAreCountedAndOpened() {
        // Called before the app starts, in both tests that open study pages.
        com.norrizo.homework.bindAudioService()
        val main = AppStart.startAsGuest()
        // an exercise collected while practising (the practice screens belong to the course), and 好, whose example has no pinyin
        MeSteps.post("v1/collection/add", "exr_id" to "1", "access-token" to UserPrefs.getString2("access_token"))
        MeSteps.get("bng/collect/add?knowl_type=2&knowl_id=2")
        val index = collections(main)
        assertTrue(visibleTexts(index).contains("练习 (1)"))
        // collected exercises open in the exercise list, kept by section
        index.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).findViewById<View>(R.id.itemLayout).performClick()
        val collection = AppStart.nextScreen(index)
        assertEquals(CollectionListActivity::class.java, collection.javaClass)
        // 4 is the type the exercises row passes; the default 0 would show that the extra was
        // missing.
        assertEquals(4, collection.intent.getIntExtra("type", 0))
        // a collected word opens its study page
        index.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.itemLayout).performClick()
        val words = AppStart.next(index, CollectionActivity::class.java)
        val list = words.findViewById<RecyclerView>(R.id.recyclerView)
        // One collected word, so exactly one row.
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // waitShown waits until "你好！" appears on the study page.
        waitShown(AppStart.next(words, MaterialStudyActivity::class.java), "你好！")
    }

    /** The collect button of a course exercise keeps its word; the collection shows it and deletes it. */
    @Test
    fun aCourseItemIsCollectedShownAndDeleted() {
        com.norrizo.homework.bindAudioService()
        val main = AppStart.startAsGuest()
        var card: View? = null
        // card is assigned inside the lambda, so waitFor retries until the view is both found and
        // shown.
        waitFor { card = main.findViewById(R.id.qsgBgView); card?.isShown == true }
        card!!.performClick()
        val map = AppStart.next(main, SystemClassMainActivity::class.java)
        clickText(map, "1\nUnit")
        val lessons = AppStart.next(map, SystemLessonListActivity::class.java)
        clickText(lessons, "词语")
        val study = AppStart.next(lessons, SectionStartActivity::class.java)
        waitShown(study, "你好”是什么意思")
        study.findViewById<View>(R.id.collectView).performClick()
        // The toast confirms the collect went through before the index is opened.
        waitFor { ShadowToast.getTextOfLatestToast() == "Added to your collection." }

        val index = collections(main)
        // One collect gives a count of 1.
        assertTrue(visibleTexts(index).contains("词汇 (1)"))
        index.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.itemLayout).performClick()
        val collection = AppStart.next(index, CollectionActivity::class.java)
        val list = collection.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount == 1 }
        assertTrue(visibleTexts(collection).containsAll(listOf("你", "nǐ", "you")))
        // delete it: choose the row, then delete the chosen ones
        collection.findViewById<View>(R.id.delView).performClick()
        // The row is chosen only after delView, then delAll deletes the chosen rows.
        list.getChildAt(0).performClick()
        collection.findViewById<View>(R.id.delAll).performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        // The server's count is read back as text, so this also depends on its exact JSON spacing.
        assertTrue(MeSteps.get("bng/v1/collect/index").contains("\"label\": \"词汇\", \"count\": \"0\""))
    }
}
