/*
 * Builds a practice screen for a parent exercise whose shared subject, question, audio, image and
 * option set serve several child questions. initTemplate inflates a two-pane draggable layout,
 * renders the parent content and picks an option adapter by typeConfig.option, then initModelItems
 * builds one row per child. When the parent has options, each row shows a letter box, and
 * currentExerciseIndex and answerLetterViews track which row takes the next pick. Otherwise each
 * row gets its own OptionsLayout. Picks from the image grid and from per-row OptionsLayouts go
 * through onOptionChosen, which saves the answer, moves audio and scrolling on, and ends the topic
 * once no child is left unanswered.
 */
package com.norrizo.core.fragment

import com.norrizo.comm.loadImageFragmentWithBase
import com.norrizo.comm.analysisFormat
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import app.drawable.DrawableHelper

import com.norrizo.AudioBaseActivity
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.postEvent
import com.norrizo.comm.postEventDelayed
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.show2
import com.norrizo.core.PracticeActivity
import com.norrizo.core.adapter.SubjectImageAdapter
import com.norrizo.core.adapter.SubjectTextAdapter
import com.norrizo.core.view.OptionsLayout
import com.norrizo.event.AudioUpdateEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.PlaySpeedEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.playui.AudioMainLayout
import com.norrizo.playui.AudioSmallLayout
import dialog.WordPopupHelper
import com.norrizo.view.AnalysisReView
import com.norrizo.view.KeyWordTextView
import com.norrizo.view.MyGridView
import com.norrizo.view.MyListView
import com.norrizo.view.MyRoundedImageView
import com.norrizo.view.flow.RecyclerFlowLayout

import mb.DragTouchListener

import q9.PracticeHost

import util.DensityUtil

import util.AppState

/**
 * Uses rootView, footerView, audioPlayList, the audio and image base paths, currentExercise and
 * the mode checks from BaseTopicFragment.
 */
class DXZFragment : BaseTopicFragment() {

    /**
     * Index into answerLetterViews of the highlighted row that takes the next letter pick;
     * onOptionChosen scrolls relative to this row. It starts at 0, so the first child is
     * highlighted when rows are first built.
     */
    private var currentExerciseIndex = 0
    /**
     * Filled only when the parent has no options, one per child row; onOptionChosen resets all of
     * them once every child is answered.
     */
    private val optionsLayouts = ArrayList<OptionsLayout>()
    /**
     * Every child row, in the order of model.children, so a list index equals a child index. In
     * image mode a row's tag holds the picked option position, and null means the row has no pick.
     */
    private val answerLetterViews = ArrayList<View>()

    /**
     * Lazy, so context is read on first use; the radius is 12dp, or 12 raw pixels if the fragment
     * has no context. This is the letter box of the current row.
     */
    private val boxSelectDrawable: Drawable by lazy {
        DrawableHelper.roundedSolid("#C8E2F9", context?.let { DensityUtil.dpToPx(it, 12f).toFloat() } ?: 12f)
    }
    /**
     * Letter box of every row that is not current.
     */
    private val boxDefaultDrawable: Drawable by lazy {
        DrawableHelper.roundedSolid("#E5E9EB", context?.let { DensityUtil.dpToPx(it, 12f).toFloat() } ?: 12f)
    }
    /**
     * Review-mode letter box for a child whose saved res is 1.
     */
    private val boxSuccessDrawable: Drawable by lazy {
        DrawableHelper.roundedSolid("#5CD47A", context?.let { DensityUtil.dpToPx(it, 12f).toFloat() } ?: 12f)
    }
    /**
     * Review-mode letter box for a child whose saved res is 0.
     */
    private val boxErrorDrawable: Drawable by lazy {
        DrawableHelper.roundedSolid("#F76B7B", context?.let { DensityUtil.dpToPx(it, 12f).toFloat() } ?: 12f)
    }
    /**
     * Row background behind the current row; the other rows get transparent.
     */
    private val highlightColor = Color.parseColor("#E4EFF9")

    /**
     * Kept only in image mode, so clearAnswerSelection can clear the tile of a removed pick.
     */
    private var imageAdapter: SubjectImageAdapter? = null

    /**
     * Gives the base class a fresh instance; finishModelIfAnswered also swaps in a new DXZFragment
     * to rebuild the topic.
     */
    override fun createInstance(): BaseTopicFragment = DXZFragment()

    override fun initTemplate(item: Exercise?) {
        if (item == null) return
        // Inflating and the adapters need a context, so nothing is built without one.
        val ctx = context ?: return
        (activity as? PracticeActivity)?.setNavigationEnabled(true)

        // Cleared before the main player registers, so main audio entries come first and
        // mainAudioCount marks where child entries begin.
        audioPlayList.clear()
        // With parent options, the subject goes into the second pane and child rows into the
        // first; without them, the reverse.
        val hasItems = item.items.isNullOrEmpty().not()
        val templateView = LayoutInflater.from(context).inflate(R.layout.red_point_with_dxz, null)
        rootView.findViewById<LinearLayout>(R.id.contentLayout).addView(templateView)

        val dragTouchListener = DragTouchListener(
            templateView.findViewById(R.id.dragLayout),
            templateView.findViewById(R.id.dragFirstLayout),
            templateView.findViewById(R.id.dragSecondLayout)
        )
        templateView.findViewById<ImageView>(R.id.drag).setOnTouchListener(dragTouchListener)

        // Waits until the first pane's content is measured. If it is shorter than its container,
        // the drag listener is capped at that height. The listener removes itself so it runs once,
        // and returns true so the frame still draws.
        templateView.findViewById<LinearLayout>(R.id.dragFirstContent).viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    templateView.findViewById<LinearLayout>(R.id.dragFirstContent).viewTreeObserver.removeOnPreDrawListener(this)
                    val height = templateView.findViewById<LinearLayout>(R.id.dragFirstContent).height
                    if (height < templateView.findViewById<RelativeLayout>(R.id.dragFirstLayout).height) {
                        dragTouchListener.setHeight(height)
                    }
                    return true
                }
            }
        )

        val subjectView = LayoutInflater.from(context).inflate(R.layout.item_red_point_with_dxz, null)
        if (hasItems) {
            templateView.findViewById<LinearLayout>(R.id.dragSecondContent).addView(subjectView)
        } else {
            templateView.findViewById<LinearLayout>(R.id.dragFirstContent).addView(subjectView)
        }

        // A hidden subject still shows in review mode. Split words in participles take precedence
        // over plain text.
        if (item.subjectHide == 0 || isReviewMode()) {
            if (!item.subject.isNullOrEmpty() || !item.participles?.subject.isNullOrEmpty()) {
                if (item.participles?.subject.isNullOrEmpty()) {
                    var text = item.subject.orEmpty()
                    var index = 0
                    // Each [n] marker becomes a coloured blank numbered from item.number, or from
                    // 1 when item.number is 0 or less. With number 5, "a [1] b [2]" gives [5] and
                    // [6]. The braces stand in for brackets so the inserted text cannot match the
                    // regex again and loop forever; they are turned back into brackets after the
                    // loop.
                    while (text.contains(Regex("\\[\\d+\\]"))) {
                        text = text.replaceFirst(Regex("\\[\\d+\\]"), "<font color='#2E8BFF'>" + "{l#}" + (if (item.number > 0) item.number + index else index + 1) + "{r#}" + "</font>")
                        index++
                    }
                    text = text.replace("{l#}", "[").replace("{r#}", "]")
                    renderText(subjectView.findViewById(R.id.dxzSubjectLayout), text)
                } else {
                    subjectView.findViewById<RecyclerFlowLayout>(R.id.dxzSubjectFlowLayout).bind(item.participles?.subject!!, isReviewMode(), false, adapterCallback = { view, wordItem ->
                        WordPopupHelper.showFlowWordPopup(view, wordItem, getTextColor(), getAccentColor())
                    })
                }
            }
        }

        // The parent question frame is shown only when there is question text to show.
        if (item.questionHide == 0 || isReviewMode()) {
            if (!item.question.isNullOrEmpty() || !item.participles?.question.isNullOrEmpty()) {
                templateView.findViewById<FrameLayout>(R.id.dxzQuestionLayoutParent).show2()
                if (item.participles?.question.isNullOrEmpty()) {
                    renderText(subjectView.findViewById(R.id.dxzQuestionLayout), item.question ?: "")
                } else {
                    subjectView.findViewById<RecyclerFlowLayout>(R.id.dxzQuestionFlowLayout).bind(item.participles?.question!!, isReviewMode(), false, adapterCallback = { view, wordItem ->
                        WordPopupHelper.showFlowWordPopup(view, wordItem, getTextColor(), getAccentColor())
                    })
                }
            }
        }

        // The player gets !isExamMode() and the shared audioPlayList; the list size afterward
        // becomes mainAudioCount.
        templateView.findViewById<AudioMainLayout>(R.id.audioView).setupAudio(audioBasePath, item.audio, !isExamMode(), true, audioPlayList)
        val mainAudioCount = audioPlayList.size

        if (!item.image.isNullOrEmpty()) {
            loadImageFragmentWithBase(imageBasePath, item.image, subjectView.findViewById<MyRoundedImageView>(R.id.dxzImage))
            subjectView.findViewById<MyRoundedImageView>(R.id.dxzImage).show2()
        }

        val scrollView: NestedScrollView
        val content: LinearLayout
        val optionCount: Int

        // With no parent options, optionCount 0 makes each child row build its own OptionsLayout,
        // and rows go into the second pane.
        if (item.items.isNullOrEmpty() && item.participles?.items.isNullOrEmpty()) {
            scrollView = templateView.findViewById(R.id.dragSecondLayout)
            content = templateView.findViewById(R.id.dragSecondContent)
            optionCount = 0
        } else {
            // Options are the "|"-separated parts of items. selectedList holds one false per entry
            // of participles.items when that list is non-empty, otherwise one per option.
            val optionsList = ArrayList(item.items.split("|"))
            val selectedList = ArrayList<Boolean>()
            for (i in item.participles?.items?.takeIf { it.isNotEmpty() } ?: optionsList) {
                selectedList.add(false)
            }

            // Image options: the callback runs on each tile tap and returns whether the tile ends
            // up selected.
            if (item.typeConfig.option == 4) {
                val adapter = SubjectImageAdapter(ctx, AppState.latterList, optionsList, imageBasePath) { position, imageView, path ->
                    var isSelected = false
                    if (!isReviewMode()) {
                        if (currentExerciseIndex >= 0 && currentExerciseIndex < answerLetterViews.size) {
                            // If some row already holds this option, the tap removes it. That row
                            // is cleared, its child answer is saved as -1, and it becomes current.
                            val letterView = answerLetterViews.firstOrNull { it.tag == position }
                            if (letterView != null) {
                                val childIndex = answerLetterViews.indexOf(letterView)
                                letterView.findViewById<TextView>(R.id.answerLatterView).text = ""
                                letterView.tag = null
                                val client = item.children?.get(childIndex)
                                client?.let {
                                    it.userAnswer = null
                                    onOptionChosen(templateView.findViewById(R.id.dragFirstScrollView), it, null, -1, mainAudioCount + childIndex)
                                }
                                currentExerciseIndex = childIndex
                                isSelected = false
                            } else {
                                // Otherwise the option fills the current row, but only if that row
                                // is still empty.
                                val existingView = answerLetterViews[currentExerciseIndex]
                                if (existingView.tag == null) {
                                    existingView.findViewById<TextView>(R.id.answerLatterView).text = AppState.latterList[position]
                                    existingView.tag = position
                                    // The highlight moves to the next empty row before saving, so
                                    // onOptionChosen scrolls to that row. The audio index points
                                    // at that row's entry, or past the last entry when nextIndex
                                    // is 0.
                                    val nextIndex = findFirstUnansweredIndex()
                                    val oldIndex = currentExerciseIndex
                                    if (nextIndex >= 0) currentExerciseIndex = nextIndex
                                    item.children?.get(oldIndex)?.let {
                                        onOptionChosen(templateView.findViewById(R.id.dragFirstScrollView), it, null, position, if (nextIndex > 0) mainAudioCount + nextIndex else audioPlayList.size)
                                    }
                                }
                                isSelected = true
                            }
                            // Repaints every row so that only the current one keeps the highlight.
                            answerLetterViews.forEachIndexed { index, view ->
                                if (index == currentExerciseIndex) {
                                    view.findViewById<TextView>(R.id.answerLatterView).background = boxSelectDrawable
                                    view.setBackgroundColor(highlightColor)
                                } else {
                                    view.findViewById<TextView>(R.id.answerLatterView).background = boxDefaultDrawable
                                    view.setBackgroundColor(0)
                                }
                            }
                        }
                    } else if (imageView != null) {
                        // Review mode only loads the tile image.
                        context?.let {
                            it.loadImage(path, imageView)
                        }
                    }
                    // True after a fill, and also when the current row was already full; false
                    // after a removal.
                    return@SubjectImageAdapter isSelected
                }
                imageAdapter = adapter
                subjectView.findViewById<MyGridView>(R.id.dxzGridView).adapter = adapter
                subjectView.findViewById<MyGridView>(R.id.dxzGridView).show2()
            } else if (item.typeConfig != null && item.typeConfig.option != 3) {
                subjectView.findViewById<MyListView>(R.id.dxzListView).adapter = SubjectTextAdapter(ctx, isReviewMode(), AppState.latterList, optionsList, selectedList, item.participles?.items, getTextColor(), getAccentColor())
                subjectView.findViewById<MyListView>(R.id.dxzListView).show2()
            } else {
                subjectView.findViewById<MyGridView>(R.id.dxzGridView).adapter = SubjectTextAdapter(ctx, isReviewMode(), AppState.latterList, optionsList, selectedList, item.participles?.items, getTextColor(), getAccentColor())
                subjectView.findViewById<MyGridView>(R.id.dxzGridView).show2()
            }
            optionCount = optionsList.size
            scrollView = templateView.findViewById(R.id.dragFirstScrollView)
            content = templateView.findViewById(R.id.dragFirstContent)
        }

        // Rows go into the pane picked above. The footer then goes last in the second pane, after
        // whatever that pane holds.
        initModelItems(item, scrollView, content, optionCount)
        templateView.findViewById<LinearLayout>(R.id.dragSecondContent).addView(footerView)
    }

    private fun findFirstUnansweredIndex(): Int {
        var unansweredIndex = -1
        answerLetterViews.forEachIndexed { index, view ->
            if (index > currentExerciseIndex && view.tag == null && unansweredIndex == -1) {
                unansweredIndex = index
            }
        }
        if (unansweredIndex == -1) {
            unansweredIndex = answerLetterViews.indexOfFirst { it.tag == null }
        }
        // Falls back to 0 when every row is filled.
        return if (unansweredIndex != -1) unansweredIndex else 0
    }

    // Returns true while a child is still unanswered; once all are answered, moves on and returns false.
    private fun finishModelIfAnswered(model: Exercise?): Boolean {
        if (model == null) return false
        // A child counts as answered once its saved ans is non-empty.
        val hasUnanswered = model.children?.any { it.userAnswer?.ans.isNullOrEmpty() } == true
        if (!hasUnanswered) {
            // Drops the queued audio and stops playback before leaving the topic.
            audioPlayList.clear()
            (activity as? AudioBaseActivity)?.stopAudio()
            val hasWrongAnswer = model.children?.any { it.userAnswer?.res == 0 } == true
            // Outside exam mode, any wrong child rebuilds the topic. Otherwise exam or non-repeat
            // mode posts NextEvent, and repeat mode rebuilds.
            if (hasWrongAnswer && !isExamMode()) {
                replaceFragment(DXZFragment())
            } else if (!isRepeatMode() || isExamMode()) {
                postEvent(NextEvent())
            } else {
                replaceFragment(DXZFragment())
            }
            (activity as? PracticeHost)?.onTopicEnd(topicIndex)
            postEvent(TestItemEndEvent())
        }
        return hasUnanswered
    }

    /**
     * Builds one row per child into content, wiring selection, audio, numbering, answer display
     * and review analysis. optionCount decides between letter boxes and per-row options.
     */
    private fun initModelItems(model: Exercise, scrollView: NestedScrollView, content: LinearLayout, optionCount: Int) {
        val ctx = context ?: return
        try {
            if (context == null) return
            // Child audio indexes start after every entry already queued, so child k uses
            // baseIndex + k.
            val baseIndex = audioPlayList.size
            model.children?.forEachIndexed { index, item ->
                val itemView = LayoutInflater.from(ctx).inflate(R.layout.item_red_point_with_dxz_list, null)
                content.addView(itemView)
                val dp = DensityUtil.dpToPx(20f)
                itemView.findViewById<LinearLayout>(R.id.analysisLayout).setPadding(dp, dp, dp, dp)
                itemView.findViewById<View>(R.id.analysisBottomView).setGone()
                // Tapping a row, or its audio control, makes that row current and empties it.
                itemView.setOnClickListener {
                    clearAnswerSelection(itemView, index, item)
                }

                if (!item.audio.isNullOrEmpty()) {
                    itemView.findViewById<AudioSmallLayout>(R.id.audioSmallView).setup(index + baseIndex, audioBasePath, item.audio, !isExamMode() || isAudioDisabled(), false, audioPlayList) {
                        clearAnswerSelection(itemView, index, item)
                    }
                } else {
                    itemView.findViewById<AudioSmallLayout>(R.id.audioSmallView).setGone()
                }

                // The title is offset by the parent number. With model.number 5, child numbers 1
                // and 2 show "5." and "6."; with 0 they show their own numbers.
                itemView.findViewById<KeyWordTextView>(R.id.modelTitle).text = if (model.number > 0) "${model.number + item.number - 1}." else "${item.number}."
                // The question is hidden when questionHide is set outside review mode, or when
                // both question sources are empty.
                if ((item.questionHide == 0 || isReviewMode()).not() || (item.question.isNullOrEmpty() && item.participles?.question.isNullOrEmpty())) {
                    itemView.findViewById<KeyWordTextView>(R.id.modelQuestion).setGone()
                    itemView.findViewById<RecyclerFlowLayout>(R.id.modelQuestionFlowLayout).setGone()
                } else  {
                    if (item.participles?.question.isNullOrEmpty()) {
                        itemView.findViewById<KeyWordTextView>(R.id.modelQuestion).setKeyWordText(item.question ?: "", isReviewMode())
                        itemView.findViewById<KeyWordTextView>(R.id.modelQuestion).show2()
                    } else {
                        itemView.findViewById<RecyclerFlowLayout>(R.id.modelQuestionFlowLayout).bind(item.participles?.question!!, isReviewMode(), isShowAnswerDetail(), adapterCallback = { view, wordItem ->
                            WordPopupHelper.showFlowWordPopup(view, wordItem, getTextColor(), getAccentColor())
                        })
                    }
                }

                // The same rule for the subject, which is only filled in, never hidden.
                if ((item.subjectHide == 0 || isReviewMode()).not() || (item.subject.isNullOrEmpty() && item.participles?.subject.isNullOrEmpty())) {
                } else {
                    if (item.participles?.subject.isNullOrEmpty()) {
                        itemView.findViewById<LinearLayout>(R.id.modelContentLayout).show2()
                        renderText(itemView.findViewById(R.id.modelContentLayout), item.subject)
                    } else {
                        itemView.findViewById<RecyclerFlowLayout>(R.id.modelContentFlowLayout).bind(item.participles?.subject!!, isReviewMode(), isShowAnswerDetail(), adapterCallback = { view, wordItem ->
                            WordPopupHelper.showFlowWordPopup(view, wordItem, getTextColor(), getAccentColor())
                        })
                    }
                }

                // Letter-box mode: the current row is highlighted, except in review mode.
                if (optionCount > 0) {
                    itemView.findViewById<TextView>(R.id.answerLatterView).show2()
                    var color = Color.TRANSPARENT
                    if (index == currentExerciseIndex && !isReviewMode()) {
                        itemView.findViewById<TextView>(R.id.answerLatterView).background = boxSelectDrawable
                        color = highlightColor
                    } else {
                        itemView.findViewById<TextView>(R.id.answerLatterView).background = boxDefaultDrawable
                    }
                    itemView.setBackgroundColor(color)
                    // Restores a saved pick by turning ans into an index of AppState.latterList.
                    if (item.userAnswer != null) {
                        val letterIndex = item.userAnswer?.ans?.toIntOrNull() ?: -1
                        if (letterIndex >= 0) {
                            itemView.findViewById<TextView>(R.id.answerLatterView).text = AppState.latterList[letterIndex]
                        }
                    }
                } else {
                    // Per-row options are split from the child's own items and preselected from
                    // its saved answer.
                    itemView.findViewById<OptionsLayout>(R.id.modelListView).show2()
                    val options = ArrayList(item.items.split("|"))
                    optionsLayouts.add(itemView.findViewById<OptionsLayout>(R.id.modelListView))
                    itemView.findViewById<OptionsLayout>(R.id.modelListView).setIndex(item.userAnswer?.ans?.toIntOrNull() ?: -1)
                    itemView.findViewById<OptionsLayout>(R.id.modelListView).setSelectStatus(true)
                    itemView.findViewById<OptionsLayout>(R.id.modelListView).bind(isReviewMode(), isExamMode(), item.answer.toInt(), AppState.latterList, options, item.participles?.items, textColor = getTextColor(), accentColor = getAccentColor())
                    if (isReviewMode().not()) {
                        itemView.findViewById<OptionsLayout>(R.id.modelListView).setClickBack { position ->
                            currentExerciseIndex = index
                            // Passes the next child's audio index. With one main entry, a pick on
                            // child 0 queues index 2, which is child 1's entry.
                            onOptionChosen(scrollView, item, itemView.findViewById<OptionsLayout>(R.id.modelListView), position, baseIndex + index + 1)
                        }
                    }
                }

                // Added in child order, so the image callback can map a row index back to
                // item.children.
                answerLetterViews.add(itemView)

                // Review mode colours the letter box by the saved res: 0 error, 1 success,
                // anything else unchanged.
                if (isReviewMode()) {
                    if (item.userAnswer != null) {
                        if (item.userAnswer?.res == 0) {
                            itemView.findViewById<TextView>(R.id.answerLatterView).setTextColor(Color.WHITE)
                            itemView.setBackgroundColor(Color.TRANSPARENT)
                            itemView.findViewById<TextView>(R.id.answerLatterView).background = boxErrorDrawable
                        } else if (item.userAnswer?.res == 1) {
                            itemView.findViewById<TextView>(R.id.answerLatterView).setTextColor(Color.WHITE)
                            itemView.setBackgroundColor(Color.TRANSPARENT)
                            itemView.findViewById<TextView>(R.id.answerLatterView).background = boxSuccessDrawable
                        }
                    }

                    itemView.findViewById<LinearLayout>(R.id.analysisLayout).show2()
                    itemView.findViewById<TextView>(R.id.analysisUser).text = Html.fromHtml(analysisFormat(ctx, item))
                    itemView.findViewById<TextView>(R.id.analysisUser).show2()

                    // Split reviews are dropped, so only the plain reviews text can show below.
                    if (item.participles?.reviews != null) item.participles?.reviews = null
                    if (item.reviews.isNullOrEmpty() && item.participles?.reviews.isNullOrEmpty()) {
                        // no analysis message
                    } else if (isAnalysisEnabled()) {
                        itemView.findViewById<View>(R.id.analysisMsg).show2()
                        itemView.findViewById<AnalysisReView>(R.id.analysisReView).show2()
                        // Newlines become HTML breaks, because the reviews text is rendered as
                        // HTML.
                        itemView.findViewById<AnalysisReView>(R.id.analysisReView).showReviews(item.reviews?.replace("\n", "<br>"), item.participles?.reviews, isShowAnswerDetail(), textColor = getTextColor(), accentColor = getAccentColor())
                    }
                }
            }
        } catch (e: Exception) {
            // A failure stops building further rows; rows already added stay on screen.
            e.printStackTrace()
        }
    }

    /**
     * Empties a row and makes it current. It does nothing in review mode.
     */
    private fun clearAnswerSelection(view: View, index: Int, item: Exercise) {
        if (isReviewMode()) return
        if (currentExerciseIndex >= 0 && currentExerciseIndex < answerLetterViews.size) {
            val selectedView = answerLetterViews[currentExerciseIndex]
            selectedView.findViewById<TextView>(R.id.answerLatterView).background = boxDefaultDrawable
            selectedView.setBackgroundColor(Color.TRANSPARENT)
        }
        view.findViewById<TextView>(R.id.answerLatterView).text = ""
        // In image mode, the tag names the tile whose selected state must be cleared as well.
        val imageIndex = view.tag?.toString()?.toIntOrNull() ?: -1
        if (imageIndex >= 0) {
            imageAdapter?.clearItemState(imageIndex)
        }
        view.tag = null
        currentExerciseIndex = index
        // Only the in-memory answer is cleared and nothing is saved here; the child stays
        // unanswered until the next pick is saved.
        item.userAnswer = null
        view.findViewById<TextView>(R.id.answerLatterView).background = boxSelectDrawable
        view.setBackgroundColor(highlightColor)
    }

    /**
     * Saves pick p for child m, then queues the audio at nextIndex and scrolls toward the current
     * row. It then checks whether the whole topic is done.
     */
    private fun onOptionChosen(scrollView: NestedScrollView, m: Exercise, adapter: OptionsLayout?, p: Int, nextIndex: Int) {
        try {
            // Locked children ignore picks, except in exam mode.
            if (m.notEdit && !isExamMode()) return
            // Correct only when p equals the numeric answer: answer "2" with p 2 scores 1, and p
            // -1 from a removal scores 0.
            val isCorrect = if (p == m.answer.toInt()) 1 else 0
            saveUserAnswerWithCallback(m, p.toString(), isCorrect)
            adapter?.markSelected(p)
            // Resets the speed, then after 1000 ms posts the next audio index with the shared
            // list.
            if (!m.audio.isNullOrEmpty() && !isAudioDisabled()) {
                postEvent(PlaySpeedEvent(1.0f))
                postEventDelayed(AudioUpdateEvent(nextIndex, audioPlayList), 1000)
            }

            // After 300 ms, scrolls to the bottom edge of the current row, over 400.
            if (currentExerciseIndex >= 0 && currentExerciseIndex < answerLetterViews.size) {
                val targetView = answerLetterViews[currentExerciseIndex]
                runAfterDelay(300) {
                    DensityUtil.smoothScrollTo(scrollView, 0, targetView.y.toInt() + targetView.height, 400)
                }
            }

            // A false result means every child is answered. All children are then locked, every
            // per-row OptionsLayout is reset, and Next is enabled only if each child has res 1.
            if (!finishModelIfAnswered(currentExercise)) {
                var notAnsweredCorrectly = false
                currentExercise?.children?.forEach {
                    if (it.userAnswer?.res == 1) {
                    } else {
                        notAnsweredCorrectly = true
                    }
                    it.notEdit = true
                }
                optionsLayouts.forEach {
                    it.setSelectStatus(false)
                    it.reset()
                }
                setNextEnabled(notAnsweredCorrectly == false)
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so a failed save leaves the screen as it is.
            e.printStackTrace()
        }
    }
}
