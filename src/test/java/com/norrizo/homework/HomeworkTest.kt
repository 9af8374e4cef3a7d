package com.norrizo.homework

import com.norrizo.AppStart.startAsGuest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.norrizo.service.AudioPlayerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import android.view.ViewGroup
import android.widget.TextView
import com.norrizo.AppStart
import com.norrizo.TestServer
import com.norrizo.home.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import util.UserPrefs
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.norrizo.R
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner


/** Android starts the app's audio service when an answer screen binds it and decodes its sounds; Robolectric leaves both to the test. */
fun bindAudioService() {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    val intent = Intent(RuntimeEnvironment.getApplication(), AudioPlayerService::class.java)
    val binder = Robolectric.setupService(AudioPlayerService::class.java).onBind(intent)
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(intent.component, binder)
}

fun findText(activity: Activity, text: String): TextView {
    var found: TextView? = null
    fun walk(v: View) {
        if (found != null || !v.isShown) return
        if (v is TextView && v.text.toString() == text) found = v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    waitFor { walk(activity.window.decorView); found != null }
    return found!!
}

/** Clicks the view that handles taps on the text shown. */
fun tap(activity: Activity, text: String) {
    var v: View = findText(activity, text)
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
}

/** Picks an option on page [page] and, unless it is the [last], goes on to the next page. */
fun answer(activity: Activity, option: String, page: Int, last: Boolean = false) {
    // the pager's counter turns before its scroll to the page, which runs on the clock's frames, has shown the option
    waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); visibleTexts(activity).let { page.toString() in it && option in it } }
    tap(activity, option)
    if (last) return
    var tapped = false
    waitFor {
        val texts = visibleTexts(activity)
        val next = texts.lastOrNull { it == "Next" || it == "Continue" }
        if (!tapped && next != null) { tapped = true; tap(activity, next) }
        texts.contains((page + 1).toString())
    }
}

/** Sends a form to the replacement server as this user, as another device of the user would. */
fun serverPost(path: String, vararg form: Pair<String, String>) {
    val c = URL(TestServer.url + path + "?access-token=" + UserPrefs.getString2("access_token")).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.outputStream.use { o -> o.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
    check(c.responseCode == 200)
}

/** The homework tab: the class's homework, doing one and its result. */
@RunWith(RobolectricTestRunner::class)
class HomeworkTest {
    @Before fun prepare() { AppStart.prepare(); bindAudioService() }
    @After fun close() = AppStart.closeAll()

    @Test
    fun doHomeworkFromTheHomeworkTab() {
        val main = startAsGuest()
        val tab = main.findViewById<View>(R.id.menuMainHomeWorkLayout)
        waitFor { tab.isShown }
        tab.performClick()
        waitFor { visibleTexts(main).any { it.startsWith("Homework 1") } }
        (findText(main, "Homework 1: greetings").parent as View).performClick()
        val homework = AppStart.next(main, HomeworkActivity::class.java)
        answer(homework, "Hello", 1)
        answer(homework, "我", 2)
        answer(homework, "你好", 3, last = true)
        tap(homework, "Submit")
        val result = AppStart.next(homework, HomeworkResultActivity::class.java)
        waitFor { visibleTexts(result).contains("66%") }
    }

    @Test
    fun theMeTabsHomeworkEntryListsTheHomeworkToDo() {
        val main = startAsGuest()
        com.norrizo.me.MeSteps.openMeTab(main)
        com.norrizo.me.MeSteps.click(main, R.id.myHomeworkLayout)
        val list = AppStart.next(main, HomeWorkListActivity::class.java)
        waitFor { visibleTexts(list).contains("Homework 1: greetings") }
    }

    @Test
    fun theTabListsHomeworkToDoAndHandedInWithItsScore() {
        val main = startAsGuest()
        // homework 1 handed in elsewhere: two of its three answers are right
        serverPost("v1/classwork/submit-classwork", "id" to "501", "duration" to "30",
            "records" to """[{"id": 1, "ans": "0"}, {"id": 2, "ans": "0"}, {"id": 4, "ans": "0"}]""")
        AppStart.launch(MainActivity::class.java).let { again ->
            val tab = again.findViewById<View>(R.id.menuMainHomeWorkLayout)
            waitFor { tab.isShown }
            tab.performClick()
            waitFor { visibleTexts(again).contains("Homework 2: true or false") }
            assertFalse(visibleTexts(again).contains("Homework 1: greetings"))
            assertTrue(again.findViewById<View>(R.id.menuNotDoneView).isSelected)
            tap(again, "All")
            waitFor { visibleTexts(again).containsAll(listOf("Homework 1: greetings", "Homework 2: true or false")) }
            tap(again, "Done")
            waitFor { !visibleTexts(again).contains("Homework 2: true or false") }
            assertTrue(visibleTexts(again).containsAll(listOf("Homework 1: greetings", "66%")))
        }
    }

    @Test
    fun aHomeworkCourseOpensItsLessonsAndTheirSections() {
        val main = startAsGuest()
        val tab = main.findViewById<View>(R.id.menuMainHomeWorkLayout)
        waitFor { tab.isShown }
        tab.performClick()
        tap(main, "HSK 1 class: first words")
        val course = AppStart.next(main, HomeWorkLessonActivity::class.java)
        waitFor { visibleTexts(course).containsAll(listOf("你好！", "谢谢你")) }
        tap(course, "谢谢你")
        val lesson = AppStart.next(course, HomeWorkLessonDetailActivity::class.java)
        waitFor { visibleTexts(lesson).containsAll(listOf("谢谢你", "词语")) }
        tap(lesson, "词语")
        AppStart.next(lesson, com.norrizo.passhsk.SectionStartActivity::class.java)
    }

    @Test
    fun aHomeworkCourseShowsEachLessonsProgressAndTheOneToDoNext() {
        val main = startAsGuest()
        // answered on another device: one of the first lesson's five exercises, both of the second's
        serverPost("v1/exercise/submit", "records" to """[{"id": 1, "ans": "0"}, {"id": 6, "ans": "1"}, {"id": 7, "ans": "2"}]""")
        val tab = main.findViewById<View>(R.id.menuMainHomeWorkLayout)
        waitFor { tab.isShown }
        tab.performClick()
        tap(main, "HSK 1 class: first words")
        val course = AppStart.next(main, HomeWorkLessonActivity::class.java)
        val rows = course.findViewById<ViewGroup>(R.id.recyclerView)
        waitFor { rows.childCount == 2 }
        fun shown(row: Int, id: Int) = rows.getChildAt(row).findViewById<View>(id).isShown
        // the first lesson is under way and the one to do; the second is finished, right or wrong
        assertTrue(shown(0, R.id.progress) && shown(0, R.id.statusIconView) && !shown(0, R.id.lessonFinishedView))
        assertTrue(shown(1, R.id.lessonFinishedView) && !shown(1, R.id.progress))
    }
}
