/*
 * Drives the AI tutor screens under Robolectric. maxPage walks from the guest start through the Me
 * tab to the Max page, optionally buying Max through a fake store. send opens a chat and submits a
 * question once the input shows. ask combines both for a paid user and waits for the answer. The
 * tests then check the credit refusal, the streamed reply and the server log, chunked updates fed
 * straight into the adapter, and search filtering.
 */
package com.norrizo.ai

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.TestServer
import com.norrizo.ai.adapter.QaChatAdapter
import com.norrizo.hskk.waitForText
import com.android.billingclient.api.BillingClient
import com.norrizo.max.BuyMaxActivity
import com.norrizo.max.MaxMainActivity
import com.norrizo.pay.VipBuyTest
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The AI tutor: from the Max page, ask a question and read the streamed answer; find past conversations by a word; no answer without credits. */
@RunWith(RobolectricTestRunner::class)
class QaChatTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    /** Opens the Max page from the Me tab, with Max bought where [buyMax] (the store set paid by this test). */
    private fun maxPage(buyMax: Boolean): MaxMainActivity {
        val main = AppStart.startAsGuest()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        main.findViewById<View>(R.id.menuMeLayout).performClick()
        // The Me tab's content may not exist yet right after the click, so findViewById is polled
        // until it stops returning null.
        waitFor { main.findViewById<View>(R.id.maxLayout) != null }
        main.findViewById<View>(R.id.maxLayout).performClick()
        val max = AppStart.next(main, MaxMainActivity::class.java)
        waitForText(max, "conversation(s) so far")
        if (buyMax) {
            max.findViewById<View>(R.id.txView).performClick()
            val buy = AppStart.next(max, BuyMaxActivity::class.java)
            waitFor { visibleTexts(buy).contains("Max 12 months") }
            // The fake store is set only now, after the buy page shows its plan; closeAll resets
            // it to null, so the next test starts unpaid.
            BillingClient.testStore = VipBuyTest.PlayStore()
            buy.findViewById<View>(R.id.buyView).performClick()
            waitFor { buy.findViewById<View>(R.id.buySuccessLayout).isShown }
        }
        return max
    }

    /** Starts a chat from the Max page and sends [question]. */
    private fun send(max: MaxMainActivity, question: String): QaChatActivity {
        max.findViewById<View>(R.id.headAiSayView).performClick()
        val chat = AppStart.next(max, QaChatActivity::class.java)
        // the input shows once the tutor's session is there
        waitFor { chat.findViewById<View>(R.id.qaChatSendLayout).isShown }
        chat.findViewById<EditText>(R.id.qaChatEditView).setText(question)
        chat.findViewById<View>(R.id.qaChatSendView).performClick()
        return chat
    }

    /** A Max user asks [question]; the chat shows the answer. */
    private fun ask(question: String): Pair<MaxMainActivity, QaChatActivity> {
        val max = maxPage(buyMax = true)
        val chat = send(max, question)
        waitForText(chat, "you said")
        return max to chat
    }

    @Test
    fun theTutorRefusesAUserWithoutCredits() {
        val chat = send(maxPage(buyMax = false), "你好，老师")
        // Without the purchase, the send must end in this toast, and no answer row may appear
        // below it.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("No Max credits left") == true }
        assertTrue(visibleTexts(chat).none { "you said" in it })
    }

    @Test
    fun aQuestionGetsAStreamedAnswer() {
        val chat = ask("你好，老师").second
        // The answer quotes the question and counts its characters: 你, 好, the full-width comma, 老
        // and 师 make 5.
        assertTrue(visibleTexts(chat).any { "“你好，老师” (5 characters)" in it })
        // The server's printed request lines show that the message was fetched with GET.
        assertTrue(TestServer.serverLines.any { it.startsWith("GET /v1/ai/session/message") })
    }

    @Test
    fun aStreamingAnswerShowsEachChunkAsItComes() {
        // No purchase is needed here: the test feeds the adapter directly instead of waiting on
        // the server.
        val max = maxPage(buyMax = false)
        max.findViewById<View>(R.id.headAiSayView).performClick()
        val chat = AppStart.next(max, QaChatActivity::class.java)
        waitFor { chat.findViewById<View>(R.id.qaChatSendLayout).isShown }
        val answers = chat.findViewById<RecyclerView>(R.id.qaChatRecyclerView).adapter as QaChatAdapter
        // as the chat does: the answer's row comes first, then each chunk of text into it
        answers.updateAiMessage("…", false, is_try = false)
        // Letting the looper run puts the placeholder row on screen before the first chunk
        // arrives.
        shadowOf(Looper.getMainLooper()).idle()
        answers.updateAiMessage("The first words", false)
        waitFor { visibleTexts(chat).contains("The first words") }
    }

    @Test
    fun pastConversationsAreFoundByWhatWasSaid() {
        val max = ask("明天天气怎么样？").first
        max.findViewById<View>(R.id.searchView).performClick()
        val search = AppStart.next(max, QaSearchActivity::class.java)
        val results = search.findViewById<RecyclerView>(R.id.qaSearchRecyclerView)
        search.findViewById<EditText>(R.id.qaSearchEditText).setText("天气")
        waitForText(search, "“明天天气怎么样？”")
        assertTrue(results.adapter!!.itemCount == 1)
        search.findViewById<EditText>(R.id.qaSearchEditText).setText("再见")
        // A word from no past question must empty the results, and retyping the first word must
        // bring the one match back.
        waitFor { results.adapter!!.itemCount == 0 }
        search.findViewById<EditText>(R.id.qaSearchEditText).setText("天气")
        waitFor { results.adapter!!.itemCount == 1 }
        search.findViewById<View>(R.id.qaSearchClearView).performClick()
        // Clearing takes effect at once, with no waitFor: the list and the field are empty right
        // after the click.
        assertTrue(results.adapter!!.itemCount == 0 && search.findViewById<EditText>(R.id.qaSearchEditText).text.isEmpty())
    }
}
