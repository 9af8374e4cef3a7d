package com.norrizo.live

import com.norrizo.AppStart.startAsGuest
import android.Manifest
import android.app.Activity
import android.content.Intent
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
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.comm.goToController
import com.norrizo.live.view.GsVoteView
import com.norrizo.service.AudioPlayerService
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The live classes and recorded courses, each reached from the main screen as a user does. */
@RunWith(RobolectricTestRunner::class)
class LiveClassesTest {
    @Before fun prepare() {
        AppStart.prepare()
        // Android hands a bound service's binder to the screen; Robolectric leaves that to the test
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AudioPlayerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component,
            Robolectric.setupService(AudioPlayerService::class.java).onBind(intent))
    }
    @After fun close() = AppStart.closeAll()

    @Test
    fun scheduleShowsTheTabsAndTheLessonOnAir() {
        val main = startAsGuest()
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
        val main = startAsGuest()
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

    @Test
    fun replayOfAnEndedLessonPlaysAndSeeks() {
        val main = startAsGuest()
        goToController("app://live_list?course_id=1&status=2", Uri.parse("app://live_list?course_id=1&status=2"), main)
        val schedule = AppStart.next(main, LiveClassScheduleActivity::class.java)
        val completed = { schedule.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:1")?.view }
        waitFor { completed()?.let { "Greetings" in texts(it) } == true }
        completed()!!.findViewById<View>(R.id.imageLook).performClick()
        val replay = AppStart.next(schedule, LiveVodActivity::class.java)
        waitFor { tick(); "Greetings" in visibleTexts(replay) }
        click(replay, "Play")
        val played = replay.findViewById<TextView>(R.id.tv_time_play)
        waitFor { tick(); played.text == "00:00:02" }
        assertEquals("00:10:00", replay.findViewById<TextView>(R.id.tv_time_total).text)

        val seekBar = replay.findViewById<android.widget.SeekBar>(R.id.seekBar)
        val drag = shadowOf(seekBar).onSeekBarChangeListener
        drag.onStartTrackingTouch(seekBar)
        seekBar.progress = 300_000
        drag.onStopTrackingTouch(seekBar)
        waitFor { tick(); played.text == "00:05:00" }
        waitFor { tick(); played.text == "00:05:02" }
        replay.findViewById<View>(R.id.image_vod_play).performClick()
        repeat(30) { tick() }
        assertEquals("00:05:02", played.text)
    }

    @Test
    fun homeworkOfALessonIsHandedInAndShowsItsResult() {
        val main = startAsGuest()
        goToController("app://live_list?course_id=1&status=2", Uri.parse("app://live_list?course_id=1&status=2"), main)
        val schedule = AppStart.next(main, LiveClassScheduleActivity::class.java)
        val completed = { schedule.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:1")?.view }
        waitFor { completed()?.let { "Greetings" in texts(it) } == true }
        completed()!!.findViewById<View>(R.id.imageEdit).performClick()
        val homework = AppStart.next(schedule, LiveHomeworkActivity::class.java)
        waitFor { tick(); "1/3" in visibleTexts(homework) }
        // the key: Hello, 好, 你好; the last two are answered wrong
        for ((page, answer) in listOf("1/3" to "Hello", "2/3" to "我", "3/3" to "再见")) {
            waitFor { tick(); page in onScreen(homework) && answer in onScreen(homework) }
            click(homework, answer)
            if (page != "3/3") click(homework, "Continue")
        }
        waitFor { tick(); homework.findViewById<View>(R.id.submit).isShown }
        homework.findViewById<View>(R.id.submit).performClick()
        val result = open(homework, LiveHomeworkResultActivity::class.java)
        waitFor { tick(); "1/3" in visibleTexts(result) }

        // the lesson's homework now opens the answers handed in
        completed()!!.findViewById<View>(R.id.imageEdit).performClick()
        val again = AppStart.next(schedule, LiveHomeworkActivity::class.java)
        val handedIn = open(again, LiveHomeworkResultActivity::class.java)
        waitFor { tick(); "1/3" in visibleTexts(handedIn) }
    }

    @Test
    fun recordedCourseResumesWhereItStoppedAndEndsWithTheVipOffer() {
        val main = startAsGuest()
        waitFor { "The four tones." in visibleTexts(main) }
        main.findViewById<View>(R.id.recordMoreView).performClick()
        val catalogue = AppStart.next(main, LiveRecordListActivity::class.java)
        waitFor { tick(); " Free    Pinyin and tones" in onScreen(catalogue) }
        // a lesson outside the free sample opens the VIP offer
        click(catalogue, "Greetings")
        assertEquals(NewVipBuyActivity::class.java.name, shadowOf(catalogue).nextStartedActivity.component!!.className)

        fun play(): Pair<org.robolectric.android.controller.ActivityController<LiveRecordActivity>, LiveRecordActivity> {
            click(catalogue, " Free    Pinyin and tones")
            val controller = Robolectric.buildActivity(LiveRecordActivity::class.java, shadowOf(catalogue).nextStartedActivity).setup()
            return controller to controller.get()
        }
        val (first, lesson) = play()
        waitFor { tick(); lesson.findViewById<TextView>(R.id.tv_time_total).text == "00:00:20" }
        repeat(80) { tick() }
        val stoppedAt = lesson.findViewById<TextView>(R.id.tv_time_play).text.toString()
        assertTrue(stoppedAt, stoppedAt.startsWith("00:00:"))
        first.pause().stop().destroy()
        waitFor { TestServer.serverLines.any { "/v1/live/add-duration" in it && "lesson_id=701" in it } }

        val (again, resumed) = play()
        waitFor { tick(); resumed.findViewById<View>(R.id.tv_history_tip).isShown }
        assertEquals("Resumed from $stoppedAt", resumed.findViewById<TextView>(R.id.tv_history_tip).text.toString())
        repeat(200) { tick() }
        assertTrue(resumed.findViewById<View>(R.id.rl_buy).isShown)
        resumed.findViewById<View>(R.id.tv_buy).performClick()
        assertEquals(NewVipBuyActivity::class.java.name, shadowOf(resumed).nextStartedActivity.component!!.className)
        again.pause().stop().destroy()
    }
}


/** The screen of [type] that [from] opens next, past the system's permission dialogs. */
fun <T : Activity> open(from: Activity, type: Class<T>): T {
    waitFor {
        tick()
        while (shadowOf(from).peekNextStartedActivity()?.component?.packageName == "org.robolectric.permissioncontroller" ||
            shadowOf(from).peekNextStartedActivity()?.let { it.component == null } == true) shadowOf(from).nextStartedActivity
        shadowOf(from).peekNextStartedActivity() != null
    }
    return AppStart.next(from, type)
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

/** Clicks the view whose text is [text], on screen first, else in a list below it. */
fun click(activity: Activity, text: String) {
    val rect = android.graphics.Rect()
    fun find(v: View, onScreen: Boolean): View? = when {
        !v.isShown || onScreen && !v.getGlobalVisibleRect(rect) -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), onScreen) }
        else -> null
    }
    var v = find(activity.window.decorView, true) ?: find(activity.window.decorView, false) ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${visibleTexts(activity)}")
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
}
