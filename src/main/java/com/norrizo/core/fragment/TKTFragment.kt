/*
 * Renders a fill-in-the-blank exercise: question text with `[n]` markers, a draggable pane of
 * lettered choices, and, in answer-display mode, per-blank results and analysis. initTemplate
 * builds the views in one of two variants: plain text with blank boxes overlaid on the laid-out
 * text, or a RecyclerFlowLayout when the exercise carries participle data. A tap on a choice goes
 * through onChoiceToggled to fillBlank (text variant) or onChoiceSelected (flow variant). Each
 * saves the answer of a child exercise, either directly or through a TextWatcher, and then calls
 * checkResultFinished, which decides whether to reload the fragment or move on. choiceViews,
 * blankViews and selectedBlankIndex are the state these paths share.
 */
package com.norrizo.core.fragment

import util.DensityUtil
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.loadImageFragmentWithBase
import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Participle
import com.norrizo.comm.getFragmentColor
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.show2
import com.norrizo.core.PracticeActivity
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import dialog.WordPopupHelper
import com.norrizo.view.AnalysisReView
import com.norrizo.view.KeyWordTextView
import com.norrizo.view.MyRoundedImageView
import com.norrizo.view.flow.RecyclerFlowLayout
import java.io.IOException
import java.util.ArrayList
import dialog.SimpleTextWatcher
import mb.DragTouchListener
import q9.PracticeHost
import com.norrizo.comm.latter
import com.norrizo.comm.analysisFormat
import kotlin.jvm.internal.Ref
import com.gensee.rtmpresourcelib.R as GenseeR

class TKTFragment:BaseTopicFragment() {
    /**
     * Holds the choiceTKTView container of each rendered choice in choice order. A container's
     * list index equals the choice index that a filled blank stores as its tag, which is how
     * refreshChoiceStyles matches them.
     */
    private val choiceViews = ArrayList<View>()
    /**
     * One TextView per `[n]` marker, in order of appearance. Each view's tag is the index of the
     * choice placed in it, or -1 while it is empty.
     */
    private val blankViews = ArrayList<TextView>()
    /**
     * Twelve plain spaces. initTemplate takes the first eleven and adds a digit to build the
     * marker it searches for in the plain text.
     */
    private val blankSpacer = "            "
    /**
     * Twelve non-breaking space entities that replace each `[n]` in the rendered HTML. They leave
     * a gap in the laid-out text where a blank box is overlaid.
     */
    private val blankHtmlSpacer = "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"

    /**
     * Makes the layout pass call highlightFirstEmptySlot at most once. It is set to false after
     * the first call and is not set back in this class.
     */
    private var blankHighlightPending = true
    /**
     * Index into blankViews of the blank that the next chosen letter goes into. It starts at blank
     * 0.
     */
    private var selectedBlankIndex = 0

    /**
     * Walks the blanks in order, giving each filled one the plain background until it reaches the
     * first empty one, which becomes selected and highlighted. Blanks after that one are not
     * touched. If every blank is filled, selectedBlankIndex keeps its old value and nothing is
     * highlighted.
     */
    private fun highlightFirstEmptySlot() {
        for (index in blankViews.indices) {
            val blankView = blankViews[index]
            if (blankView.text.isNullOrEmpty()) {
                selectedBlankIndex = index
                blankView.setBackgroundResource(R.drawable.practise_fill_blank_selected)
                return
            } else {
                blankView.setBackgroundResource(R.drawable.practise_fill_blank)
            }
        }
    }

    /**
     * Toggles the letter key for choice `position` among the blanks. If the selected blank already
     * holds the key, that blank is cleared. If another blank holds it, every blank with that text
     * is cleared and the selection moves to the last one cleared. Otherwise the key goes into the
     * selected blank and the selection moves on to the next empty blank.
     */
    private fun fillBlank(position: Int, key: String) {
        // With no blanks laid out, the first blankViews access throws. The catch only prints the
        // trace, so the tap has no effect.
        try {
            if (blankViews[selectedBlankIndex].text.toString() == key) {
                // The tag must be set before the text. Changing the text fires the watcher set up
                // in initTemplate, which reads the tag to decide what answer to save; -1 saves an
                // empty answer.
                blankViews[selectedBlankIndex].tag = -1
                blankViews[selectedBlankIndex].text = ""
            } else {
                var findNext = false
                // There is no break here, so duplicate copies of the key are all cleared, and
                // selectedBlankIndex ends on the last blank that held it.
                for ((index, blankView) in blankViews.withIndex()) {
                    if (blankView.text.toString() == key) {
                        selectedBlankIndex = index
                        blankView.tag = -1
                        blankView.text = ""
                        findNext = true
                    }
                }
                if (findNext) {
                    // Takes the highlight off every other empty blank, because the previously
                    // selected one may still show the selected background.
                    for ((i, blankView) in blankViews.withIndex()) {
                        if (selectedBlankIndex != i) {
                            if (blankViews[i].text.toString().isEmpty()) {
                                blankViews[i].setBackgroundResource(R.drawable.practise_fill_blank)
                            }
                        }
                    }
                } else {
                    // The tag is set before the text for the same reason as above: the watcher
                    // saves this tag as the answer index.
                    blankViews[selectedBlankIndex].tag = position
                    blankViews[selectedBlankIndex].text = key
                    blankViews[selectedBlankIndex].setBackgroundResource(R.drawable.practise_fill_blank)

                    //下一个
                    selectedBlankIndex = (selectedBlankIndex + 1) % blankViews.size
                    // Runs at most blankViews.size steps, so it ends even when every blank is
                    // filled. Example: 3 blanks with 0 and 1 filled, filling blank 2 moves the
                    // index to 0, then 1, then 2, then back to 0. Blank 0 then gets the highlight
                    // below.
                    for(index in blankViews.indices){
                        if(blankViews[selectedBlankIndex].text.toString().isEmpty()){
                            break
                        }else{
                            selectedBlankIndex = (selectedBlankIndex + 1) % blankViews.size
                        }
                    }
                }
                // Reached in both the clearing and the filling cases, so the blank chosen above
                // always ends up highlighted.
                blankViews[selectedBlankIndex].setBackgroundResource(R.drawable.practise_fill_blank_selected)
            }
            // Dims the choices now held in a blank, then checks whether every child has an answer.
            refreshChoiceStyles()
            checkResultFinished()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps view ids to views, filled lazily by findCachedView and emptied in onDestroyView.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Returns the cached view, or looks the id up in the current root view. Only non-null results
     * are cached, so an id that is missing now can still be found on a later call.
     */
    override fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Gives the base class a fresh instance of this same fragment type.
     */
    override fun createNewInstance(): BaseTopicFragment {
        return TKTFragment()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initTemplate(exercise: Exercise?) {

        // Nothing is built while the fragment has no context.
        if (context == null) {
            return
        }

        exercise?.apply {

            // A non-null local copy of the context, needed for the dp conversion below.
            val context = context ?: return
            // Rounded solid backgrounds with an 8dp corner radius, used for blanks in
            // answer-display mode. The first is for result 1 (right) and the second for result 0
            // (wrong).
            val correctDrawable = DrawableHelper.roundedSolidInt("#5CD47A", DensityUtil.dpToPx(context, 8f))
            val errorDrawable = DrawableHelper.roundedSolidInt("#F76B7B", DensityUtil.dpToPx(context, 8f))

            (activity as? PracticeActivity)?.setDragTemplate(true)

            // The template goes into contentLayout. pairsView holds the question text and image
            // and goes into dragFirstContent. Choices and analysis go into dragSecondContent.
            val normalView = LayoutInflater.from(getContext()).inflate(R.layout.template_tkt, null)
            requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(normalView)
            val pairsView = LayoutInflater.from(getContext()).inflate(R.layout.template_tkt_content, null)

            val drag = normalView.findViewById<ImageView>(R.id.drag)
            val dragLayout = normalView.findViewById<LinearLayout>(R.id.dragLayout)
            val dragFirstLayout = normalView.findViewById<RelativeLayout>(R.id.dragFirstLayout)
            val dragSecondLayout = normalView.findViewById<NestedScrollView>(R.id.dragSecondLayout)
            // The drag handle gets a DragTouchListener built from the outer container and the two
            // panes.
            drag.setOnTouchListener(DragTouchListener(dragLayout,dragFirstLayout,dragSecondLayout))
            normalView.findViewById<LinearLayout>(R.id.dragFirstContent).addView(pairsView)

            // The question is shown when subjectHide is 0, or always in answer-display mode.
            if (subjectHide == 0 || isAnswerDisplay()) {
                if (!subject.isNullOrEmpty() || ( participles?.subject != null && participles?.subject?.isNotEmpty() == true)) {
                    try {
                        // An empty participle subject selects the plain-text variant with overlaid
                        // blanks. Otherwise the participles go to a RecyclerFlowLayout.
                        if(participles?.subject == null || participles?.subject?.isEmpty() == true){
                            pairsView.findViewById<KeyWordTextView>(R.id.tktContent).show2()
                            val firstBounds = Rect()
                            // The pattern is a backslash followed by a newline character, which as
                            // a regex matches a newline. Each line break becomes <br/> so it
                            // survives HTML rendering.
                            val firstSubject = subject.replace("\\\n".toRegex(), "<br/>")
                            var requestContent = pairsView.findViewById<KeyWordTextView>(R.id.tktContent).formatKeyWords(firstSubject,isAnswerDisplay())
                            // Plain text with the tags stripped but the `[n]` markers kept.
                            // Character offsets computed on it are used against the laid-out text,
                            // so it must keep the same length as what is displayed up to each
                            // marker.
                            val cleanContent = Html.fromHtml(requestContent).toString()

                            // 处理HTML填空占位
                            val htmlWithPlaceholders = requestContent.replace(("\\[\\d+\\]").toRegex(), blankHtmlSpacer)
                            pairsView.findViewById<KeyWordTextView>(R.id.tktContent).setHtmlContent(htmlWithPlaceholders, isAnswerDisplay())

                            // 监听文字绘制完成，获取占位符左上角坐标
                            val isFirst = Ref.BooleanRef()
                            // The layout listener is never removed. This flag makes its body run
                            // only on the first global layout, so the blanks are not added again
                            // on later layouts.
                            isFirst.element = true
                            // The text's Layout is not available until the view has been measured,
                            // so the blank positions are computed inside this callback.
                            pairsView.findViewById<KeyWordTextView>(R.id.tktContent).viewTreeObserver.addOnGlobalLayoutListener {
                                try {
                                    if (isFirst.element) {
                                        isFirst.element = false
                                        // Eleven spaces plus the blank's position make a
                                        // 12-character marker. That is the same length as the
                                        // twelve &#160; put into the rendered HTML, so offsets
                                        // found in subjectText match the laid-out text while the
                                        // position is a single digit.
                                        val placeholder = blankSpacer.substring(0, blankSpacer.lastIndex)
                                        // The list starts empty before one blank is added per
                                        // marker.
                                        blankViews.clear()
                                        var subjectText = cleanContent
                                        var blankPosition = 0
                                        // Each pass replaces only the first remaining marker. The
                                        // number inside the brackets is ignored, and the nth
                                        // marker is paired with the nth child. If there are fewer
                                        // children than markers, get throws, and the catch ends
                                        // the loop early.
                                        while ("\\[\\d+\\]".toRegex().containsMatchIn(subjectText)) {
                                            val layout = pairsView.findViewById<KeyWordTextView>(R.id.tktContent).layout
                                            val blankExercise = children?.get(blankPosition)
                                            // Example: "I [1] go [2]" becomes "I " + eleven spaces
                                            // + "0 go [2]" on the first pass. The offset of that
                                            // marker is then looked up in the text.
                                            subjectText = "\\[\\d+\\]".toRegex().replaceFirst(subjectText, placeholder + blankPosition)
                                            val offset = subjectText.indexOf(placeholder + blankPosition)
                                            // The blank's top is the top of the text line holding
                                            // the offset, and its left is the x position of that
                                            // character.
                                            layout.getLineBounds(layout.getLineForOffset(offset), firstBounds)
                                            val top = firstBounds.top
                                            val left = layout.getPrimaryHorizontal(offset).toInt()
                                            // One box view per blank. -2 is WRAP_CONTENT. The box
                                            // is placed in tktContentLayout at those margins, with
                                            // its left shifted 10px to the right.
                                            val itemBoxLayout = LayoutInflater.from(activity).inflate(2131493496, null)
                                            val params = RelativeLayout.LayoutParams(-2, -2)
                                            params.topMargin = top
                                            params.leftMargin = left + 10
                                            pairsView.findViewById<RelativeLayout>(R.id.tktContentLayout).addView(itemBoxLayout, params)
                                            val blankView = itemBoxLayout.findViewById<TextView>(R.id.tktValue)
                                            // Starts empty; -1 is the tag that refreshChoiceStyles
                                            // and the watcher read as "no choice".
                                            blankView.tag = -1
                                            blankViews.add(blankView)
                                            // Click handling and answer saving are attached only
                                            // outside answer-display mode.
                                            if (!isAnswerDisplay()) {
                                                // A copy of blankPosition for this blank, so each
                                                // click listener keeps its own index after
                                                // blankPosition moves on.
                                                val clickIndex = blankPosition
                                                // Tapping the selected blank clears it. Tapping
                                                // another blank takes the highlight off the old one,
                                                // clears the tapped blank if it was filled, and
                                                // selects it. In both cases the tapped blank is
                                                // highlighted.
                                                blankView.setOnClickListener {
                                                    val current = selectedBlankIndex
                                                    if (clickIndex == current) {
                                                        itemBoxLayout.findViewById<TextView>(R.id.tktValue).tag = -1
                                                        itemBoxLayout.findViewById<TextView>(R.id.tktValue).text = ""
                                                        refreshChoiceStyles()
                                                    } else {
                                                        blankViews[current].setBackgroundResource(R.drawable.practise_fill_blank)
                                                        if (blankViews[clickIndex].text.toString().isNotEmpty()) {
                                                            itemBoxLayout.findViewById<TextView>(R.id.tktValue).tag = -1
                                                            itemBoxLayout.findViewById<TextView>(R.id.tktValue).text = ""
                                                            refreshChoiceStyles()
                                                        }
                                                        selectedBlankIndex = clickIndex
                                                    }
                                                    itemBoxLayout.findViewById<TextView>(R.id.tktValue).setBackgroundResource(R.drawable.practise_fill_blank_selected)
                                                }
                                                // Saves this blank's answer on every text change. It
                                                // reads the tag, which is why fillBlank and the
                                                // restore code set the tag before the text.
                                                blankView.addTextChangedListener(object : SimpleTextWatcher() {
                                                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                                        try {
                                                            if (blankExercise != null) {
                                                                val answerIndex = itemBoxLayout.findViewById<TextView>(R.id.tktValue).tag as Int
                                                                if (answerIndex == -1) {
                                                                    // An empty answer is saved with result -1, which
                                                                    // checkResultFinished counts as not yet answered.
                                                                    saveUserAnswerWithCallback(blankExercise, "", -1)
                                                                } else {
                                                                    // 2131298283 标记该空是否答对
                                                                    if (answerIndex.toString() == blankExercise.answer) {
                                                                        // The child's answer string holds the correct choice
                                                                        // index. The matching index is saved with result 1,
                                                                        // and any other index is saved with result 0.
                                                                        saveUserAnswerWithCallback(blankExercise, answerIndex.toString(), 1)
                                                                        itemBoxLayout.findViewById<TextView>(R.id.tktValue).setTag(2131298283, 1)
                                                                    } else {
                                                                        saveUserAnswerWithCallback(blankExercise, answerIndex.toString(), 0)
                                                                        itemBoxLayout.findViewById<TextView>(R.id.tktValue).setTag(2131298283, 0)
                                                                    }
                                                                    (activity as? PracticeHost)?.onAnswerChanged(topicIndex())
                                                                    // Starts true when fewer blank views exist than
                                                                    // markers in the text, for example when the loop
                                                                    // above stopped early.
                                                                    var hasEmpty = blankViews.size < "\\[\\d+\\]".toRegex().findAll(cleanContent).count()
                                                                    var hasWrong = false
                                                                    for (filledView in blankViews) {
                                                                        // A null or -1 tag means an empty blank. A value of
                                                                        // 0 under the second tag key marks a blank filled
                                                                        // with a wrong choice.
                                                                        if (filledView.tag == null || filledView.tag == -1) {
                                                                            hasEmpty = true
                                                                        }
                                                                        if (filledView.getTag(2131298283) == 0) {
                                                                            hasWrong = true
                                                                        }
                                                                    }
                                                                    // The result is reported only once every blank holds
                                                                    // a choice. It is true only when none of them is
                                                                    // wrong.
                                                                    if (!hasEmpty) {
                                                                        onAnswerResult(!hasWrong)
                                                                    }
                                                                }
                                                            }
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                    }
                                                })
                                                // Highlights the blank matching the current
                                                // selection, but only while it is empty.
                                                if (blankPosition == selectedBlankIndex) {
                                                    if (blankView.text.isEmpty()) {
                                                        blankView.setBackgroundResource(R.drawable.practise_fill_blank_selected)
                                                    }
                                                }
                                            }
                                            // Restores a saved answer, where ans is the choice
                                            // index as a string. In practice mode the watcher is
                                            // already attached, so setting the text here runs it
                                            // and saves the same answer again.
                                            if (blankExercise?.userAnswer != null) {
                                                val ans = blankExercise.userAnswer!!.ans
                                                if (isAnswerDisplay()) {
                                                    val res = blankExercise.userAnswer?.res
                                                    // Result 0 gets the wrong-answer background and
                                                    // result 1 the right-answer one. Any other result
                                                    // leaves the blank's default look.
                                                    if (res == 0) {
                                                        blankView.setTextColor(getFragmentColor(GenseeR.color.white))
                                                        blankView.background = errorDrawable
                                                        if (ans.isNotEmpty()) {
                                                            blankView.tag = ans.toInt()
                                                            blankView.text = latter[ans.toInt()]
                                                        }
                                                    } else if (res == 1) {
                                                        blankView.setTextColor(getFragmentColor(GenseeR.color.white))
                                                        blankView.background = correctDrawable
                                                        if (ans.isNotEmpty()) {
                                                            blankView.tag = ans.toInt()
                                                            blankView.text = latter[ans.toInt()]
                                                        }
                                                    }
                                                } else {
                                                    if (ans.isNotEmpty()) {
                                                        blankView.setTextColor(getFragmentColor(2131100042))
                                                        blankView.tag = ans.toInt()
                                                        blankView.text = latter[ans.toInt()]
                                                    } else if (blankHighlightPending) {
                                                        highlightFirstEmptySlot()
                                                        blankHighlightPending = false
                                                    }
                                                }
                                            } else if (blankHighlightPending) {
                                                highlightFirstEmptySlot()
                                                blankHighlightPending = false
                                            }
                                            blankPosition++
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        }else{
                            // Flow variant: the participle subject itself is passed to
                            // setParticiples, together with the answers already chosen.
                            participles?.subject?.apply {
                                // 收集已选答案(新选词库)
                                val selectedAnswers = ArrayList<RecyclerFlowLayout.FlowChoiceItem>()
                                // One item per child that has an answer. In answer-display mode
                                // every child is added, including unanswered ones with empty text,
                                // and the item carries the saved result.
                                children?.forEachIndexed { choiceIndex, choiceExercise ->
                                    val ans = choiceExercise.userAnswer?.ans ?: ""
                                    // A missing or non-numeric answer becomes -1, which gives an
                                    // empty letter.
                                    val ansIndex = ans.toIntOrNull() ?: -1
                                    val answerText = if (ansIndex >= 0) latter[ansIndex] else ""

                                    val userAnswerResult = if (isAnswerDisplay()) {
                                        choiceExercise.userAnswer?.res
                                    } else null

                                    if(ans.isNotEmpty() || isAnswerDisplay()){
                                        selectedAnswers.add(RecyclerFlowLayout.FlowChoiceItem(choiceIndex, answerState = userAnswerResult, choice = answerText))
                                    }
                                }

                                pairsView.findViewById<RecyclerFlowLayout>(R.id.tktFlowContentView).show2()
                                pairsView.findViewById<RecyclerFlowLayout>(R.id.tktFlowContentView).setParticiples(this,isAnswerDisplay(),sentenceFont(),
                                    choiceMode = true,
                                    allChoiceItems = selectedAnswers,
                                    flowOptionClickListener = { cardView, flowItem -> WordPopupHelper.showFlowWordPopup(cardView, flowItem, diff(), nd()) }
                                )
                            }
                        }
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }
            }

            // The image is loaded relative to resourceDir() and shown only when a name is present.
            if (!image.isNullOrEmpty()) {
                loadImageFragmentWithBase(resourceDir(), image, pairsView.findViewById<MyRoundedImageView>(R.id.tktImage))
                pairsView.findViewById<MyRoundedImageView>(R.id.tktImage).show2()
            }
            // Choices come either from the '|'-separated items string or from participles.items,
            // one participle list per choice.
            if (!items.isNullOrEmpty() || (participles?.items != null && participles?.items?.isNotEmpty() == true)) {

                // Cleared so that list indexes line up with the choice indexes of this render.
                choiceViews.clear()

                if(participles?.items == null || participles?.items?.isEmpty() == true){
                    // Each piece of items is one choice, labelled with its letter and two spaces.
                    items.split("|").forEachIndexed { index, choice ->
                        val choiceView = LayoutInflater.from(getContext()).inflate(R.layout.template_tkt_choice, null)
                        choiceViews.add(choiceView.findViewById<LinearLayout>(R.id.choiceTKTView))
                        normalView.findViewById<LinearLayout>(R.id.dragSecondContent).addView(choiceView)
                        choiceView.findViewById<KeyWordTextView>(R.id.choiceTKTContent).show2()
                        choiceView.findViewById<KeyWordTextView>(R.id.choiceTKTContent).setKeyWordText(latter[index] + "  " + choice,isAnswerDisplay(),false)

                        // A BooleanRef because the click listener below changes it. It is true
                        // when any child's saved answer equals this choice index, and isCorrect
                        // comes from the last such child.
                        val isAnswered = Ref.BooleanRef()
                        var isCorrect = false
                        children?.forEach { item ->
                            if (item.userAnswer?.ans?.toIntOrNull() == index) {
                                isAnswered.element = true
                                isCorrect = item.userAnswer?.res == 1
                            }
                        }

                        // In answer-display mode a chosen choice is shown opaque with white text.
                        // It gets template_tkt_active when its result is 1 and
                        // template_tkt_correct otherwise; unchosen choices get the plain
                        // background.
                        if (isAnswerDisplay()) {
                            if (isAnswered.element) {
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).alpha = 1f
                                val choiceContainer = choiceView.findViewById<LinearLayout>(R.id.choiceTKTView)
                                if (isCorrect) {
                                    choiceContainer.setBackgroundResource(R.drawable.template_tkt_active)
                                } else {
                                    choiceContainer.setBackgroundResource(R.drawable.template_tkt_correct)
                                }
                                choiceView.findViewById<KeyWordTextView>(R.id.choiceTKTContent).setTextColor(getFragmentColor(GenseeR.color.white))
                            } else {
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).setBackgroundResource(
                                    R.drawable.practice_choice_bg
                                )
                                choiceView.findViewById<KeyWordTextView>(R.id.choiceTKTContent).setTextColor(getFragmentColor(R.color.colorPrimary))
                            }
                        } else {
                            //初始化时透明度设置为1，已作答的选项为40%透明度
                            if (isAnswered.element) {
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).alpha = 0.4f
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).setBackgroundResource(
                                    R.drawable.practice_choice_bg
                                )
                                choiceView.findViewById<KeyWordTextView>(R.id.choiceTKTContent).setTextColor(getFragmentColor(R.color.colorPrimary))
                            } else {
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).alpha = 1f
                            }
                            // Flips the local flag and the alpha, then routes the tap. In the text
                            // variant, fillBlank ends with refreshChoiceStyles, which sets the
                            // alpha again from the blank tags.
                            choiceView.setOnClickListener {
                                isAnswered.element = !isAnswered.element
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).alpha = if (isAnswered.element) 0.4f else 1.0f
                                onChoiceToggled(isAnswered.element, pairsView.findViewById<RecyclerFlowLayout>(R.id.tktFlowContentView), index)
                            }
                        }
                    }
                }else{
                    // Each choice is a flow layout whose first word is its letter. The local
                    // `participles` list hides the exercise's own property inside this block.
                    participles?.items?.forEachIndexed { index, item ->
                        val choiceView = LayoutInflater.from(getContext()).inflate(R.layout.template_tkt_choice, null)
                        choiceViews.add(choiceView.findViewById<LinearLayout>(R.id.choiceTKTView))
                        normalView.findViewById<LinearLayout>(R.id.dragSecondContent).addView(choiceView)
                        val participles = ArrayList<Participle>()
                        val letter = latter[index] + " "
                        participles.add(Participle(word = letter))
                        participles.addAll(item)
                        choiceView.findViewById<RecyclerFlowLayout>(R.id.choiceTKTFlowContent).setParticiples(participles,isAnswerDisplay(),sentenceFont(),flowOptionClickListener = {
                            cardView, flowItem -> WordPopupHelper.showFlowWordPopup(cardView, flowItem, diff(), nd())
                        })

                        val isAnswered = Ref.BooleanRef()
                        var isCorrect = false
                        children?.forEach { child ->
                            if (child.userAnswer?.ans?.toIntOrNull() == index) {
                                isAnswered.element = true
                                isCorrect = child.userAnswer?.res == 1
                            }
                        }

                        if (isAnswerDisplay()) {
                            if (isAnswered.element) {
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).alpha = 1f
                                val choiceContainer = choiceView.findViewById<LinearLayout>(R.id.choiceTKTView)
                                if (isCorrect) {
                                    choiceContainer.setBackgroundResource(R.drawable.template_tkt_active)
                                } else {
                                    choiceContainer.setBackgroundResource(R.drawable.template_tkt_correct)
                                }
                                // The flow layout uses setTextOrLineColor in answer-display mode
                                // and setTextColor below. Otherwise the styling follows the same
                                // rules as the plain-text choices.
                                choiceView.findViewById<RecyclerFlowLayout>(R.id.choiceTKTFlowContent).setTextOrLineColor(getFragmentColor(GenseeR.color.white))
                            } else {
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).setBackgroundResource(
                                    R.drawable.practice_choice_bg
                                )
                                choiceView.findViewById<RecyclerFlowLayout>(R.id.choiceTKTFlowContent).setTextOrLineColor(getFragmentColor(R.color.colorPrimary))
                            }
                        } else {
                            if (isAnswered.element) {
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).alpha = 0.4f
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).setBackgroundResource(
                                    R.drawable.practice_choice_bg
                                )
                                choiceView.findViewById<RecyclerFlowLayout>(R.id.choiceTKTFlowContent).setTextColor(getFragmentColor(R.color.colorPrimary))
                            } else {
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).alpha = 1f
                            }
                            choiceView.setOnClickListener {
                                isAnswered.element = !isAnswered.element
                                choiceView.findViewById<LinearLayout>(R.id.choiceTKTView).alpha = if (isAnswered.element) 0.4f else 1.0f
                                onChoiceToggled(isAnswered.element, pairsView.findViewById<RecyclerFlowLayout>(R.id.tktFlowContentView), index)
                            }
                        }
                    }
                }

                // Adds one analysis view per child, showing its correct choice, the formatted user
                // analysis and any reviews.
                if(isAnswerDisplay()){
                    items.split("|").let {
                        children?.forEachIndexed { index, item ->
                            val ansView = LayoutInflater.from(getContext()).inflate(R.layout.template_tkt_answer, null)
                            ansView.findViewById<View>(R.id.analysisBottomView).setGone()
                            normalView.findViewById<LinearLayout>(R.id.dragSecondContent).addView(ansView)
                            ansView.findViewById<LinearLayout>(R.id.analysisLayout).show2()

                            try{
                                // A non-numeric answer falls back to choice 0.
                                val answer = item.answer.toIntOrNull() ?: 0
                                var answerString = ""
                                // When participles.items has an entry for the answer, that choice
                                // is drawn as a flow prefixed with "n. ". Otherwise the text comes
                                // from the split items string.
                                if((participles?.items?.size ?: 0) > answer){
                                    participles?.items?.get(answer)?.let {
                                        val participles = ArrayList<Participle>()
                                        participles.add(Participle(word = "${index + 1}. "))
                                        participles.addAll(it)
                                        ansView.findViewById<RecyclerFlowLayout>(R.id.analysisKeyFlowContent).setParticiples(participles,isAnswerDisplay(),sentenceFont(),flowOptionClickListener = {
                                                cardView, flowItem -> WordPopupHelper.showFlowWordPopup(cardView, flowItem, diff(), nd())
                                        })
                                    }
                                }else{
                                    // `it` here is the split items list from the outer let,
                                    // because the inner let that shadows it is only in the other
                                    // branch. An index past its end throws and is caught below.
                                    answerString = "${index + 1}. " + it[answer]
                                    ansView.findViewById<KeyWordTextView>(R.id.analysisKeyContent).setKeyWordText(answerString,isAnswerDisplay(),false)
                                    ansView.findViewById<KeyWordTextView>(R.id.analysisKeyContent).show2()
                                }
                            }catch (ex: java.lang.Exception){
                                ex.printStackTrace()
                            }
                            ansView.findViewById<TextView>(R.id.analysisUser).text =
                                Html.fromHtml(analysisFormat(context, item))
                            ansView.findViewById<TextView>(R.id.analysisUser).show2()

                            // Clears the child's participle reviews before the check. The
                            // condition then depends only on item.reviews, and setReviews gets
                            // null as its second argument.
                            item.participles?.reviews = null

                            if (!item.reviews.isNullOrEmpty() || (item.participles?.reviews != null && item.participles?.reviews?.isNotEmpty() == true)) {
                                // Reviews are shown only when the base class allows it.
                                if (canShowReviews()) {
                                    ansView.findViewById<TextView>(R.id.analysisMsg).show2()
                                    ansView.findViewById<AnalysisReView>(R.id.analysisReView).show2()
                                    ansView.findViewById<AnalysisReView>(R.id.analysisReView).setReviews(item.reviews,item.participles?.reviews,sentenceFont(),diff(),nd())
                                }
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * The item is finished when every child has a saved answer whose result is not -1; any result
     * of 0 sets error. With a null exercise or no children, finish stays true and the end events
     * are still posted. Example: results [1, 0] outside the wrong book reload a new TKTFragment
     * after 200ms. Results [1, 1] reload only when shouldRepeat() is true, and otherwise post
     * NextEvent.
     */
    private fun checkResultFinished(){
        var finish = true
        var error = false
        currentExercise()?.children?.forEach { item ->
            if (item.userAnswer == null || item.userAnswer?.res == -1) {
                finish = false
            } else if (item.userAnswer?.res == 0) {
                error = true
            }
        }
        if (finish) {
            postEvent(TestItemEndEvent())
            if (!isWrongBookDisplay() && error) {
                runAfterDelay(200) {
                    switchFragment(TKTFragment())
                }
            } else if (shouldRepeat() && !isWrongBookDisplay()) {
                runAfterDelay(200) {
                    switchFragment(TKTFragment())
                }
            } else {
                postEvent(NextEvent())
            }
        }
    }

    /**
     * An empty participle subject means the text variant, where fillBlank toggles the choice's
     * letter by its own rules and ignores `selected`. Otherwise the flow layout handles the
     * choice.
     */
    private fun onChoiceToggled(selected: Boolean, flowLayout: RecyclerFlowLayout, selectedIndex: Int){
        if(currentExercise()?.participles?.subject.isNullOrEmpty()){
            fillBlank(selectedIndex, latter[selectedIndex])
        }else{
            onChoiceSelected(selected, flowLayout, selectedIndex)
        }
    }

    /**
     * toggleChoice returns the index of the child slot it changed, or a negative value, in which
     * case nothing is saved. Example: selecting choice 2 into slot 1 whose answer is "2" saves
     * ("2", 1). Deselecting saves ("", -1).
     */
    private fun onChoiceSelected(selected: Boolean, flowLayout: RecyclerFlowLayout, selectedIndex: Int) {
        val flowItem = latter[selectedIndex]
        val newIndex = flowLayout.toggleChoice(selected, selectedIndex, flowItem)
        if(newIndex >= 0){
            currentExercise()?.apply {
                children?.get(newIndex)?.apply {
                    val tempAns = if(selected) selectedIndex.toString() else ""
                    val tempRes = if(selected) { if(answer == selectedIndex.toString()) 1 else 0 } else -1
                    saveUserAnswerWithCallback(this, tempAns,tempRes)
                }
            }
        }
        // Runs even when no slot changed.
        checkResultFinished()
    }

    /**
     * Every choice gets the plain background and primary text color again. A choice is dimmed to
     * 40% when any blank's tag equals its index, and shown at full opacity otherwise.
     */
    private fun refreshChoiceStyles() {
        for ((index, choiceView) in choiceViews.withIndex()) {
            val isBlankFilled = blankViews.map { it.tag as Int }.any { it > -1 && it == index }
            choiceView.setBackgroundResource(R.drawable.practice_choice_bg)
            choiceView.findViewById<KeyWordTextView>(R.id.choiceTKTContent).setTextColor(getFragmentColor(R.color.colorPrimary))
            choiceView.alpha = if (isBlankFilled) 0.4f else 1.0f
        }
    }

    /**
     * The cache is emptied with the view hierarchy so later lookups search the new views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
