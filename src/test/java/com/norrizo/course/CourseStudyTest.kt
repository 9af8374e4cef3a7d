package com.norrizo.course

import com.norrizo.AppStart.startAsGuest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.TestServer
import com.norrizo.systemclass.SystemClassMainActivity
import com.norrizo.systemclass.SystemLessonListActivity
import com.norrizo.systemclass.fragment.SystemLessonExamFragment
import app.systemclass.ui.LessonAdapter2
import com.norrizo.bean.LiveRecordItemBean
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.visibleTexts
import com.norrizo.home.MainActivity
import com.norrizo.passhsk.CourseTypeSelectActivity
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.BngExamMainActivity
import com.norrizo.passhsk.BngExamReadyActivity
import com.norrizo.passhsk.BngResultActivity
import com.norrizo.passhsk.MaterialActivity
import com.norrizo.passhsk.MaterialListActivity
import com.norrizo.passhsk.ReviewActivity
import com.norrizo.passhsk.SectionListActivity
import com.norrizo.passhsk.SectionResultActivity
import com.norrizo.passhsk.SectionStartActivity
import org.robolectric.shadows.ShadowDialog
import com.norrizo.waitFor
import com.norrizo.core.serverGet
import org.json.JSONObject
import util.UserPrefs
import exercise.ui.ExercisePagerFragment
import java.time.Duration
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clicks the view that shows [text], or the nearest clickable view around it. */
fun click(activity: Activity, text: String) {
    fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v: View? = null
    waitFor { v = find(activity.window.decorView); v != null }
    while (!v!!.hasOnClickListeners() && v!!.parent is View) v = v!!.parent as View
    v!!.performClick()
}

/** Lets the app's clock run (its screens step on after delays) until [activity] shows a text holding [text]. */
fun waitShown(activity: Activity, text: String) = try {
    waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        visibleTexts(activity).any { it.contains(text) }
    }
} catch (e: IllegalStateException) {
    throw AssertionError("\"$text\" not in ${visibleTexts(activity)}", e)
}


/** Course study from the home tab: the course map, a unit's lessons, a lesson's sections, a section studied. */
@RunWith(RobolectricTestRunner::class)
class CourseStudyTest {
    @Before fun prepare() {
        AppStart.prepare()
        com.norrizo.homework.bindAudioService()
    }
    @After fun close() = AppStart.closeAll()

    /** The course map, opened from the home tab's course card. */
    private fun courseMap(main: MainActivity = startAsGuest()): SystemClassMainActivity {
        var card: View? = null
        waitFor { card = main.findViewById(R.id.qsgBgView); card?.isShown == true }
        card!!.performClick()
        val map = AppStart.next(main, SystemClassMainActivity::class.java)
        waitFor { map.findViewById<ViewGroup>(R.id.contentLayout).childCount > 0 }
        return map
    }

    /** The lessons screen at the lesson that the course map shows as [label] ("unit-lesson"), the [nth] so shown (units count again from 1 at each level). */
    private fun lesson(map: SystemClassMainActivity, label: String, nth: Int = 0): SystemLessonListActivity {
        val content = map.findViewById<ViewGroup>(R.id.contentLayout)
        (0 until content.childCount).map { content.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.lessonTitleView)?.text == label }[nth]
            .findViewById<View>(R.id.lessonCircleView).performClick()
        return AppStart.next(map, SystemLessonListActivity::class.java)
    }

    /** The section's last Continue (or [next]): its result screen, showing [score] ("rights/total"). */
    private fun sectionResult(study: Activity, score: String, next: String = "Continue") {
        click(study, next)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val result = AppStart.next(study, SectionResultActivity::class.java)
        waitFor { visibleTexts(result).contains(score) }
    }

    /** Unit 1's lessons, opened from the course map. */
    private fun unitLessons(map: SystemClassMainActivity = courseMap()): SystemLessonListActivity {
        click(map, "1\nUnit")
        val lessons = AppStart.next(map, SystemLessonListActivity::class.java)
        waitFor { visibleTexts(lessons).any { it.contains("词语") } }
        return lessons
    }

    @Test
    fun aSectionIsStudiedAndItsProgressSavedAndResumed() {
        val submits = { TestServer.serverLines.count { "bng/task/submit" in it } }
        val earlier = submits()
        val map = courseMap()
        val lessons = unitLessons(map)
        click(lessons, "词语")
        val study = AppStart.next(lessons, SectionStartActivity::class.java)
        click(study, "Hello")
        click(study, "Continue")
        waitShown(study, "是哪个字")
        // leave mid-way: back, then exit keeping the progress
        study.findViewById<View>(R.id.iconBack).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lessonBack).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogDelStudyRecordBtn2).performClick()
        assertTrue(study.isFinishing)
        // the unit again: the section now continues where it stopped
        val again = unitLessons(map)
        click(again, "词语")
        val list = AppStart.next(again, SectionListActivity::class.java)
        listOf("你", "好", "我").forEach { waitShown(list, it) }  // the section's words, one row each
        list.findViewById<View>(R.id.actionView).performClick()
        val resumed = AppStart.next(list, SectionStartActivity::class.java)
        waitShown(resumed, "是哪个字")
        click(resumed, "好")
        click(resumed, "Continue")
        waitShown(resumed, "”的意思是")
        click(resumed, "对")
        sectionResult(resumed, "3/3")
        // the server scored the upload: the lesson now has all three stars of its word section
        waitFor { submits() > earlier + 1 }
        val after = unitLessons(map)
        waitFor { visibleTexts(after).joinToString(" ").contains("3 /6") }
    }

    /** Lesson 1-2's word section, once started, opens its list, whose Test button takes the section's test: its intro, then its exercise, answered and scored. */
    @Test
    fun aSectionsTestIsTakenFromItsSectionList() {
        val map = courseMap()
        val study = section(lesson(map, "1-2"), "词语")
        waitShown(study, "谢谢")
        study.findViewById<View>(R.id.iconBack).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lessonBack).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogDelStudyRecordBtn2).performClick()
        val lessons = lesson(map, "1-2")
        click(lessons, "词语")
        val list = AppStart.next(lessons, SectionListActivity::class.java)
        click(list, "Test")
        val test = AppStart.next(list, SectionStartActivity::class.java)
        waitShown(test, "“谢谢”是什么意思？")
        click(test, "Thank you")
        sectionResult(test, "1/1")
    }

    @Test
    fun aUnitShowsItsLessonsAndSections() {
        val lessons = unitLessons()
        val texts = visibleTexts(lessons)
        assertTrue(texts.toString(), texts.contains("你好-你好！") && texts.contains("课文"))
    }

    @Test
    fun theCourseTypeIsChangedAndKept() {
        val main = startAsGuest()
        val map = courseMap(main)
        map.findViewById<View>(R.id.switchView).performClick()
        val select = AppStart.next(map, CourseTypeSelectActivity::class.java)
        assertEquals(11, select.intent.getIntExtra("key_type", 0))
        select.findViewById<View>(R.id.bg_new).performClick()
        waitFor { select.isFinishing }
        // the course map, opened again, hands the new course on as the current one
        val again = courseMap(main)
        again.findViewById<View>(R.id.switchView).performClick()
        assertEquals(21, AppStart.next(again, CourseTypeSelectActivity::class.java).intent.getIntExtra("key_type", 0))
    }

    @Test
    fun courseMapShowsUnitsAndLessonsWithStars() {
        val texts = visibleTexts(courseMap())
        assertTrue(texts.toString(), texts.contains("1\nUnit") && texts.contains("1-1") && texts.contains("0/9") && texts.contains("0/6"))
    }

    /** The course map's vine: a new visible range gives the laid-out vine that height. */
    @Test
    fun theVineTakesTheHeightOfItsVisibleRange() {
        val host = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()
        val vine = com.norrizo.systemclass.view.VineView(host, null)
        host.setContentView(android.widget.FrameLayout(host).apply { addView(vine, 100, 200) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        vine.setVisibleRange(0f, 300f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(300, vine.height)
    }

    /** A word answered wrong in a section puts its lesson on the review list (from the course map) and counts it among the mistakes (Me tab). */
    @Test
    fun aWrongAnswerGoesOnTheReviewListAndAmongTheMistakes() {
        val main = startAsGuest()
        val map = courseMap(main)
        val lessons = unitLessons(map)
        click(lessons, "词语")
        val study = AppStart.next(lessons, SectionStartActivity::class.java)
        click(study, "Goodbye")
        click(study, "Continue")
        waitShown(study, "是哪个字")
        click(study, "好")
        click(study, "Continue")
        waitShown(study, "”的意思是")
        click(study, "对")
        sectionResult(study, "2/3")
        waitFor { TestServer.serverLines.any { "bng/task/submit" in it } }
        map.findViewById<View>(R.id.reviewView).performClick()
        val review = AppStart.next(map, ReviewActivity::class.java)
        waitFor { visibleTexts(review).contains("你好！") }
        // and among the mistakes, from the Me tab
        com.norrizo.me.MeSteps.openMeTab(main)
        main.findViewById<View>(R.id.mistakesCollection).performClick()
        val mistakes = AppStart.next(main, com.norrizo.passhsk.MistakesActivity::class.java)
        waitFor { visibleTexts(mistakes).contains("练习 (1)") }
        // whose list shows the word answered wrong
        click(mistakes, "练习 (1)")
        val list = AppStart.next(mistakes, com.norrizo.passhsk.MistakesListActivity::class.java)
        waitShown(list, "“你好”是什么意思？")
        // practising them is for members: a guest is sent to the membership page
        // the screen's own button below the list, not a row's view of the same id
        val screen = list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until screen.childCount).map(screen::getChildAt).first { it.id == R.id.actionView }.performClick()
        assertEquals(NewVipBuyActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    /** A drag-answer exercise (dyt), lesson "2-1"'s dialogue: each slot filled with its option, the section scored, and its stars kept by the server. */
    @Test
    fun aDragAnswerExerciseIsAnsweredInItsSection() {
        val submits = { TestServer.serverLines.count { "bng/task/submit" in it } }
        val earlier = submits()
        val map = courseMap()
        val lessons = lesson(map, "2-1")
        click(lessons, "对话")
        val study = AppStart.next(lessons, SectionStartActivity::class.java)
        waitShown(study, "A：你好！ B：____！")
        click(study, "A")
        click(study, "B")
        sectionResult(study, "2/2")
        waitFor { submits() > earlier }
        waitFor { visibleTexts(lesson(map, "2-1")).joinToString(" ").contains("3 /9") }
    }

    /** The unit test [title] of lesson [name], opened from the course map through its intro and ready pages. */
    private fun startUnitTest(map: SystemClassMainActivity, name: String, title: String, lessons: SystemLessonListActivity = lesson(map, name)): BngExamActivity {
        waitShown(lessons, title)
        lessons.findViewById<View>(R.id.actionView).performClick()
        val intro = AppStart.next(lessons, BngExamMainActivity::class.java)
        intro.findViewById<View>(R.id.startExam).performClick()
        val ready = AppStart.next(intro, BngExamReadyActivity::class.java)
        ready.findViewById<View>(R.id.startView).performClick()
        return AppStart.next(ready, BngExamActivity::class.java)
    }

    /** Lesson "2-2"'s unit test (exam 202) taken from the course map, "“八”是 8" judged [judged], and handed in. */
    internal fun takeUnitTest(map: SystemClassMainActivity = courseMap(), judged: String = "错"): BngExamActivity {
        val exam = startUnitTest(map, "2-2", "第二单元测试")
        waitShown(exam, "“三”是几")
        click(exam, "3")
        exam.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(1, false)  // swiped on
        waitShown(exam, "“八”是")
        click(exam, judged)
        exam.findViewById<View>(R.id.submit).performClick()
        return exam
    }

    /** Lesson 2-1's choose-words section (xctk): the tapped words fill the blanks in turn, the filled answer is handed in, and the server judges it one of the accepted keys. */
    @Test
    fun theBlanksOfAChooseWordsExerciseAreFilledAndJudged() {
        val map = courseMap()
        val lessons = lesson(map, "2-1")
        click(lessons, "选词填空")
        val study = AppStart.next(lessons, SectionStartActivity::class.java)
        waitShown(study, "也")
        val options = study.findViewById<com.norrizo.core.view.FlowLayout>(R.id.optionFlowLayout)
        waitFor { options.items.size == 3 }
        listOf("是", "她").forEach { word ->
            options.items.first { it.view.findViewById<com.norrizo.core.view.PinyinLayout>(R.id.tktOptionPinyinView).hanzi == word }.view.performClick()
        }
        assertTrue(visibleTexts(study).toString(), visibleTexts(study).containsAll(listOf(" 是 ", " 她 ")))
        click(study, "Submit")
        sectionResult(study, "1/1")
        // the server judged "1-3" right (the key "1-2|1-3"): the section's three stars in the lesson
        waitFor { TestServer.serverLines.any { "bng/task/submit" in it } }
        val after = lesson(map, "2-1")
        waitFor { visibleTexts(after).joinToString(" ").contains("3 /9") }
    }

    /** The section [title] of level 2's lesson 1-2, opened from its [lessons]. */
    private fun section(lessons: SystemLessonListActivity, title: String): SectionStartActivity {
        click(lessons, title)
        return AppStart.next(lessons, SectionStartActivity::class.java)
    }

    /** The view with [id] that the user sees (pages left behind keep theirs, hidden). */
    private fun shown(activity: Activity, id: Int): View {
        fun find(v: View): View? = if (v.id == id && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = null
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); v = find(activity.window.decorView); v != null }
        return v!!
    }

    /** Once the section is uploaded (more than [earlier] uploads), level 2's lesson 1-2 shows the [stars] of 12 that the server scored. */
    private fun lessonStars(map: SystemClassMainActivity, stars: Int, earlier: Int): SystemLessonListActivity {
        waitFor { TestServer.serverLines.count { "bng/task/submit" in it } > earlier }
        val after = lesson(map, "1-2", 1)
        waitFor { visibleTexts(after).joinToString(" ").contains("$stars /12") }
        return after
    }

    /** Yes-or-no (dct) judged [judged], a meaning for each word (dxz: "mother", then [meaning]) and [part] picked as the wrong part (xbj). */
    private fun judgeAndChoose(study: SectionStartActivity, judged: Int, meaning: String, part: String) {
        waitShown(study, "“医生”是")
        click(study, study.getString(judged))
        click(study, "Continue")
        waitShown(study, "“妈妈”是什么意思？")
        click(study, "mother")
        click(study, meaning)
        click(study, "Continue")
        waitShown(study, "们")
        click(study, part)
        shown(study, R.id.itemsXBJSubmit).performClick()
    }

    /** Studied twice: "no", one meaning wrong and the wrong part found (2 of 4, one star; the mistakes list the two exercises); then "yes", both meanings and the wrong part missed (3 of 4, two stars). */
    @Test
    fun yesOrNoChoicesAndTheWrongPartAreJudgedInTheirSection() {
        val earlier = TestServer.serverLines.count { "bng/task/submit" in it }
        val main = startAsGuest()
        val map = courseMap(main)
        val first = section(lesson(map, "1-2", 1), "判断和选择")
        judgeAndChoose(first, R.string.no, "sister", "们")
        sectionResult(first, "2/4")
        // the meaning answered wrong puts its whole exercise among the mistakes, not its one question
        waitFor { TestServer.serverLines.count { "bng/task/submit" in it } > earlier }
        com.norrizo.me.MeSteps.openMeTab(main)
        main.findViewById<View>(R.id.mistakesCollection).performClick()
        val mistakes = AppStart.next(main, com.norrizo.passhsk.MistakesActivity::class.java)
        click(mistakes, "练习 (2)")
        val list = AppStart.next(mistakes, com.norrizo.passhsk.MistakesListActivity::class.java)
        val rows = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        waitFor { rows.adapter?.itemCount == 2 }
        rows.scrollToPosition(1)
        waitShown(list, "这是我妈妈")
        val again = section(lessonStars(map, 1, earlier), "判断和选择")
        judgeAndChoose(again, R.string.yes, "brother", "我")
        sectionResult(again, "3/4")
        lessonStars(map, 2, earlier + 1)
    }

    /** One study of a section: how it is answered, the section's score it shows, and the lesson's stars after it. */
    private class Pass(val score: String, val stars: Int, val answer: (SectionStartActivity) -> Unit)

    /** Lesson 1-2's section [title] studied twice, each pass answered, its result left through [next], and the lesson's stars read as the server gave them. */
    private fun studiedTwice(title: String, first: Pass, again: Pass, next: String = "Continue") {
        val earlier = TestServer.serverLines.count { "bng/task/submit" in it }
        val map = courseMap()
        var lessons = lesson(map, "1-2", 1)
        listOf(first, again).forEachIndexed { i, pass ->
            val study = section(lessons, title)
            pass.answer(study)
            sectionResult(study, pass.score, next)
            lessons = lessonStars(map, pass.stars, earlier + i)
        }
    }

    /** The options tapped in [order] (pxt), then the words in [words] order (zjt). */
    private fun order(study: SectionStartActivity, order: List<String>, words: List<String>) {
        waitShown(study, "爸爸")
        order.forEach { click(study, it) }
        shown(study, R.id.itemsPXTSubmit).performClick()
        click(study, "Continue")
        waitShown(study, "老师")
        words.forEach { click(study, it) }
        shown(study, R.id.itemsZJTSubmit).performClick()
    }

    /** Studied twice, one of two right each time, one star: the order right and the sentence wrong, then the other way round. */
    @Test
    fun anOrderAndASentenceAreJudgedInTheirSection() {
        studiedTwice("排序",
            Pass("1/2", 1) { order(it, listOf("这", "是", "我", "爸爸"), listOf("妈妈", "我", "是", "老师")) },
            Pass("1/2", 1) { order(it, listOf("是", "这", "我", "爸爸"), listOf("我", "妈妈", "是", "老师")) })
    }

    /** Level 2's fill-ins: a word for each blank (tkt), the second [secondWord] of the options, then the word placed in [blank] (xktc). */
    private fun fillIn(study: SectionStartActivity, secondWord: Int, blank: Int) {
        waitShown(study, "二十岁")
        val options = shown(study, R.id.dragSecondContent) as ViewGroup
        options.getChildAt(0).performClick()
        options.getChildAt(secondWord).performClick()
        click(study, "Continue")
        waitShown(study, "一共")
        fun blanks(v: View): List<View> = (if (v.getTag(R.id.tkt_box_tag) != null && v.isShown) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { blanks(g.getChildAt(it)) } } ?: emptyList())
        waitFor { blanks(study.window.decorView).size == 2 }
        blanks(study.window.decorView).first { it.getTag(R.id.tkt_box_tag) == blank }.performClick()
        shown(study, R.id.submit).performClick()
    }

    /** Fill-ins studied twice, 2 of 3 right each time: a word wrong and the word in its blank, then both words right and the word in the wrong blank; one star as the server judged the latest answers. */
    @Test
    fun blanksAreFilledAndJudgedInTheirSection() {
        studiedTwice("填空",
            Pass("2/3", 1) { fillIn(it, secondWord = 2, blank = 0) },
            Pass("2/3", 1) { fillIn(it, secondWord = 1, blank = 1) })
    }

    /** The keyword essay (xwz) written with [text] and saved. */
    private fun essay(study: SectionStartActivity, text: String) {
        waitShown(study, "爸爸、妈妈")
        (shown(study, R.id.contentXWZSimple) as TextView).text = text
        shown(study, R.id.btnXWZSimpleSaveOrEdit).performClick()
    }

    /** The essay studied twice; the app counts it as waiting for a teacher (0/1), the server judges it by its keywords: with one right (three stars), then without one wrong (none). */
    @Test
    fun anEssayIsJudgedByItsKeywordsInItsSection() {
        studiedTwice("写作",
            Pass("0/1", 3) { essay(it, "我爸爸是医生。") },
            Pass("0/1", 0) { essay(it, "我家有四口人。") }, next = "Finish")
    }

    /** The essay's draft with a photo, as the app keeps it when the user leaves the section, is restored and its text edited: the photo stays in the answer. */
    @Test
    fun anEssaysRestoredPhotoStaysWhenItsTextIsEdited() {
        val earlier = TestServer.serverLines.count { "bng/task/submit" in it }
        val lessons = lesson(courseMap(), "1-2", 1)
        UserPrefs.putString2(UserPrefs.getString2("uid") + 311, "我爸爸是医生。|upload/essay.jpg")
        val study = section(lessons, "写作")
        essay(study, "我爸爸是医生，妈妈是老师。")
        sectionResult(study, "0/1", "Finish")
        waitFor { TestServer.serverLines.count { "bng/task/submit" in it } > earlier }
        assertEquals("我爸爸是医生，妈妈是老师。|upload/essay.jpg", JSONObject(serverGet("v1/exercise/view?id=311")).getString("my_answer"))
    }

    /** Level 2's unit test (lesson 1-3) in three parts: the listening and reading parts each close on their end page, the summary (sxt) is written, and the server scores it. */
    @Test
    fun aThreePartUnitTestClosesEachPartOnItsEndPage() {
        val earlier = TestServer.serverLines.count { "bng/task/submit" in it }
        val map = courseMap()
        val lessons = lesson(map, "1-3")
        val exam = startUnitTest(map, "1-3", "第三单元测试", lessons)
        val pager = exam.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        waitShown(exam, "他是我哥哥")
        click(exam, "错")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))  // the app's own turn a second after an answer comes first
        pager.setCurrentItem(1, false)
        shown(exam, R.id.nextRead).performClick()
        waitShown(exam, "四口人")
        click(exam, "有")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        pager.setCurrentItem(1, false)
        shown(exam, R.id.nextWrite).performClick()
        waitShown(exam, "我们很爱我们的家")
        shown(exam, R.id.btnSx).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rightBtn).performClick()  // start writing
        (shown(exam, R.id.titleSXT) as TextView).text = "我的家"
        (shown(exam, R.id.contentSXT) as TextView).text = "我家有爸爸、妈妈、哥哥和我。"
        shown(exam, R.id.submit).performClick()  // the last page hands in from the exam's header
        val result = AppStart.next(exam, BngResultActivity::class.java)
        waitShown(result, "66%")
        // the server judged the summary right too: 2 of 3, the lesson's one star
        result.findViewById<View>(R.id.continueView).performClick()
        assertFalse(lessons.isFinishing)  // the lessons screen stays, to turn to the next lesson
        waitFor { TestServer.serverLines.count { "bng/task/submit" in it } > earlier }
        val again = lesson(map, "1-3")
        waitShown(again, "第三单元测试")
        assertEquals("1", again.findViewById<TextView>(R.id.tv_statr_get).text.toString())
    }

    /** A unit's exam lesson: its test taken through the exam screens, scored per part, its answers reviewed, its stars kept. */
    @Test
    fun aUnitTestIsTakenScoredAndReviewed() {
        val map = courseMap()
        val result = AppStart.next(takeUnitTest(map), BngResultActivity::class.java)
        waitShown(result, "50%")
        // the answer sheet opens the review of a question
        fun grids(v: View): List<GridView> = if (v is GridView && v.adapter != null) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { grids(g.getChildAt(it)) } } ?: emptyList()
        // the answer sheet stands below the score: the list is scrolled to it, as a user does
        val sheet = result.findViewById<ListView>(R.id.examResultListView)
        sheet.setSelection(sheet.count - 1)
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); grids(result.window.decorView).isNotEmpty() }
        val grid = grids(result.window.decorView).single()
        assertEquals(2, grid.adapter.count)
        grid.performItemClick(grid.adapter.getView(1, null, grid), 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(result.supportFragmentManager.fragments.any { it is ExercisePagerFragment })
        // 50% doesn't pass the unit test: the server's answer opens no medal
        waitFor { TestServer.serverLines.any { it.startsWith("GET /bng/medal/my") } }
        assertEquals(null, shadowOf(result).nextStartedActivity)
        result.findViewById<View>(R.id.continueView).performClick()
        waitFor { result.isFinishing }
        // the server scored the upload: the lesson now offers a retest, with one star
        val again = lesson(map, "2-2")
        waitShown(again, "Test again")
        assertEquals("1", again.findViewById<TextView>(R.id.tv_statr_get).text.toString())
        // a retest skips the ready screen
        again.findViewById<View>(R.id.actionView).performClick()
        val retest = AppStart.next(again, BngExamMainActivity::class.java)
        retest.findViewById<View>(R.id.startExam).performClick()
        waitShown(AppStart.next(retest, BngExamActivity::class.java), "“三”是几")
    }

    /** A unit test's lesson page with a recorded explanation lesson: the recording's row shows below the test's parts. */
    @Test
    fun aUnitTestsRecordedLessonShowsBelowItsParts() {
        val lessons = lesson(courseMap(), "2-2")
        waitShown(lessons, "第二单元测试")
        val page = lessons.supportFragmentManager.fragments.filterIsInstance<SystemLessonExamFragment>().first { it.view?.isShown == true }
        // as the page does for a lesson that brings its explanation lesson
        (page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as LessonAdapter2).apply {
            liveRecordItem = LiveRecordItemBean(title = "Unit 2 explained", intro = "A recorded lesson")
            notifyDataSetChanged()
        }
        waitShown(lessons, "Unit 2 explained")
    }

    /** The course's study materials: a kind's words by level, and found by search; studying them is for members, so a guest is sent to the membership page. */
    @Test
    fun theMaterialsListAKindsWordsByLevel() {
        val map = courseMap()
        map.findViewById<View>(R.id.iconBook).performClick()
        val kinds = AppStart.next(map, MaterialActivity::class.java)
        click(kinds, "HSK 词汇")
        val words = AppStart.next(kinds, MaterialListActivity::class.java)
        waitShown(words, "you")
        assertTrue(visibleTexts(words).containsAll(listOf("你", "nǐ")))
        click(words, "你")
        assertEquals(NewVipBuyActivity::class.java.name, shadowOf(words).nextStartedActivity.component!!.className)
        // the search finds words by their pinyin without tones
        words.findViewById<View>(R.id.searchView).performClick()
        val search = AppStart.next(words, com.norrizo.passhsk.SearchActivity::class.java)
        val box = search.findViewById<android.widget.EditText>(R.id.searchView)
        box.setText("xue")
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitShown(search, "学生")
        assertTrue(visibleTexts(search).toString(), "你" !in visibleTexts(search))
    }
}
