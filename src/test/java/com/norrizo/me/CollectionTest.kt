package com.norrizo.me

import androidx.recyclerview.widget.RecyclerView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.me.MeSteps.click
import com.norrizo.passhsk.CollectionActivity
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.UserPrefs

/** The collections index from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun collectedExercisesAreCountedAndOpened() {
        val main = AppStart.startAsGuest()
        // an exercise collected while practising (the practice screens belong to the course)
        MeSteps.post("v1/collection/add", "exr_id" to "1", "access-token" to UserPrefs.getString2("access_token"))
        MeSteps.openMeTab(main)
        click(main, R.id.collection)
        val index = AppStart.next(main, NewCollectionActivity::class.java)
        val list = index.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        assertTrue(visibleTexts(index).any { it.endsWith("(1)") })
        list.getChildAt(0).findViewById<android.view.View>(R.id.itemLayout).performClick()
        val collection = AppStart.nextScreen(index)
        assertEquals(CollectionActivity::class.java, collection.javaClass)
        assertEquals("exercise", collection.intent.getStringExtra("value"))
    }
}
