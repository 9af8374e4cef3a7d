package com.norrizo.vocabulary

import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyTest
import com.norrizo.passhsk.fragment.WordLinkFragment
import com.norrizo.vocabulary.fragment.VocabularyCombinationFragment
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

/** The answer check of each quiz type, on a question of the HSK 1 stage 1 words shown in the stage's quiz screen. */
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

    private lateinit var quiz: VocabularyActivity
    private lateinit var words: List<VocabularyGrammar>

    /** The stage's quiz, opened from its word list; [words] are the stage's words. */
    private fun openQuiz() {
        val list = openStage(openWordBook())
        val adapter = list.findViewById<ListView>(R.id.listView).adapter
        words = (0 until adapter.count).mapNotNull { adapter.getItem(it) as? VocabularyGrammar }
        list.findViewById<View>(R.id.startTest).performClick()
        quiz = AppStart.next(list, VocabularyActivity::class.java)
    }

    /** Shows [fragment] for the question [test] over the quiz, as its pager does. */
    private fun show(fragment: Fragment, test: VocabularyTest): View {
        fragment.arguments = android.os.Bundle().apply { putSerializable("model", test); putInt("index", 0) }
        quiz.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        passTime(50)
        return fragment.requireView()
    }

    private fun choiceTest() = VocabularyTest(type = 1, subject = words[0], items = ArrayList(words.take(4)))

    @Test
    fun choiceIsRightOnlyForTheSubjectsOption() {
        openQuiz()
        val test = choiceTest()
        val page = show(VocabularyFragment(), test)
        page.findViewById<View>(R.id.choiceAView).performClick()
        assertEquals(true, test.ans)
    }

    @Test
    fun wrongChoiceIsMarkedWrongAndShowsTheWordsAnalysis() {
        openQuiz()
        val test = choiceTest()
        val page = show(VocabularyFragment(), test)
        page.findViewById<View>(R.id.choiceBView).performClick()
        assertEquals(false, test.ans)
        passTime(600)
        assertTrue(page.findViewById<View>(R.id.wordAnalysisLayout).isShown)
    }

    @Test
    fun combinationIsRightWhenEachSlotHoldsItsCharacter() {
        openQuiz()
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
        clickIn(page.findViewById(R.id.comOptionsRecyclerView), words[1].text!!.take(1))
        page.findViewById<View>(R.id.comActionView).performClick()
        assertEquals(false, test.ans)
    }

    @Test
    fun linkWithAMismatchedPairIsWrong() {
        openQuiz()
        val pair = words.take(2)
        val test = VocabularyTest(type = 7, subject = pair[0], items = ArrayList(pair))
        val page = show(WordLinkFragment(), test)
        clickIn(page.findViewById(R.id.recyclerView1), pair[0].text!!)
        clickIn(page.findViewById(R.id.recyclerView2), pair[1].trans!!.text!!)
        clickIn(page.findViewById(R.id.recyclerView1), pair[1].text!!)
        clickIn(page.findViewById(R.id.recyclerView2), pair[0].trans!!.text!!)
        page.findViewById<View>(R.id.actionView).performClick()
        assertEquals(false, test.ans)
    }
}
