/*
 * Runs a fill-in-order exercise: options come from items split on "|", and the user taps options
 * to fill the result slots left to right and taps a slot to clear it. slotTexts and slotNumbers
 * are created in showExercise, kept index-for-index parallel, and shared with the adapters and
 * listeners, which change them in place. Each change rebuilds a "-"-joined string of option
 * numbers, saves it, and compares it with the accepted answers. Filling a slot decides submitState
 * and whether the submit button shows, and onSubmitClick acts on that state. In analysis mode the
 * same fragment is read-only and shows the correct order, its pinyin, answer statistics and
 * explanations.
 */
package exercise.ui

import adapter2.PartResultAdapter
import adapter2.TextChoiceAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import app.base.PracticeActivity2
import app.binding.SubjectTemplatePxtBinding
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Participle
import com.norrizo.comm.postEvent
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.view.flow.RecyclerFlowLayout
import dialog.WordPopupHelper
import util.AppState
import com.norrizo.comm.initPinyinLayout
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.numToLetter

class PxtExerciseFragment : BaseTopicFragment() {

    /** 提交按钮点击后的动作：1=答对, 2=答错并显示解析, 3=考试模式下一题 */
    private var submitState = 0

    /**
     * The analysis page is a new instance of this same fragment; it renders read-only because
     * isAnalysis() is true there.
     */
    override fun createAnalysisFragment(): BaseTopicFragment = PxtExerciseFragment()

    override fun showExercise(exercise: Exercise?) {
        val ex = exercise ?: return
        val ctx = context ?: return
        val b = requireBinding()
        // Old views are cleared first so that showing an exercise again does not stack a second
        // template.
        b.contentLayout.removeAllViews()
        val dh = SubjectTemplatePxtBinding.inflate(LayoutInflater.from(b.contentLayout.context), b.contentLayout, false)
        b.contentLayout.addView(dh.root)
        // Posted so that the container has been measured before its height is copied.
        dh.pxtScrollView.post({ syncContentHeight(dh, this) })
        // The option at index i is option number i+1 in answer strings; for example, items
        // "A^a|B^b|C^c" gives three options, with text and pinyin separated by "^".
        val options = ArrayList<String>(ex.items.split("|"))
        // Each alternative is a complete ordering such as "2-1-3", and any of them counts as
        // correct.
        val correctAnswers = ex.answer.split("|")
        val slotTexts = ArrayList<String>()
        val slotNumbers = ArrayList<Int>()   // 每个空位选的选项编号（非0表示已填）
        // resultAdapter shows slotTexts directly, so code that changes the list must call
        // notifyDataSetChanged.
        val resultAdapter = PartResultAdapter(ctx, slotTexts)
        val participles = ex.participles
        val savedAnswer = ex.userAnswer
        if (savedAnswer != null) {
            // A saved answer such as "2-0-1" restores slotNumbers [2, 0, 1], with 0 marking an
            // empty slot; slotTexts gets the matching pieces of numToLetter's output.
            slotTexts.addAll(numToLetter(savedAnswer.ans).split("-"))
            for (num in savedAnswer.ans.split("-")) slotNumbers.add(num.toIntOrNull() ?: 0)
        } else {
            // There is one empty slot per participle group when participles exist and one per
            // option otherwise, so both lists start with the same length.
            for (item in participles?.items ?: options) slotTexts.add("")
            for (item in participles?.items ?: options) slotNumbers.add(0)
        }
        val optionsAdapter = TextChoiceAdapter(ctx, isAnalysis(), AppState.latterList, options, participles?.items, getSid(), getMid())
        dh.pxtGridView.adapter = resultAdapter
        dh.pxtListView.adapter = optionsAdapter
        dh.itemsPXTSubmit.setOnClickListener({ onSubmitClick(this, resultAdapter, correctAnswers, ex, it) })
        if (isAnalysis()) {
            val al = dh.layoutAnalysisLayout
            al.analysisLayout.show2()
            resultAdapter.updateStates(correctAnswers, ex.userAnswer?.ans)
            al.analysisUser.setTextOrHide(getString(R.string.current_answer))
            // Only the first accepted ordering is displayed as the correct answer.
            val correctSlots = correctAnswers[0].split("-")
            val pinyinData = ex.participles?.items
            if (pinyinData != null && pinyinData.isNotEmpty()) {
                val pinyinList = ArrayList<Participle>()
                for (slot in correctSlots) {
                    // Slot numbers are 1-based, so "3" reads pinyinData[2]; numbers past the end
                    // are skipped.
                    val idx = slot.toInt() - 1
                    if (idx < pinyinData.size) pinyinList.addAll(pinyinData[idx])
                }
                al.analysisCurrentFlowLayout.setParticipleData(pinyinList, isAnalysis(), isLocalPinyinSetting()) { view, data -> bindAnalysisItem(this, view, data) }
                al.analysisCurrentFlowLayout.show2()
            } else {
                var answerText = ""
                var answerPinyin = ""
                var currentSlot = 0
                for (slot in correctSlots) {
                    // The last slot ends with "。" and the others with "，". For example, slots
                    // ["2","1"] with options "B^b" and "A^a" produce "B，A。^b，a。".
                    val punct = if (currentSlot >= correctSlots.size - 1) "。" else "，"
                    val parts = options[slot.toInt() - 1].split("^")
                    answerText += parts[0] + punct
                    if (parts.size > 1) answerPinyin += parts[1] + punct
                    currentSlot++
                }
                // The pinyin is appended after "^" only when at least one option had pinyin, which
                // matches the text^pinyin form of a single option.
                if (answerPinyin.length > 0) answerText += "^$answerPinyin"
                initPinyinLayout(context, al.analysisCurrent, answerText, isAnalysis(), true)
                al.analysisCurrent.show2()
            }
            // Time, attempt count and accuracy are shown only when both counter data and a saved
            // answer exist.
            if (ex.counter != null && ex.userAnswer?.ans != null) {
                val infoText = java.lang.String.format(
                    getString(R.string.analysis_answer_info),
                    timeFormatHsm(context, ex.answerDur),
                    ex.counter?.times.toString(),
                    "${ex.counter?.accuracy}%"
                )
                al.analysisInfo.text = infoText
                al.analysisInfo.show2()
            }
            // The explanation block appears when either review source has content and the
            // explanation setting allows it.
            if (ex.reviews?.isEmpty() == false || ex.participles?.reviews?.isEmpty() == false) {
                if (isShowAnalysisExplanation()) {
                    al.analysisMsg.show2()
                    al.analysisReView.show2()
                    al.analysisReView.showAnalysis(ex.reviews?.replace("\n", "<br>"), ex.participles?.reviews, isLocalPinyinSetting(), getSid(), getMid())
                }
            }
        } else {
            // In practice mode a slot tap clears that slot and an option tap fills the next empty
            // slot.
            dh.pxtGridView.onItemClickListener = GridItemClickListener(ex, this, slotTexts, slotNumbers, optionsAdapter, resultAdapter, correctAnswers, dh)
            optionsAdapter.onSelectListener = { fillAnswerSlot(ex, this, slotTexts, slotNumbers, optionsAdapter, correctAnswers, dh, resultAdapter, it) }
        }
    }

    /**
     * Called by GridItemClickListener and only forwards to clearAnswerSlot.
     */
    fun onGridItemClick(exercise: Exercise, fragment: PxtExerciseFragment, slotTexts: ArrayList<String>, slotNumbers: ArrayList<Int>, optionsAdapter: TextChoiceAdapter, resultAdapter: PartResultAdapter, correctAnswers: List<String>, dh: SubjectTemplatePxtBinding, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        clearAnswerSlot(exercise, fragment, slotTexts, slotNumbers, optionsAdapter, resultAdapter, correctAnswers, dh, parent, view, position, id)
    }

    /**
     * Holds the same list and adapter instances that showExercise created, so its clicks change
     * the state that the adapters display.
     */
    private class GridItemClickListener(
        private val exercise: Exercise, private val fragment: PxtExerciseFragment,
        private val slotTexts: ArrayList<String>, private val slotNumbers: ArrayList<Int>,
        private val optionsAdapter: TextChoiceAdapter, private val resultAdapter: PartResultAdapter,
        private val correctAnswers: List<String>, private val dh: SubjectTemplatePxtBinding
    ) : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            fragment.onGridItemClick(exercise, fragment, slotTexts, slotNumbers, optionsAdapter, resultAdapter, correctAnswers, dh, parent, view, position, id)
        }
    }

    private fun syncContentHeight(dh: SubjectTemplatePxtBinding, fragment: PxtExerciseFragment) {
        // The template is at least as tall as the container, so it fills the visible area.
        dh.pxtContentLayout.minimumHeight = fragment.requireBinding().contentLayout.measuredHeight
    }

    /** 选项点击事件 - 将当前选项填入结果栏的空位 */
    private fun fillAnswerSlot(exercise: Exercise, fragment: PxtExerciseFragment, slotTexts: ArrayList<String>, slotNumbers: ArrayList<Int>, optionsAdapter: TextChoiceAdapter, correctAnswers: List<String>, dh: SubjectTemplatePxtBinding, resultAdapter: PartResultAdapter, optionIndex: Int) {
        try {
            // After a practice answer is submitted, notEdit blocks further changes; in exam mode
            // editing stays allowed.
            if (exercise.notEdit && !fragment.isExam()) return
            val optionText = AppState.latterList[optionIndex]
            // Slots hold option labels taken from AppState.latterList, and this check stops the
            // same option from being placed twice.
            if (!slotTexts.contains(optionText)) {
                val totalSlots = slotTexts.size
                for (i in 0 until totalSlots) {
                    if (slotTexts[i] == "") {
                        slotTexts[i] = optionText
                        slotNumbers[i] = optionIndex + 1
                        break
                    }
                }
                optionsAdapter.setItemDimmed(optionIndex, true)
                var answerStr = ""
                // For example, slotNumbers [2, 0, 1] builds "2-0-1-", and the substring drops the
                // trailing dash to give "2-0-1".
                for (num in slotNumbers) answerStr += "$num-"
                answerStr = answerStr.substring(0, answerStr.lastIndex)
                // Only an exact match with an accepted ordering counts, so a partly filled answer
                // containing 0 is not correct.
                val correct = correctAnswers.contains(answerStr)
                // The answer is saved on every fill with a 1/0 correctness flag, so the stored
                // answer always matches the slots.
                saveUserAnswerWithCallback(exercise, answerStr, if (correct) 1 else 0, 0, fragment.getAnswerCallback())
                if (fragment.isExam()) {
                    // In exam mode a correct answer and a full but wrong answer both lead to state
                    // 3, so the result is not revealed.
                    if (correct) {
                        fragment.submitState = 3
                        dh.itemsPXTSubmit.show2()
                    } else if (!slotNumbers.contains(0)) {
                        fragment.submitState = 3
                        dh.itemsPXTSubmit.show2()
                    } else {
                        dh.itemsPXTSubmit.setGone()
                    }
                } else if (correct) {
                    fragment.submitState = 1
                    dh.itemsPXTSubmit.show2()
                } else if (!slotNumbers.contains(0)) {
                    fragment.submitState = 2
                    dh.itemsPXTSubmit.show2()
                } else {
                    dh.itemsPXTSubmit.setGone()
                }
            }
            // Runs even when the tapped option was already placed.
            resultAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 清空答案槽位，取消选项置灰 */
    private fun clearAnswerSlot(exercise: Exercise, fragment: PxtExerciseFragment, slotTexts: ArrayList<String>, slotNumbers: ArrayList<Int>, optionsAdapter: TextChoiceAdapter, resultAdapter: PartResultAdapter, correctAnswers: List<String>, dh: SubjectTemplatePxtBinding, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            if (exercise.notEdit && !fragment.isExam()) return
            var answerStr = ""
            // The slot's label is mapped back to its option index so that the option can be shown
            // normally again.
            val optionIndex = AppState.latterList.indexOf(slotTexts[position])
            slotTexts[position] = ""
            slotNumbers[position] = 0
            optionsAdapter.setItemDimmed(optionIndex, false)
            resultAdapter.notifyDataSetChanged()
            for (num in slotNumbers) answerStr += "$num-"
            answerStr = answerStr.substring(0, answerStr.lastIndex)
            // The shorter answer is saved right away, so a correct answer that was saved earlier
            // is replaced once a slot is cleared.
            saveUserAnswerWithCallback(exercise, answerStr, if (correctAnswers.contains(answerStr)) 1 else 0, 0, fragment.getAnswerCallback())
            // Clearing always leaves at least one empty slot, so the submit button is hidden until
            // the slots are full again.
            dh.itemsPXTSubmit.setGone()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSubmitClick(fragment: PxtExerciseFragment, resultAdapter: PartResultAdapter, correctAnswers: List<String>, exercise: Exercise, view: View) {
        when (fragment.submitState) {
            // In state 1 the page change is reported, the slots are marked against the answers,
            // and the correct-answer sound plays; the analysis page opens first if it is required
            // outside an exam, and otherwise the next question follows.
            1 -> {
                (fragment.activity as? PracticeActivity2)?.onPageChanged(fragment.getPageIndex())
                resultAdapter.updateStates(correctAnswers, exercise.userAnswer?.ans)
                fragment.notifyAnswerAudio(true)
                if (fragment.getMustShowAnalyze() && !fragment.isExam()) {
                    fragment.showAnalysisContent(fragment.createAnalysisFragment())
                } else {
                    postEvent(NextEvent())
                }
                // Setting notEdit makes fillAnswerSlot and clearAnswerSlot ignore further taps in
                // practice mode.
                exercise.notEdit = true
            }
            2 -> {
                (fragment.activity as? PracticeActivity2)?.onPageChanged(fragment.getPageIndex())
                resultAdapter.updateStates(correctAnswers, exercise.userAnswer?.ans)
                fragment.notifyAnswerAudio(false)
                exercise.notEdit = true
                // A wrong answer always opens the analysis page, whatever the must-show setting
                // is.
                fragment.showAnalysisContent(fragment.createAnalysisFragment())
            }
            3 -> {
                // The answer was already saved when the last slot was filled, so exam mode only
                // moves on and signals the end of the item.
                postEvent(NextEvent())
                postEvent(TestItemEndEvent())
            }
        }
    }

    private fun bindAnalysisItem(fragment: PxtExerciseFragment, view: View, data: RecyclerFlowLayout.FlowData) {
        // Tapping a word in the analysis pinyin layout opens a word popup for the current sid and
        // mid.
        WordPopupHelper.showFlowWordPopup(view, data, fragment.getSid(), fragment.getMid())
    }
}
