/*
 * Renders a fill-in-the-blank exercise inside a two-pane drag layout. The upper pane holds the
 * passage with its blanks, and the lower pane holds the lettered choices; in analysis it also
 * holds a key and explanation for each blank. When participles.subject is present, the blanks are
 * boxes inside a RecyclerFlowLayout, and choice clicks go through applyChoiceAnswer, which saves
 * the answer itself. Otherwise the HTML subject's [n] markers are padded with non-breaking spaces,
 * and after layout buildBlanks lays a TextView box over each marker; outside analysis, a
 * TktTextWatcher on each box saves an answer whenever its text changes. tktViews, selectedIndex
 * and each box's Int tag (a choice index, or -1 when empty) are the shared state behind choice
 * clicks, box clicks and watchers, and checkAllAnswered reads the saved answers to decide what
 * follows.
 */
package exercise.ui

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.PracticeActivity2
import app.binding.AnalysisLayoutBinding
import app.binding.ChoiceTextTktBinding
import app.binding.SubjectDragBinding
import app.binding.SubjectTemplateTktBinding
import app.binding.TktBoxBinding
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Participle
import com.norrizo.comm.getFragmentColor
import com.norrizo.comm.loadImageFragmentWithBase
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.core.PracticeActivity
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.view.flow.RecyclerFlowLayout
import dialog.SimpleTextWatcher
import dialog.SlideTouchListener
import dialog.WordPopupHelper
import java.io.IOException
import kotlin.jvm.internal.Ref
import util.DensityUtil
import util.AppState
import com.norrizo.comm.analysisFormat

class SubjectTktFragment : BaseTopicFragment() {
    /**
     * One binding per rendered choice, appended in choice order, so a binding's position is the
     * choice index that refreshChoiceStates compares against box tags.
     */
    private val itemBindings = ArrayList<ChoiceTextTktBinding>()
    /**
     * Text-mode boxes in placeholder order: element i is blank i and belongs to
     * exercise.children[i]. Every element's tag is an Int, set to -1 when the box is created,
     * because refreshChoiceStates and the watcher cast it with as Int.
     */
    private val tktViews = ArrayList<TextView>()
    /**
     * Position in tktViews of the box that receives the next picked letter; toggleBlankValue,
     * onBlankClicked and focusFirstEmptyBlank move it.
     */
    private var selectedIndex = 0
    /**
     * buildBlanks uses this string minus its last character, followed by the blank number, as a
     * marker. For a one-digit number the marker is exactly as long as this string, so every
     * replaced placeholder takes the same number of characters.
     */
    private val indentSpacer = "            "
    /**
     * Shown in place of each [n] in the displayed text, leaving empty room that a box is later
     * laid over.
     */
    private val nbspHtml = "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"
    /**
     * Set in showExercise; decides whether onChoiceToggled updates the flow boxes or the overlaid
     * text boxes.
     */
    private var participleMode = true
    /**
     * One-shot flag: the first blank found without a saved letter during buildBlanks runs
     * focusFirstEmptyBlank, then the flag is cleared so later blanks do not move the selection
     * again.
     */
    private var focusPending = true
    /** True while buildBlanks lays the boxes out, when tktViews does not hold every blank yet. */
    private var buildingBlanks = false

    /**
     * The analysis page is another instance of this fragment; showExercise renders it differently
     * through isAnalysis.
     */
    override fun createAnalysisFragment(): BaseTopicFragment {
        return SubjectTktFragment()
    }

    /**
     * Rebuilds the page from scratch each call by clearing contentLayout. It returns at once
     * without a context, and draws nothing for a null exercise.
     */
    override fun showExercise(exercise: Exercise?) {
        val context = this.context ?: return
        if (exercise != null) {
            // Rounded 8dp backgrounds that buildBlanks uses in analysis: chosicoColor for a blank
            // whose saved res is 1, selaColor for res 0.
            val chosicoColor = DrawableHelper.roundedSolid(
                "#5CD47A",
                DensityUtil.dpToPx(context, 8f).toFloat()
            )
            val selaColor = DrawableHelper.roundedSolid(
                "#F76B7B",
                DensityUtil.dpToPx(context, 8f).toFloat()
            )
            (activity as? PracticeActivity)?.canShowVertical = true
            // Any earlier content is dropped first, so calling showExercise again does not stack a
            // second drag layout.
            binding.contentLayout.removeAllViews()
            val contentLayout = binding.contentLayout
            val dragBinding = SubjectDragBinding.inflate(
                LayoutInflater.from(contentLayout.context),
                contentLayout,
                false
            )
            contentLayout.addView(dragBinding.root)
            dragBinding.dragFirstContent.removeAllViews()
            val tktBinding = SubjectTemplateTktBinding.inflate(
                LayoutInflater.from(dragBinding.dragFirstContent.context),
                dragBinding.dragFirstContent,
                false
            )
            dragBinding.dragFirstContent.addView(tktBinding.root)
            // The drag handle gets a SlideTouchListener built over the whole drag layout and both
            // of its panes.
            dragBinding.drag.setOnTouchListener(
                SlideTouchListener(
                    dragBinding.dragLayout,
                    dragBinding.dragFirstLayout,
                    dragBinding.dragSecondLayout
                )
            )
            // The passage is drawn when subjectHide is 0, and always in analysis.
            if (exercise.subjectHide == 0 || isAnalysis) {
                // Skipped only when both the plain subject and the participle subject are empty.
                if (!(exercise.subject.isNullOrEmpty() && exercise.participles?.subject.isNullOrEmpty())) {
                    try {
                        // An empty participle subject selects text mode; a non-empty one selects
                        // the flow-box branch below.
                        if (exercise.participles?.subject.isNullOrEmpty()) {
                            participleMode = false
                            tktBinding.tktContent.show2()
                            // A single Rect is reused by buildBlanks to read the bounds of each
                            // blank's line.
                            val rect = Rect()
                            // The pattern is a backslash followed by a newline, so each newline in
                            // the subject turns into an HTML line break.
                            val chosicoRaw = exercise.subject?.replace(Regex("\\\n"), "<br/>") ?: ""
                            val ok = tktBinding.tktContent.formatText(chosicoRaw, isAnalysis)
                            // Plain text of the formatted HTML with the [n] markers still in
                            // place; buildBlanks searches it for blank positions.
                            val fillBlankRaw = Html.fromHtml(ok).toString()
                            tktBinding.tktContent.setHtmlText(ok.replace(Regex("""\[\d+]"""), nbspHtml), isAnalysis)
                            // The layout listener is never removed and runs on every layout pass;
                            // this flag lets buildBlanks do its work on the first pass only.
                            val isFirst = Ref.BooleanRef()
                            isFirst.element = true
                            // blank boxes can only be placed once the text has been laid out
                            tktBinding.tktContent.viewTreeObserver.addOnGlobalLayoutListener {
                                buildBlanks(
                                    isFirst,
                                    this,
                                    fillBlankRaw,
                                    tktBinding,
                                    exercise,
                                    rect,
                                    selaColor,
                                    chosicoColor
                                )
                            }
                        } else {
                            participleMode = true
                            exercise.participles?.subject?.let { choice ->
                                val flows = ArrayList<RecyclerFlowLayout.FlowBox>()
                                // One FlowBox for each child that has a saved answer, or for every
                                // child in analysis. A saved ans of "1" on child 2 gives
                                // FlowBox(2, text = latterList[1]); a non-numeric ans becomes -1
                                // and gives empty text.
                                exercise.children?.forEachIndexed { inx, c ->
                                    val ans = c?.userAnswer?.ans ?: ""
                                    val ansNumber = ans.toIntOrNull() ?: -1
                                    val choice = if (ansNumber >= 0) {
                                        AppState.latterList[ansNumber]
                                    } else ""
                                    // The right/wrong result is passed only in analysis, so boxes
                                    // are not coloured while answering.
                                    val res = if (isAnalysis) c?.userAnswer?.res else null
                                    if (ans.isNotEmpty() || isAnalysis) {
                                        flows.add(RecyclerFlowLayout.FlowBox(inx, success = res, text = choice))
                                    }
                                }
                                tktBinding.tktFlowContentView.show2()
                                // Word taps are enabled only in analysis, where they open the word
                                // popup through handleBlankItemClick.
                                tktBinding.tktFlowContentView.setParticipleData(
                                    participleList = choice,
                                    enableClick = isAnalysis,
                                    showPinyin = isLocalPinyinSetting,
                                    isBox = true,
                                    boxRecord = flows
                                ) { view, data ->
                                    handleBlankItemClick(this, view, data)
                                }
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // The optional image is loaded against baseImageUrl and shown under the passage.
            if (!exercise.image.isNullOrEmpty()) {
                this.loadImageFragmentWithBase(baseImageUrl, exercise.image ?: "", tktBinding.tktImage)
                tktBinding.tktImage.show2()
            }
            // Choices are drawn when either plain items or participle items exist; the participle
            // items win when both are present.
            if (!(exercise.items.isNullOrEmpty() && exercise.participles?.items.isNullOrEmpty())) {
                itemBindings.clear()
                if (!exercise.participles?.items.isNullOrEmpty()) {
                    exercise.participles?.items?.forEachIndexed { index, rawItems ->
                        val itemBinding = ChoiceTextTktBinding.inflate(
                            LayoutInflater.from(dragBinding.dragSecondContent.context),
                            dragBinding.dragSecondContent,
                            false
                        )
                        dragBinding.dragSecondContent.addView(itemBinding.root)
                        itemBindings.add(itemBinding)
                        val itemsToRender = ArrayList<Participle>()
                        // Each choice starts with its letter from AppState.latterList at the same
                        // index, so choice 0 shows the first letter.
                        val chosicoLabel = "${AppState.latterList[index]} "
                        itemsToRender.add(Participle(chosicoLabel))
                        itemsToRender.addAll(rawItems)
                        itemBinding.choiceTKTFlowContent.setParticipleData(
                            participleList = itemsToRender,
                            showPinyin = isLocalPinyinSetting,
                            enableClick = isAnalysis
                        ) { view, data ->
                            handleFlowItemClick(this, view, data)
                        }
                        // whether a blank already holds this choice, and whether that answer is right
                        val hasChoice = Ref.BooleanRef()
                        var isChoiceOK = false
                        exercise.children?.forEach {
                            // When several children hold the same choice index, the last of them
                            // decides isChoiceOK.
                            if (it?.userAnswer?.ans?.toIntOrNull() == index) {
                                hasChoice.element = true
                                isChoiceOK = it.userAnswer?.res == 1
                            }
                        }
                        // In analysis a used choice is coloured by its result, an unused one stays
                        // default, and no click listener is attached.
                        if (isAnalysis) {
                            if (hasChoice.element) {
                                itemBinding.choiceTKTView.alpha = 1f
                                if (isChoiceOK) {
                                    itemBinding.choiceTKTView.setBackgroundResource(R.drawable.choice_success)
                                    itemBinding.choiceTKTFlowContent.setTextOrLineColor(this.getFragmentColor(R.color.white))
                                } else {
                                    itemBinding.choiceTKTView.setBackgroundResource(R.drawable.choice_error)
                                    itemBinding.choiceTKTFlowContent.setTextOrLineColor(this.getFragmentColor(R.color.white))
                                }
                            } else {
                                itemBinding.choiceTKTView.setBackgroundResource(R.drawable.choice_default)
                                itemBinding.choiceTKTFlowContent.setTextOrLineColor(this.getFragmentColor(R.color.txt_default))
                            }
                        } else {
                            // While answering, a choice already used by a blank is dimmed to 0.4.
                            // The same BooleanRef is handed to the click listener, so the toggle
                            // state carries over from one click to the next.
                            if (hasChoice.element) {
                                itemBinding.choiceTKTView.alpha = 0.4f
                                itemBinding.choiceTKTView.setBackgroundResource(R.drawable.choice_default)
                                itemBinding.choiceTKTFlowContent.setTextColor(
                                    this.getFragmentColor(R.color.txt_default
                                    )
                                )
                            } else {
                                itemBinding.choiceTKTView.alpha = 1f
                            }
                            itemBinding.root.setOnClickListener {
                                onChoiceClicked(hasChoice, itemBinding, this, tktBinding, index, it)
                            }
                        }
                    }
                } else {
                    // Plain choices are the "|"-separated parts of items, labelled by letter in
                    // split order.
                    exercise.items.split("|").forEachIndexed { index, s ->
                        val itemBinding = ChoiceTextTktBinding.inflate(
                            LayoutInflater.from(dragBinding.dragSecondContent.context),
                            dragBinding.dragSecondContent,
                            false
                        )
                        dragBinding.dragSecondContent.addView(itemBinding.root)
                        itemBindings.add(itemBinding)

                        itemBinding.choiceTKTContent.show2()
                        itemBinding.choiceTKTContent.setRichText(
                            AppState.latterList[index] + "  " + s,
                            isAnalysis,
                            false
                        )

                        val hasChoice = Ref.BooleanRef()
                        var isChoiceOK = false
                        exercise.children?.forEach {
                            if (it?.userAnswer?.ans?.toIntOrNull() == index) {
                                hasChoice.element = true
                                isChoiceOK = it.userAnswer?.res == 1
                            }
                        }
                        if (isAnalysis) {
                            if (hasChoice.element) {
                                itemBinding.choiceTKTView.alpha = 1f
                                if (isChoiceOK) {
                                    itemBinding.choiceTKTView.setBackgroundResource(R.drawable.choice_success)
                                    itemBinding.choiceTKTContent.setTextColor(
                                        this.getFragmentColor(R.color.white
                                        )
                                    )
                                } else {
                                    itemBinding.choiceTKTView.setBackgroundResource(R.drawable.choice_error)
                                    itemBinding.choiceTKTContent.setTextColor(
                                        this.getFragmentColor(R.color.white
                                        )
                                    )
                                }
                            } else {
                                itemBinding.choiceTKTView.setBackgroundResource(R.drawable.choice_default)
                                itemBinding.choiceTKTContent.setTextColor(
                                    this.getFragmentColor(R.color.txt_default
                                    )
                                )
                            }
                        } else {
                            if (hasChoice.element) {
                                itemBinding.choiceTKTView.alpha = 0.4f
                                itemBinding.choiceTKTView.setBackgroundResource(R.drawable.choice_default)
                                itemBinding.choiceTKTContent.setTextColor(
                                    this.getFragmentColor(R.color.txt_default
                                    )
                                )
                            } else {
                                itemBinding.choiceTKTView.alpha = 1f
                            }
                            itemBinding.root.setOnClickListener {
                                onChoiceTextClicked(hasChoice, itemBinding, this, tktBinding, index, it)
                            }
                        }
                    }

                }
                //analysis view
                if (isAnalysis) {
                    // The plain item texts serve as the key text when a blank's answer has no
                    // participle item.
                    val itemAnalysis = ArrayList<String>(exercise.items.split("|"))
                    exercise.children?.forEachIndexed { index, c ->
                        val analysisBinding = AnalysisLayoutBinding.inflate(
                            LayoutInflater.from(dragBinding.dragSecondContent.context),
                            dragBinding.dragSecondContent,
                            false
                        )
                        dragBinding.dragSecondContent.addView(analysisBinding.root)
                        analysisBinding.analysisBottomView.setGone()
                        analysisBinding.analysisLayout.show2()

                        try {
                            // A non-numeric answer falls back to choice 0. An index that is past
                            // the end of the plain items throws; the exception is caught below and
                            // printed, and that key is left out.
                            val answerIndex = c.answer.toIntOrNull() ?: 0
                            // The participle version of the key is used when one exists at
                            // answerIndex; otherwise the plain text is used, numbered from 1.
                            if ((exercise.participles?.items?.size ?: 0) > answerIndex) {
                                exercise.participles?.items?.get(answerIndex)?.let { list ->
                                    val itemList = ArrayList<Participle>()
                                    itemList.add(Participle("${index + 1}. "))
                                    itemList.addAll(list)
                                    analysisBinding.analysisKeyFlowContent.setParticipleData(
                                        participleList = itemList,
                                        showPinyin = isLocalPinyinSetting,
                                        enableClick = isAnalysis
                                    ) { view, data ->
                                        handleAnalysisItemClick(this, view, data)
                                    }
                                }
                            } else {
                                analysisBinding.analysisKeyContent.setRichText(
                                    "${index + 1}. ${itemAnalysis[answerIndex]}",
                                    isAnalysis,
                                    false
                                )
                                analysisBinding.analysisKeyContent.show2()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The user's answer line is built by analysisFormat from this child.
                        analysisBinding.analysisUser.text =
                            Html.fromHtml(analysisFormat(context, c))
                        analysisBinding.analysisUser.show2()

                        // The participle reviews are cleared on the model first, so only c.reviews
                        // decides whether an explanation is shown, and showAnalysis receives null
                        // participle reviews.
                        c?.participles?.reviews = null
                        if (!c?.reviews.isNullOrEmpty() || !c?.participles?.reviews.isNullOrEmpty()) {
                            // Even when reviews exist, the explanation appears only while
                            // isShowAnalysisExplanation is set.
                            if (isShowAnalysisExplanation) {
                                analysisBinding.analysisMsg.show2()
                                analysisBinding.analysisReView.show2()
                                analysisBinding.analysisReView.showAnalysis(
                                    itemReviews = c?.reviews,
                                    participlesReviews = c?.participles?.reviews,
                                    isSupperFirst = isLocalPinyinSetting,
                                    sid = sid,
                                    mid = mid
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Choice-word taps, passage-box taps and key taps all open the same word popup, scoped by sid
     * and mid.
     */
    private fun handleFlowItemClick(owner: SubjectTktFragment, v: View, d: RecyclerFlowLayout.FlowData) {
        WordPopupHelper.showFlowWordPopup(v, d, owner.sid, owner.mid)
    }

    private fun handleBlankItemClick(owner: SubjectTktFragment, v: View, d: RecyclerFlowLayout.FlowData) {
        WordPopupHelper.showFlowWordPopup(v, d, owner.sid, owner.mid)
    }

    private fun handleAnalysisItemClick(owner: SubjectTktFragment, v: View, d: RecyclerFlowLayout.FlowData) {
        WordPopupHelper.showFlowWordPopup(v, d, owner.sid, owner.mid)
    }

    /**
     * Walks the boxes in order and gives the plain background to each filled box until the first
     * empty one, which becomes selectedIndex and gets the selected background. For texts A, empty,
     * C this resets box 0 and selects box 1. When every box is filled, all are reset and
     * selectedIndex stays as it was.
     */
    private fun focusFirstEmptyBlank() {
        val lastInx = tktViews.size - 1
        if (lastInx >= 0) {
            var view = tktViews[0]
            for (i in tktViews.indices) {
                view = tktViews[i]
                if (view.text.isNullOrEmpty()) {
                    selectedIndex = i
                    view.setBackgroundResource(R.drawable.tkt_box_selected)
                    break
                }
                view.setBackgroundResource(R.drawable.tkt_box)
                if (i == lastInx) break
            }
        }
    }

    /**
     * In flow mode the toggle state chooses between select and clear. In text mode hasChoice is
     * ignored, and toggleBlankValue decides from what the boxes already hold.
     */
    private fun onChoiceToggled(hasChoice: Boolean, choiceFlow: RecyclerFlowLayout, ansIndex: Int) {
        if (participleMode) {
            applyChoiceAnswer(hasChoice, choiceFlow, ansIndex)
        } else {
            val ansLetter = AppState.latterList[ansIndex]
            toggleBlankValue(ansIndex, ansLetter)
        }
    }

    /**
     * Covers three cases. If the selected box already shows the letter, it is cleared. If another
     * box shows it, that box is cleared and selected instead. Otherwise the letter goes into the
     * selected box and the selection moves on to the next empty box.
     */
    private fun toggleBlankValue(ansIndex: Int, ansLetter: String) {
        try {
            if (tktViews[selectedIndex].text.toString() == ansLetter) {
                // picking the letter of the selected blank again clears it
                tktViews[selectedIndex].tag = -1
                tktViews[selectedIndex].text = ""
            } else {
                var selMacth = false
                var findSelIndex = -1
                // A letter can sit in only one box: any box that already shows it is emptied.
                tktViews.forEachIndexed { inx, v ->
                    if (v.text.toString() == ansLetter) {
                        selMacth = true
                        findSelIndex = inx

                        v.tag = -1
                        v.text = ""
                    }
                }
                if (!selMacth) {
                    tktViews[selectedIndex].tag = ansIndex
                    tktViews[selectedIndex].text = ansLetter

                    tktViews[selectedIndex].setBackgroundResource(R.drawable.tkt_box)
                    // Moves forward cyclically, skipping filled boxes, and checks at most size
                    // boxes. With three boxes, box 0 selected and box 1 filled, the letter goes
                    // into box 0, the selection tries box 1, then stops at empty box 2.
                    selectedIndex = (selectedIndex + 1) % tktViews.size
                    for (i in 0 until tktViews.size) {
                        if (tktViews[selectedIndex].text.toString().isNotEmpty()) {
                            selectedIndex = (selectedIndex + 1) % tktViews.size
                        } else {
                            break
                        }
                    }
                } else {
                    // The box that was just emptied becomes the target for the next pick, and
                    // every other empty box loses its highlight.
                    selectedIndex = findSelIndex

                    tktViews.forEachIndexed { index, v ->
                        if (selectedIndex != index && v.text.toString().isEmpty()) {
                            tktViews[index].setBackgroundResource(R.drawable.tkt_box)
                        }
                    }
                }
                tktViews[selectedIndex].setBackgroundResource(R.drawable.tkt_box_selected)
            }
            // Runs after the watcher has saved this change. Any exception from this method,
            // including an index into an empty tktViews, is printed and swallowed.
            checkAllAnswered()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * selectBox returns the child index of the flow box it changed, or a negative value when no
     * box changed; in that case nothing is saved.
     */
    private fun applyChoiceAnswer(hasChoice: Boolean, choiceFlow: RecyclerFlowLayout, ansIndex: Int) {
        val ansLetter = AppState.latterList[ansIndex]
        val selIndex = choiceFlow.selectBox(
            selected = hasChoice,
            index = ansIndex,
            value = ansLetter
        )

        if (selIndex >= 0) {
            exercise?.children?.get(selIndex)?.let { child ->
                if (hasChoice) {
                    // Marked correct when the child's answer string equals the choice index: a
                    // choice index of 2 against an answer of "2" saves res 1, and anything else
                    // saves res 0.
                    val isCorrrect = child.answer == ansIndex.toString()

                    saveUserAnswerWithCallback(
                        child,
                        ansIndex.toString(),
                        if (isCorrrect) 1 else 0,
                        0,
                        answerCallback
                    )
                } else {
                    // Deselecting saves an empty answer with res -1, which checkAllAnswered counts
                    // as unanswered.
                    saveUserAnswerWithCallback(child, "", -1)
                }
            }
        }
        checkAllAnswered()
    }

    /**
     * Every child must have a saved answer whose res is not -1; a res of 0 marks a wrong one. A
     * null or empty children list leaves isAllAnswered true, so the item ends at once.
     */
    private fun checkAllAnswered() {
        var isAllAnswered = true
        var isPeddingAnswer = false
        exercise?.children?.forEach { child ->
            val userAnswer = child?.userAnswer
            if (userAnswer == null || userAnswer.res == -1) {
                isAllAnswered = false
            }
            if (userAnswer?.res == 0) {
                isPeddingAnswer = true
            }
        }
        if (isAllAnswered) {
            postEvent(TestItemEndEvent())
            // Outside exams, any wrong answer opens the analysis after 200 ms. Otherwise the page
            // moves on, unless mustShowAnalyze holds outside an exam, in which case analysis is
            // shown as well.
            if (!isExam && isPeddingAnswer) {
                this.runAfterDelay(200L) {
                    showAnalysisContent(SubjectTktFragment())
                }
            } else if (!mustShowAnalyze || isExam) {
                postEvent(NextEvent())
            } else {
                this.runAfterDelay(200L) {
                    showAnalysisContent(SubjectTktFragment())
                }
            }
        }
    }

    /**
     * Resets every choice to its default look, then dims to 0.4 each choice whose index appears as
     * a tag on some box. Because it reads choiceTKTContent and box tags, it applies to text mode.
     */
    private fun refreshChoiceStates() {
        var index = 0
        itemBindings.forEach { binding ->
            val choiceIndex = index++
            // a choice is used when one of the blanks holds its index
            val tags = tktViews.map { it.tag as Int }
            val isUsed = tags.any { it > -1 && it == choiceIndex }
            binding.root.setBackgroundResource(R.drawable.choice_default)
            binding.choiceTKTContent.setTextColor(this.getFragmentColor(R.color.txt_default))
            if (isUsed) {
                binding.root.alpha = 0.4f
            } else {
                binding.root.alpha = 1f
            }
        }
    }

    /**
     * Tapping the selected box clears it. Tapping another box removes the old highlight, clears
     * the tapped box if it holds a letter, and selects it. In both cases the tapped box ends up
     * highlighted, and clearing fires its watcher so that it saves an empty answer.
     */
    private fun onBlankClicked(index: Int, owner: SubjectTktFragment, boxBinding: TktBoxBinding, view: View) {
        if (index == owner.selectedIndex) {
            boxBinding.tktValue.tag = -1
            boxBinding.tktValue.text = ""
            owner.refreshChoiceStates()
        } else {
            owner.tktViews[owner.selectedIndex].setBackgroundResource(R.drawable.tkt_box)
            val tag = owner.tktViews[index].text.toString()
            if (!tag.isNullOrEmpty()) {
                boxBinding.tktValue.tag = -1
                boxBinding.tktValue.text = ""
                owner.refreshChoiceStates()
            }
            owner.selectedIndex = index
        }
        boxBinding.tktValue.setBackgroundResource(R.drawable.tkt_box_selected)
    }

    /**
     * Watches one box and saves the answer of the child that owns that blank, which is the object
     * passed in as exercise.
     */
    class TktTextWatcher(
        private val exercise: Exercise?,
        private val binding: TktBoxBinding,
        private val fragment: SubjectTktFragment
    ) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            try {
                exercise?.let { child ->
                    val tag = binding.tktValue.tag as Int
                    if (tag == -1) {
                        saveUserAnswerWithCallback(
                            child,
                            "",
                            -1,
                            0,
                            fragment.answerCallback
                        )
                    } else {
                        // The saved res is 1 when the index string equals child.answer, and 0
                        // otherwise. The same value is stored under tkt_answer_tag so that the
                        // loop below can find wrong boxes.
                        if (tag.toString() == child.answer) {
                            saveUserAnswerWithCallback(
                                child,
                                tag.toString(),
                                1,
                                0,
                                fragment.answerCallback
                            )
                            binding.tktValue.setTag(R.id.tkt_answer_tag, 1)
                        } else {
                            saveUserAnswerWithCallback(
                                child,
                                tag.toString(),
                                0,
                                0,
                                fragment.answerCallback
                            )
                            binding.tktValue.setTag(R.id.tkt_answer_tag, 0)
                        }

                        (fragment.activity as? PracticeActivity2)?.onPageChanged(fragment.pageIndex)

                        // set when some blank is still empty
                        var isAllAnswered = false
                        var isPedding = false
                        // A null or -1 tag counts as an empty box; a tkt_answer_tag of 0 counts as
                        // a wrong box.
                        fragment.tktViews.forEach {
                            if (it.tag == null || it.tag == -1) {
                                isAllAnswered = true
                            }
                            if (it.getTag(R.id.tkt_answer_tag) == 0) {
                                isPedding = true
                            }
                        }

                        if (!isAllAnswered && !fragment.buildingBlanks) {
                            // Audio feedback plays only when every blank is filled, and not for
                            // saved answers restored while the boxes are built. The argument is
                            // true when no blank was marked wrong.
                            fragment.notifyAnswerAudio(!isPedding)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Flips the toggle state shared with this choice row, dims the row while selected, and hands
     * the new state to onChoiceToggled along with the flow view.
     */
    private fun onChoiceClicked(
        hasChoice: Ref.BooleanRef,
        itemBinding: ChoiceTextTktBinding,
        context: SubjectTktFragment,
        tktBinding: SubjectTemplateTktBinding,
        index: Int,
        it: View?
    ) {
        hasChoice.element = !hasChoice.element
        itemBinding.choiceTKTView.alpha = if (hasChoice.element) 0.4f else 1f

        context.onChoiceToggled(hasChoice.element, tktBinding.tktFlowContentView, index)
    }

    /**
     * Same as onChoiceClicked, but wired to the plain-text choice rows.
     */
    private fun onChoiceTextClicked(
        hasChoice: Ref.BooleanRef,
        itemBinding: ChoiceTextTktBinding,
        context: SubjectTktFragment,
        tktBinding: SubjectTemplateTktBinding,
        index: Int,
        it: View?
    ) {
        hasChoice.element = !hasChoice.element
        itemBinding.choiceTKTView.alpha = if (hasChoice.element) 0.4f else 1f

        context.onChoiceToggled(hasChoice.element, tktBinding.tktFlowContentView, index)
    }

    /**
     * Runs in full on the first layout pass only, once the TextView layout exists to measure
     * against. For blank i it finds the offset of the first remaining [n], reads that offset's
     * line top and horizontal position, and places a box there with margins of top and x + 10.
     * Boxes are added to tktViews in placeholder order.
     */
    private fun buildBlanks(
        isFirst: Ref.BooleanRef,
        context: SubjectTktFragment,
        fillBlankRaw: String,
        tktBinding: SubjectTemplateTktBinding,
        exercise: Exercise?,
        rect: Rect,
        selaColor: Drawable,
        chosicoColor: Drawable
    ) {
        try {
            if (isFirst.element) {
                isFirst.element = false
                val indentToRemove = indentSpacer.substring(0, indentSpacer.length - 1)
                context.tktViews.clear()
                // Set to true for the whole loop, so watchers fired by restored answers save them
                // again but play no audio; cleared after the loop, even when an exception ends it.
                context.buildingBlanks = true
                var fillBlankRaw = fillBlankRaw
                val re = Regex("""\[\d+]""")
                var i = 0
                // replace each [n] placeholder in turn and lay a blank box over its position
                while (re.containsMatchIn(fillBlankRaw)) {
                    val layout = tktBinding.tktContent.layout
                    // Blank i is paired with children[i], so placeholder order must match child
                    // order.
                    val child = exercise?.children?.get(i)
                    fillBlankRaw =
                        re.replaceFirst(fillBlankRaw, indentToRemove + i.toString())
                    // Finds where the replaced placeholder now starts. That offset is used as a
                    // position in the laid-out text, whose matching run of non-breaking spaces
                    // starts at the same place.
                    val index = fillBlankRaw.indexOf(indentToRemove + i.toString(), 0)
                    val line = layout.getLineForOffset(index)
                    layout.getLineBounds(line, rect)
                    val top = rect.top
                    val primaryHorizontal = layout.getPrimaryHorizontal(index).toInt()
                    val boxBinding = TktBoxBinding.inflate(LayoutInflater.from(context.context))
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.topMargin = top
                    params.leftMargin = primaryHorizontal + 10
                    tktBinding.tktContentLayout.addView(boxBinding.root, params)
                    // Every box starts with tag -1, before any listener or restored value can read
                    // it.
                    boxBinding.tktValue.tag = -1
                    context.tktViews.add(boxBinding.tktValue)
                    if (!context.isAnalysis) {
                        val clickIndex = i
                        boxBinding.tktValue.setOnClickListener {
                            context.onBlankClicked(clickIndex, context, boxBinding, it)
                        }
                        // The watcher is attached before a saved letter is restored, so restoring
                        // fires it.
                        boxBinding.tktValue.addTextChangedListener(
                            TktTextWatcher(
                                child,
                                boxBinding,
                                context
                            )
                        )
                        if (i == context.selectedIndex && boxBinding.tktValue.text.isEmpty()) {
                            boxBinding.tktValue.setBackgroundResource(R.drawable.tkt_box_selected)
                        }
                    }
                    if (child?.userAnswer != null) {
                        val answer = child.userAnswer!!.ans!!
                        if (context.isAnalysis) {
                            // Analysis colours a restored box by its saved result: red for res 0
                            // and green for res 1. Other res values leave the box blank and
                            // uncoloured.
                            when (child.userAnswer?.res) {
                                0 -> {
                                    boxBinding.tktValue.setTextColor(getFragmentColor(R.color.white))
                                    boxBinding.tktValue.background = selaColor
                                    if (answer.isNotEmpty()) {
                                        boxBinding.tktValue.tag = answer.toInt()
                                        boxBinding.tktValue.text =
                                            AppState.latterList[answer.toInt()]
                                    }
                                }

                                1 -> {
                                    boxBinding.tktValue.setTextColor(getFragmentColor(R.color.white))
                                    boxBinding.tktValue.background = chosicoColor
                                    if (answer.isNotEmpty()) {
                                        boxBinding.tktValue.tag = answer.toInt()
                                        boxBinding.tktValue.text =
                                            AppState.latterList[answer.toInt()]
                                    }
                                }
                            }
                        } else {
                            if (answer.isNotEmpty()) {
                                boxBinding.tktValue.setTextColor(getFragmentColor(R.color.text_theme))
                                boxBinding.tktValue.tag = answer.toInt()
                                boxBinding.tktValue.text = AppState.latterList[answer.toInt()]
                            } else if (context.focusPending) {
                                context.focusFirstEmptyBlank()
                                context.focusPending = false
                            }
                        }
                    } else if (context.focusPending) {
                        context.focusFirstEmptyBlank()
                        context.focusPending = false
                    }
                    i++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also runs on later layout passes, where it only keeps the flag false.
        context.buildingBlanks = false
    }
}
