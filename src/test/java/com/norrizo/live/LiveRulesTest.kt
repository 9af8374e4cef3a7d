package com.norrizo.live

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.live.list.LiveListBinder
import com.gensee.player.Player
import com.gensee.vote.VotePlayerAnswer
import com.gensee.vote.VotePlayerGroup
import com.gensee.vote.VotePlayerQuestion
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.LiveListItemStatus
import com.norrizo.live.view.GsVoteView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rules under the live jobs: what a lesson row offers in each state, and how a vote is graded. */
@RunWith(RobolectricTestRunner::class)
class LiveRulesTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun row(value: Int, task: Int? = null, left: Int? = null, action: String = "") =
        LiveListBinder.inflateItem(activity).also {
            LiveListBinder.bindItem(activity, it, LiveListItem(id = 7, courseId = 1, title = "Lesson", start_date = "12-18 06:00", left = left,
                data = hashMapOf("action" to action), status = LiveListItemStatus(label = "L", tips = "Opens later", value = value, task = task)), 2)
        }

    @Test
    fun eachLessonStateOffersItsOwnAction() {
        // to come within the hour: minutes and seconds left; a day ahead: whole hours
        assertEquals("Starts in 00:59:59", row(13, left = 3599).time.text.toString())
        assertEquals("Starts in 25 hours", row(13, left = 90000).time.text.toString())
        // locked until the lesson before it: a lock, and a tap tells why
        row(12).apply {
            assertEquals(View.VISIBLE, imageLock.visibility)
            item.performClick()
        }
        assertEquals("Opens later", ShadowToast.getTextOfLatestToast())
        // ended with homework to do: the edit icon opens the homework of that lesson; no replay yet
        row(21, task = 0).apply {
            assertEquals(View.GONE, imageLook.visibility)
            imageEdit.performClick()
            item.performClick()
        }
        val homework = shadowOf(activity).nextStartedActivity
        assertEquals(LiveHomeworkActivity::class.java.name, homework.component!!.className)
        assertEquals("7", homework.getStringExtra("lesson_id"))
        assertEquals(activity.getString(com.norrizo.R.string.live_vod_making), ShadowToast.getTextOfLatestToast())
        // handed in, with its replay: the book icon and the replay
        row(21, task = 1, action = "app://live_vod?roomNumber=1&lesson_id=7").apply {
            assertEquals(View.VISIBLE, imageBook.visibility)
            imageLook.performClick()
        }
        assertEquals(LiveVodActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // a state the app doesn't know hides the row
        assertEquals(View.GONE, row(99).root.visibility)
    }

    @Test
    fun aVoteIsRightOnlyWithEveryCorrectChoiceAndNoOther() {
        fun vote(type: String, vararg chosen: Int): String {
            val view = GsVoteView(activity).apply { voteHandler = Player() }
            activity.setContentView(view)
            val answers = listOf(VotePlayerAnswer("A", true), VotePlayerAnswer("B", false), VotePlayerAnswer("C", type == "multi"))
            view.onVotePublish(VotePlayerGroup("v", "vote", listOf(VotePlayerQuestion("?", type, answers))))
            repeat(10) { tick() }
            chosen.forEach { click(activity, answers[it].m_strText) }
            click(activity, "提交")
            return texts(view).first { it == "太棒了" || it == "回答错误，继续努力" }
        }
        assertEquals("太棒了", vote("multi", 0, 2))
        assertEquals("回答错误，继续努力", vote("multi", 0))
        assertEquals("回答错误，继续努力", vote("multi", 0, 1, 2))
        // a single choice replaces the one before it
        assertEquals("太棒了", vote("single", 1, 0))
    }
}
