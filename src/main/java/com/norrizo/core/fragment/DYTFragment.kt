/*
 * Runs a matching exercise: each child question has an answer slot, and the user fills it by
 * tapping a lettered option in a second pane whose size can be dragged. showExercise builds both
 * panes and restores saved answers. It keeps selectedFlags, subjectItems and the letters in
 * AppState.latterList aligned by option index, and answerItems aligned by child index, with
 * currentIndex marking the focused slot. Tapping a slot moves the focus; tapping an option goes
 * through dispatchFlowClick or dispatchTextClick into selectAnswer, which rewrites slot texts so
 * that AnswerTextWatcher saves every change. Once every option is placed, the dispatcher plays
 * feedback audio, moves on or shows the analysis, and posts TestItemEndEvent; analysis mode draws
 * the same layout read-only.
 */
package com.norrizo.core.fragment

import com.norrizo.comm.analysisFormat
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Participle
import com.norrizo.comm.setHighlightHtml
import com.norrizo.comm.getFragmentColor
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.postEvent
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.show2
import com.norrizo.core.PracticeActivity
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import dialog.WordPopupHelper
import com.norrizo.view.AnalysisReView
import com.norrizo.view.flow.RecyclerFlowLayout
import app.base.PracticeActivity2
import app.drawable.DrawableHelper
import util.AppState
import util.DensityUtil
import dialog.SimpleTextWatcher
import dialog.SlideTouchListener as DragTouchListener
import com.norrizo.comm.scrollToPosition

class DYTFragment : BaseTopicFragment() {

    /**
     * Index into answerItems of the focused answer slot; onAnswerSelected and selectAnswer move
     * it, and selectAnswer wraps it modulo the slot count.
     */
    private var currentIndex = 0
    /**
     * One flag per option, true while that option's letter sits in some slot. The exercise counts
     * as finished when none is false, so its size follows the options, not the children.
     */
    private val selectedFlags = ArrayList<Boolean>()
    /**
     * Answer row views in child order, so index i matches model.children[i].
     */
    private val answerItems = ArrayList<View>()
    /**
     * Option row views in option order, matching selectedFlags and latterList by index.
     */
    private val subjectItems = ArrayList<View>()
    /**
     * Lets only the first empty slot met in showExercise take the focus; it is cleared once used.
     */
    private var pendingFocus = true

    /**
     * Lazy, so the 12dp radius is computed with the context present at first use; with no context
     * the raw value 12 is used. The three drawables below are built the same way.
     */
    private val boxSelectDrawable by lazy { DrawableHelper.roundedSolid("#C8E2F9", context?.let { ctx -> DensityUtil.dpToPx(ctx, 12f).toFloat() } ?: 12f) }
    private val boxDefaultDrawable by lazy { DrawableHelper.roundedSolid("#E5E9EB", context?.let { ctx -> DensityUtil.dpToPx(ctx, 12f).toFloat() } ?: 12f) }
    private val boxSuccessDrawable by lazy { DrawableHelper.roundedSolid("#5CD47A", context?.let { ctx -> DensityUtil.dpToPx(ctx, 12f).toFloat() } ?: 12f) }
    private val boxErrorDrawable by lazy { DrawableHelper.roundedSolid("#F76B7B", context?.let { ctx -> DensityUtil.dpToPx(ctx, 12f).toFloat() } ?: 12f) }

    override fun createAnalysisFragment(): BaseTopicFragment = DYTFragment()

    /**
     * Builds the two panes, questions in dragFirstContent and options in dragSecondContent, and
     * wires taps only when not in analysis mode.
     */
    override fun showExercise(model: Exercise?) {
        if (model == null) return
        // Without a context nothing is built.
        val actx = context ?: return
        val activity = getActivity()
        if (activity is PracticeActivity) {
            activity.canShowVertical = true
        }
        val contentView = View.inflate(actx, R.layout.subject_template_drag, null)
        binding.contentLayout.addView(contentView)
        val dragLayout = contentView.findViewById<LinearLayout>(R.id.dragLayout)
        val firstLayout = contentView.findViewById<RelativeLayout>(R.id.dragFirstLayout)
        val secondLayout = contentView.findViewById<NestedScrollView>(R.id.dragSecondLayout)
        // The drag handle resizes the question pane against the option pane; DragHeightListener
        // shrinks the first pane once if its content is shorter.
        val dragTouch = DragTouchListener(dragLayout, firstLayout, secondLayout)
        contentView.findViewById<ImageView>(R.id.drag).setOnTouchListener(dragTouch)
        contentView.findViewById<LinearLayout>(R.id.dragFirstContent).viewTreeObserver
            .addOnPreDrawListener(DragHeightListener(contentView, dragTouch))

        val innerView = View.inflate(actx, R.layout.subject_template_dyt, null)
        contentView.findViewById<LinearLayout>(R.id.dragFirstContent).addView(innerView)

        // Plain options from the "|"-separated items, e.g. "a|b|c" gives three. It is kept even
        // when participle options are shown, because selectAnswer looks up freed option text in
        // it.
        val subjectItemsMap = ArrayList(model.items.split("|"))
        selectedFlags.clear()
        // One false flag per participle option list when there are any, otherwise one per text
        // option.
        for (i in model.participles?.items?.takeIf { it.isNotEmpty() } ?: subjectItemsMap) selectedFlags.add(false)
        answerItems.clear()

        model.children?.forEachIndexed { i, child ->
            try {
                if (child.userAnswer != null) {
                    selectedFlags[child.userAnswer!!.ans.toInt()] = true
                    child.answerString = AppState.latterList[child.userAnswer!!.ans.toInt()]
                }
            } catch (e: Exception) { e.printStackTrace() }

            val view = View.inflate(actx, R.layout.drag_choice_model_dyt, null)
            contentView.findViewById<LinearLayout>(R.id.dragFirstContent).addView(view)
            val padding = DensityUtil.dpToPx(20f)
            view.findViewById<LinearLayout>(R.id.layoutAnalysisLayout).setPadding(padding, padding, padding, padding)
            answerItems.add(view)
            val num = i + 1
            // Numbering continues from the exercise number: model.number 5 and child.number 2 show
            // "6.".
            if (model.number > 0) {
                view.findViewById<TextView>(R.id.dragDYTTitle).text = "${model.number + child.number - 1}.${child.question ?: ""}"
            } else {
                view.findViewById<TextView>(R.id.dragDYTTitle).setHighlightHtml("${child.number}.${child.question ?: ""}", isAnalysis())
            }

            // Analysis mode: read-only, with no text watcher or click listener on the row.
            if (isAnalysis()) {
                if (!child.audio.isNullOrEmpty()) view.findViewById<ImageView>(R.id.dragDYTSound).show2()
                if (child.participles?.subject.isNullOrEmpty()) {
                    view.findViewById<LinearLayout>(R.id.dragDYTContentLayout).let { renderContent(it, child.subject ?: "") }
                } else {
                    child.participles?.subject?.let {
                        view.findViewById<RecyclerFlowLayout>(R.id.dragDYTFlowContentLayout).setParticipleData(it, isAnalysis(), isLocalPinyinSetting) { v, item -> WordPopupHelper.showFlowWordPopup(v, item, sid, mid) }
                    }
                }

                view.findViewById<LinearLayout>(R.id.layoutAnalysisLayout).show2()
                view.findViewById<View>(R.id.analysisBottomView).setGone()

                // A saved res of 1 gets the success drawable and 0 the error drawable; any other
                // value keeps the default look.
                if (child.userAnswer != null) {
                    val ansIndex = child.userAnswer?.ans?.toIntOrNull() ?: -1
                    if (ansIndex >= 0) view.findViewById<TextView>(R.id.dragDYTAnswer).text = AppState.latterList[ansIndex]
                    if (child.userAnswer?.res == 1) {
                        view.findViewById<TextView>(R.id.dragDYTAnswer).setTextColor(Color.WHITE)
                        view.findViewById<TextView>(R.id.dragDYTAnswer).background = boxSuccessDrawable
                    } else if (child.userAnswer?.res == 0) {
                        view.findViewById<TextView>(R.id.dragDYTAnswer).setTextColor(Color.WHITE)
                        view.findViewById<TextView>(R.id.dragDYTAnswer).background = boxErrorDrawable
                    }
                }

                view.findViewById<TextView>(R.id.analysisUser).setHighlightHtml("$num." + analysisFormat(context, child), isAnalysis())
                view.findViewById<TextView>(R.id.analysisUser).show2()

                // Participle reviews are cleared first, so only child.reviews can make the
                // explanation block appear.
                child.participles?.reviews = null
                if ((!child.reviews.isNullOrEmpty() || !child.participles?.reviews.isNullOrEmpty()) && isShowAnalysisExplanation()) {
                    view.findViewById<AnalysisReView>(R.id.analysisReView).showAnalysis(child.reviews, child.participles?.reviews, isLocalPinyinSetting, sid, mid)
                    view.findViewById<AnalysisReView>(R.id.analysisReView).show2()
                    view.findViewById<TextView>(R.id.analysisMsg).show2()
                }
            } else {
                if (!child.audio.isNullOrEmpty()) view.findViewById<ImageView>(R.id.dragDYTSound).show2()
                // answerString was filled from the restored answer above.
                if (!child.answerString.isNullOrEmpty()) view.findViewById<TextView>(R.id.dragDYTAnswer).setHighlightHtml(child.answerString, isAnalysis())
                else view.findViewById<TextView>(R.id.dragDYTAnswer).text = ""

                // The first empty answer slot gets the focus
                if (view.findViewById<TextView>(R.id.dragDYTAnswer).text.trim().isEmpty() && pendingFocus) {
                    // pendingFocus ensures only the first empty slot wins, even when later ones
                    // are empty too.
                    currentIndex = i
                    view.setBackgroundColor(getFragmentColor(2131099737))
                    view.findViewById<TextView>(R.id.dragDYTAnswer).background = boxSelectDrawable
                    pendingFocus = false
                }
                // Posted so the scroll runs after layout, when answer rows have their final y
                // positions.
                if (currentIndex != 0) {
                    contentView.findViewById<NestedScrollView>(R.id.dragSecondLayout).post { scrollToSelected(contentView) }
                }
                // Attached after the restored text is set, so restoring does not save again; every
                // later text change from selectAnswer triggers a save.
                view.findViewById<TextView>(R.id.dragDYTAnswer).addTextChangedListener(AnswerTextWatcher(child))
                // This branch is not analysis mode, so subjectHide alone decides. The participle
                // subject is preferred; plain rendering is the fallback, and nothing is drawn when
                // both are empty.
                if (child.subjectHide == 0 || isAnalysis()) {
                    val subjectStr = child.subject
                    val subject = child.participles?.subject
                    if (!(subjectStr.isNullOrEmpty() && subject.isNullOrEmpty())) {
                        if (subject.isNullOrEmpty()) view.findViewById<LinearLayout>(R.id.dragDYTContentLayout).let { renderContent(it, child.subject ?: "") }
                        else subject?.let { view.findViewById<RecyclerFlowLayout>(R.id.dragDYTFlowContentLayout).setParticipleData(it, isAnalysis(), isLocalPinyinSetting) { v, item -> WordPopupHelper.showFlowWordPopup(v, item, sid, mid) } }
                    }
                }

                // Tapping a row only moves the focus to it.
                view.setOnClickListener { onAnswerSelected(view, i) }
            }
        }

        subjectItems.clear()
        val colorWhite = actx.getColorCompat(2131100004)
        val items = model.participles?.items
        // Participle options get one flow row each; otherwise plain text options are drawn from
        // subjectItemsMap.
        if (!items.isNullOrEmpty()) {
            model.participles?.items?.forEachIndexed { j, rich ->
                val view = View.inflate(actx, R.layout.drag_subject_text_dyt, null)
                contentView.findViewById<LinearLayout>(R.id.dragSecondContent).addView(view)
                subjectItems.add(view)
                // Tag 1 marks an option restored as placed; such rows get white text and the
                // selected background resource.
                view.tag = if (selectedFlags[j]) 1 else 0
                view.findViewById<TextView>(R.id.title).text = AppState.latterList[j]
                if (view.tag == 1) {
                    view.findViewById<RecyclerFlowLayout>(R.id.valueFlowLayout).setParticipleData(rich, isAnalysis(), isLocalPinyinSetting, colorWhite) { v, item -> WordPopupHelper.showFlowWordPopup(v, item, sid, mid) }
                    view.findViewById<LinearLayout>(R.id.subjectView).setBackgroundResource(2131231054)
                } else {
                    view.findViewById<RecyclerFlowLayout>(R.id.valueFlowLayout).setParticipleData(rich, isAnalysis(), isLocalPinyinSetting) { v, item -> WordPopupHelper.showFlowWordPopup(v, item, sid, mid) }
                    view.findViewById<LinearLayout>(R.id.subjectView).setBackgroundResource(2131231052)
                }
                // The option letter j and its text are handed on; the dispatcher finds the row's
                // own position through subjectItems.
                if (!isAnalysis()) view.setOnClickListener { v -> dispatchFlowClick(this, rich, subjectItemsMap, j, colorWhite, contentView, model, view, v) }
            }
        } else {
            for (i in subjectItemsMap.indices) {
                val view = View.inflate(actx, R.layout.drag_subject_text_dyt, null)
                contentView.findViewById<LinearLayout>(R.id.dragSecondContent).addView(view)
                subjectItems.add(view)
                view.tag = if (selectedFlags[i]) 1 else 0
                view.findViewById<TextView>(R.id.title).text = AppState.latterList[i]
                if (view.tag == 1) {
                    view.findViewById<LinearLayout>(R.id.value).let { renderColoredContent(it, subjectItemsMap[i], colorWhite) }
                    view.findViewById<LinearLayout>(R.id.subjectView).setBackgroundResource(2131231054)
                } else {
                    view.findViewById<LinearLayout>(R.id.value).let { renderContent(it, subjectItemsMap[i]) }
                    view.findViewById<LinearLayout>(R.id.subjectView).setBackgroundResource(2131231052)
                }
                if (!isAnalysis()) view.setOnClickListener { v -> dispatchTextClick(this, subjectItemsMap, i, subjectItemsMap[i], colorWhite, contentView, model, view, v) }
            }
        }
    }

    /**
     * Runs once before the first draw: it removes itself, then, if the question content is shorter
     * than its pane, shrinks the pane to the content height. Returning true lets that frame draw.
     */
    class DragHeightListener(private val contentView: View, private val dragTouchListener: DragTouchListener) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            contentView.findViewById<LinearLayout>(R.id.dragFirstContent).viewTreeObserver.removeOnPreDrawListener(this)
            val height = contentView.findViewById<LinearLayout>(R.id.dragFirstContent).height
            val layoutHeight = contentView.findViewById<RelativeLayout>(R.id.dragFirstLayout).height
            if (height < layoutHeight) dragTouchListener.resizeFirst(height)
            return true
        }
    }

    /**
     * Scrolls the question pane to the focused answer row.
     */
    private fun scrollToSelected(contentView: View) {
        scrollToPosition(contentView.findViewById<NestedScrollView>(R.id.dragFirstScrollView), 0, answerItems[currentIndex].y.toInt(), 400L)
    }

    /**
     * Places or withdraws option index. items is the text option list, item the tapped option's
     * text and subjectIndex its row in subjectItems. Slot texts are compared with letters, so each
     * letter can appear in only one slot.
     */
    private fun selectAnswer(isFlow: Boolean, items: ArrayList<String>, index: Int, item: String, colorWhite: Int, scrollView: NestedScrollView, subjectScrollView: NestedScrollView, subjectIndex: Int, clickView: View) {
        var resetPos = -1
        // Searches from the last row for a slot already holding this option's letter.
        for (i in answerItems.indices.reversed()) {
            if (answerItems[i].findViewById<TextView>(R.id.dragDYTAnswer).text.toString() == AppState.latterList[index]) {
                resetPos = i
                break
            }
        }
        // Tapping a placed option takes it back: that slot is emptied, which saves an empty
        // answer, and it becomes the focused slot.
        if (resetPos >= 0) {
            answerItems[currentIndex].setBackgroundResource(2131099746)
            currentIndex = resetPos
            answerItems[resetPos].findViewById<TextView>(R.id.dragDYTAnswer).text = ""
            answerItems[currentIndex].setBackgroundResource(2131099737)
            updateSubjectItem(isFlow, subjectIndex, false, colorWhite, item)
        } else {
            // Otherwise the option goes into the focused slot, first freeing any option whose
            // letter was there.
            val text = answerItems[currentIndex].findViewById<TextView>(R.id.dragDYTAnswer).text.toString()
            if (text.isNotEmpty()) {
                // The old letter maps back to its option index, e.g. the letter at latterList
                // index 1 frees option 1.
                val oldValueIndex = AppState.latterList.lastIndexOf(answerItems[currentIndex].findViewById<TextView>(R.id.dragDYTAnswer).text.toString())
                val str = items[oldValueIndex]
                updateSubjectItem(isFlow, oldValueIndex, false, colorWhite, str)
            }
            // This setText fires the slot's AnswerTextWatcher, so the answer is saved before the
            // completion check in the dispatcher.
            answerItems[currentIndex].findViewById<TextView>(R.id.dragDYTAnswer).text = AppState.latterList[index]
            updateSubjectItem(isFlow, subjectIndex, true, colorWhite, item)
            if (currentIndex < answerItems.size) {
                answerItems[currentIndex].setBackgroundColor(getFragmentColor(2131099746))
                answerItems[currentIndex].findViewById<TextView>(R.id.dragDYTAnswer).background = boxDefaultDrawable
                // Focus moves to the next empty slot, wrapping around. With 4 slots, filling slot
                // 1 while slot 2 is full lands on slot 3. If all are full, the loop makes size
                // steps and stops on the slot after the one just filled.
                currentIndex = (currentIndex + 1) % answerItems.size
                // Move the focus on to the next empty answer slot
                for (j in 0 until answerItems.size) {
                    if (answerItems[currentIndex].findViewById<TextView>(R.id.dragDYTAnswer).text.trim().isNotEmpty()) {
                        currentIndex = (currentIndex + 1) % answerItems.size
                    } else break
                }
                answerItems[currentIndex].setBackgroundColor(getFragmentColor(2131099737))
                answerItems[currentIndex].findViewById<TextView>(R.id.dragDYTAnswer).background = boxSelectDrawable
            }
        }
        // Posted so the scroll uses positions after the text changes are laid out.
        scrollView.post { scrollToClicked(scrollView, clickView, subjectScrollView) }
    }

    /**
     * Scrolls the first view to the tapped option and the second to the focused answer row; the
     * dispatchers pass the option pane first.
     */
    private fun scrollToClicked(scrollView: NestedScrollView, clickView: View, subjectScrollView: NestedScrollView) {
        scrollToPosition(scrollView, 0, clickView.y.toInt(), 400L)
        scrollToPosition(subjectScrollView, 0, answerItems[currentIndex].y.toInt(), 400L)
    }

    /**
     * Moves the focus highlight from the current slot to the tapped one without changing any
     * answer.
     */
    private fun onAnswerSelected(view: View, i: Int) {
        answerItems[currentIndex].setBackgroundColor(getFragmentColor(2131099746))
        answerItems[currentIndex].findViewById<TextView>(R.id.dragDYTAnswer).background = boxDefaultDrawable
        view.setBackgroundColor(getFragmentColor(2131099737))
        view.findViewById<TextView>(R.id.dragDYTAnswer).background = boxSelectDrawable
        currentIndex = i
    }

    /**
     * Keeps an option's tag, flag and background in step. Text is re-rendered only for plain
     * options, with white text when placed; participle rows keep their flow content, so item is
     * used only when isFlow is false.
     */
    private fun updateSubjectItem(isFlow: Boolean, index: Int, isChecked: Boolean, colorWhite: Int, item: String) {
        if (isChecked) {
            subjectItems[index].tag = 1
            selectedFlags[index] = true
            if (!isFlow) {
                subjectItems[index].findViewById<LinearLayout>(R.id.value).let { renderColoredContent(it, item, colorWhite) }
            }
            subjectItems[index].findViewById<LinearLayout>(R.id.subjectView).setBackgroundResource(2131231054)
        } else {
            subjectItems[index].tag = 0
            selectedFlags[index] = false
            if (!isFlow) {
                subjectItems[index].findViewById<LinearLayout>(R.id.value).let { renderContent(it, item) }
            }
            subjectItems[index].findViewById<LinearLayout>(R.id.subjectView).setBackgroundResource(2131231052)
        }
    }

    /**
     * Saves the slot's answer on every text change. Empty text saves "" with res -1. Otherwise the
     * letter's index is saved as text: the letter at index 3 saves "3", with res 1 only if
     * excise.answer is "3".
     */
    class AnswerTextWatcher(private val excise: Exercise) : SimpleTextWatcher() {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            val answer: String
            val res: Int
            val text = charSequence.toString()
            if (text.isEmpty()) {
                res = -1
                answer = ""
            } else {
                val index = AppState.latterList.lastIndexOf(text)
                answer = index.toString()
                res = if (answer == excise.answer) 1 else 0
            }
            saveUserAnswerWithCallback(excise, answer, res)
        }
    }

    /**
     * Tap handlers for the two option kinds; they act on the fragment passed in and share the same
     * completion logic.
     */
    companion object {
        // Tap on a participle option: fills the focused slot and ends the topic once every option is placed
        private fun dispatchFlowClick(fragment: DYTFragment, item: ArrayList<Participle>, subjectItemsMap: ArrayList<String>, j: Int, colorWhite: Int, contentView: View, model: Exercise, oldItemView: View, view: View) {
            // Once every option is placed, further taps are ignored outside exams; in an exam they
            // can still rearrange answers.
            if (!fragment.selectedFlags.contains(false) && !fragment.isExam()) return
            // The tapped row's position in subjectItems, 0 if it is not there.
            val pos = fragment.subjectItems.indexOf(oldItemView)
            val finalPos = if (pos < 0) 0 else pos
            var value = ""
            // The participle texts joined; with isFlow true selectAnswer does not render them.
            for (r in item) {
                value += r.t
            }
            val secondScrollView = contentView.findViewById<NestedScrollView>(R.id.dragSecondLayout)
            val firstScrollView = contentView.findViewById<NestedScrollView>(R.id.dragFirstScrollView)
            // The option pane goes first and the question pane second, as scrollToClicked expects.
            fragment.selectAnswer(true, subjectItemsMap, j, value, colorWhite, secondScrollView, firstScrollView, finalPos, view)

            // Checked after selectAnswer, whose text changes have already run the save calls.
            if (!fragment.selectedFlags.contains(false)) {
                // A child with no saved answer or with res 0 counts as an error; no children means
                // no error.
                val hasError = model.children?.any { it.userAnswer == null || it.userAnswer?.res == 0 } ?: false
                // In an exam the correct-answer audio always plays and NextEvent is posted without
                // analysis. In practice, correct answers go on unless mustShowAnalyze is set, and
                // wrong ones always open the analysis.
                if (!hasError || fragment.isExam()) {
                    fragment.notifyAnswerAudio(true)
                    if (!fragment.mustShowAnalyze || fragment.isExam()) {
                        postEvent(NextEvent())
                    } else {
                        fragment.showAnalysisContent(DYTFragment())
                    }
                } else {
                    fragment.notifyAnswerAudio(false)
                    fragment.showAnalysisContent(DYTFragment())
                }
                // A host that is not a PracticeActivity2 skips the completion callback, but
                // TestItemEndEvent is still posted.
                val activity = fragment.activity as? PracticeActivity2
                activity?.onPageChanged(fragment.pageIndex)
                postEvent(TestItemEndEvent())
            }
        }

        // Tap on a plain text option: fills the focused slot and ends the topic once every option is placed
        private fun dispatchTextClick(fragment: DYTFragment, subjectItemsMap: ArrayList<String>, i: Int, value: String, colorWhite: Int, contentView: View, model: Exercise, oldItemView: View, view: View) {
            // Same guard as for participle options.
            if (!fragment.selectedFlags.contains(false) && !fragment.isExam()) return
            val pos = fragment.subjectItems.indexOf(oldItemView)
            val finalPos = if (pos < 0) 0 else pos
            val secondScrollView = contentView.findViewById<NestedScrollView>(R.id.dragSecondLayout)
            val firstScrollView = contentView.findViewById<NestedScrollView>(R.id.dragFirstScrollView)
            // Plain options pass their own text, so updateSubjectItem re-renders it with the
            // placed or default colours.
            fragment.selectAnswer(false, subjectItemsMap, i, value, colorWhite, secondScrollView, firstScrollView, finalPos, view)

            if (!fragment.selectedFlags.contains(false)) {
                // Same error rule as for participle options: an unanswered or wrong child forces
                // the analysis outside exams.
                val hasError = model.children?.any { it.userAnswer == null || it.userAnswer?.res == 0 } ?: false
                if (!hasError || fragment.isExam()) {
                    fragment.notifyAnswerAudio(true)
                    if (!fragment.mustShowAnalyze || fragment.isExam()) {
                        postEvent(NextEvent())
                    } else {
                        fragment.showAnalysisContent(DYTFragment())
                    }
                } else {
                    fragment.notifyAnswerAudio(false)
                    fragment.showAnalysisContent(DYTFragment())
                }
                val activity = fragment.activity as? PracticeActivity2
                activity?.onPageChanged(fragment.pageIndex)
                postEvent(TestItemEndEvent())
            }
        }
    }

}
