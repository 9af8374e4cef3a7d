/*
 * Drives three user flows as a guest against the test server: from the home bell's message list
 * into a conversation, the feedback form under settings, and the report form of a practice
 * question. Each test walks screens with AppStart.next, passing the screen it leaves and the class
 * it expects next. It checks either what the server now answers, through MeSteps.get and
 * MeSteps.post, or that the last screen finishes.
 */
package com.norrizo.me

import android.view.View
import android.widget.ListView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.me.MeSteps.click
import com.norrizo.me.MeSteps.type
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.UserPrefs
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.core.PracticeActivity
import com.norrizo.core.PracticeMainActivity
import com.norrizo.homework.bindAudioService
import com.norrizo.homework.tap
import com.norrizo.visibleTexts

/** Messages from the home tab's bell, a conversation, and feedback. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun readAMessageAndAnswerIt() {
        val main = AppStart.startAsGuest()
        main.findViewById<View>(R.id.rightIcon).performClick()
        val list = AppStart.next(main, NotifyListActivity::class.java)
        val listView = list.findViewById<ListView>(R.id.listView)
        // The list fills asynchronously, and clicking position 0 needs a first item to exist.
        waitFor { listView.adapter.count > 0 }
        shadowOf(listView).performItemClick(0)
        val session = AppStart.next(list, SessionDetailActivity::class.java)
        val messages = session.findViewById<ListView>(R.id.listView)
        waitFor { messages.adapter.count > 0 }
        type(session, R.id.contentView, "Where do I start?")
        click(session, R.id.sendView)
        // Sending is asynchronous, so the test polls the server's system chat until the typed text
        // appears instead of checking it once.
        waitFor { MeSteps.get("v2/message/chats?session_id=system").contains("Where do I start?") }
        // MeSteps.post adds no token of its own, so the access token is sent as a form field here.
        // After the conversation has been read, the index must report an unread count of "0".
        assertTrue(MeSteps.post("v2/message/index", "access-token" to UserPrefs.getString2("access_token")).second.contains("\"unread\": \"0\""))
    }

    @Test
    fun sendFeedbackWithAStarRating() {
        val settings = MeSteps.openSettings(AppStart.startAsGuest())
        click(settings, R.id.feedback)
        val feedback = AppStart.next(settings, FeedBackStarActivity::class.java)
        click(feedback, R.id.star4View)
        type(feedback, R.id.contentView, "The audio is too quiet.")
        click(feedback, R.id.submit)
        // The screen finishing is the test's only sign that the feedback was accepted.
        waitFor { feedback.isFinishing }
    }

    @Test
    fun reportAFaultyQuestion() {
        bindAudioService()
        val main = AppStart.startAsGuest()
        tap(main, "Listening")
        val bank = AppStart.next(main, PracticeMainActivity::class.java)
        tap(bank, "Greetings")
        val practice = AppStart.next(bank, PracticeActivity::class.java)
        waitFor { visibleTexts(practice).contains("Hello") }
        practice.findViewById<View>(R.id.error).performClick()
        val report = AppStart.next(practice, IssueSubmitActivity::class.java)
        val options = report.findViewById<RecyclerView>(R.id.recyclerView)
        // A count of 4 in the adapter does not mean rows are laid out yet, and getChildAt(0) below
        // needs at least one child.
        waitFor { options.adapter?.itemCount == 4 && options.childCount > 0 }
        assertTrue(visibleTexts(report).contains("The answer is wrong"))
        // nothing picked: the report is not sent
        click(report, R.id.submit)
        assertTrue(!report.isFinishing)
        // With an option picked and text typed, the same submit now closes the form.
        options.getChildAt(0).performClick()
        type(report, R.id.contentView, "The answer should be B")
        click(report, R.id.submit)
        waitFor { report.isFinishing }
    }
}
