package com.norrizo.live

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.TestServer
import com.gensee.vote.VotePlayerAnswer
import com.gensee.vote.VotePlayerGroup
import com.gensee.vote.VotePlayerQuestion
import com.norrizo.comm.goToController
import com.norrizo.live.view.GsVoteView
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The live classes and recorded courses, each reached from the main screen as a user does. */
@RunWith(RobolectricTestRunner::class)
class LiveClassesTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun scheduleShowsTheTabsAndTheLessonOnAir() {
        val main = AppStart.startAsGuest()
        goToController("app://live_list?course_id=1&status=1", Uri.parse("app://live_list?course_id=1&status=1"), main)
        val schedule = AppStart.next(main, LiveClassScheduleActivity::class.java)
        waitFor { "Family" in onScreen(schedule) }
        val upcoming = onScreen(schedule)
        assertTrue(upcoming.containsAll(listOf("Upcoming", "Completed", "All", "Numbers", "Time")))
        assertTrue("Greetings" !in upcoming)
        click(schedule, "All")
        val pager = schedule.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        val all = { schedule.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:2")!!.requireView() }
        waitFor { tick(); pager.currentItem == 2 && "Greetings" in texts(all()) && schedule.findViewById<View>(R.id.groupLiving).isShown }
        assertTrue(texts(all()).containsAll(listOf("Greetings", "Numbers", "Family", "Time")))
        schedule.findViewById<View>(R.id.bgView).performClick()
        val room = AppStart.nextScreen(schedule)
        assertEquals(LivePlayActivity::class.java, room.javaClass)
        assertEquals("302", room.intent.getStringExtra("lessonId"))
    }

    @Test
    fun watchingALiveClassJoinsChatsAndVotes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = AppStart.startAsGuest()
        waitFor { main.findViewById<View>(R.id.liveLivingView).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.liveView).performClick()
        val room = AppStart.next(main, LivePlayActivity::class.java)
        // not on Wi-Fi: the room asks before it plays
        waitFor { tick(); "You are not on Wi-Fi. Play anyway?" in visibleTexts(room) }
        click(room, "Play")
        waitFor { tick(); "Numbers" in visibleTexts(room) && room.findViewById<ListView>(R.id.lv_users).adapter.count == 1 }

        room.findViewById<View>(R.id.tv_contact).performClick()
        room.findViewById<EditText>(R.id.et_chat).apply { setText("老师好") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { tick(); "老师好" in texts(room.findViewById(R.id.gs_chat_list_public)) }

        // the teacher publishes a question to the room
        val three = VotePlayerAnswer("三", true)
        val question = VotePlayerQuestion("3 in Chinese?", "single", listOf(VotePlayerAnswer("一", false), three))
        room.findViewById<GsVoteView>(R.id.voteView).onVotePublish(VotePlayerGroup("v1", "vote", listOf(question)))
        waitFor { tick(); "3 in Chinese?" in visibleTexts(room) }
        click(room, "三")
        click(room, "提交")
        assertEquals(1, three.total)
        assertTrue("太棒了" in visibleTexts(room))
    }
}

/** Lets 100 ms of the app's clock pass (delays, animations, countdowns). */
fun tick(ms: Long = 100) = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

/** The texts shown in [view] and its children. */
fun texts(view: View): List<String> = ArrayList<String>().also { texts ->
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
}

/** The texts of the views that are shown inside the screen's bounds (not on a pager's other pages). */
fun onScreen(activity: Activity): List<String> {
    val rect = android.graphics.Rect()
    return ArrayList<String>().also { texts ->
        fun walk(v: View) {
            if (!v.isShown || !v.getGlobalVisibleRect(rect)) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
    }
}

/** Clicks the view on screen whose text is [text]. */
fun click(activity: Activity, text: String) {
    val rect = android.graphics.Rect()
    fun find(v: View): View? = when {
        !v.isShown || !v.getGlobalVisibleRect(rect) -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v = find(activity.window.decorView) ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${visibleTexts(activity)}")
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
}
