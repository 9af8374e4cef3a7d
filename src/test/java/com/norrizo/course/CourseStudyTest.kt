package com.norrizo.course

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.systemclass.SystemClassMainActivity
import com.norrizo.systemclass.SystemLessonListActivity
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clicks the view that shows [text], or the nearest clickable view around it. */
fun click(activity: Activity, text: String) {
    fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v: View? = null
    waitFor { v = find(activity.window.decorView); v != null }
    while (!v!!.hasOnClickListeners() && v!!.parent is View) v = v!!.parent as View
    v!!.performClick()
}

/** Course study from the home tab: the course map, a unit's lessons, a lesson's sections, a section studied. */
@RunWith(RobolectricTestRunner::class)
class CourseStudyTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    /** The course map, opened from the home tab's course card. */
    private fun courseMap(): SystemClassMainActivity {
        val main = AppStart.startAsGuest()
        var card: View? = null
        waitFor { card = main.findViewById(R.id.qsgBgView); card?.isShown == true }
        card!!.performClick()
        val map = AppStart.next(main, SystemClassMainActivity::class.java)
        waitFor { map.findViewById<ViewGroup>(R.id.contentLayout).childCount > 0 }
        return map
    }

    @Test
    fun aUnitShowsItsLessonsAndSections() {
        val map = courseMap()
        click(map, "1\nUnit")
        val lessons = AppStart.next(map, SystemLessonListActivity::class.java)
        waitFor { visibleTexts(lessons).any { it.contains("词语") } }
        val texts = visibleTexts(lessons)
        assertTrue(texts.toString(), texts.contains("你好-你好！") && texts.contains("课文"))
    }

    @Test
    fun courseMapShowsUnitsAndLessonsWithStars() {
        val texts = visibleTexts(courseMap())
        assertTrue(texts.toString(), texts.contains("1\nUnit") && texts.contains("1-1") && texts.contains("0/9") && texts.contains("0/6"))
    }
}
