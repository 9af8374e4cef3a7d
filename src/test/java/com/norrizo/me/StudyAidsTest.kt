package com.norrizo.me

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.norrizo.AppStart
import com.norrizo.ImageViewActivity
import com.norrizo.PDFActivity
import com.norrizo.R
import com.norrizo.VideoActivity
import com.norrizo.TestServer
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.course.CourseStudyTest
import com.norrizo.guide.GuideInfoActivity
import com.norrizo.guide.GuideLevelInfoActivity
import com.norrizo.guide.GuidePlanActivity
import com.norrizo.homework.tap
import com.norrizo.medal.MedalDetailActivity
import com.norrizo.medal.MedalInfoActivity
import com.norrizo.passhsk.BngResultActivity
import com.norrizo.view.banner.ConvenientBanner
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import java.time.Duration
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The study aids that the home tab leads to: free materials with their PDF viewer, medals, the study-plan guide. */
@RunWith(RobolectricTestRunner::class)
class StudyAidsTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    /** The home list's last entry, scrolled to as a user does. */
    private fun openFreeMaterials(): GiftActivity {
        val main = AppStart.startAsGuest()
        val home = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (home.adapter?.itemCount ?: 0) > 0 }
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        tap(main, "Free materials")
        return AppStart.next(main, GiftActivity::class.java)
    }

    @Test
    fun freeMaterialsOpenInThePdfViewerAndLockedOnesOfferVip() {
        val gift = openFreeMaterials()
        val list = gift.findViewById<ListView>(R.id.listView)
        waitFor { list.childCount == 6 }
        list.getChildAt(0).performClick()
        val pdf = AppStart.next(gift, PDFActivity::class.java)
        assertEquals("HSK 1 word list", pdf.findViewById<TextView>(R.id.toolBarTitle).text.toString())
        assertEquals("1/1", pdf.findViewById<TextView>(R.id.pageMessage).text.toString())
        // HSK 2's list is for members: a guest is offered VIP instead
        list.getChildAt(1).performClick()
        AppStart.next(gift, NewVipBuyActivity::class.java)
        assertTrue(gift.isFinishing)
    }

    /** A damaged copy kept from an earlier download is dropped with a message, and the next tap fetches the file anew. */
    @Test
    fun aDamagedMaterialIsDroppedAndFetchedAgain() {
        val gift = openFreeMaterials()
        val kept = java.io.File(gift.cacheDir, "materials/HSK 1 word list.pdf").apply { parentFile!!.mkdirs(); writeText("<html>") }
        val list = gift.findViewById<ListView>(R.id.listView)
        waitFor { list.childCount == 6 }
        list.getChildAt(0).performClick()
        val broken = AppStart.next(gift, PDFActivity::class.java)
        assertTrue(broken.isFinishing && !kept.exists())
        assertEquals(gift.getString(R.string.msg_error_file), ShadowToast.getTextOfLatestToast())
        list.getChildAt(0).performClick()
        val pdf = AppStart.next(gift, PDFActivity::class.java)
        assertEquals("1/1", pdf.findViewById<TextView>(R.id.pageMessage).text.toString())
    }

    @Test
    fun theHomeCourseCardExplainsMedals() {
        val main = AppStart.startAsGuest()
        MeSteps.click(main, R.id.qsgHelpView)
        val info = AppStart.next(main, MedalInfoActivity::class.java)
        waitFor { visibleTexts(info).contains("Pass every unit test of the HSK 1 course.") }
        assertTrue(visibleTexts(info).contains("Finish lessons and tests to earn medals."))
    }

    /** Passing HSK 1's unit test earns its medal: the result screen opens it, and it is shared as a picture. */
    @Test
    fun aPassedUnitTestShowsItsMedalWhichIsShared() {
        com.norrizo.homework.bindAudioService()
        val exam = CourseStudyTest().takeUnitTest(judged = "对")
        waitFor { TestServer.serverLines.any { it.startsWith("POST /bng/task/submit") } }  // scored before the result asks
        val medal = AppStart.next(AppStart.next(exam, BngResultActivity::class.java), MedalDetailActivity::class.java)
        assertEquals("You passed every unit test of HSK 1.", medal.findViewById<TextView>(R.id.contentText).text.toString())
        medal.findViewById<View>(R.id.iconRight).performClick()
        var grid: GridView? = null
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            grid = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.shareGridView); grid != null
        }
        waitFor { TestServer.serverLines.any { it.startsWith("GET /res/qrcode/auto-android.png") } }  // the shared picture's QR code: "@cdn" resolved
        // the device's picture store: what the app writes to its first new picture
        val picture = java.io.ByteArrayOutputStream()
        val stored = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        shadowOf(medal.contentResolver).apply { setNextDatabaseIdForInserts(0); registerOutputStream(stored, picture) }
        grid!!.performItemClick(grid!!.adapter.getView(3, null, grid), 3, 3)  // Twitter
        val share = shadowOf(medal).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(stored, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(picture.size() > 0)
    }

    /** Taps the view, or the first view inside it that takes taps. */
    private fun tap(v: View): Boolean = if (v.hasOnClickListeners()) v.performClick()
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { tap(g.getChildAt(it)) } } ?: false

    /** The home banners' pictures, and the other two banners' targets: the live course of the level and the mock exams. */
    @Test
    fun theHomeBannersOpenTheLiveCourseAndTheMockExams() {
        val main = AppStart.startAsGuest()
        val banner = main.findViewById<ConvenientBanner>(R.id.viewPager).viewPager
        // each page shows its picture from the server
        waitFor { banner.childCount > 1 && (0 until banner.childCount).all { banner.getChildAt(it).findViewById<android.widget.ImageView>(R.id.image).drawable != null } }
        // the pager holds the page on show and one either side, in the order they were made: 0, 1, 2, then 1, 2
        fun open(page: Int, child: Int): android.app.Activity {
            banner.setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idle()
            banner.getChildAt(child).performClick()
            return AppStart.nextScreen(main)
        }
        val live = open(1, 1)
        assertEquals(com.norrizo.live.LiveClassScheduleActivity::class.java, live.javaClass)
        assertEquals("1", live.intent.getStringExtra("course_id"))
        val exams = open(2, 1)
        assertEquals(com.norrizo.exam.ExamListActivity::class.java, exams.javaClass)
        waitFor { "HSK 1 模拟考试" in visibleTexts(exams) }
    }

    /** The home banner's study-plan guide: job, reason, level, goal (with its exam), reminder; then the plan with learners' stories. */
    @Test
    fun theHomeBannerLeadsThroughTheGuideToAStudyPlan() {
        val main = AppStart.startAsGuest()
        val banner = main.findViewById<ConvenientBanner>(R.id.viewPager).viewPager
        waitFor { banner.childCount > 0 }
        banner.getChildAt(0).performClick()
        val guide = AppStart.next(main, GuideInfoActivity::class.java)
        val items = guide.findViewById<ViewGroup>(R.id.guideItemsLayout)
        val next = guide.findViewById<View>(R.id.nextBtnView)
        var examShown = false
        waitFor { items.isShown && items.childCount > 0 }
        while (!guide.isFinishing) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            if (guide.isFinishing) break
            if (items.isShown && items.childCount > 0) tap(items.getChildAt(0))
            if (!examShown && "Your goal" in visibleTexts(guide)) {
                // the goal HSK 3, and what its exam holds
                tap(guide.findViewById<ViewGroup>(R.id.levelLayout).getChildAt(2))
                guide.findViewById<View>(R.id.levelInfoView).performClick()
                val exam = AppStart.next(guide, GuideLevelInfoActivity::class.java)
                waitFor { "600 words. Handle everyday life, travel and study." in visibleTexts(exam) }
                assertEquals(2, exam.findViewById<RecyclerView>(R.id.levelExamInfoRecyclerView).adapter!!.itemCount)
                exam.findViewById<View>(R.id.iconBack).performClick()
                examShown = true
            }
            val times = guide.findViewById<ViewGroup>(R.id.studyTimeSelectGridView)
            if (times.isShown) tap(times.getChildAt(0)) // remind me in the morning: 09:00
            waitFor { next.isShown || guide.isFinishing }
            next.performClick()
        }
        // the guide's reminder is set at once: each week day at 09:00
        val alarms = shadowOf(guide.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(listOf(9, 9, 9, 9, 9, 9, 9), alarms.map { Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }.get(Calendar.HOUR_OF_DAY) })
        val plan = AppStart.next(guide, GuidePlanActivity::class.java)
        waitFor { "120 days from HSK 1 to HSK 3" in visibleTexts(plan) }
        // the exam month left as the guide offered it: this month
        val month = java.text.SimpleDateFormat("yyyy-MM").format(java.util.Date())
        assertTrue(visibleTexts(plan).containsAll(listOf("HSK 3", "Level now", "HSK 1", "Exam date", month, "Anna")))
        assertTrue(MeSteps.get("v1/my/profile").contains("\"target_level\": 3"))
        // a learner's story: her video, then her certificate
        val story = plan.findViewById<ViewGroup>(R.id.commentPager).getChildAt(0)
        story.findViewById<View>(R.id.vipTag).performClick()
        val video = AppStart.next(plan, VideoActivity::class.java)
        val player = shadowOf(video.findViewById<VideoView>(R.id.mainVideoView))
        assertTrue(player.videoURIString.endsWith("/video/story-anna.mp4"))
        player.onPreparedListener.onPrepared(null)
        video.findViewById<View>(R.id.mainStopPlay).performClick()
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.mainPlayStart).visibility)
        // leaving and coming back plays on, and the controls say so
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(video); callActivityOnResume(video) }
        assertEquals(View.GONE, video.findViewById<View>(R.id.mainPlayStart).visibility)
        story.findViewById<View>(R.id.cert).performClick()
        val image = AppStart.next(plan, ImageViewActivity::class.java)
        assertTrue(image.intent.getStringExtra("image")!!.endsWith("/images/anna-cert.png"))
        image.findViewById<View>(R.id.mainContent).performClick()
        assertTrue(image.isFinishing)
    }
}
