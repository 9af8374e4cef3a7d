/*
 * Runs the mock exam flows against the test server: the list reached from the home screen,
 * downloading an exam for offline use, the landing page and its history, the exam pager with its
 * section hand-in, the report, a VIP-only exam and the external mode that uses another app's
 * account. Before each test the audio player service is bound through Robolectric, so the exam
 * screens can bind it. The companion helpers drive the UI: they find the list and its rows, wait
 * for a pager page before tapping an option, and tap buttons in the latest dialog. Some helpers
 * talk to the server directly to set up or check its records. Most waits go through waitFor, often
 * idling the main looper 200 ms a poll so pager moves and posted work can run.
 */
package com.norrizo.exam

import com.norrizo.AppStart.startAsGuest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.norrizo.service.AudioPlayerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.view.View
import org.json.JSONArray
import org.json.JSONObject
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.core.view.OptionsLayout
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.App
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.home.MainActivity
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.pay.VipBuyTest
import com.norrizo.me.BuySuccessActivity
import com.android.billingclient.api.BillingClient
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import util.StorageUtils
import util.UserPrefs
import com.norrizo.TestServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.io.File

/** The mock exams from the home's exam entry: list, offline download, landing page, the exam itself and its report. */
@RunWith(RobolectricTestRunner::class)
class ExamJobsTest {
    @Before fun prepare() {
        AppStart.prepare()
        // The player is bound for every test, since any of them may reach the exam screens.
        bindPlayer()
    }
    @After fun close() = AppStart.closeAll()

    @Test
    fun examListDownloadsAnExamForOfflineUse() {
        val list = openExamList(startAsGuest())
        assertTrue(visibleTexts(list).contains("HSK 1 模拟考试（二）"))
        downloadExam(list)
        // The download is checked in the database: the row marked off must hold lesson 900, and
        // the content JSON in its folder must hold the listening instruction text.
        val exam = App.instance.daoSession!!.offExamDao.loadAll().first { it.isOff }
        assertEquals("900", exam.lessonId)
        assertTrue(StorageUtils.readContentJson(exam.fileDir).contains("听录音"))
    }

    @Test
    fun anExamThatCannotBeUnpackedFailsItsDownloadAndIsNotMarkedOffline() {
        val list = openExamList(startAsGuest())
        // a file left where the exam's folder goes: nothing can be unpacked into it
        File(StorageUtils.getOfflineDirPath(), "exam-900").writeText("")
        val exams = App.instance.daoSession!!.offExamDao
        // The wait ends either on the failure toast or on any exam being marked off, so if the
        // download is wrongly marked off the assertion below fails instead of the wait hanging.
        downloadExam(list) { ShadowToast.getTextOfLatestToast() == list.getString(R.string.download_fail) || exams.loadAll().any { it.isOff } }
        assertTrue(exams.loadAll().none { it.isOff })
    }

    @Test
    fun examLandingShowsHistoryAndStartsAnExamAfterTheAudioCheck() {
        val list = openExamList(startAsGuest())
        // handed in before, on another device: the list has not synced it yet
        handIn(900, """[{"id":9001,"ans":"0"},{"id":9002,"ans":"0"}]""")
        val rows = list.findViewById<ListView>(R.id.listView)
        // row lays the list out so its children exist, then picks the row whose title matches
        // exactly.
        rows.performItemClick(row(rows, "HSK 1 模拟考试"), 0, 0)
        val landing = AppStart.next(list, ExamMainActivity::class.java)
        // On the landing, btnRight opens the exam history.
        landing.findViewById<View>(R.id.btnRight).performClick()
        val history = AppStart.next(landing, ExamHistoryActivity::class.java)
        waitFor { visibleTexts(history).contains("16%") } // 1 right of 6
        // The landing stays under the history screen, so its start button can still be clicked.
        landing.findViewById<View>(R.id.startExam).performClick()
        val ready = AppStart.next(landing, ExamReadyActivity::class.java)
        // The ready screen's audio check is awaited in the server log before Start is tapped.
        waitFor { TestServer.serverLines.any { it.contains("/v2/exam/audio") } }
        ready.findViewById<View>(R.id.startView).performClick()
        val exam = AppStart.next(ready, ExamActivity::class.java)
        waitFor { visibleTexts(exam).any { it.contains("我是学生") } }
    }

    @Test
    fun takingTheExamHandsItInAndShowsTheServersScore() {
        val list = openExamList(startAsGuest())
        val rows = list.findViewById<ListView>(R.id.listView)
        rows.performItemClick(row(rows, "HSK 1 模拟考试"), 0, 0)
        val landing = AppStart.next(list, ExamMainActivity::class.java)
        landing.findViewById<View>(R.id.startExam).performClick()
        val ready = AppStart.next(landing, ExamReadyActivity::class.java)
        ready.findViewById<View>(R.id.startView).performClick()
        val exam = AppStart.next(ready, ExamActivity::class.java)
        val pager = exam.findViewById<ViewPager2>(R.id.viewPager)
        // listening: right, right, wrong; then the section's end page hands the section in
        listOf(0, 1, 0).forEachIndexed { page, option -> answer(exam, pager, page, option) }
        // nextRead appears only after the last listening answer has moved the pager on, so each
        // poll idles the looper 200 ms.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); exam.findViewById<View>(R.id.nextRead)?.isShown == true }
        exam.findViewById<View>(R.id.nextRead).performClick()
        confirm(R.id.submitExamOK)
        // the more menu collects the question shown: the reading section's first one
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); pager.currentItem == 0 }
        exam.findViewById<View>(R.id.moreView).performClick()
        confirm(R.id.collection)
        // The collection list is read straight from the server with the guest's token from
        // UserPrefs, for type 4 and lesson 900.
        val collected = "v1/collection/list?type=4&lesson_id=900&access-token=" + UserPrefs.getString2("access_token")
        waitFor { JSONObject(get(collected)).getJSONArray("items").length() == 1 }
        // The wait guarantees exactly one item, whose id is then checked.
        assertEquals(9004, JSONObject(get(collected)).getJSONArray("items").getJSONObject(0).getInt("id"))
        // reading: right, right, wrong; the last page hands the exam in
        listOf(0, 0, 1).forEachIndexed { page, option -> answer(exam, pager, page, option) }
        waitFor { exam.findViewById<View>(R.id.submit).isShown }
        exam.findViewById<View>(R.id.submit).performClick()
        confirm(R.id.submitExamOK)
        val report = AppStart.next(exam, ExamResultActivity::class.java)
        waitFor { visibleTexts(report).contains("66%") } // 4 right of 6, as the server scored them
        assertEquals(2, visibleTexts(report).count { it == "3 questions, 2 right" }) // each part
        assertTrue(TestServer.serverLines.any { it.startsWith("POST /v4/exam/submit") })
        // the exam's history holds this run once
        assertEquals(1, JSONArray(get("v1/exam/history?id=900&access-token=" + UserPrefs.getString2("access_token"))).length())
    }

    @Test
    fun aOneSectionExamIsHandedInFromItsLastPage() {
        val main = startAsGuest()
        val locked = openExamList(main)
        val lockedRows = locked.findViewById<ListView>(R.id.listView)
        // The second exam's row, at position 1, opens NewVipBuyActivity instead of the landing
        // while the user is not VIP.
        lockedRows.performItemClick(row(lockedRows, "HSK 1 模拟考试（二）"), 1, 1)
        // the members-only exam, after a paid VIP purchase (the store set to paid by the test alone)
        val buy = AppStart.next(locked, NewVipBuyActivity::class.java)
        waitFor { visibleTexts(buy).contains("VIP 1 month") }
        BillingClient.testStore = VipBuyTest.PlayStore()
        clickText(buy, "VIP 1 month")
        buy.findViewById<View>(R.id.tv_buy).performClick()
        AppStart.next(buy, BuySuccessActivity::class.java)
        // The vip flag in UserPrefs is awaited before the list is opened again, now as a VIP.
        waitFor { UserPrefs.getBoolean2("vip", false) }
        val list = openExamList(main)
        val rows = list.findViewById<ListView>(R.id.listView)
        rows.performItemClick(row(rows, "HSK 1 模拟考试（二）"), 1, 1)
        val landing = AppStart.next(list, ExamMainActivity::class.java)
        landing.findViewById<View>(R.id.startExam).performClick()
        val ready = AppStart.next(landing, ExamReadyActivity::class.java)
        ready.findViewById<View>(R.id.startView).performClick()
        val exam = AppStart.next(ready, ExamActivity::class.java)
        val pager = exam.findViewById<ViewPager2>(R.id.viewPager)
        // Two answers fill the exam's only section.
        listOf(0, 0).forEachIndexed { page, option -> answer(exam, pager, page, option) }
        waitFor { exam.findViewById<View>(R.id.submit).isShown }
        exam.findViewById<View>(R.id.submit).performClick()
        confirm(R.id.submitExamOK)
        // its only section is its last: the exam is handed in, not moved on to an empty second one
        AppStart.next(exam, ExamResultActivity::class.java)
    }

    @Test
    fun downloadedExamsOpenFromTheMeTabAndRunOffline() {
        val main = startAsGuest()
        downloadExam(openExamList(main))
        main.findViewById<View>(R.id.menuMeLayout).performClick()
        // The offline entry is looked up again on each poll, since it may appear only after the Me
        // tab has loaded.
        waitFor { main.findViewById<View>(R.id.offLineExam)?.isShown == true }
        main.findViewById<View>(R.id.offLineExam).performClick()
        val offline = AppStart.next(main, ExamListOffLineActivity::class.java)
        val rows = offline.findViewById<ListView>(R.id.listView)
        waitFor { rows.adapter?.count == 1 }
        assertTrue(visibleTexts(offline).contains("HSK 1 模拟考试"))
        rows.performItemClick(rows.getChildAt(0), 0, 0)
        val landing = AppStart.next(offline, ExamMainActivity::class.java)
        // isOffline confirms that the landing took the downloaded copy.
        assertTrue(landing.isOffline())
        // The log size is noted here, so the check below looks only at requests made from this
        // point on.
        val requests = TestServer.serverLines.size
        landing.findViewById<View>(R.id.startExam).performClick()
        val ready = AppStart.next(landing, ExamReadyActivity::class.java)
        ready.findViewById<View>(R.id.startView).performClick()
        val exam = AppStart.next(ready, ExamActivity::class.java)
        // read from the unpacked zip: no exam request reaches the server
        waitFor { visibleTexts(exam).any { it.contains("我是学生") } }
        assertTrue(TestServer.serverLines.drop(requests).none { it.contains("/v4/exam/exercise") })
        // the time charged to a question counts from the screen's start, not from 1970
        assertTrue(exam.getAllExercises().all { it.answerDur in 0..600 })
    }

    @Test
    fun externalExamModeTakesTheExamOnTheCallersAccount() {
        // another app hands over its own account and API address, as the intent data of the external mode
        val account = JSONObject(post("visitor/register", "device_id=external-app"))
        val intent = Intent(RuntimeEnvironment.getApplication(), ExamMainActivity::class.java)
            .setData(Uri.parse("norrizo://exam?lesson_id=900&level=1&title=School%20exam"))
            .putExtra("isExternal", true).putExtra("access_token", account.getString("access_token"))
            .putExtra("uid", account.get("uid").toString()).putExtra("api_url", TestServer.url)
        val landing = AppStart.launch(ExamMainActivity::class.java, intent)
        // The start button is clicked only once its tag reads 1.
        waitFor { landing.findViewById<View>(R.id.startExam).tag == 1 }
        landing.findViewById<View>(R.id.startExam).performClick()
        val ready = AppStart.next(landing, ExamReadyActivity::class.java)
        ready.findViewById<View>(R.id.startView).performClick()
        val exam = AppStart.next(ready, ExamActivity::class.java)
        val pager = exam.findViewById<ViewPager2>(R.id.viewPager)
        // Options 0, 1 and 2 are picked on the three listening pages.
        listOf(0, 1, 2).forEachIndexed { page, option -> answer(exam, pager, page, option) }
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); exam.findViewById<View>(R.id.nextRead)?.isShown == true }
        exam.findViewById<View>(R.id.nextRead).performClick()
        confirm(R.id.submitExamOK)
        listOf(0, 0, 0).forEachIndexed { page, option -> answer(exam, pager, page, option) }
        waitFor { exam.findViewById<View>(R.id.submit).isShown }
        exam.findViewById<View>(R.id.submit).performClick()
        confirm(R.id.submitExamOK)
        // In external mode the hand-in goes to v1/exam/lesson/submit, not to the v4/exam/submit
        // seen in the other tests.
        waitFor { TestServer.serverLines.any { it.startsWith("POST /v1/exam/lesson/submit") } }
        // Records are read with the external account's token, not the guest's, so the hand-in must
        // have been made on that account.
        val records = JSONArray(get("v2/exam/user-records?lesson_id=900&access-token=" + account.getString("access_token")))
        assertEquals(6, records.getJSONObject(0).getInt("rights"))
    }

    companion object {
        /**
         * Sends form as the body of a POST to TestServer.url + path and returns the reply body as
         * text; form must already be URL-encoded, and a reply code of 400 or above makes
         * inputStream throw.
         */
        fun post(path: String, form: String): String {
            val http = URL(TestServer.url + path).openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.outputStream.use { it.write(form.toByteArray()) }
            return http.inputStream.bufferedReader().readText()
        }

        /**
         * Paths are appended to TestServer.url as they are, and every caller here passes them
         * without a leading slash.
         */
        fun get(path: String): String = URL(TestServer.url + path).readText()


        /** Turns on the list's download mode and downloads the first exam, confirming its size, until [done]. */
        fun downloadExam(list: ExamListActivity, done: () -> Boolean = { App.instance.daoSession!!.offExamDao.loadAll().any { it.isOff } }) {
            // In the list, btnRight turns on download mode, which shows each row's downloadIcon.
            list.findViewById<TextView>(R.id.btnRight).performClick()
            val rows = list.findViewById<ListView>(R.id.listView)
            waitFor { row(rows, "HSK 1 模拟考试").findViewById<View>(R.id.downloadIcon).isShown }
            row(rows, "HSK 1 模拟考试").findViewById<View>(R.id.downloadIcon).performClick()
            // the home's pop-up ad may be showing too: the size dialog is the one with the download action
            var action: View? = null
            // firstNotNullOfOrNull takes the first showing dialog that has the download action.
            waitFor { action = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(R.id.dialogDownloadMessageAction) }; action != null }
            action!!.performClick()
            // By default the wait ends when any exam in the database is marked off.
            waitFor(done = done)
        }

        /** Picks [option] on page [page] of the exam's pager, once the pager has moved on to it after the last answer. */
        fun answer(exam: ExamActivity, pager: ViewPager2, page: Int, option: Int) {
            // The wait is for the page first, then for its fragment: pager moves run on the
            // looper, so each poll idles it 200 ms.
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); pager.currentItem == page }
            var options: ViewGroup? = null
            waitFor {
                // Only a resumed BaseTopicFragment whose index argument equals page is taken,
                // which keeps to the page the pager shows.
                val shown = exam.supportFragmentManager.fragments.firstOrNull { it.isResumed && it is BaseTopicFragment && it.arguments?.getInt("index") == page }
                options = shown?.view?.let { find(it) { v -> v is OptionsLayout } } as ViewGroup?
                (options?.childCount ?: 0) > option
            }
            options!!.getChildAt(option).findViewById<View>(R.id.choiceItemView).performClick()
        }

        fun confirm(button: Int) {
            // Polls until the latest dialog is showing and holds the button; dialogs shown earlier
            // are not searched.
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(button) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        }

        /**
         * Searches depth-first, each view before its children, and returns the first match or
         * null.
         */
        fun find(v: View, test: (View) -> Boolean): View? {
            if (test(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
            return null
        }

        /** Android's part in binding the audio player, which the exam screens bind. */
        fun bindPlayer() {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(app, AudioPlayerService::class.java)
            // Robolectric creates the service, and its onBind binder is registered for this
            // intent, so a bindService with an equal intent receives that binder.
            val player = Robolectric.buildService(AudioPlayerService::class.java, intent).create().get()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, AudioPlayerService::class.java), player.onBind(intent))
        }

        /** Hands in [answers] to exam [lessonId] for the signed-in user, as the app would from another device. */
        fun handIn(lessonId: Int, answers: String) {
            // The answers JSON is URL-encoded into the form as records, next to the token from
            // UserPrefs and the lesson id.
            val form = "access-token=${UserPrefs.getString2("access_token")}&lesson_id=$lessonId&hand=1&records=" + URLEncoder.encode(answers, "UTF-8")
            val http = URL(TestServer.url + "v4/exam/submit").openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.outputStream.use { it.write(form.toByteArray()) }
            // Reading responseCode sends the request and waits for the reply; any code but 200
            // fails the test.
            assertEquals(200, http.responseCode)
        }

        /** Taps the home's exam entry (the level's exam group) and waits for its list. */
        fun openExamList(main: MainActivity): ExamListActivity {
            val training = main.findViewById<RecyclerView>(R.id.recyclerView)
            waitFor { (training.adapter?.itemCount ?: 0) > 0 }
            // The list is scrolled to its last item before the exam entry's text is looked for.
            training.scrollToPosition(training.adapter!!.itemCount - 1)
            waitFor { visibleTexts(main).contains("HSK 1 模拟考试") }
            clickText(main, "HSK 1 模拟考试")
            val list = AppStart.next(main, ExamListActivity::class.java)
            // The list counts as ready only when its adapter holds exactly two exams; tests use
            // both rows.
            waitFor { (list.findViewById<ListView>(R.id.listView).adapter?.count ?: 0) == 2 }
            return list
        }

        fun row(rows: ListView, title: String): View {
            // Laying out at 1080×5000 makes the ListView create row views without a real screen.
            // The row taken is the child whose content text equals title exactly, so "HSK 1 模拟考试"
            // does not match "HSK 1 模拟考试（二）"; if no row matches, first throws.
            rows.layout(0, 0, 1080, 5000)
            return (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.content).text == title }
        }

        /** Clicks the clickable view that holds the visible [text]. */
        fun clickText(activity: Activity, text: String) {
            fun find(v: View): View? {
                // Hidden views and everything under them are skipped, and a TextView matches only
                // on its whole text.
                if (!v.isShown) return null
                if (v is TextView && v.text.toString() == text) return v
                if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            var v: View? = find(activity.window.decorView) ?: error("no \"$text\" on ${activity.javaClass.simpleName}")
            // Walks up from the TextView to the nearest clickable ancestor; if there is none, v
            // ends as null and the !! below throws.
            while (v != null && !v.isClickable) v = v.parent as? View
            v!!.performClick()
        }
    }
}
