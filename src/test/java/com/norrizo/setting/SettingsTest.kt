/*
 * Drives each row of the Me tab's settings screen as a guest, from the UI down to what the row
 * changes: files on disk, the API address, alarms, started activities and server state. Each test
 * opens settings through MeSteps.openSettings, taps with MeSteps.click and follows the activity
 * chain with AppStart.next, which expects that exact activity to be the next one started.
 * AppStart.prepare and closeAll bracket every test. The account-deletion test also swaps RxJava's
 * computation scheduler for a TestScheduler and restores it in a finally block, so later tests get
 * real timing back.
 */
package com.norrizo.setting

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import androidx.test.platform.app.InstrumentationRegistry
import com.norrizo.me.CardActivity
import com.norrizo.me.RemindActivity
import java.util.Calendar
import org.junit.Assert.assertTrue
import android.widget.ListView
import android.widget.TextView
import com.norrizo.App
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.TestServer
import com.norrizo.me.MeSteps
import com.norrizo.me.MeSteps.click
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import util.ApiConfig
import util.UserPrefs
import java.io.File
import android.content.Intent
import com.norrizo.me.FollowUSActivity
import android.net.Uri
import com.norrizo.WebActivity
import com.norrizo.comm.goToController
import com.norrizo.me.HowToUseNorriZoActivity
import com.norrizo.me.ServiceHelpActivity
import java.util.concurrent.TimeUnit
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import com.norrizo.home.StartActivity
import org.robolectric.shadows.ShadowLooper

/** The settings screen from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun clearTheCache() {
        val settings = MeSteps.openSettings(AppStart.startAsGuest())
        // A file is written into the app's audio directory first, so the final assertion shows
        // that clearing the cache deleted it; mkdirs creates the directory if it is not there yet.
        val audio = File(App.instance.audioDir, "lesson.mp3").apply { parentFile!!.mkdirs(); writeText("x") }
        click(settings, R.id.clearLayout)
        MeSteps.answerDialog(R.id.rightBtn)
        waitFor { ShadowToast.showedToast(settings.getString(R.string.msg_clear)) }
        assertFalse(audio.exists())
    }

    @Test
    fun debugScreenSwitchesTheApiAddress() {
        val settings = MeSteps.openSettings(AppStart.startAsGuest())
        val title = settings.findViewById<View>(R.id.toolBarTitle)
        // Five quick taps only count once the title has its listener, hence the wait before the
        // repeat.
        waitFor { title.hasOnClickListeners() }
        repeat(5) { title.performClick() }
        click(settings, R.id.debug)
        val debug = AppStart.next(settings, DebugActivity::class.java)
        // A fresh start reports the "local" environment, and the first entry of the environment
        // list points the API at the test server.
        assertEquals("local", debug.findViewById<TextView>(R.id.serviceEvnValue).text.toString())
        click(debug, R.id.serviceEvnLayout)
        shadowOf(ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listItemListView)).performItemClick(0)
        assertEquals(TestServer.url, ApiConfig.baseUrl())
        // Switching the environment is expected to leave the user signed out.
        assertFalse(UserPrefs.isLoggedIn())
    }

    @Test
    fun networkCheckRunsAgainAfterItsDialogWasClosed() {
        val settings = MeSteps.openSettings(AppStart.startAsGuest())
        click(settings, R.id.networkLayout)
        // the user closes the loading dialog, which stops the running check, then taps the row again
        val loading = ShadowDialog.getLatestDialog()
        loading.dismiss()
        click(settings, R.id.networkLayout)
        // The old dialog must be gone before the latest dialog is read, otherwise the finish
        // message could be looked for in the dismissed loading dialog.
        waitFor { !loading.isShowing }
        assertEquals(settings.getString(R.string.msg_network_finish), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.msgContent).text.toString())
    }

    @Test
    fun studyReminderSetsAWeeklyAlarmOnEachChosenDay() {
        val settings = MeSteps.openSettings(AppStart.startAsGuest())
        click(settings, R.id.remindLayout)
        val remind = AppStart.next(settings, RemindActivity::class.java)
        click(remind, R.id.timeLayout)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 5); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertEquals("07:05", remind.findViewById<TextView>(R.id.timeValue).text.toString())
        // no reminder on Sundays: a weekly alarm on each of the other six days
        val days = remind.findViewById<ListView>(R.id.listView)
        // The seven weekday rows must be laid out before row 6 can be tapped by index.
        waitFor { days.childCount == 7 }
        days.getChildAt(6).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the switch turns
        // The alarms are read only after the screen is paused, which is when this test expects
        // them to have been scheduled.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(remind)
        val alarms = shadowOf(remind.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Each trigger time becomes a Calendar in the default time zone, so weekday, hour and
        // minute can be compared with what was chosen.
        val at = alarms.map { Calendar.getInstance().apply { timeInMillis = it.triggerAtTime } }
        assertEquals((Calendar.MONDAY..Calendar.SATURDAY).toSet(), at.map { it.get(Calendar.DAY_OF_WEEK) }.toSet())
        assertTrue(at.all { (it.get(Calendar.HOUR_OF_DAY) to it.get(Calendar.MINUTE)) == (7 to 5) })
        // A weekly repeat: 7 × 86,400,000 ms = 604,800,000 ms between firings.
        assertTrue(alarms.all { it.interval == 7 * AlarmManager.INTERVAL_DAY })
        val alarm = alarms.first()
        // the alarm fires: the reminder brings the app to the front
        remind.sendBroadcast(shadowOf(alarm.operation).savedIntent)
        waitFor { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(RemindActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutShowsTheVersionAndTheAboutText() {
        val settings = MeSteps.openSettings(AppStart.startAsGuest())
        click(settings, R.id.about)
        val about = AppStart.next(settings, AboutActivity::class.java)
        // The version name shown is "V1.0", as the test build reports it.
        assertEquals("V1.0", about.findViewById<TextView>(R.id.versionName).text.toString())
        val web = shadowOf(about.findViewById<WebView>(R.id.webView))
        // The about text arrives through loadDataWithBaseURL, so the test waits until that call
        // has happened before reading its data.
        waitFor { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.isNotBlank())
    }

    @Test
    fun redeemACardIsRefusedWithoutAValidCard() {
        val settings = MeSteps.openSettings(AppStart.startAsGuest())
        click(settings, R.id.card)
        val card = AppStart.next(settings, CardActivity::class.java)
        MeSteps.type(card, R.id.cardContent, "ABCD-1234")
        click(card, R.id.cardSubmit)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // A refused card keeps the screen open and does not grant VIP, as the next two assertions
        // check.
        assertEquals("This card number is not valid.", ShadowToast.getTextOfLatestToast())
        assertFalse(card.isFinishing)
        assertFalse(UserPrefs.getBoolean2("vip", false))
    }

    @Test
    fun deleteTheAccountAfterTheCountdown() {
        val clock = TestScheduler()
        // Every computation-scheduler timer now runs on this TestScheduler, so the 60 s countdown
        // moves only when the test advances it.
        RxJavaHooks.setOnComputationScheduler { clock }
        try {
            val settings = MeSteps.openSettings(AppStart.startAsGuest())
            // The token is read before deletion, so the server can be asked later whether it still
            // accepts it.
            val token = UserPrefs.getString2("access_token")
            click(settings, R.id.delAccount)
            val del = AppStart.next(settings, DelAccountActivity::class.java)
            val btn = del.findViewById<TextView>(R.id.delAccountBtn)
            waitFor { btn.isShown }
            // the button unlocks only after its 60 s countdown
            assertFalse(btn.hasOnClickListeners())
            // Up to 70 one-second steps, stopping as soon as the listener is attached; the 60 s
            // countdown needs about 60, and idling the main looper applies each tick's UI update.
            repeat(70) { if (!btn.hasOnClickListeners()) { clock.advanceTimeBy(1, TimeUnit.SECONDS); ShadowLooper.idleMainLooper() } }
            assertEquals(del.getString(R.string.del_account_btn), btn.text.toString())
            btn.performClick()
            MeSteps.answerDialog(R.id.delAccountBtnOk)
            AppStart.next(del, StartActivity::class.java)
            assertFalse(UserPrefs.isLoggedIn())
            val c = java.net.URL(TestServer.url + "v1/my/profile?access-token=" + token).openConnection() as java.net.HttpURLConnection
            // Asking for the profile with the old token returns 401, which shows that the account
            // is gone on the server too, not only signed out locally.
            assertEquals(401, c.responseCode)
        } finally {
            RxJavaHooks.reset()
        }
    }

    @Test
    fun helpFaqAndContactRowsOpenTheirPages() {
        val main = AppStart.startAsGuest()
        val settings = MeSteps.openSettings(main)
        click(settings, R.id.useHSK)
        val faq = AppStart.next(settings, HowToUseNorriZoActivity::class.java)
        val list = faq.findViewById<ListView>(R.id.listView)
        // The FAQ list fills asynchronously; two rows are expected from the test server.
        waitFor { list.adapter?.count == 2 }
        assertEquals("如何开始学习？", (list.adapter.getView(0, null, list).findViewById<TextView>(R.id.value)).text.toString())
        list.adapter.getView(0, null, list).performClick()
        // The first FAQ row opens a WebActivity whose "url" extra is the server's FAQ page for id
        // 1.
        assertEquals(TestServer.url + "node/faq?id=1", AppStart.next(faq, WebActivity::class.java).intent.getStringExtra("url"))
        // the customer-service help, as a message's link opens it
        goToController("app://help", Uri.parse("app://help"), main)
        val help = AppStart.next(main, ServiceHelpActivity::class.java)
        val helpList = help.findViewById<ListView>(R.id.listView)
        waitFor { helpList.adapter?.count == 2 }
        val row = helpList.adapter.getView(0, null, helpList)
        assertEquals("账号问题", row.findViewById<TextView>(R.id.value).text.toString())
        row.performClick()
        val answer = AppStart.next(help, WebActivity::class.java).intent.getStringExtra("url")!!
        // The answer page is fetched over HTTP from the test server, so the check covers the page
        // the URL serves, not just the URL.
        assertTrue(java.net.URL(answer).readText().contains("在“我的”页面可以修改密码或退出登录。"))
        // the settings' contact-us row opens the customer-service conversation
        click(settings, R.id.contactUS)
        val chat = AppStart.next(settings, com.norrizo.me.SessionDetailActivity::class.java)
        // The contact row opens the conversation whose session id is "service".
        assertEquals("service", chat.intent.getStringExtra("sid"))
    }

    @Test
    fun followUsOpensThePagesInTheBrowser() {
        val settings = MeSteps.openSettings(AppStart.startAsGuest())
        click(settings, R.id.followUS)
        val follow = AppStart.next(settings, FollowUSActivity::class.java)
        click(follow, R.id.facebook)
        // no Facebook app on the device: its web page opens
        val page = shadowOf(follow).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.startsWith("https://www.facebook.com/"))
        click(follow, R.id.twitter)
        // Twitter's page opens directly as a browser URL, with no app check in between.
        assertEquals("https://twitter.com/ExampleApp", shadowOf(follow).nextStartedActivity.dataString)
    }
}
