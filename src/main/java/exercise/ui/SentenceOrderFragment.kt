/*
 * Runs a sentence-ordering exercise: the learner taps shuffled words, or rows of Participle pieces
 * when exercise.participles has items, in the source flow layout to append them to the answer flow
 * layout, and taps placed pieces to take them back. The chosen pieces live in exercise.tempContent
 * (words) or exercise.tempContentParticiple (rows), and both flow adapters read these lists, so
 * every tap changes the list and then refreshes both layouts. After each change the pieces are
 * joined into one string, compared with every "|"-separated accepted answer and saved, and the
 * submit button appears only once all pieces are placed. Submitting locks the exercise through
 * notEdit, grades it and may open an analysis view built by this same class. In analysis mode the
 * saved answer string is cut back into pieces and the accepted arrangements are shown.
 */
package exercise.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.PracticeActivity2
import app.binding.SubjectTemplateZjtBinding
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Participle
import com.norrizo.comm.getFragmentColor
import com.norrizo.comm.setGone
import com.norrizo.comm.postEvent
import com.norrizo.comm.removeMarkup
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.core.PracticeActivity
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.view.flow.RecyclerFlowLayout
import com.norrizo.view.flowlayout.FlowAdapter
import com.norrizo.view.flowlayout.FlowLayout
import dialog.WordPopupHelper
import com.norrizo.comm.dip2px
import com.norrizo.comm.timeFormatHsm
import view.click.DebouncedClickListener

/**
 * showExercise does all the setup. The nested adapters and listeners get the fragment, exercise
 * and binding through their constructors and call back into the fragment for colors, mode flags
 * and the answer callback.
 */
class SentenceOrderFragment : BaseTopicFragment() {

    /**
     * Background for unselected pieces. Like selectedColor below, it is chosen once from
     * isFlagFromSettings when the fragment is constructed.
     */
    private val normalColor = if (isFlagFromSettings) "#1E262F" else "#FFFFFF"
    private val selectedColor = if (isFlagFromSettings) "#33000000" else "#E5E9EB"
    /**
     * The fragment passed to showAnalysisContent after submitting is another instance of this same
     * class.
     */
    override fun createAnalysisFragment() = SentenceOrderFragment()

    /**
     * Source-area adapter in row mode. It makes one view per row of Participle pieces, and a tap
     * adds the row to exercise.tempContentParticiple or takes it back out. rows is
     * exercise.participles.items in its stored order, not shuffled.
     */
    private class ParticipleRowAdapter(
        private val rows: ArrayList<ArrayList<Participle>>,
        private val rowPadding: Int,
        private val fragment: SentenceOrderFragment,
        private val exercise: Exercise,
        private val zjt: SubjectTemplateZjtBinding,
        private val answerParts: List<String>,
    ) : FlowAdapter<ArrayList<Participle>>(rows) {

        override fun getView(parent: FlowLayout, position: Int, t: ArrayList<Participle>?): View? {
            // The non-null assertion throws if the layout passes a null row.
            return createRowView(parent, position, t!!)
        }

        private fun createRowView(parent: FlowLayout, position: Int, row: ArrayList<Participle>): View? {
            val tv = RecyclerFlowLayout(parent.context).apply {
                setPadding(rowPadding * 2, rowPadding, rowPadding * 2, rowPadding)
                // Lays out the row's pieces. The callback opens a word popup for a tapped piece,
                // keyed by the fragment's sid and topicId.
                setParticipleData(row, fragment.isAnalysis, fragment.isLocalPinyinSetting) { view, data ->
                    WordPopupHelper.showFlowWordPopup(view, data, fragment.sid, fragment.topicId)
                }

                val tempContent = exercise.tempContentParticiple
                // A row already in the answer stays highlighted when the source area is redrawn.
                // In analysis mode every row uses the normal look. Rows are told apart by
                // identity, so two rows of equal text are placed one at a time.
                if (tempContent != null && tempContent.any { it === row } && !fragment.isAnalysis) {
                    setTextColor(fragment.getFragmentColor(R.color.text_select))
                    background = DrawableHelper.roundedSolid(fragment.selectedColor, dip2px(13f).toFloat())
                } else {
                    setTextColor(fragment.getFragmentColor(R.color.txt_default))
                    background = DrawableHelper.roundedSolid(fragment.normalColor, dip2px(13f).toFloat())
                }

                // In analysis mode the rows are for display only and get no click handler.
                if (!fragment.isAnalysis) {
                    setOnClickListener {
                        onParticipleRowClicked(exercise, fragment, row, this, zjt, answerParts, rows, it)
                    }
                }
            }
            return tv
        }

        private fun onParticipleRowClicked(
            exercise: Exercise,
            fragment: SentenceOrderFragment,
            row: ArrayList<Participle>,
            rv: RecyclerFlowLayout,
            zjt: SubjectTemplateZjtBinding,
            answerParts: List<String>,
            rows: ArrayList<ArrayList<Participle>>,
            view: View
        ) {
            // Taps count only before submission has set notEdit, or at any time in an exam, where
            // SubmitClickListener never sets notEdit.
            if (!exercise.notEdit || fragment.isExam) {
                // The toggle works by identity. A row already in the answer is removed along with
                // every reference to it; otherwise it is appended at the end, so the answer order
                // is the tap order.
                if (exercise.tempContentParticiple?.any { it === row } == true) {
                    rv.setTextColor(fragment.getFragmentColor(R.color.txt_default))
                    rv.background = DrawableHelper.roundedSolid(fragment.normalColor, dip2px(13f).toFloat())
                    exercise.tempContentParticiple?.removeAll { it === row }
                } else {
                    rv.setTextColor(fragment.getFragmentColor(R.color.text_select))
                    rv.background = DrawableHelper.roundedSolid(fragment.selectedColor, dip2px(13f).toFloat())
                    exercise.tempContentParticiple?.add(row)
                }
                // Both areas read tempContentParticiple: the answer area for its items and this
                // area for the highlight. Both must redraw after every change.
                zjt.contentZJTFlowLayout.adapter.notifyDataChanged()
                zjt.itemsZJTFlowLayout.adapter.notifyDataChanged()

                // ansIndex becomes 1 only when the joined answer equals one accepted answer
                // exactly. With answer "ab|ba" and rows "a" and "b", tapping b then a gives "ba"
                // and 1. Tapping only a gives "a" and 0.
                var ansIndex = 0
                val builder = StringBuilder()
                exercise.tempContentParticiple?.forEach { list ->
                    list.forEach {
                        // A piece with a null t adds nothing to the joined text.
                        builder.append(it.t ?: "")
                    }
                }

                val temp = builder.toString()
                if (answerParts.contains(temp)) {
                    ansIndex = 1
                }

                // The submit button shows only when the answer holds as many rows as the source,
                // for example 3 of 3. It hides again as soon as a row is removed.
                if (exercise.tempContentParticiple?.size == rows.size) {
                    zjt.itemsZJTSubmit.show2()
                } else {
                    zjt.itemsZJTSubmit.setGone()
                }
                // The partial answer and its match flag are saved on every tap, not only on
                // submit.
                saveUserAnswerWithCallback(exercise, temp, ansIndex, 0, fragment.answerCallback)
            }
        }
    }

    /**
     * Source-area adapter in word mode over the shuffled words from exercise.items. Equal words
     * are not told apart in exercise.tempContent, so selection is worked out by counting rather
     * than by identity.
     */
    private class WordTagAdapter(private val words: List<String>,
                                 private val fragment: SentenceOrderFragment,
                                 private val wordPadding: Int,
                                 private val exercise: Exercise,
                                 private val zjt: SubjectTemplateZjtBinding,
                                 private val answerParts: List<String>) : FlowAdapter<String>(words) {


        override fun getView(parent: FlowLayout, position: Int, t: String): View {
            return createWordView(parent, position, t)
        }

        private fun createWordView(parent: FlowLayout, position: Int, word: String): View {
            val tv = TextView(fragment.context).apply {
                setPadding(wordPadding, wordPadding, wordPadding, wordPadding)
                setTextSize(17f)
                text = word

                // Equal words are counted: the copy at position is selected while tempContent
                // holds more of that word than items hold before it.
                if (isSelected(position, word) && !fragment.isAnalysis) {
                    setTextColor(fragment.getFragmentColor(R.color.text_select))
                    background = DrawableHelper.roundedSolid(fragment.selectedColor, dip2px(13f).toFloat())
                } else {
                    setTextColor(fragment.getFragmentColor(R.color.txt_default))
                    background = DrawableHelper.roundedSolid(fragment.normalColor, dip2px(13f).toFloat())
                }

                if (!fragment.isAnalysis) {
                    setOnClickListener {
                        onWordClicked(exercise, fragment, position, word, this, zjt, answerParts, words, it)
                    }
                }
            }

            return tv
        }

        /**
         * Worked case: words a, b, a and tempContent [a]. Position 0 gives 1 > 0, so it is
         * selected. Position 2 gives 1 > 1, which is false, so it is not selected. Adding a second
         * a makes both selected.
         */
        private fun isSelected(position: Int, word: String) =
            exercise.tempContent.count { it == word } > words.take(position).count { it == word }

        private fun onWordClicked(
            exercise: Exercise,
            fragment: SentenceOrderFragment,
            position: Int,
            word: String,
            tv: TextView,
            zjt: SubjectTemplateZjtBinding,
            answerParts: List<String>,
            words: List<String>,
            view: View
        ) {
            if (!exercise.notEdit || fragment.isExam) {
                // remove drops the first equal word in tempContent, not always the copy placed
                // from this position. With tempContent [a, b, a], deselecting an a leaves [b, a].
                if (isSelected(position, word)) {
                    tv.setTextColor(fragment.getFragmentColor(R.color.txt_default))
                    tv.background = DrawableHelper.roundedSolid(fragment.normalColor, dip2px(13f).toFloat())
                    exercise.tempContent.remove(word)
                } else {
                    tv.setTextColor(fragment.getFragmentColor(R.color.text_select))
                    tv.background = DrawableHelper.roundedSolid(fragment.selectedColor, dip2px(13f).toFloat())
                    // Appended at the end, so tempContent keeps the tap order.
                    exercise.tempContent.add(word)
                }
                zjt.contentZJTFlowLayout.adapter.notifyDataChanged()
                zjt.itemsZJTFlowLayout.adapter.notifyDataChanged()

                var ansIndex = 0
                val builder = StringBuilder()
                // Words are joined with no separator, so an accepted answer in answerParts matches
                // only if it is written the same way.
                exercise.tempContent.forEach {
                    builder.append(it)
                }

                val temp = builder.toString()
                if (answerParts.contains(temp)) {
                    ansIndex = 1
                }

                // Submit appears only when every source word has been placed.
                if (exercise.tempContent.size == words.size) {
                    zjt.itemsZJTSubmit.show2()
                } else {
                    zjt.itemsZJTSubmit.setGone()
                }
                saveUserAnswerWithCallback(exercise, temp, ansIndex, 0, fragment.answerCallback)
            }
        }
    }

    /**
     * Answer-area adapter in row mode over exercise.tempContentParticiple. Tapping a placed row
     * takes it out of the answer.
     */
    private class ParticipleAnswerAdapter(private val rowPadding: Int,
                                          private val fragment: SentenceOrderFragment,
                                          private val exercise: Exercise,
                                          private val zjt: SubjectTemplateZjtBinding,
                                          private val answerParts: List<String>,
                                          items: ArrayList<ArrayList<Participle>>?) : FlowAdapter<ArrayList<Participle>>(items) {

        override fun getView(parent: FlowLayout, position: Int, t: ArrayList<Participle>?): View? {
            return createAnswerRowView(parent, position, t!!)
        }

        private fun createAnswerRowView(parent: FlowLayout, position: Int, row: ArrayList<Participle>): View? {
            val tv = RecyclerFlowLayout(parent.context).apply {
                setPadding(rowPadding * 2, rowPadding, rowPadding * 2, rowPadding)
                noHighLight = true
                setParticipleData(row, fragment.isAnalysis, fragment.isLocalPinyinSetting) { view, data ->
                    WordPopupHelper.showFlowWordPopup(view, data, fragment.sid, fragment.topicId)
                }

                setTextColor(fragment.getFragmentColor(R.color.txt_default))

                // After a non-exam submission the rows show the graded result: res 0 and res 1
                // each get their own background with white text. Any other res keeps the default
                // text color and sets no background. Before submission, or in an exam, the plain
                // look is used.
                if (exercise.notEdit && !fragment.isExam) {
                    if (exercise.userAnswer?.res == 0) {
                        setTextOrLineColor(Color.WHITE)
                        background = DrawableHelper.roundedSolid("#F76B7B", dip2px(13f).toFloat())
                    } else if (exercise.userAnswer?.res == 1) {
                        setTextOrLineColor(Color.WHITE)
                        background = DrawableHelper.roundedSolid("#5CD47A", dip2px(13f).toFloat())
                    }
                } else {
                    background = DrawableHelper.roundedSolid(fragment.normalColor, dip2px(13f).toFloat())
                }

                var temp = ""
                exercise.tempContentParticiple?.forEach { list ->
                    list.forEach {
                        temp += it.t ?: ""
                    }
                }

                if (!fragment.isAnalysis) {
                    setOnClickListener {
                        onParticipleAnswerClicked(exercise, fragment, row, zjt, answerParts, it)
                    }
                }
            }
            return tv
        }

        private fun onParticipleAnswerClicked(
            exercise: Exercise,
            fragment: SentenceOrderFragment,
            row: ArrayList<Participle>,
            zjt: SubjectTemplateZjtBinding,
            answerParts: List<String>,
            view: View
        ) {
            if (!exercise.notEdit || fragment.isExam) {
                // Every reference to this exact row is removed. The source row loses its highlight
                // when the source area redraws just below.
                if (exercise.tempContentParticiple?.contains(row) == true) {
                    exercise.tempContentParticiple?.removeAll { it === row }
                }
                zjt.contentZJTFlowLayout.adapter.notifyDataChanged()
                zjt.itemsZJTFlowLayout.adapter.notifyDataChanged()

                var ansIndex = 0
                val builder = StringBuilder()
                exercise.tempContentParticiple?.forEach { list ->
                    list.forEach { part ->
                        builder.append(part.t ?: "")
                    }
                }

                val temp = builder.toString()
                if (answerParts.contains(temp)) {
                    ansIndex = 1
                }


                //需要学生进行选择后才能有按钮
                val tempParticiple = exercise.participles
                val tempList = tempParticiple?.items
                if (tempParticiple != null && tempList != null && exercise.tempContent.size == tempList.size) {
                    zjt.itemsZJTSubmit.show2()
                } else {
                    zjt.itemsZJTSubmit.setGone()
                }

                // Saved with the joined string and match flag, built the same way as in the source
                // adapters.
                saveUserAnswerWithCallback(exercise, temp, ansIndex, 0, fragment.answerCallback)
            }
        }
    }

    /**
     * Drives the single submit/next button shared by both modes.
     */
    private class SubmitClickListener(private val exercise: Exercise,
                                      private val fragment: SentenceOrderFragment,
                                      private val answerParts: List<String>,
                                      private val zjt: SubjectTemplateZjtBinding) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // The first press outside an exam grades the answer. Any later press, and every press
            // in an exam, moves on instead.
            if (!exercise.notEdit && !fragment.isExam) {
                // Setting notEdit first makes every click handler ignore further taps. It also
                // switches the answer views to the result colors on their next redraw.
                exercise.notEdit = true
                // Row mode is used when any row is placed; otherwise the word list is joined. An
                // empty answer joins to an empty string, which counts as correct only if an
                // accepted part is empty.
                val answerString = if (exercise.tempContentParticiple.isNullOrEmpty()) {
                    StringBuilder().apply {
                        exercise.tempContent.forEach {
                            append(it)
                        }
                    }.toString()
                } else {
                    StringBuilder().apply {
                        exercise.tempContentParticiple?.forEach { list ->
                            list.forEach {
                                append(it.t ?: "")
                            }
                        }
                    }.toString()
                }

                // Correct when the joined string equals any "|"-separated accepted answer. The
                // same test chooses when the analysis view opens.
                val correct = if (answerParts.contains(answerString)) 1 else 0
                // A wrong answer always opens the analysis outside exams. A correct one opens it
                // only when mustShowAnalyze allows.
                if (answerParts.contains(answerString)) {
                    if (fragment.mustShowAnalyze && !fragment.isExam) fragment.showAnalysisContent(fragment.createAnalysisFragment())
                } else {
                    if (!fragment.isExam) fragment.showAnalysisContent(fragment.createAnalysisFragment())
                }

                // Audio feedback comes first, then the host is told. submitAnswers runs only on a
                // PracticeActivity and onPageChanged only on a PracticeActivity2; any other host
                // gets neither.
                fragment.notifyAnswerAudio(correct == 1)
                (fragment.activity as? PracticeActivity)?.submitAnswers()
                (fragment.activity as? PracticeActivity2)?.onPageChanged(fragment.pageIndex)

                // Redraws the answer area so its views pick up the result colors. The button is
                // relabelled because the next press takes the else branch.
                zjt.contentZJTFlowLayout.adapter.notifyDataChanged()
                zjt.itemsZJTSubmit.text = fragment.getText(R.string.btn_next)
            } else {
                // Both events are posted and the page change is reported. Nothing here checks
                // whether the answer is complete.
                postEvent(NextEvent())
                postEvent(TestItemEndEvent())
                (fragment.activity as? PracticeActivity2)?.onPageChanged(fragment.pageIndex)
            }
        }
    }

    /**
     * Opens a writing view for the exercise: the SVG dialog when svgData is present, otherwise
     * handwriting practice for exercise.answer.
     */
    private class WriteClickListener(private val exercise: Exercise,
                                     private val fragment: SentenceOrderFragment) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            if (exercise.svgData != null) {
                fragment.showSvgDialog(exercise.svgData)
            } else {
                fragment.showHanziWrite(exercise, exercise.answer);
            }
        }
    }

    /**
     * The indices of the pieces, each used once, whose texts joined in that order make answer, or
     * null when none do. Equal pieces are tried once each.
     */
    private fun cutAnswer(answer: String, pieces: List<String>, used: List<Int> = emptyList()): List<Int>? =
        if (answer.isEmpty()) used
        else pieces.indices.filter { it !in used && pieces[it].isNotEmpty() && answer.startsWith(pieces[it]) }
            .distinctBy { pieces[it] }
            .firstNotNullOfOrNull { cutAnswer(answer.substring(pieces[it].length), pieces, used + it) }

    /**
     * Builds the whole page from scratch on each call: it inflates the template, resets the
     * working answer lists, rebuilds them from the saved answer in analysis mode and installs the
     * answer-area and source-area adapters. It returns early, with nothing drawn, when the
     * fragment has no context or exercise is null.
     */
    override fun showExercise(exercise: Exercise?) {
        val context = context ?: return
        if (exercise == null) return
        requireBinding().contentLayout.apply {
            // Clears any earlier template, so repeated calls do not stack views.
            removeAllViews()

            // Inflate the template binding reflectively into the content layout
            val inflateMethod = SubjectTemplateZjtBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // inflate is looked up by name with (LayoutInflater, ViewGroup, Boolean) and called
            // statically. Because the last argument is false, the root is added explicitly on the
            // next line.
            val zjt = inflateMethod.invoke(null, LayoutInflater.from(this.context), this, false) as SubjectTemplateZjtBinding
            addView(zjt.root)

            // Posted so the content layout has been measured first. The inner layout is then at
            // least as tall as the visible area.
            zjt.zjtScrollView.post {
                zjt.zjtContentLayout.minimumHeight = requireBinding().contentLayout.measuredHeight
            }
            // Markup is stripped in place on the exercise, so later reads see the plain text too.
            exercise.answer = exercise.answer.removeMarkup()
            exercise.items = exercise.items.removeMarkup()
            // listSize is the number of rows. showParticiple selects row mode whenever there is at
            // least one row.
            val listSize = exercise.participles?.items?.size ?: 0
            var showParticiple = !exercise.participles?.items.isNullOrEmpty()
            // Each "|"-separated part is one accepted full answer; a built answer is right when it
            // equals any of them.
            val ansArray = exercise.answer.split("|")
            if (exercise.tempContent == null) {
                exercise.tempContent = ArrayList()
            }

            if (exercise.tempContentParticiple == null) {
                exercise.tempContentParticiple = ArrayList()
            }

            // Both working lists are emptied on every call, so the answer always starts empty,
            // even when returning to an exercise that was already answered.
            exercise.tempContentParticiple?.clear()

            exercise.tempContent.clear()
            // The words are reshuffled each time the page is built.
            val dataArray = exercise.items.split("|").shuffled()
            if (!isAnalysis) {
                // Right after the clear, tempContent is empty and split returns at least one
                // element, so the button starts hidden.
                if (exercise.tempContent.size == dataArray.size) {
                    zjt.itemsZJTSubmit.show2()
                } else {
                    zjt.itemsZJTSubmit.setGone()
                }
            } else {
                // tempContent was just cleared, so this is true here and the answer is always
                // rebuilt.
                val answerEmpty = exercise.tempContent.isEmpty() || exercise.tempContentParticiple.isNullOrEmpty()
                if (answerEmpty) {
                    // With a saved answer, its string is cut back into pieces. If no cut exists,
                    // cutAnswer returns null and the answer stays empty. Without a saved answer,
                    // every row or word is shown as the answer.
                    if (exercise.userAnswer?.ans != null) {
                        var data: String = exercise.userAnswer?.ans ?: ""
                        if (showParticiple) {
                            // The saved answer is one concatenated string. It is cut back into
                            // the rows it was built from, each row used once, in the order the
                            // pieces appear in the saved answer. With rows "ab" and "c", the
                            // saved "cab" gives the rows "c" and "ab".
                            val rows = exercise.participles?.items ?: ArrayList()
                            val texts = rows.map { list ->
                                var str: String = ""
                                list.forEach {
                                    str += it.t ?: ""
                                }
                                str
                            }
                            cutAnswer(data.trim(), texts)?.forEach {
                                exercise.tempContentParticiple?.add(rows[it])
                            }
                        } else {
                            // Same cutting in word mode.
                            cutAnswer(data.trim(), dataArray)?.forEach {
                                // The indices point into the shuffled dataArray, so the rebuilt
                                // answer follows the order of the saved string, not the shuffle.
                                // With items "I|am|here" and the saved "hereIam", the answer
                                // becomes here, I, am.
                                exercise.tempContent.add(dataArray[it])
                            }
                        }
                    } else {
                        if (showParticiple) {
                            // Rows keep their stored order here, while word mode uses the shuffled
                            // order.
                            exercise.participles?.items?.let { it1 -> exercise.tempContentParticiple?.addAll(it1) }
                        } else {
                            dataArray.forEach {
                                exercise.tempContent.add(it)
                            }
                        }
                    }
                }
            }

            // Already submitted: the button reads as next, and SubmitClickListener takes its else
            // branch.
            if (exercise.notEdit) {
                zjt.itemsZJTSubmit.text = getText(R.string.btn_next)
            }

            // The listener gets ansArray, so grading uses the same accepted answers as the per-tap
            // saves.
            zjt.itemsZJTSubmit.setOnClickListener(SubmitClickListener(exercise, this@SentenceOrderFragment, ansArray, zjt))
            zjt.itemsZJTWrite.setOnClickListener(WriteClickListener(exercise, this@SentenceOrderFragment))
            zjt.contentZJTFlowLayout.setItemMargin(5f)

            val wordPadding = dip2px(14f)
            val rowPadding = dip2px(5f)

            if (showParticiple) {
                // The answer-area adapter reads the same tempContentParticiple that the source
                // rows change.
                zjt.contentZJTFlowLayout.setAdapter(ParticipleAnswerAdapter(rowPadding, this@SentenceOrderFragment, exercise, zjt, ansArray, exercise.tempContentParticiple))
            } else {

                // Word-mode answer area over exercise.tempContent. A tap removes the word at its
                // own position.
                zjt.contentZJTFlowLayout.setAdapter(object : FlowAdapter<String>(exercise.tempContent) {
                    override fun getView(parent: FlowLayout, position: Int, txt: String): View? {
                        return createWordView(parent, position, txt)
                    }

                    private fun createWordView(parent: FlowLayout, position: Int, word: String): View? {
                        val tv = TextView(this@SentenceOrderFragment.context).apply {
                            setPadding(wordPadding, wordPadding, wordPadding, wordPadding)
                            setTextSize(17f)
                            setTextColor(getFragmentColor(R.color.txt_default))
                            // Colors the word by the graded result, the same way as the row answer
                            // area.
                            if (exercise.notEdit && !isExam) {
                                if (exercise.userAnswer?.res == 0) {
                                    setTextColor(Color.WHITE)
                                    background = DrawableHelper.roundedSolid("#F76B7B", dip2px(13f).toFloat())
                                } else if (exercise.userAnswer?.res == 1) {
                                    setTextColor(Color.WHITE)
                                    background = DrawableHelper.roundedSolid("#5CD47A", dip2px(13f).toFloat())
                                }
                            } else {
                                background = DrawableHelper.roundedSolid(normalColor, dip2px(13f).toFloat())
                            }
                            text = word

                            var temp = ""
                            exercise.tempContent?.forEach {
                                temp += it
                            }

                            if (!isAnalysis) {
                                setOnClickListener {
                                    if (!exercise.notEdit || isExam) {
                                        // contains only guards the call. The removal uses
                                        // position, so the tapped copy is the one taken out even
                                        // when equal words repeat.
                                        if (exercise.tempContent.contains(word)) {
                                            exercise.tempContent.removeAt(position)
                                        }
                                        zjt.contentZJTFlowLayout.adapter.notifyDataChanged()
                                        zjt.itemsZJTFlowLayout.adapter.notifyDataChanged()

                                        var ansIndex = 0
                                        var tempData = ""
                                        exercise.tempContent.forEach {
                                            tempData += it
                                        }
                                        if (ansArray.contains(tempData)) {
                                            ansIndex = 1
                                        }

                                        //需要学生进行选择后才能有按钮
                                        if (exercise.tempContent.size == dataArray.size) {
                                            zjt.itemsZJTSubmit.show2()
                                        } else {
                                            zjt.itemsZJTSubmit.setGone()
                                        }
                                        // Saved like the source adapters, with the remaining words
                                        // rejoined without separators.
                                        saveUserAnswerWithCallback(exercise, tempData, ansIndex, 0, answerCallback)
                                    }
                                }
                            }
                        }
                        return tv
                    }
                })
            }


            // Analysis section: the correct answer, timing stats and explanations.
            if (isAnalysis) {
                zjt.analysisEmptyView.show2()
                zjt.layoutAnalysisLayout.analysisLayout.show2()
                val ans = exercise.userAnswer
                // The correct answer is shown unless the saved result is right and there is at
                // most one row.
                if (ans?.res != 1 || listSize > 1) {
                    val indexs = exercise.answer_indexs
                    if (indexs.isNullOrEmpty()) {
                        // Without index lists, each accepted answer goes on its own line, because
                        // "|" is turned into <br>.
                        zjt.layoutAnalysisLayout.analysisUser.setHtmlText(getString(R.string.analysis_success).format(exercise.answer.replace("|", "<br>")))
                    } else {
                        zjt.layoutAnalysisLayout.analysisUser.text = getString(R.string.current_answer)

                        val size = indexs.size
                        // Each inner list is one accepted arrangement given as row indices. When
                        // there is more than one, each gets a "1. ", "2. " prefix. Indices beyond
                        // the row list are skipped. For example, indexs [[1,0]] with rows "ab" and
                        // "c" shows "cab".
                        indexs.forEachIndexed { index, list ->
                            val particips: ArrayList<Participle> = ArrayList()
                            if (size > 1) {
                                particips.add(Participle("${index + 1}. "))
                            }
                            list.forEach {
                                val sSize = exercise.participles?.items?.size ?: 0
                                if (sSize > it) {
                                    exercise.participles?.items?.get(it)?.let { it1 ->
                                        particips.addAll(it1)
                                    }
                                }
                            }

                            // Each arrangement gets its own RecyclerFlowLayout, drawn with a fixed
                            // highlight color.
                            val flowLayout = RecyclerFlowLayout(zjt.root.context)
                            zjt.layoutAnalysisLayout.analysisCurrent.addView(flowLayout)
                            flowLayout.setParticipleData(particips, isAnalysis, isLocalPinyinSetting, Color.parseColor("#23BD4A")) { view, data ->
                                WordPopupHelper.showFlowWordPopup(view, data, sid, topicId)
                            }
                        }
                        zjt.layoutAnalysisLayout.analysisCurrent.show2()
                    }

                    zjt.layoutAnalysisLayout.analysisUser.show2()
                }
                // Stats need both counter and a saved answer. The formatted answer duration,
                // counter.times and counter.accuracy with a percent sign fill the format string.
                if (exercise.counter != null && exercise.userAnswer?.ans != null) {
                    zjt.layoutAnalysisLayout.analysisInfo.text = getString(R.string.analysis_answer_info).format(timeFormatHsm(context, exercise.answerDur), "${exercise.counter?.times}", "${exercise.counter?.accuracy}%")
                    zjt.layoutAnalysisLayout.analysisInfo.show2()
                }

                // Explanations appear when there are reviews or participle references, and only if
                // isShowAnalysisExplanation is set. Newlines in reviews become <br>.
                if (!exercise.reviews.isNullOrEmpty() || !exercise.participles?.references.isNullOrEmpty()) {
                    if (isShowAnalysisExplanation) {
                        zjt.layoutAnalysisLayout.analysisMsg.show2()
                        zjt.layoutAnalysisLayout.analysisReView.show2()
                        zjt.layoutAnalysisLayout.analysisReView.showNestedAnalysis(exercise.reviews?.replace("\n", "<br>"), exercise.participles?.references, isLocalPinyinSetting, sid, topicId)
                    }
                }
            }


            // The source area is shown only outside analysis.
            if (!isAnalysis) {
                zjt.itemsZJTFlowLayout.setItemMargin(5f)
                zjt.itemsZJTFlowLayout.show2()
                if (showParticiple) {
                    exercise.participles?.items?.let {
                        // Rows are passed in their stored order, while words use the shuffled
                        // dataArray. Both get the same ansArray for matching.
                        zjt.itemsZJTFlowLayout.setAdapter(ParticipleRowAdapter(it, rowPadding, this@SentenceOrderFragment, exercise, zjt, ansArray))
                    }
                } else {
                    zjt.itemsZJTFlowLayout.setAdapter(WordTagAdapter(dataArray, this@SentenceOrderFragment, wordPadding, exercise, zjt, ansArray))
                }
            }
        }
    }



}
