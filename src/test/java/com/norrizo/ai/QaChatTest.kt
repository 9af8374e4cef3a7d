package com.norrizo.ai

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.TestServer
import com.norrizo.hskk.waitForText
import com.norrizo.max.MaxMainActivity
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The AI tutor: from the Max page, ask a question and read the streamed answer. */
@RunWith(RobolectricTestRunner::class)
class QaChatTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun aQuestionGetsAStreamedAnswer() {
        val main = AppStart.startAsGuest()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        main.findViewById<View>(R.id.menuMeLayout).performClick()
        waitFor { main.findViewById<View>(R.id.maxLayout) != null }
        main.findViewById<View>(R.id.maxLayout).performClick()
        val max = AppStart.next(main, MaxMainActivity::class.java)
        waitForText(max, "conversation(s) so far")
        max.findViewById<View>(R.id.headAiSayView).performClick()
        val chat = AppStart.next(max, QaChatActivity::class.java)
        chat.findViewById<EditText>(R.id.qaChatEditView).setText("你好，老师")
        chat.findViewById<View>(R.id.qaChatSendView).performClick()
        waitForText(chat, "you said")
        assertTrue(visibleTexts(chat).any { "“你好，老师” (5 characters)" in it })
        assertTrue(TestServer.serverLines.any { it.startsWith("GET /v1/ai/session/message") })
    }
}
