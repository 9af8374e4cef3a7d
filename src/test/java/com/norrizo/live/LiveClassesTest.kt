/*
 * Drives the live classes, their replays and homework, and the recorded courses through the
 * screens, starting from the main screen or a schedule link. The room service that Room.of returns
 * for a room id plays the teacher's side: chat, votes, invites, red packets and said lines. The
 * tests then check what the screen shows. The app's clock moves only through tick, which idles the
 * main looper, so every wait calls tick inside its condition. texts, onScreen and click search the
 * view tree; onScreen, and click's first pass, keep to views within the screen's bounds. Rooms
 * built here are kept in rooms, so that close can take them down before AppStart.closeAll.
 */
package com.norrizo.live

import com.norrizo.AppStart.startAsGuest
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.gensee.player.Room
import master.flame.danmaku.ui.widget.DanmakuView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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
        // Binding by this exact intent hands the screen the player service's binder, as Android
        // would.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component,
            Robolectric.setupService(AudioPlayerService::class.java).onBind(intent))
    }
    @After fun close() {
        // runCatching lets every room be taken down, and closeAll still run, even if one
        // controller throws.
        rooms.forEach { runCatching { it.pause().stop().destroy() } }
        AppStart.closeAll()
    }

    @Test
    fun scheduleShowsTheTabsAndTheLessonOnAir() {
        val main = startAsGuest()
        goToController("app://live_list?course_id=1&status=1", Uri.parse("app://live_list?course_id=1&status=1"), main)
        val schedule = AppStart.next(main, LiveClassScheduleActivity::class.java)
        waitFor { "Family" in onScreen(schedule) }
        // onScreen keeps only views within the screen's bounds. Greetings missing here therefore
        // means it stands on another tab, not that it is absent.
        val upcoming = onScreen(schedule)
        assertTrue(upcoming.containsAll(listOf("Upcoming", "Completed", "All", "Numbers", "Time")))
        assertTrue("Greetings" !in upcoming)
        click(schedule, "All")
        val pager = schedule.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", and
        // position 2 is the All tab. The lambda looks the page up on each call, since it may
        // appear only later.
        val all = { schedule.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:2")!!.requireView() }
        waitFor { tick(); pager.currentItem == 2 && "Greetings" in texts(all()) && schedule.findViewById<View>(R.id.groupLiving).isShown }
        // the last rows stand below the live entry on a small screen: scroll to them as a user does
        val seen = texts(all()).toMutableSet()
        // Scrolling to the last row makes the ListView lay out the rows below. The texts seen
        // before and after are combined, because rows scrolled out can be recycled.
        all().findViewById<ListView>(R.id.listView).run { setSelection(count - 1) }
        tick()
        seen += texts(all())
        assertTrue(seen.containsAll(listOf("Greetings", "Numbers", "Family", "Time")))
        schedule.findViewById<View>(R.id.bgView).performClick()
        // bgView is the live entry; the room it opens is for lesson "302".
        val room = AppStart.nextScreen(schedule)
        assertEquals(LivePlayActivity::class.java, room.javaClass)
        assertEquals("302", room.intent.getStringExtra("lessonId"))
    }

    /** The lesson on air (room 3020), opened from the main screen's live entry and joined. */
    private fun enterRoom(): ActivityController<LivePlayActivity> {
        // Granting these first keeps the room from starting the system's permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = startAsGuest()
        waitFor { main.findViewById<View>(R.id.liveLivingView).visibility == View.VISIBLE }
        assertTrue("the home live card is shown", main.findViewById<View>(R.id.liveView).isShown)
        main.findViewById<View>(R.id.liveView).performClick()
        var intent: Intent? = null
        // The intent is taken and the room built from it by a controller. This lets the tests
        // change its configuration and take it down in close.
        waitFor { intent = shadowOf(main).nextStartedActivity; intent != null }
        val controller = Robolectric.buildActivity(LivePlayActivity::class.java, intent).setup().also { rooms.add(it) }
        val room = controller.get()
        // not on Wi-Fi: the room asks before it plays
        waitFor { tick(); "You are not on Wi-Fi. Play anyway?" in visibleTexts(room) }
        click(room, "Play")
        // One user in the list means the student has joined the room alone.
        waitFor { tick(); "Numbers" in visibleTexts(room) && room.findViewById<ListView>(R.id.lv_users).adapter.count == 1 }
        return controller
    }
    private val rooms = ArrayList<ActivityController<LivePlayActivity>>()

    /** Answers the dialog that shows [text] with [button]. */
    private fun answer(text: String, button: Int) {
        // There may be no dialog yet, or the latest one may be closing, so the text must be in a
        // dialog that is showing.
        waitFor { tick(); ShadowDialog.getLatestDialog()?.let { it.isShowing && text in texts(it.window!!.decorView) } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    @Test
    fun watchingALiveClassJoinsChatsAndVotes() {
        val room = enterRoom().get()

        room.findViewById<View>(R.id.tv_contact).performClick()
        room.findViewById<EditText>(R.id.et_chat).apply { setText("老师好") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { tick(); "老师好" in texts(room.findViewById(R.id.gs_chat_list_public)) }
        // the message's time reads as a time of day
        val time = room.findViewById<View>(R.id.gs_chat_list_public).findViewById<TextView>(R.id.tv_time).text.toString()
        // The time must read as hours 00 to 23, minutes and seconds, for example 09:41:07.
        assertTrue(time, Regex("([01][0-9]|2[0-3]):[0-5][0-9]:[0-5][0-9]").matches(time))
        // the teacher writes to this student alone: the teacher's name opens the private chat, and a reply shows there
        Room.of("3020").tell("Teacher Li", room.findViewById<ListView>(R.id.lv_users).adapter.getItem(0) as com.gensee.routine.UserInfo, "有问题吗？")
        waitFor { tick(); "Teacher Li" in texts(room.findViewById(R.id.gs_chat_list_public)) }
        click(room, "Teacher Li")
        room.findViewById<EditText>(R.id.et_chat).apply { setText("没有问题") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { tick(); "没有问题" in texts(room.findViewById(R.id.gs_chat_list_person)) && "Private chat with Teacher Li" in visibleTexts(room) }
        // back in the public chat, the next message goes to the whole room
        click(room, "Private chat with Teacher Li")
        room.findViewById<EditText>(R.id.et_chat).apply { setText("谢谢老师") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { tick(); "谢谢老师" in texts(room.findViewById(R.id.gs_chat_list_public)) }
        // recorded over the whole time range lists what the room's service kept, which shows the
        // message went to the whole room.
        assertTrue(Room.of("3020").recorded(0, Long.MAX_VALUE).any { it.content == "谢谢老师" })

        // the teacher publishes a question to the room
        val three = VotePlayerAnswer("三", true)
        val question = VotePlayerQuestion("3 in Chinese?", "single", listOf(VotePlayerAnswer("一", false), three))
        Room.of("3020").vote(VotePlayerGroup("v1", "vote", listOf(question)))
        waitFor { tick(); "3 in Chinese?" in visibleTexts(room) }
        click(room, "三")
        click(room, "提交")
        // A total of 1 on the right answer shows the one vote was counted there. 太棒了 is shown for
        // the right choice.
        assertEquals(1, three.total)
        assertTrue("太棒了" in visibleTexts(room))
    }

    @Test
    fun handUpThenTheTeacherInvitesToSpeakAndToTheCamera() {
        val room = enterRoom().get()
        val service = Room.of("3020")
        val hand = room.findViewById<ImageView>(R.id.iv_hand)
        val voice = room.findViewById<View>(R.id.view_voice)
        val camera = room.findViewById<View>(R.id.view_draw_local)
        hand.performClick()
        // createdFromResId tells which icon the hand shows: raised here, lowered after hanging up.
        assertEquals(R.mipmap.live_icon_hand_up, shadowOf(hand.drawable).createdFromResId)
        // single() also checks that exactly one hand is up, the student's own.
        val me = service.handsUp().single()

        // The second argument picks the invite: 1 is to speak and 2 the camera, as the dialogs'
        // texts show. true invites and false withdraws.
        service.invite(me, 1, true)
        answer("The teacher invites you to speak.", R.id.rightBtn)
        waitFor { tick(); voice.isShown && !hand.isShown }
        service.invite(me, 2, true)
        answer("The teacher invites you to turn on your camera.", R.id.rightBtn)
        assertTrue(camera.isShown)

        // hanging up closes mic and camera and lowers the hand
        voice.performClick()
        waitFor { tick(); hand.isShown && !voice.isShown }
        assertFalse(camera.isShown)
        assertEquals(R.mipmap.live_icon_hand, shadowOf(hand.drawable).createdFromResId)
        assertTrue(service.handsUp().isEmpty())
    }

    @Test
    fun invitesCanBeRefusedAreAskedOnceAndCanBeWithdrawn() {
        val room = enterRoom().get()
        val service = Room.of("3020")
        val hand = room.findViewById<View>(R.id.iv_hand)
        val voice = room.findViewById<View>(R.id.view_voice)
        hand.performClick()
        val me = service.handsUp().single()
        service.invite(me, 1, true)
        // leftBtn refuses and rightBtn accepts, as the views checked afterwards show.
        answer("The teacher invites you to speak.", R.id.leftBtn)
        service.invite(me, 2, true)
        answer("The teacher invites you to turn on your camera.", R.id.leftBtn)
        // Half a second of clock gives any wrong change time to show before the check.
        repeat(5) { tick() }
        assertTrue(hand.isShown && !voice.isShown && !room.findViewById<View>(R.id.view_draw_local).isShown)

        service.invite(me, 1, true)
        answer("The teacher invites you to speak.", R.id.rightBtn)
        waitFor { tick(); voice.isShown }
        // already speaking: the same invite isn't asked again
        val asked = ShadowDialog.getShownDialogs().size
        service.invite(me, 1, true)
        repeat(5) { tick() }
        assertEquals(asked, ShadowDialog.getShownDialogs().size)
        // the teacher withdraws it: the mic closes
        service.invite(me, 1, false)
        waitFor { tick(); hand.isShown && !voice.isShown }
    }

    @Test
    fun theLessonsRedPacketIsReceivedOnce() {
        val room = enterRoom().get()
        // the lesson's red packet pops up as the room opens
        val packet = ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<View>(R.id.dialogHomeActivityImage) != null }
        packet.findViewById<View>(R.id.dialogHomeActivityImage).performClick()
        waitFor { tick(); ShadowToast.getTextOfLatestToast() == "Red packet received" }
        val received = ShadowDialog.getLatestDialog()
        // Receiving closes the packet's dialog and opens another that tells of the coupon.
        assertTrue(!packet.isShowing && received.isShowing)
        // its coupon counts down in the room and opens the VIP offer
        val left = room.findViewById<TextView>(R.id.tv_hongbao_content)
        // A countdown starting "00:29:" has less than thirty minutes left.
        waitFor { tick(); left.isShown && left.text.startsWith("00:29:") }
        room.findViewById<View>(R.id.iv_hongbao).performClick()
        assertEquals(NewVipBuyActivity::class.java.name, shadowOf(room).nextStartedActivity.component!!.className)
        waitFor { tick(); !received.isShowing }

        // the teacher's red packet in the room: grabbed, but this lesson's packet is already received
        Room.of("3020").hongbao("h1")
        // The new packet's dialog must be another one than the received dialog.
        waitFor { tick(); ShadowDialog.getLatestDialog().let { it !== received && it.isShowing } }
        assertTrue(room.findViewById<View>(R.id.iv_hongbao).isShown)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogHomeActivityImage).performClick()
        waitFor { tick(); ShadowToast.getTextOfLatestToast() == "You have already received this red packet." }
        assertFalse(room.findViewById<View>(R.id.iv_hongbao).isShown)
    }

    @Test
    fun fullScreenShowsTheLessonWithBulletComments() {
        val controller = enterRoom()
        val room = controller.get()
        val tabs = room.findViewById<View>(R.id.tv_contact)
        val bullets = room.findViewById<DanmakuView>(R.id.danmu)
        // Bullet comments, the message button and the hand button are shown only in full screen.
        val fullScreenOnly = listOf(bullets, room.findViewById(R.id.iv_full_message), room.findViewById<View>(R.id.iv_full_hand))
        assertTrue(tabs.isShown && fullScreenOnly.none { it.isShown })
        room.findViewById<View>(R.id.image_full_screen).performClick()
        // The tap only requests landscape; Robolectric turns nothing, so the next step delivers
        // the turn itself.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.requestedOrientation)
        // the device turns; the room stays joined as it is
        controller.configurationChange(Configuration(room.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
            // also reads the old height, then sets the height to the old width, then the width
            // takes the old height: 360 by 640 becomes 640 by 360.
            screenWidthDp = screenHeightDp.also { screenHeightDp = screenWidthDp }
        })
        // The same instance means the room handled the turn without being recreated, and so stayed
        // joined.
        assertSame(room, controller.get())
        waitFor { tick(); !tabs.isShown && fullScreenOnly.all { it.isShown } }

        // the teacher's words and the own ones fly over the lesson, the teacher's in orange
        Room.of("3020").say("Teacher Li", "大家好")
        room.findViewById<View>(R.id.iv_full_message).performClick()
        tick()
        // The input box is a dialog fragment tagged "input".
        val input = (room.supportFragmentManager.findFragmentByTag("input") as DialogFragment).requireDialog()
        input.findViewById<EditText>(R.id.et_full_input).setText("老师好")
        input.findViewById<View>(R.id.tv_send).performClick()
        waitFor { tick(); drawn(bullets).keys.containsAll(listOf("大家好", "老师好")) }
        // The teacher's comment is drawn in #F7A728 and the student's own in white.
        assertEquals(Color.parseColor("#F7A728"), drawn(bullets)["大家好"])
        assertEquals(Color.WHITE, drawn(bullets)["老师好"])
        // After 4.5 seconds of clock, no comment is drawn any more.
        repeat(45) { tick() }
        assertTrue(drawn(bullets).isEmpty())
        // the hand goes up from full screen too
        val fullHand = room.findViewById<ImageView>(R.id.iv_full_hand)
        fullHand.performClick()
        assertEquals(R.drawable.live_icon_full_hand_up, shadowOf(fullHand.drawable).createdFromResId)
        assertEquals(1, Room.of("3020").handsUp().size)

        room.onBackPressed()
        waitFor { tick(); tabs.isShown && fullScreenOnly.none { it.isShown } }
        // Back from full screen, the room gives up its landscape request.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, room.requestedOrientation)
    }

    /** The comments that [view] draws now, with their colours. */
    private fun drawn(view: View) = HashMap<String, Int>().also { texts ->
        view.draw(object : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts[text] = paint.color }
        })
    }

    /** A new guest opens course 1's lesson schedule from its link; the schedule and its completed-lessons tab, once listed. */
    private fun completedLessons(): Pair<LiveClassScheduleActivity, () -> View?> {
        val main = startAsGuest()
        goToController("app://live_list?course_id=1&status=2", Uri.parse("app://live_list?course_id=1&status=2"), main)
        val schedule = AppStart.next(main, LiveClassScheduleActivity::class.java)
        // Tab 1 of the schedule is the completed lessons. The lambda returns null until that page
        // has a view.
        val completed = { schedule.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:1")?.view }
        waitFor { completed()?.let { "Greetings" in texts(it) } == true }
        return schedule to completed
    }

    @Test
    fun replayBringsBackTheChatOfTheLesson() {
        // what the teacher said in the lesson's room, five seconds apart, as the service recorded it
        val recording = Room.of("3010")
        recording.say("Teacher Li", "上课了")
        // The two lines are recorded five seconds apart on the app's clock. The replay should show
        // the first at about 00:00:02 and the second only by 00:00:06.
        tick(5000)
        recording.say("Teacher Li", "下课了")
        val (schedule, completed) = completedLessons()
        completed()!!.findViewById<View>(R.id.imageLook).performClick()
        val replay = AppStart.next(schedule, LiveVodActivity::class.java)
        waitFor { tick(); "Greetings" in visibleTexts(replay) }
        click(replay, "Play")
        val played = replay.findViewById<TextView>(R.id.tv_time_play)
        // "HH:MM:SS" texts are zero-padded to one width, so comparing them as strings orders them
        // as times.
        waitFor { tick(); played.text.toString() >= "00:00:02" }
        assertTrue("上课了" in visibleTexts(replay) && "Teacher Li" in visibleTexts(replay))
        assertTrue("下课了" !in visibleTexts(replay))
        waitFor { tick(); "下课了" in visibleTexts(replay) }
        assertTrue(played.text.toString() >= "00:00:06")
    }

    @Test
    fun replayOfAnEndedLessonPlaysAndSeeks() {
        val (schedule, completed) = completedLessons()
        completed()!!.findViewById<View>(R.id.imageLook).performClick()
        val replay = AppStart.next(schedule, LiveVodActivity::class.java)
        waitFor { tick(); "Greetings" in visibleTexts(replay) }
        click(replay, "Play")
        val played = replay.findViewById<TextView>(R.id.tv_time_play)
        waitFor { tick(); played.text.toString() >= "00:00:02" }
        // 00:10:00 is a ten-minute lesson, which is 600 000 ms.
        assertEquals("00:10:00", replay.findViewById<TextView>(R.id.tv_time_total).text)

        val seekBar = replay.findViewById<android.widget.SeekBar>(R.id.seekBar)
        val drag = shadowOf(seekBar).onSeekBarChangeListener
        // Starting and stopping tracking around the new progress acts as a drag, so the player
        // seeks when the drag stops. Progress is in milliseconds: 300 000 ms is 00:05:00.
        drag.onStartTrackingTouch(seekBar)
        seekBar.progress = 300_000
        drag.onStopTrackingTouch(seekBar)
        waitFor { played.text == "00:05:00" }
        // a busy test machine may run two of the player's seconds in one step of the test's clock
        waitFor { tick(); played.text.toString() >= "00:05:02" }
        // The play button pauses the playing replay. Three seconds of clock must then leave the
        // time unchanged.
        replay.findViewById<View>(R.id.image_vod_play).performClick()
        val pausedAt = played.text.toString()
        repeat(30) { tick() }
        assertEquals(pausedAt, played.text.toString())
    }

    @Test
    fun homeworkOfALessonIsHandedInAndShowsItsResult() {
        val (schedule, completed) = completedLessons()
        completed()!!.findViewById<View>(R.id.imageEdit).performClick()
        val homework = AppStart.next(schedule, LiveHomeworkActivity::class.java)
        waitFor { tick(); "1/3" in visibleTexts(homework) }
        // the key: Hello, 好, 你好; the last two are answered wrong
        for ((page, answer) in listOf("1/3" to "Hello", "2/3" to "我", "3/3" to "再见")) {
            // Checking with onScreen keeps the answers of pages not shown from counting.
            waitFor { tick(); page in onScreen(homework) && answer in onScreen(homework) }
            click(homework, answer)
            // The last page has no Continue; the submit button is waited for instead.
            if (page != "3/3") click(homework, "Continue")
        }
        waitFor { tick(); homework.findViewById<View>(R.id.submit).isShown }
        homework.findViewById<View>(R.id.submit).performClick()
        // open skips any permission screens started before the result screen.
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
        // Greetings lies outside the free sample, so its tap starts the VIP offer instead of the
        // lesson.
        assertEquals(NewVipBuyActivity::class.java.name, shadowOf(catalogue).nextStartedActivity.component!!.className)

        // The lesson is built by a controller so the test can take it down, which sends the time
        // watched.
        fun play(): Pair<org.robolectric.android.controller.ActivityController<LiveRecordActivity>, LiveRecordActivity> {
            click(catalogue, " Free    Pinyin and tones")
            val controller = Robolectric.buildActivity(LiveRecordActivity::class.java, shadowOf(catalogue).nextStartedActivity).setup()
            return controller to controller.get()
        }
        val (first, lesson) = play()
        waitFor { tick(); lesson.findViewById<TextView>(R.id.tv_time_total).text == "00:00:20" }
        // 8 seconds of clock into a 20-second lesson, so the stop point is still within the first
        // minute.
        repeat(80) { tick() }
        val stoppedAt = lesson.findViewById<TextView>(R.id.tv_time_play).text.toString()
        assertTrue(stoppedAt, stoppedAt.startsWith("00:00:"))
        first.pause().stop().destroy()
        // Taking the first player down reports the watched time for lesson 701 to the server.
        waitFor { TestServer.serverLines.any { "/v1/live/add-duration" in it && "lesson_id=701" in it } }

        val (again, resumed) = play()
        waitFor { tick(); resumed.findViewById<View>(R.id.tv_history_tip).isShown }
        assertEquals("Resumed from $stoppedAt", resumed.findViewById<TextView>(R.id.tv_history_tip).text.toString())
        // 20 seconds of clock take the lesson past its end from any stop point, and the end shows
        // the buy panel.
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
        // Intents for the permission controller, or with no component, are taken off and dropped.
        // The wait ends when a screen's intent stands next.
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
        // Hidden or gone views are skipped with their children, but bounds are not checked. Texts
        // on a pager's other pages or rows scrolled out still count.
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
            // getGlobalVisibleRect is false when no part of the view lies within the screen; its
            // whole subtree is skipped.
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
    // Views within the screen's bounds are searched first, then all shown views. If neither has
    // the text, the error lists what is visible.
    var v = find(activity.window.decorView, true) ?: find(activity.window.decorView, false) ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${visibleTexts(activity)}")
    // The text often sits in a clickable row, so the click goes to the nearest ancestor with a
    // listener; with none, it goes to the topmost view.
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
}
