/*
 * Checks each quiz type's answer rule by building a VocabularyTest from a real stage's words,
 * attaching the matching question fragment over the quiz activity's content, tapping as a user
 * would, and then reading test.ans, which the fragment sets. openQuiz must run first, because it
 * fills both words and quiz from a word book's shown stage. show hands the test to the fragment as
 * the "model" argument, with index 0. One test instead calls QuizBuilder.fillExercises directly
 * with a seeded random. close also unpauses ShadowChoreographer, so a paused frame clock does not
 * carry into the next test.
 */
package com.norrizo.vocabulary

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.bean.SectionItem
import com.norrizo.bean.SectionStart
import com.norrizo.bean.Sentence
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyTest
import com.norrizo.passhsk.fragment.WordLinkFragment
import com.norrizo.vocabulary.fragment.VocabularyCombinationFragment
import com.norrizo.vocabulary.fragment.VocabularyCombinationPDTFragment
import com.norrizo.vocabulary.fragment.VocabularyPXTFragment
import com.norrizo.vocabulary.fragment.VocabularyFragment
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import quiz.QuizBuilder
import java.util.Random

/** The answer check of each quiz type, on a question of a stage's words shown in the stage's quiz screen
 *  (HSK 1 stage 1; the two-character and sentence types on HSK 3 stage 1, whose words have them). */
@RunWith(RobolectricTestRunner::class)
class QuizChecksTest {
    @Before fun prepare() {
        AppStart.prepare()
        startPlayer()
    }
    @After fun close() {
        AppStart.closeAll()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * Set only by openQuiz; reading either field before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var quiz: VocabularyActivity
    private lateinit var words: List<VocabularyGrammar>

    /** The stage's quiz, opened from its word list; [words] are the stage's words. */
    private fun openQuiz(level: String = "HSK 1") {
        val book = openWordBook()
        // HSK 1 is the default book, so only another level needs a tap.
        if (level != "HSK 1") click(book, level)
        val list = openShownStage(book)
        val adapter = list.findViewById<ListView>(R.id.listView).adapter
        // The safe cast with mapNotNull drops any list rows that are not words.
        words = (0 until adapter.count).mapNotNull { adapter.getItem(it) as? VocabularyGrammar }
        list.findViewById<View>(R.id.startTest).performClick()
        quiz = AppStart.next(list, VocabularyActivity::class.java)
    }

    /** Shows [fragment] for the question [test] over the quiz, as its pager does. */
    private fun show(fragment: Fragment, test: VocabularyTest): View {
        // Arguments must be set before the fragment is added, since the fragment reads them once
        // it is created.
        fragment.arguments = android.os.Bundle().apply { putSerializable("model", test); putInt("index", 0) }
        // commitNow attaches the fragment synchronously, so requireView below has a view to
        // return.
        quiz.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        passTime(50)
        return fragment.requireView()
    }

    /**
     * A type 1 choice question: the first word is the subject and the first four words are the
     * options, so the subject stands first.
     */
    private fun choiceTest() = VocabularyTest(type = 1, subject = words[0], items = ArrayList(words.take(4)))

    @Test
    fun choiceIsRightOnlyForTheSubjectsOption() {
        openQuiz()
        val test = choiceTest()
        val page = show(VocabularyFragment(), test)
        // Option A is expected to hold the subject, words[0].
        page.findViewById<View>(R.id.choiceAView).performClick()
        assertEquals(true, test.ans)
    }

    @Test
    fun wrongChoiceIsMarkedWrongAndShowsTheWordsAnalysis() {
        openQuiz()
        val test = choiceTest()
        val page = show(VocabularyFragment(), test)
        // Option B is another word, so the answer is wrong, and after 600 ms the word's analysis
        // is expected to show.
        page.findViewById<View>(R.id.choiceBView).performClick()
        assertEquals(false, test.ans)
        passTime(600)
        assertTrue(page.findViewById<View>(R.id.wordAnalysisLayout).isShown)
    }

    @Test
    fun combinationIsRightWhenEachSlotHoldsItsCharacter() {
        openQuiz()
        // Type 4 builds a word from characters; the subject's whole text is tapped as the option.
        val test = VocabularyTest(type = 4, subject = words[0], items = ArrayList(words.take(4)))
        val page = show(VocabularyCombinationFragment(), test)
        clickIn(page.findViewById(R.id.comOptionsRecyclerView), words[0].text!!)
        page.findViewById<View>(R.id.comActionView).performClick()
        assertEquals(true, test.ans)
    }

    @Test
    fun combinationWithAnotherWordsCharacterIsWrong() {
        openQuiz()
        val test = VocabularyTest(type = 4, subject = words[0], items = ArrayList(words.take(4)))
        val page = show(VocabularyCombinationFragment(), test)
        // Only the first character of a different word is placed, so the slots cannot match the
        // subject.
        clickIn(page.findViewById(R.id.comOptionsRecyclerView), words[1].text!!.take(1))
        page.findViewById<View>(R.id.comActionView).performClick()
        assertEquals(false, test.ans)
    }

    @Test
    fun linkWithAMismatchedPairIsWrong() {
        openQuiz()
        val pair = words.take(2)
        // Type 7 links words to their translations; each word is linked to the other word's
        // translation.
        val test = VocabularyTest(type = 7, subject = pair[0], items = ArrayList(pair))
        val page = show(WordLinkFragment(), test)
        clickIn(page.findViewById(R.id.recyclerView1), pair[0].text!!)
        clickIn(page.findViewById(R.id.recyclerView2), pair[1].trans!!.text!!)
        clickIn(page.findViewById(R.id.recyclerView1), pair[1].text!!)
        clickIn(page.findViewById(R.id.recyclerView2), pair[0].trans!!.text!!)
        page.findViewById<View>(R.id.actionView).performClick()
        assertEquals(false, test.ans)
    }

    @Test
    fun stageQuizAtHsk3AsksSentenceAndTwoCharacterQuestions() {
        openQuiz("HSK 3") // the stage's list sets the quiz's level to its word book's
        // At HSK 3 the generated list is expected to begin with types 4 and 6 and to end with type
        // 9.
        val types = quiz.getTestList().map { it.type }
        assertEquals(listOf(4, 6), types.take(2))
        assertEquals(9, types.last())
        // The question at index 1 is the type 6 sentence question, so its page must be the
        // sentence fragment.
        assertTrue(quiz.supportFragmentManager.fragments.first { it.arguments?.getInt("index") == 1 } is VocabularyPXTFragment)
    }

    @Test
    fun aSectionWordWithNoSentenceOfItsOwnGetsNoSentenceQuestion() {
        (QuizBuilder::class.java.getDeclaredField("random").apply { isAccessible = true }.get(null) as Random).setSeed(1)
        val word = VocabularyGrammar(id = 1, text = "朋友", sentences = listOf(Sentence(text = "我们是同学。")))
        // Forty study exercises, all for knowledge id 1, give the builder many draws in which a
        // sentence question could appear.
        val items = ArrayList((1..40).map { SectionItem(entityType = "wordexercise", modelType = "study", knowlId = 1) })
        QuizBuilder.fillExercises(SectionStart(word_seeds = listOf(word)), items)
        // The word's only sentence does not contain 朋友, and none of the 40 draws may be type 5.
        assertTrue(items.none { it.wordExerciseAuto!!.type == 5 })
    }

    /** The first characters shown in the two-character question's rows, top down. */
    private fun rowFirsts(page: View) = page.findViewById<RecyclerView>(R.id.comPDTSubjectRecyclerView).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.combinationPDTSubjectText).text.toString() }
    }

    @Test
    fun twoCharacterWordsAreRightWhenEachRowGetsItsSecondCharacter() {
        openQuiz("HSK 3")
        // Type 9 with three words: each row shows a word's first character, and the options hold
        // the second parts.
        val test = VocabularyTest(type = 9, items = ArrayList(words.take(3)))
        val page = show(VocabularyCombinationPDTFragment(), test)
        // For each row top down, the option tapped is the rest of the word whose first character
        // matches that row; this assumes the words' first characters differ.
        for (first in rowFirsts(page)) clickIn(page.findViewById(R.id.comPDTOptionsRecyclerView), words.first { it.text!![0].toString() == first }.text!!.substring(1))
        page.findViewById<View>(R.id.comActionView).performClick()
        assertEquals(true, test.ans)
        assertTrue(test.items.all { it.ans == true })
    }

    @Test
    fun twoCharacterRowsWithSwappedSecondsAreWrongAndListedWithTheirAnswers() {
        openQuiz("HSK 3")
        val test = VocabularyTest(type = 9, items = ArrayList(words.take(2)))
        val page = show(VocabularyCombinationPDTFragment(), test)
        // With two rows, reversing the order puts each row's second part in the other row.
        for (first in rowFirsts(page).reversed()) clickIn(page.findViewById(R.id.comPDTOptionsRecyclerView), words.first { it.text!![0].toString() == first }.text!!.substring(1))
        page.findViewById<View>(R.id.comActionView).performClick()
        assertEquals(false, test.ans)
        assertTrue(test.items.none { it.ans == true })
        val result = page.findViewById<RecyclerView>(R.id.comPDTResultRecyclerView)
        passTime(50)
        assertTrue(result.isShown)
        // Both wrong rows appear in the result list with their answers.
        assertEquals(2, result.adapter!!.itemCount)
    }

    /** The sentence question of [subject]: its fragments picked in [order] (indexes of its fragment cells). */
    private fun answerSentence(order: (List<String>) -> List<String>): Pair<VocabularyTest, View> {
        openQuiz("HSK 3")
        val subject = words[0]
        val test = VocabularyTest(type = 6, subject = subject, items = ArrayList())
        val page = show(VocabularyPXTFragment(), test)
        // The sentence's fragment string is split on "|", and the order lambda chooses the tapping
        // order: identity gives the right sentence, reversed a wrong one.
        for (cell in order(subject.sentences!![0].fragment!!.split("|"))) clickIn(page.findViewById(R.id.pxtOptionsRecyclerView), cell)
        page.findViewById<View>(R.id.pxtActionView).performClick()
        return test to page
    }

    @Test
    fun sentenceIsRightWithItsFragmentsInOrder() {
        assertEquals(true, answerSentence { it }.first.ans)
    }

    @Test
    fun sentenceInAnotherOrderIsWrongAndShowsTheSentence() {
        val (test, page) = answerSentence { it.reversed() }
        assertEquals(false, test.ans)
        passTime(600)
        assertTrue(page.findViewById<View>(R.id.wordAnalysisLayout).isShown)
    }
}
