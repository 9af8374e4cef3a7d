/*
 * Drives the vocabulary screens of the app under Robolectric as a user would: each test starts
 * from the home tab, taps views found by their shown text, and checks started activities, toasts,
 * dialogs and list adapters. Shared helpers carry the steps: openWordBook reaches the word book,
 * openStage and openShownStage open a stage's word list, takeQuiz answers a stage's quiz while
 * missing one word, and clickIn and clickItem perform taps. Time on the main looper moves only
 * when passTime idles it, so delayed steps are awaited with waitFor plus passTime. The audio
 * service is built and made bindable in prepare, read by played, and destroyed in close.
 */
package com.norrizo.vocabulary

import com.norrizo.AppStart.startAsGuest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.norrizo.home.SchemeActivity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norrizo.bean.Sentence
import com.norrizo.bean.VocabularyGrammar
import dialog.DialogHelper
import quiz.QuizBuilder
import hanzi.write.HanziWriteDialog
import com.norrizo.vocabulary.fragment.VocabularyDetailFragment
import com.norrizo.vocabulary.fragment.VocabularyMainFragment
import java.util.Random
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.norrizo.service.AudioPlayerService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.core.PracticeActivity
import util.UserPrefs
import android.content.ClipboardManager
import java.time.Duration
import android.media.MediaPlayer
import com.norrizo.TestServer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import com.norrizo.App
import com.norrizo.comm.postEvent
import com.norrizo.event.AudioDownloadEvent
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The vocabulary jobs, each from the home tab's vocabulary entry. */
@RunWith(RobolectricTestRunner::class)
class VocabularyJobsTest {
    /**
     * The audio service is made bindable before any test opens a screen, since the word detail
     * plays audio as soon as it opens.
     */
    @Before fun prepare() {
        AppStart.prepare()
        startPlayer()
    }
    @After fun close() {
        // The service is destroyed before the app closes; the Choreographer is unpaused because
        // setPaused is static, so a pause left by takeQuiz would carry into the next test.
        player?.destroy()
        AppStart.closeAll()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun wordBookShowsLevelsAndStageBoxesAndSwitchesListType() {
        val book = openWordBook()
        // The stage boxes load after the word book opens, so the grid is read only once its
        // adapter has items.
        waitFor { (book.findViewById<GridView>(R.id.gridView)?.adapter?.count ?: 0) > 0 }
        val grid = book.findViewById<GridView>(R.id.gridView)
        // 16 words at 5 a stage make three full stages and a fourth of one word, so 4 boxes.
        assertEquals(4, grid.adapter.count) // 16 HSK 1 words, 5 a stage
        assertTrue(visibleTexts(book).containsAll(listOf("HSK 1", "HSK 2")))
        click(book, "HSK 2") // the level the word book reopens, which the topic list lacks

        // Opens the type list, picks the entry titled title and hands the list's result back to
        // book by hand; without receiveResult the book would never see the pick.
        fun pickType(title: String) {
            book.findViewById<View>(R.id.selectTypeLayout).performClick()
            val types = AppStart.next(book, VocabularyTypeActivity::class.java)
            waitFor { visibleTexts(types).contains(title) }
            click(types, title)
            // A pick ends the type list at once.
            assertTrue(types.isFinishing)
            // The request is matched by book's last intent started for a result, and the reply
            // carries the type list's own result code and data.
            shadowOf(book).receiveResult(shadowOf(book).nextStartedActivityForResult.intent, shadowOf(types).resultCode, shadowOf(types).resultIntent)
        }
        pickType("主题词汇")
        // The entry's bracketed count is only shown once the book has reloaded with the topic
        // words.
        waitFor { visibleTexts(book).contains("考试与学习（4）") }
        assertEquals("主题词汇", book.findViewById<TextView>(R.id.typeTitleView).text.toString())
        // backing out of the type list picks nothing: opened again, it still marks the topic words
        book.findViewById<View>(R.id.selectTypeLayout).performClick()
        val types = AppStart.next(book, VocabularyTypeActivity::class.java)
        types.findViewById<View>(R.id.iconBack).performClick()
        // Whatever result the back button leaves is passed on, so the book must keep its current
        // type on it.
        shadowOf(book).receiveResult(shadowOf(book).nextStartedActivityForResult.intent, shadowOf(types).resultCode, shadowOf(types).resultIntent)
        book.findViewById<View>(R.id.selectTypeLayout).performClick()
        // The type list receives the current type as the "type" extra; "2" here shows the topic
        // words are still chosen.
        assertEquals("2", AppStart.next(book, VocabularyTypeActivity::class.java).intent.getStringExtra("type"))
        // back to the HSK lists: their second level's page opens as the one-level list left it
        pickType("HSK 词汇")
        // Switching back runs a delayed page change, so each wait step first lets 250 ms pass.
        waitFor { passTime(250); visibleTexts(book).contains("HSK 2 词汇（8）") }
    }

    @Test
    fun vocabularyLinkOpensTheWordBook() {
        startAsGuest()
        // The deep link goes through SchemeActivity, which must forward to the word book.
        val scheme = AppStart.launch(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hsk://vocabulary")))
        val book = AppStart.next(scheme, VocabularyMainActivity::class.java)
        waitFor { visibleTexts(book).containsAll(listOf("HSK 1", "HSK 2", "HSK 3")) }
        // The scheme screen finishes itself once it has forwarded the link.
        assertTrue(scheme.isFinishing)
    }

    @Test
    fun vipStageSendsAGuestToVipInsteadOfItsQuiz() {
        val book = openWordBook()
        click(book, "HSK 2")
        val list = openShownStage(book, 1, 3) // HSK 2's second stage is for VIP members
        // The plus button only shows on a stage locked to VIP members.
        assertTrue(list.findViewById<View>(R.id.plusBtnView).isShown)
        list.findViewById<View>(R.id.startTest).performClick()
        // Reading nextStartedActivity takes that start off the queue, so the null that follows
        // proves no quiz was started as well.
        assertEquals(NewVipBuyActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(list).nextStartedActivity)
    }

    @Test
    fun stageWordListOpensWordDetailThatCollectsTheWord() {
        val list = openStage(openWordBook())
        val words = list.findViewById<ListView>(R.id.listView)
        // Row 0 is 你 and row 1 is 好, the word the detail below opens on.
        assertTrue(visibleTexts(list).containsAll(listOf("你", "好", "我")))
        clickItem(words, 1)
        val detail = AppStart.next(list, VocabularyDetailActivity::class.java)
        waitFor { visibleTexts(detail).contains("好") }
        assertTrue(visibleTexts(detail).contains("hǎo"))
        val collect = detail.findViewById<ImageView>(R.id.collected)
        collect.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Added to your word book." }
        // The icon's change is checked by the resource the drawable came from.
        assertEquals(R.mipmap.icon_collect_y, shadowOf(collect.drawable).createdFromResId)
    }

    @Test
    fun stageQuizChecksEachAnswerAndReportsTheStage() {
        val book = openWordBook()
        val (result, missed, scored) = takeQuiz(openStage(book))
        // Exactly one answer was missed, so the rate reads scored - 1 over scored; with 5 scored
        // it is "4/5".
        assertEquals("${scored - 1}/$scored", result.findViewById<TextView>(R.id.rightAndTotalView).text.toString())
        val again = result.findViewById<ListView>(R.id.listView)
        // The retry list fills after the report opens and holds only the missed word.
        waitFor { again.adapter.count == 1 }
        assertEquals(missed.id, (again.adapter.getItem(0) as VocabularyGrammar).id)
        result.findViewById<View>(R.id.clickContinue).performClick() // the stars stop falling, the result box shows
        assertTrue(result.findViewById<View>(R.id.boxLayout).isShown)
        // the server scored the stage: 4 of its 5 words right, two stars, and the word book shows it
        waitFor { passTime(20); visibleTexts(book).contains("4/16") }
        assertTrue(visibleTexts(book).contains("2/12"))
    }

    /** The report's card of a word whose examples came as a read-only list, as the word's own default is: it lists them. */
    @Test
    fun aWordsCardListsItsExamples() {
        val main = startAsGuest()
        // The word carries one example sentence, so the card's list should get one row.
        val card = DialogHelper.showWordDialog(main, VocabularyGrammar(text = "你好", sentences = listOf(Sentence(text = "你好，老师。"))), null)
        assertTrue(card.isShowing)
        assertEquals(1, card.findViewById<ListView>(R.id.wordListView).adapter.count)
    }

    @Test
    fun reportsRetryQuizzesTheMissedWordAlone() {
        val (result, missed, _) = takeQuiz(openStage(openWordBook()))
        result.findViewById<View>(R.id.clickContinue).performClick()
        // Retrying finishes the report and starts a new quiz.
        result.findViewById<View>(R.id.reTest).performClick()
        val again = AppStart.next(result, VocabularyActivity::class.java)
        assertTrue(result.isFinishing)
        // Each question's subject is the word it asks, so the quiz holds a single question on the
        // missed word.
        assertEquals(listOf(missed.id), again.getTestList().map { it.subject?.id })
    }

    @Test
    fun reportsNextStageOpensTheFollowingStagesWords() {
        val book = openWordBook()
        click(book, "HSK 2")
        // Without stage and size arguments this opens stage 0 of HSK 2, a list of 5 words.
        val (result, _, _) = takeQuiz(openShownStage(book))
        result.findViewById<View>(R.id.clickContinue).performClick()
        result.findViewById<View>(R.id.nextGroup).performClick()
        val next = AppStart.next(result, VocabularyListActivity::class.java)
        waitFor { passTime(20); visibleTexts(next).containsAll(listOf("喜欢", "时间", "学校")) }
        // A word that is not in this stage must be absent, so the list shows one stage and not the
        // whole level.
        assertTrue(!visibleTexts(next).contains("爸爸"))
        // HSK 2's second stage is for VIP members, as when the word book opens it
        assertTrue(next.findViewById<View>(R.id.plusBtnView).isShown)
    }

    @Test
    fun quizSavesTheAskedWordAndItsListKnows() {
        val list = openStage(openWordBook())
        list.findViewById<View>(R.id.startTest).performClick()
        val quiz = AppStart.next(list, VocabularyActivity::class.java)
        // The first question's subject is the word that the quiz screen's collect button saves.
        val asked = quiz.getTestList()[0].subject!!
        val collect = quiz.findViewById<ImageView>(R.id.collected)
        collect.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Added to your word book." }
        assertEquals(R.mipmap.icon_collect_y, shadowOf(collect.drawable).createdFromResId)
        val words = list.findViewById<ListView>(R.id.listView).adapter
        // The list behind the quiz is not reopened: its row for that word must already show
        // collected as 1.
        assertEquals(1, (0 until words.count).map { words.getItem(it) as VocabularyGrammar }.first { it.id == asked.id }.collected)
    }

    @Test
    fun quizLeftByItsBackDialogStaysOnTheAnsweredQuestion() {
        // a fixed seed draws a choice question first
        (QuizBuilder::class.java.getDeclaredField("random").apply { isAccessible = true }.get(null) as Random).setSeed(2)
        val list = openStage(openWordBook())
        list.findViewById<View>(R.id.startTest).performClick()
        val quiz = AppStart.next(list, VocabularyActivity::class.java)
        val test = quiz.getTestList()[0]
        // Each question page's fragment carries its pager position in the "index" argument.
        val page = quiz.supportFragmentManager.fragments.first { it.arguments?.getInt("index") == 0 }.requireView()
        val choices = listOf(R.id.choiceAView, R.id.choiceBView, R.id.choiceCView, R.id.choiceDView)
        // The right choice is the item whose id equals the subject's id, and the four choice views
        // map to item positions 0 to 3.
        page.findViewById<View>(choices[test.items.indexOfFirst { it.id == test.subject!!.id }]).performClick()
        // left while the right answer waits a second to move on
        quiz.findViewById<View>(R.id.iconBack).performClick()
        // The back dialog's lessonBack button leaves the quiz.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lessonBack).performClick()
        passTime(1100)
        // The pager is still on question 0 after the wait that would have moved it on.
        assertEquals(0, quiz.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test
    fun wordBooksStartOpensTheFirstUntriedStage() {
        val book = openWordBook()
        takeQuiz(openStage(book))
        // The stage's result must reach the book before its start button can skip that stage.
        waitFor { passTime(20); visibleTexts(book).contains("4/16") }
        // Of the level pages, only the one on screen has its menu visible, so this picks the shown
        // level.
        val page = book.supportFragmentManager.fragments.filterIsInstance<VocabularyMainFragment>().first { it.isMenuVisible }
        page.requireView().findViewById<View>(R.id.startTest).performClick()
        val next = AppStart.next(book, VocabularyListActivity::class.java)
        // Stage 1 has been tried, so start opens a later stage whose list has these words.
        waitFor { passTime(20); visibleTexts(next).containsAll(listOf("谢谢", "再见")) }
    }

    @Test
    fun wrongAnswersTabListsTheWordMissedInAStageQuiz() {
        val book = openWordBook()
        val missed = takeQuiz(openStage(book)).second
        waitFor { passTime(20); visibleTexts(book).contains("4/16") }
        book.findViewById<View>(R.id.vocabularyCollectView).performClick()
        val saved = AppStart.next(book, VocabularyCollectedListActivity::class.java)
        click(saved, "Incorrect answers")
        // The edit button is hidden on the wrong-answers tab.
        assertTrue(!saved.findViewById<View>(R.id.editView).isShown)
        // The wrong-answers tab is the page with index 1.
        val page = saved.supportFragmentManager.fragments.first { it.arguments?.getInt("index") == 1 }.requireView()
        val words = page.findViewById<ListView>(R.id.listView)
        waitFor { passTime(20); (words.adapter?.count ?: 0) > 0 }
        // Only word items are counted, so any other row in the adapter is ignored; the list must
        // hold the missed word alone.
        assertEquals(listOf(missed.text), (0 until words.adapter.count).mapNotNull { (words.adapter.getItem(it) as? VocabularyGrammar)?.text })
        // a swipe to the left on the word offers its delete, which takes it off the wrong answers
        waitFor { passTime(20); words.getChildAt(0) != null }
        val row = words.getChildAt(0)
        // The swipe starts three quarters of the way across the row, at its vertical middle; t is
        // the down time of all three events.
        val (x, y, t) = Triple(row.width * 0.75f, row.top + row.height / 2f, SystemClock.uptimeMillis())
        // Each step moves dx pixels left and dx ms later: down at x, move at x - 100 after 100 ms,
        // up at x - 200 after 200 ms.
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 100, MotionEvent.ACTION_UP to 200))
            words.dispatchTouchEvent(MotionEvent.obtain(t, t + dx, action, x - dx, y, 0))
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup).getChildAt(0).performClick()
        waitFor { passTime(20); ShadowToast.getTextOfLatestToast() == "Removed from your wrong answers." }
        // No word rows may remain once the delete has gone through.
        assertEquals(0, (0 until words.adapter.count).count { words.adapter.getItem(it) is VocabularyGrammar })
    }

    @Test
    fun wordDetailCopiesAnExampleRevealsItsMeaningsAndMovesOn() {
        val list = openStage(openWordBook())
        clickItem(list.findViewById(R.id.listView), 1)
        val detail = AppStart.next(list, VocabularyDetailActivity::class.java)
        // The detail pages carry their index like the list's rows; page 1 is the tapped word 好.
        val word = detail.supportFragmentManager.fragments.first { it is VocabularyDetailFragment && it.arguments?.getInt("index") == 1 }.requireView()
        val example = word.findViewById<ViewGroup>(R.id.sentencesLayout).getChildAt(0)
        // The example's translation stays hidden until the action button reveals it.
        assertTrue(!visibleTexts(detail).contains("Hello!"))
        example.performClick()
        // Tapping the example opens a popup whose copy button puts the example's text on the
        // clipboard.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.copyBtn).performClick()
        assertEquals("你好！", (detail.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)
        assertEquals("Copied.", ShadowToast.getTextOfLatestToast())
        // the first tap shows the word's meaning and its example's translation, the next one the next word
        word.findViewById<View>(R.id.btnAction).performClick()
        assertTrue(visibleTexts(detail).containsAll(listOf("good", "Hello!")))
        word.findViewById<View>(R.id.btnAction).performClick()
        // The second tap moves the pager from page 1 to page 2 after a delay, so the looper is run
        // until it does.
        waitFor { passTime(20); detail.findViewById<ViewPager>(R.id.viewPager).currentItem == 2 }
    }

    @Test
    fun wordDetailPlaysTheWordOnOpeningAndTheExamplesOrWordsAudioWhenTapped() {
        val list = openStage(openWordBook())
        // Both recordings are awaited and registered with the player's shadow before the detail
        // opens, as the detail plays the word as it opens.
        val wordAudio = savedAudio("audio/word/2.wav")
        val exampleAudio = savedAudio("audio/sentence/2.wav")
        clickItem(list.findViewById(R.id.listView), 1)
        val detail = AppStart.next(list, VocabularyDetailActivity::class.java)
        val word = detail.supportFragmentManager.fragments.first { it is VocabularyDetailFragment && it.arguments?.getInt("index") == 1 }.requireView()
        // DataSource values compare equal for the same path, so this matches the word's recording.
        waitFor { passTime(20); played() == wordAudio }
        word.findViewById<ViewGroup>(R.id.sentencesLayout).getChildAt(0).findViewById<View>(R.id.audio).performClick()
        waitFor { passTime(20); played() == exampleAudio }
        word.findViewById<View>(R.id.audioLayoutView).findViewById<View>(R.id.audio).performClick()
        waitFor { passTime(20); played() == wordAudio }
    }

    @Test
    fun wordListAudioStillDownloadsAfterARecordingTheServerLacks() {
        val book = openWordBook()
        // A download is asked for a recording the server lacks before the stage opens its words.
        postEvent(AudioDownloadEvent(arrayListOf(TestServer.url + "audio/word/0.wav")))
        openStage(book)
        // savedAudio is the check here: it waits until word 2's file holds more than a header.
        savedAudio("audio/word/2.wav")
    }

    @Test
    fun pastExamQuestionOfAWordIsForVipsAndOpensItsExercise() {
        val list = openStage(openWordBook())
        clickItem(list.findViewById(R.id.listView), 0)
        val detail = AppStart.next(list, VocabularyDetailActivity::class.java)
        val word = detail.supportFragmentManager.fragments.first { it is VocabularyDetailFragment && it.arguments?.getInt("index") == 0 }.requireView()
        val links = word.findViewById<ViewGroup>(R.id.pastLinks)
        // The word has exactly one past exam question.
        assertEquals(1, links.childCount) // 你叫____名字？
        links.getChildAt(0).performClick()
        val offer = ShadowDialog.getLatestDialog()
        assertEquals(detail.getString(R.string.msg_pastlinks_vip), offer.findViewById<TextView>(R.id.msgContent).text.toString())
        // The offer's right button leads to the VIP purchase screen.
        offer.findViewById<View>(R.id.rightBtn).performClick()
        assertEquals(NewVipBuyActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // paid (set by the test alone): the question opens as an exercise
        UserPrefs.putBoolean2("vip", true)
        links.getChildAt(0).performClick()
        val exercise = AppStart.next(detail, PracticeActivity::class.java)
        waitFor { passTime(20); visibleTexts(exercise).any { it.contains("名字") } }
    }

    @Test
    fun searchFindsWordsByPinyinAndOpensOne() {
        val book = openWordBook()
        book.findViewById<View>(R.id.vocabularySearch).performClick()
        val search = AppStart.next(book, VocabularySearchActivity::class.java)
        val box = search.findViewById<EditText>(R.id.searchView)
        box.setText("xue")
        // The search runs on the keyboard's search action, not on each change of the text.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = search.findViewById<ListView>(R.id.listView)
        waitFor { (found.adapter?.count ?: 0) > 0 }
        // Pinyin "xue" matches two words in this order; row 1 is 学校, which the detail then shows.
        assertEquals(listOf("学生", "学校"), (0 until found.adapter.count).mapNotNull { (found.adapter.getItem(it) as? VocabularyGrammar)?.text })
        clickItem(found, 1)
        val detail = AppStart.next(search, VocabularyDetailActivity::class.java)
        waitFor { visibleTexts(detail).contains("学校") }
    }

    @Test
    fun savedWordsListTheCollectedWordWhosePageEndsInAQuizAndDeleteIt() {
        val book = openWordBook()
        val list = openStage(book)
        clickItem(list.findViewById(R.id.listView), 0)
        val detail = AppStart.next(list, VocabularyDetailActivity::class.java)
        detail.findViewById<View>(R.id.collected).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Added to your word book." }

        book.findViewById<View>(R.id.vocabularyCollectView).performClick()
        val saved = AppStart.next(book, VocabularyCollectedListActivity::class.java)
        val page = saved.supportFragmentManager.fragments.first { it.arguments?.getInt("index") == 0 }.requireView()
        val words = page.findViewById<ListView>(R.id.listView)
        waitFor { (words.adapter?.count ?: 0) > 0 }
        // Row 0 of stage 1 is 你, the word collected above.
        assertEquals("你", (words.adapter.getItem(0) as VocabularyGrammar).text)
        // practice takes ten saved words: with one it only says so
        saved.findViewById<View>(R.id.startTest).performClick()
        assertEquals(saved.getString(R.string.msg_vocabulary_ten), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(saved).nextStartedActivity)
        // the word's page, opened from the list, ends in a quiz of the saved words (fetched again)
        clickItem(words, 0)
        val detail2 = AppStart.next(saved, VocabularyDetailActivity::class.java)
        val word = detail2.supportFragmentManager.fragments.first { it is VocabularyDetailFragment && it.arguments?.getInt("index") == 0 }.requireView()
        word.findViewById<View>(R.id.btnAction).performClick() // the meaning
        word.findViewById<View>(R.id.btnAction).performClick() // the last word: the quiz
        val quiz = AppStart.next(detail2, VocabularyActivity::class.java)
        // The quiz holds a question on the saved word alone, whose id is 1.
        assertEquals(listOf(1), quiz.getTestList().mapNotNull { it.subject?.id })
        // In edit mode a tap on a row selects it, and the start button deletes the selection
        // instead of starting practice.
        saved.findViewById<View>(R.id.editView).performClick()
        clickItem(words, 0)
        saved.findViewById<View>(R.id.startTest).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Removed from your word book." }
        // The adapter's count includes the ListView's footer views, so these are taken off before
        // comparing with 0.
        assertEquals(0, words.adapter.count - words.footerViewsCount)
    }

    @Test
    fun characterBookListsACharacterSavedWhileWritingAndOpensItsWriting() {
        val book = openWordBook()
        val list = openStage(book)
        clickItem(list.findViewById(R.id.listView), 0)
        val detail = AppStart.next(list, VocabularyDetailActivity::class.java)
        val word = detail.supportFragmentManager.fragments.first { it is VocabularyDetailFragment && it.arguments?.getInt("index") == 0 }
        word.requireView().findViewById<View>(R.id.btnWrite).performClick()
        // The writing dialog is a child fragment of the word's page and shows after a delay.
        waitFor { passTime(20); word.childFragmentManager.fragments.any { it is HanziWriteDialog && (it as HanziWriteDialog).dialog?.isShowing == true } }
        val write = (word.childFragmentManager.fragments.first { it is HanziWriteDialog } as HanziWriteDialog).dialog!!
        // The page must be reported loaded before the collect button works on it.
        pageLoaded(write.findViewById(R.id.webView))
        write.findViewById<View>(R.id.collect).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved." }

        book.findViewById<View>(R.id.vocabularyHanziView).performClick()
        val chars = AppStart.next(book, WriteCollectActivity::class.java)
        waitFor { passTime(20); visibleTexts(chars).contains("你") }
        // The right icon opens the character search.
        chars.findViewById<View>(R.id.iconRight).performClick()
        val search = AppStart.next(chars, WriteCollectSearchActivity::class.java)
        val box = search.findViewById<EditText>(R.id.searchView)
        box.setText("你")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = search.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { passTime(20); found.childCount > 0 }
        // clickIn scrolls the results row by row until the character is laid out.
        clickIn(found, "你")
        waitFor { passTime(20); search.supportFragmentManager.fragments.any { it is HanziWriteDialog && it.dialog?.isShowing == true } }
        val again = (search.supportFragmentManager.fragments.first { it is HanziWriteDialog } as HanziWriteDialog).dialog!!
        pageLoaded(again.findViewById(R.id.webView))
        // Opened from the search, the dialog shows the character's pinyin.
        assertEquals("nǐ", again.findViewById<TextView>(R.id.pinyin).text.toString())
        // unsaved from the search, it leaves the character book
        again.findViewById<View>(R.id.collect).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Removed." }
        // The character book, still open behind the search, drops the character without being
        // reopened.
        waitFor { passTime(20); !visibleTexts(chars).contains("你") }
    }
}

/** Takes the stage's quiz from [list], missing the first question's word once: the report it ends on, the missed word
 *  and the number of answers scored. */
fun takeQuiz(list: VocabularyListActivity): Triple<VocabularyResultActivity, VocabularyGrammar, Int> {
    // the stage's question types are drawn at random: a fixed seed draws a link question with the words shown (type 7)
    (QuizBuilder::class.java.getDeclaredField("random").apply { isAccessible = true }.get(null) as Random).setSeed(1)
    // The quiz screen opens on the stage's questions.
    list.findViewById<View>(R.id.startTest).performClick()
    val quiz = AppStart.next(list, VocabularyActivity::class.java)
    val pager = quiz.findViewById<ViewPager>(R.id.viewPager)
    // missed keeps the first choice question's word; scored counts answers as the quiz tallies
    // them.
    var missed: VocabularyGrammar? = null
    var scored = 0
    // At most 20 questions are answered; once the quiz finishes, every remaining iteration returns
    // at once.
    repeat(20) {
        if (quiz.isFinishing) return@repeat
        // The pager's current item indexes both the question list and its page fragment.
        val test = quiz.getTestList()[pager.currentItem]
        val page = quiz.supportFragmentManager.fragments.first { it.arguments?.getInt("index") == pager.currentItem }.requireView()
        // A link question scores one answer per pair; each word is matched with its translation by
        // shown text, then the answers are submitted.
        if (test.type == 7) {
            scored += test.items.size
            for (w in test.items) {
                clickIn(page.findViewById(R.id.recyclerView1), w.text!!)
                clickIn(page.findViewById(R.id.recyclerView2), w.trans!!.text!!)
            }
            page.findViewById<View>(R.id.actionView).performClick()
        } else {
            // right is the position of the choice whose id matches the subject.
            val right = test.items.indexOfFirst { it.id == test.subject!!.id }
            val choices = listOf(R.id.choiceAView, R.id.choiceBView, R.id.choiceCView, R.id.choiceDView)
            // A question counts only while its tryCount is 0, so a question asked again is not
            // counted twice.
            if (test.tryCount == 0) scored++
            if (missed == null) {
                missed = test.subject
                // (right + 1) % size picks the next choice and wraps, so with 4 items and right =
                // 3 it taps choice 0; with two or more items this is always wrong.
                page.findViewById<View>(choices[(right + 1) % test.items.size]).performClick()
                // The wrong answer's feedback runs for 600 ms before wordBtn is tapped.
                passTime(600)
                page.findViewById<View>(R.id.wordBtn).performClick()
            } else page.findViewById<View>(choices[right]).performClick()
        }
        // After a right answer the quiz waits a second before it moves on, so 1100 ms covers that
        // wait.
        passTime(1100)
    }
    // the report's stars fall for as long as it shows: its frames run only as time passes
    ShadowChoreographer.setPaused(true)
    // The report opens once the last question is answered.
    val result = AppStart.next(quiz, VocabularyResultActivity::class.java)
    passTime(100) // the player service connects
    // missed!! fails if every question asked was a link question.
    return Triple(result, missed!!, scored)
}

/** Android's part once the writing page has loaded in [web]: the page tells its client so. */
fun pageLoaded(web: WebView) = shadowOf(web).webViewClient.onPageFinished(web, "file:///android_asset/hz.html")

/** Runs the main looper's clock on by [ms], as the app's delayed steps wait. */
fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Stage 1 of the HSK 1 word book: its word list, loaded. */
fun openStage(book: VocabularyMainActivity): VocabularyListActivity {
    // The grid is read only once its adapter has items.
    waitFor { (book.findViewById<GridView>(R.id.gridView)?.adapter?.count ?: 0) > 0 }
    val grid = book.findViewById<GridView>(R.id.gridView)
    waitFor { grid.adapter != null && grid.adapter.count > 0 }
    // Box 0 is stage 1.
    clickItem(grid, 0)
    val list = AppStart.next(book, VocabularyListActivity::class.java)
    // A stage's list is loaded once it holds its 5 words.
    waitFor { list.findViewById<ListView>(R.id.listView).adapter?.count == 5 }
    return list
}

/**
 * Set by startPlayer, read by played and destroyed in close; it stays null until prepare runs.
 */
private var player: ServiceController<AudioPlayerService>? = null

/** Android's part in playing the recording that the app saved from [path] on the server: its decoder reads the length
 *  from the WAV's header. */
fun savedAudio(path: String): DataSource {
    // The app maps each audio URL to its cache file, so the same URL locates the download.
    val file = File(App.instance.cachedAudioPath(TestServer.url + path))
    // the app creates the file empty, then moves the finished download onto it
    waitFor { passTime(20); file.length() > 44 }
    // A canonical 44-byte WAV header keeps the byte rate at offset 28 and the data size at offset
    // 40, little-endian; 88200 data bytes at 44100 bytes a second give 2000 ms.
    val ms = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN).run { getInt(40) * 1000 / getInt(28) } // data size / bytes a second
    // The duration is registered with a preparation delay of 0, so the shadow player can prepare
    // and play this source.
    return DataSource.toDataSource(file.path).also { ShadowMediaPlayer.addMediaInfo(it, ShadowMediaPlayer.MediaInfo(ms, 0)) }
}

/** What the app's audio player plays or has played to its end. */
fun played(): DataSource? {
    // The service's private player field is read by reflection; while it is null the function
    // returns null, and a player that is neither started nor completed yields null as well.
    val media = AudioPlayerService::class.java.getDeclaredField("player").apply { isAccessible = true }.get(player!!.get()) as MediaPlayer?
    return shadowOf(media ?: return null).takeIf { it.state == ShadowMediaPlayer.State.STARTED || it.state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED }?.dataSource
}

/** Android's part in binding the audio player: the screens that play audio bind this service. */
fun startPlayer() {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, AudioPlayerService::class.java)
    // The service is built and created once, outside any screen.
    player = Robolectric.buildService(AudioPlayerService::class.java, intent).create()
    // A bindService call for this intent then connects to this instance and receives its own
    // onBind binder.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, AudioPlayerService::class.java), player!!.get().onBind(intent))
}


/** Stage [stage] (from 0) of the level tab that the word book shows: its word list of [size] words, loaded. */
fun openShownStage(book: VocabularyMainActivity, stage: Int = 0, size: Int = 5): VocabularyListActivity {
    var page: VocabularyMainFragment? = null
    waitFor {
        // Each try runs the looper 50 ms so the pager and its pages can settle.
        passTime(50)
        // The level page on screen is the one whose menu is visible.
        page = book.supportFragmentManager.fragments.filterIsInstance<VocabularyMainFragment>().firstOrNull { it.isMenuVisible }
        (page?.view?.findViewById<GridView>(R.id.gridView)?.adapter?.count ?: 0) > 0
    }
    // stage is the box's position from 0, so 1 opens the level's second stage.
    clickItem(page!!.requireView().findViewById(R.id.gridView), stage)
    // The list counts as loaded once it holds size words.
    return AppStart.next(book, VocabularyListActivity::class.java).also { l -> waitFor { l.findViewById<ListView>(R.id.listView).adapter?.count == size } }
}

/** The word book, opened from the home tab's vocabulary entry. */
fun openWordBook(): VocabularyMainActivity {
    // startAsGuest returns the home screen the vocabulary entry is on.
    val main = startAsGuest()
    val grid = main.findViewById<RecyclerView>(R.id.recyclerView)
    waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
    // Only rows that are laid out can be found by text, so the grid is scrolled to its last item
    // before the entry is looked for.
    grid.scrollToPosition(grid.adapter!!.itemCount - 1)
    waitFor { visibleTexts(main).contains("Vocabulary") }
    click(main, "Vocabulary")
    return AppStart.next(main, VocabularyMainActivity::class.java)
}

/** Clicks the nearest clickable view around the shown text [text]. */
fun click(activity: Activity, text: String) = clickIn(activity.window.decorView, text)

fun clickIn(root: View, text: String) {
    // Searches depth first for a shown TextView whose text equals text; hidden views and their
    // children are skipped.
    fun find(v: View): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    // a list lays out only the rows that fit its height: it is scrolled to each row in turn, as a user does
    if (root is RecyclerView) for (p in 0 until (root.adapter?.itemCount ?: 0)) {
        // Each step lets layout run before checking; the list scrolls one position further
        // whenever the text is not yet found.
        passTime(20)
        if (find(root) != null) break
        root.scrollToPosition(p)
    }
    // The text may appear after a delay, so the looper is run until it is found.
    waitFor { passTime(20); find(root) != null }
    var v: View? = find(root)
    // The tap goes to the nearest view, from the text up through its parents, that has a click
    // listener; if none has one, the call fails naming the text.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: error("\"$text\" can't be clicked")).performClick()
}

/** Taps row [position] of a list or grid as a user does. */
fun clickItem(list: AbsListView, position: Int) {
    // A row's child index is its position minus the first visible position: row 3 with row 1 first
    // shown is child 2, so the wait holds until that row is laid out.
    waitFor { list.getChildAt(position - list.firstVisiblePosition) != null }
    // The click carries the row's view, position and adapter id, as a real tap would.
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.adapter.getItemId(position))
}
