package com.norrizo.course

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.BasePlayActivity
import com.google.gson.Gson
import com.norrizo.AppStart
import com.norrizo.bean.Exercise
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.event.PlaySpeedEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.homework.bindAudioService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.ExerciseFactory

/** The answer checks of the exercise templates, each template built by the factory from its type code. */
@RunWith(RobolectricTestRunner::class)
class TemplateChecksTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    /** A template page as the study screen shows it: the exam form, which plays no answer sound, unless [exam] is false (then on a player screen); [analysis] opens its analysis. */
    private fun page(json: String, exam: Boolean = true, analysis: Boolean = false): Pair<BaseTopicFragment, Exercise> {
        val exercise = Gson().fromJson(json, Exercise::class.java)
        val fragment = ExerciseFactory.create(exercise.typeAdapter)!!
        fragment.arguments = Bundle().apply {
            putSerializable("model", exercise)
            putInt("index", 0)
            putBoolean("isExam", exam)
            putBoolean("isAnalysis", analysis)
        }
        val host = Robolectric.buildActivity(if (exam) FragmentActivity::class.java else Player::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment to exercise
    }

    class Player : BasePlayActivity() { override fun initPage(savedInstanceState: Bundle?) {} }

    /** Choice (xzt): an option is right only when its index is the key. */
    @Test
    fun aChoiceIsRightOnlyAtTheKeysIndex() {
        val json = """{"id":1,"type_adapter":"xzt","subject":"“你好”是什么意思？","question":"你好","items":"Hello|Thank you|Goodbye","answer":"1"}"""
        val (right, rightEx) = page(json)
        click(right.requireActivity(), "Thank you")
        assertEquals(1, rightEx.userAnswer!!.res)
        val (wrong, wrongEx) = page(json)
        click(wrong.requireActivity(), "Hello")
        assertEquals(0, wrongEx.userAnswer!!.res)
        assertEquals("0", wrongEx.userAnswer!!.ans)
    }

    /** Ordering (pxt): the placed order must be one of the keys ("|"-separated, 1-based option numbers); a reopened saved order can still be changed. */
    @Test
    fun anOrderIsRightOnlyWhenItIsAnAcceptedKey() {
        val json = """{"id":2,"type_adapter":"pxt","subject":"排列顺序","items":"是|我|学生","answer":"2-1-3|3-1-2"}"""
        val (right, rightEx) = page(json)
        listOf("学生", "是", "我").forEach { click(right.requireActivity(), it) }
        assertEquals("3-1-2", rightEx.userAnswer!!.ans)
        assertEquals(1, rightEx.userAnswer!!.res)
        val (wrong, wrongEx) = page(json)
        listOf("是", "我", "学生").forEach { click(wrong.requireActivity(), it) }
        assertEquals("1-2-3", wrongEx.userAnswer!!.ans)
        assertEquals(0, wrongEx.userAnswer!!.res)
        val (reopened, reopenedEx) = page(json.dropLast(1) + ""","user_answer":{"ans":"1-2-3","res":0}}""")
        val slots = reopened.requireView().findViewById<android.widget.GridView>(com.norrizo.R.id.pxtGridView)
        slots.performItemClick(slots.getChildAt(0), 0, 0)
        assertEquals("0-2-3" to 0, reopenedEx.userAnswer!!.let { it.ans to it.res })
    }

    /** Fill-in (xktc): the word goes into the tapped blank; right only when that blank's number (1-based) is the key, also with ten or more blanks. */
    @Test
    fun aFillInIsRightOnlyInTheKeyedBlank() {
        val json = """{"id":3,"type_adapter":"xktc","subject":"我__是__学生","items":"也","answer":"2"}"""
        fun blanks(f: BaseTopicFragment): List<View> {
            val out = ArrayList<View>()
            fun walk(v: View) {
                if (v.getTag(com.norrizo.R.id.tkt_box_tag) != null) out.add(v)
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
            }
            walk(f.requireView())
            return out.sortedBy { it.getTag(com.norrizo.R.id.tkt_box_tag) as Int }
        }
        val (right, rightEx) = page(json)
        blanks(right)[1].performClick()
        assertEquals("2", rightEx.userAnswer!!.ans)
        assertEquals(1, rightEx.userAnswer!!.res)
        val (wrong, wrongEx) = page(json)
        blanks(wrong)[0].performClick()
        assertEquals("1", wrongEx.userAnswer!!.ans)
        assertEquals(0, wrongEx.userAnswer!!.res)
        val (many, manyEx) = page("""{"id":6,"type_adapter":"xktc","subject":"${"我__".repeat(12)}","items":"也","answer":"12"}""")
        blanks(many)[0].performClick()
        assertEquals("1" to 0, manyEx.userAnswer!!.let { it.ans to it.res })
    }

    /** Fill-in (tkt): a picked option fills the focused blank; each blank is right only when the option's index is its own key. */
    @Test
    fun aFillInBlankIsRightOnlyWithItsOwnKey() {
        val json = """{"id":4,"type_adapter":"tkt","subject":"我[1]学生，他[2]老师。","items":"是|不是",
            "children":[{"id":41,"answer":"0"},{"id":42,"answer":"1"}]}"""
        fun pick(f: BaseTopicFragment, option: Int) =
            f.requireView().findViewById<android.view.ViewGroup>(com.norrizo.R.id.dragSecondContent).getChildAt(option).performClick()
        val (right, rightEx) = page(json)
        pick(right, 0)
        pick(right, 1)
        assertEquals(listOf("0" to 1, "1" to 1), rightEx.children!!.map { it.userAnswer!!.ans to it.userAnswer!!.res })
        val (wrong, wrongEx) = page(json)
        pick(wrong, 1)
        assertEquals("1" to 0, wrongEx.children!![0].userAnswer!!.let { it.ans to it.res })
        assertEquals(null, wrongEx.children!![1].userAnswer)
    }

    /** Drag-answer (dyt): a tapped option fills the focused slot, right only with that slot's own key; the topic ends once every option is placed. */
    @Test
    fun aDragAnswerSlotIsRightOnlyWithItsOwnKeyAndEndsWhenEveryOptionIsPlaced() {
        val json = """{"id":5,"type_adapter":"dyt","items":"是|不是|也",
            "children":[{"id":51,"number":1,"answer":"0"},{"id":52,"number":2,"answer":"2"},{"id":53,"number":3,"answer":"1"}]}"""
        val ends = object { var count = 0; @Subscribe fun on(e: TestItemEndEvent) { count++ } }
        EventBus.getDefault().register(ends)
        val (page, ex) = page(json)
        val options = page.requireView().findViewById<android.view.ViewGroup>(com.norrizo.R.id.dragSecondContent)
        options.getChildAt(0).performClick()
        options.getChildAt(1).performClick()
        assertEquals(listOf("0" to 1, "1" to 0), ex.children!!.take(2).map { it.userAnswer!!.ans to it.userAnswer!!.res })
        assertEquals(0, ends.count)
        options.getChildAt(2).performClick()
        assertEquals(1, ends.count)
        EventBus.getDefault().unregister(ends)
    }

    /** Choose-words fill-in (xctk): tapped words fill the blanks in turn; right only when the blanks' option numbers form one of the "|"-separated keys, an empty blank saving 0. */
    @Test
    fun aChooseWordsFillInIsRightOnlyAsAnAcceptedKey() {
        val json = """{"id":5,"type_adapter":"xctk","subject":"我__学生，__也是学生。","items":"是|他|她","answer":"1-2|1-3"}"""
        fun choose(f: BaseTopicFragment, vararg words: String) = words.forEach { word ->
            f.requireView().findViewById<com.norrizo.core.view.FlowLayout>(com.norrizo.R.id.optionFlowLayout).items
                .first { it.view.findViewById<com.norrizo.core.view.PinyinLayout>(com.norrizo.R.id.tktOptionPinyinView).hanzi == word }
                .view.performClick()
        }
        val (right, rightEx) = page(json)
        choose(right, "是", "她")
        assertEquals("1-3" to 1, rightEx.userAnswer!!.let { it.ans to it.res })
        val (wrong, wrongEx) = page(json)
        choose(wrong, "他", "是")
        assertEquals("2-1" to 0, wrongEx.userAnswer!!.let { it.ans to it.res })
        val (part, partEx) = page(json)
        choose(part, "是")
        assertEquals("1-0" to 0, partEx.userAnswer!!.let { it.ans to it.res })
    }

    /** The word flow of the fill-in templates: a taller word that wraps gives its own row its height, so the next row clears it, also when the words are laid out again. */
    @Test
    fun aWrappedTallerWordGivesItsOwnRowItsHeight() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        if (com.norrizo.App.screenWidth <= 0) com.norrizo.App.screenWidth = host.resources.displayMetrics.widthPixels
        val flow = com.norrizo.core.view.FlowLayout(host, Robolectric.buildAttributeSet().build())
        host.setContentView(flow)
        fun word(h: Int) = View(host).apply { minimumWidth = com.norrizo.App.screenWidth * 3 / 4; minimumHeight = h }
        flow.layoutItems(arrayListOf(word(50), word(100), word(50)), com.norrizo.App.screenWidth)
        assertEquals(listOf(0, 50, 150), flow.items.map { it.y })
        flow.relayout()
        assertEquals(listOf(0, 50, 150), flow.items.map { it.y })
    }

    /** Pick-the-wrong-part (xbj): content set again replaces the cells and letters in place of adding to them. */
    @Test
    fun xbjContentSetAgainReplacesTheOldCells() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val xbj = com.norrizo.core.view.XBJLayout(host, Robolectric.buildAttributeSet().build())
        host.setContentView(xbj)
        shadowOf(Looper.getMainLooper()).idle()
        fun set(): Pair<Int, List<Int>> {
            xbj.setData("我是|学生")
            shadowOf(Looper.getMainLooper()).idle()
            return xbj.childCount to xbj.getMap().values.map { it.getViews().size }
        }
        assertEquals(set(), set())
    }

    /** Sentence building (zjt): a word or row that stands twice is placed and taken back one copy at a time, the tapped one. */
    @Test
    fun aSentenceTakesARepeatedWordOneCopyAtATime() {
        fun pieces(f: BaseTopicFragment, area: Int) =
            f.requireView().findViewById<ViewGroup>(area).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
        val (words, wordsEx) = page("""{"id":8,"type_adapter":"zjt","items":"我|爱|我","answer":"我爱我"}""")
        fun word(w: String, last: Boolean = false) = pieces(words, com.norrizo.R.id.itemsZJTFlowLayout)
            .filter { (it as TextView).text == w }.let { if (last) it.last() else it.first() }.performClick()
        word("我"); word("爱"); word("我", last = true)
        assertEquals("我爱我", wordsEx.userAnswer!!.ans)
        assertTrue(words.requireView().findViewById<View>(com.norrizo.R.id.itemsZJTSubmit).isShown)
        pieces(words, com.norrizo.R.id.contentZJTFlowLayout)[2].performClick()
        assertEquals("我爱", wordsEx.userAnswer!!.ans)
        val (rows, rowsEx) = page("""{"id":9,"type_adapter":"zjt","items":"","answer":"我爱我",
            "participles":{"items":[[{"t":"我"}],[{"t":"爱"}],[{"t":"我"}]]}}""")
        (0 until 3).forEach { pieces(rows, com.norrizo.R.id.itemsZJTFlowLayout)[it].performClick() }
        assertEquals("我爱我", rowsEx.userAnswer!!.ans)
        pieces(rows, com.norrizo.R.id.contentZJTFlowLayout)[2].performClick()
        assertEquals("我爱", rowsEx.userAnswer!!.ans)
    }

    /** Sentence building (zjt) analysis: the saved answer is cut back into the pieces it was built from, also where one piece holds another. */
    @Test
    fun aSentencesAnalysisShowsTheSavedPiecesInTheirOrder() {
        val (_, rowsEx) = page("""{"id":10,"type_adapter":"zjt","items":"","answer":"好好的","user_answer":{"ans":"好的好","res":0},
            "participles":{"items":[[{"t":"好"}],[{"t":"好"},{"t":"的"}]]}}""", analysis = true)
        assertEquals(listOf("好的", "好"), rowsEx.tempContentParticiple!!.map { row -> row.joinToString("") { it.t!! } })
        val (_, wordsEx) = page("""{"id":11,"type_adapter":"zjt","items":"好|好的","answer":"好好的","user_answer":{"ans":"好的好","res":0},
            "participles":{}}""", analysis = true)
        assertEquals(listOf("好的", "好"), wordsEx.tempContent)
    }

    /** Fill-in (tkt) while practising: reopening one with a saved blank plays no answer sound; filling the last blank does. */
    @Test
    fun reopeningAFillInPlaysTheAnswerSoundOnlyWhenTheLastBlankIsFilled() {
        val sounds = object { var count = 0; @Subscribe fun on(e: PlaySpeedEvent) { count++ } }
        EventBus.getDefault().register(sounds)
        bindAudioService()
        val (page, _) = page("""{"id":12,"type_adapter":"tkt","subject":"我[1]学生，他[2]老师。","items":"是|不是",
            "children":[{"id":121,"answer":"0","user_answer":{"ans":"0","res":1}},{"id":122,"answer":"1"}]}""", exam = false)
        assertEquals(0, sounds.count)
        page.requireView().findViewById<ViewGroup>(com.norrizo.R.id.dragSecondContent).getChildAt(1).performClick()
        assertEquals(1, sounds.count)
        EventBus.getDefault().unregister(sounds)
    }
}
