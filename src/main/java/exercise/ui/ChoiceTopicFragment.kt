/*
 * Renders a multi-part choice exercise inside a two-pane draggable layout. One shared option set
 * is shown as an image grid, a list or a grid, depending on `typeConfig.option`, and each child
 * question either gets a letter slot filled from that set or carries its own option list.
 * `currentIndex` names the child that receives the next chosen option, and each child's root view
 * tag holds the option index assigned to it. Both are kept in step by the grid callback,
 * `selectChild` and `onOptionSelected`. Audio is registered in `audioList` in render order: the
 * parent clip first, then the children from `childAudioStart`. Once every child has an answer,
 * `checkUnanswered` moves on to the analysis or the next item.
 */
package exercise.ui

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.base.BasePlayActivity
import app.base.PracticeActivity2
import app.binding.BaseTopicBinding
import app.binding.DragChoiceModelBinding
import app.binding.SubjectDragBinding as SubjectTemplateDragBinding
import app.binding.SubjectTemplateDxzBinding
import adapter2.FlowLayoutAdapter
import adapter2.ImageGridAdapter
import app.drawable.DrawableHelper
import com.norrizo.bean.Exercise
import com.norrizo.comm.loadImageFragmentWithBase
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.core.PracticeActivity
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.core.view.OptionsLayout
import com.norrizo.event.AudioUpdateEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.PlaySpeedEvent
import com.norrizo.event.TestItemEndEvent
import dialog.SlideTouchListener
import dialog.WordPopupHelper
import util.DensityUtil
import util.AppState
import com.norrizo.comm.scrollToPosition
import com.norrizo.comm.dip2px
import com.norrizo.comm.analysisFormat

class ChoiceTopicFragment : BaseTopicFragment() {

    /**
     * Evaluated once, when the fragment is constructed, so this colour follows
     * `isFlagFromSettings` as it stands at that moment. In that mode the leading alpha byte makes
     * the highlight translucent.
     */
    private val selectedColor = Color.parseColor(if (isFlagFromSettings) "#60E4EFF9" else "#E4EFF9")
    private var gridAdapter: ImageGridAdapter? = null
    private val listViews = ArrayList<OptionsLayout>()
    private val itemBindings = ArrayList<DragChoiceModelBinding>()
    /**
     * Index into `itemBindings` of the child that receives the next option picked from the shared
     * grid. It starts at 0, so the first child is highlighted on the first render.
     */
    private var currentIndex = 0
    /**
     * Size of `audioList` when the children were rendered, so child `i` plays the clip at
     * `childAudioStart + i`.
     */
    private var childAudioStart = 0

    /**
     * Lazy, because `context` may be null at construction; the corner radius falls back to 12 raw
     * pixels when no context is attached yet.
     */
    private val selectedBackground by lazy {
        DrawableHelper.roundedSolid(if (isFlagFromSettings) "#4D3FA2FB" else "#C8E2F9", context?.let { DensityUtil.dpToPx(it, 12f).toFloat() }
            ?: 12f)
    }
    private val defaultBackground by lazy {
        DrawableHelper.roundedSolid(if (isFlagFromSettings) "#1E262F" else "#E5E9EB", context?.let { DensityUtil.dpToPx(it, 12f).toFloat() }
            ?: 12f)
    }
    private val correctBackground by lazy { DrawableHelper.roundedSolid(if (isFlagFromSettings) "#805CD47A" else "#5CD47A", context?.let { DensityUtil.dpToPx(it, 12f).toFloat() } ?: 12f) }
    private val wrongBackground by lazy { DrawableHelper.roundedSolid(if (isFlagFromSettings) "#80F76B7B" else "#F76B7B", context?.let { DensityUtil.dpToPx(it, 12f).toFloat() } ?: 12f) }

    override fun createAnalysisFragment(): BaseTopicFragment = ChoiceTopicFragment()

    override fun showExercise(model: Exercise?) {
        if (model == null) return
        val ctx = context ?: return
        val pv = activity as? PracticeActivity
        pv?.canShowVertical = true
        audioList.clear()
        val isImgOption = model.items.isNullOrEmpty()
        binding.contentLayout.removeAllViews()
        val audioLayoutBinding = SubjectTemplateDragBinding.inflate(
            LayoutInflater.from(binding.contentLayout.context),
            binding.contentLayout, false
        )
        binding.contentLayout.addView(audioLayoutBinding.root)
        val listener = SlideTouchListener(
            audioLayoutBinding.dragLayout,
            audioLayoutBinding.dragFirstLayout,
            audioLayoutBinding.dragSecondLayout
        )
        audioLayoutBinding.drag.setOnTouchListener(listener)
        // Runs once, before the first draw, and then unregisters itself. If the upper content is
        // shorter than its pane, the pane is shrunk to the content height so the drag handle
        // starts right below it. Returning true lets that frame draw.
        audioLayoutBinding.dragFirstContent.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                audioLayoutBinding.dragFirstContent.viewTreeObserver.removeOnPreDrawListener(this)
                if (audioLayoutBinding.dragFirstContent.height < audioLayoutBinding.dragFirstLayout.height) {
                    listener.resizeFirst(audioLayoutBinding.dragFirstContent.height)
                }
                return true
            }
        })

        // With text options the question part goes to the lower pane, otherwise to the upper one
        val dxzBinding = if (isImgOption) {
            SubjectTemplateDxzBinding.inflate(
                LayoutInflater.from(audioLayoutBinding.dragFirstContent.context),
                audioLayoutBinding.dragFirstContent, false
            ).also { audioLayoutBinding.dragFirstContent.addView(it.root) }
        } else {
            SubjectTemplateDxzBinding.inflate(
                LayoutInflater.from(audioLayoutBinding.dragSecondContent.context),
                audioLayoutBinding.dragSecondContent, false
            ).also { audioLayoutBinding.dragSecondContent.addView(it.root) }
        }

        // The subject is shown when it is not hidden, or always in analysis mode. Segmented
        // (participle) text takes priority over the plain string.
        if ((model.subjectHide == 0 || isAnalysis) && (!model.subject.isNullOrEmpty() || !model.participles?.subject.isNullOrEmpty())) {
            if (!model.participles?.subject.isNullOrEmpty()) {
                model.participles?.subject?.let { subject ->
                    dxzBinding.dxzSubjectFlowLayout.setParticipleData(subject, isAnalysis, false) { view, data ->
                        WordPopupHelper.showFlowWordPopup(view, data, sid, mid)
                    }
                }
            } else {
                // Each `[digits]` placeholder becomes a blue bracketed number, counting from
                // `model.number` when it is positive and from 1 otherwise. For example, "a [1] b
                // [2]" with number 5 becomes "[5]" and "[6]", and with number 0 it becomes "[1]"
                // and "[2]".
                var s = model.subject ?: ""
                var pos = 0
                // Temporary `{l#}`/`{r#}` markers stand in for the brackets during the loop,
                // because a literal "[5]" would match the pattern again and the loop would never
                // end. The brackets are restored only after the loop.
                while (s.contains(Regex("\\[\\d+\\]"))) {
                    val num = pos + 1
                    s = if (model.number > 0) {
                        s.replaceFirst(Regex("\\[\\d+\\]"), "<font color='#2E8BFF'>{l#}${model.number + pos}{r#}</font>")
                    } else {
                        s.replaceFirst(Regex("\\[\\d+\\]"), "<font color='#2E8BFF'>{l#}${num}{r#}</font>")
                    }
                    pos++
                }
                s = s.replace("{l#}", "[")
                s = s.replace("{r#}", "]")
                renderContent(dxzBinding.dxzSubjectLayout, s)
            }
        }

        if ((model.questionHide == 0 || isAnalysis) && (!model.question.isNullOrEmpty() || !model.participles?.question.isNullOrEmpty())) {
            dxzBinding.dxzQuestionLayoutParent.show2()
            if (!model.participles?.question.isNullOrEmpty()) {
                model.participles?.question?.let { question ->
                    dxzBinding.dxzQuestionFlowLayout.setParticipleData(question, isAnalysis, false) { view, data ->
                        WordPopupHelper.showFlowWordPopup(view, data, sid, mid)
                    }
                }
            } else {
                renderContent(dxzBinding.dxzQuestionLayout, model.question ?: "")
            }
        }

        // The parent audio is added to `audioList` before any child audio, which is why child
        // indices are offset by `childAudioStart`.
        dxzBinding.audioView.bindAudio(baseUrl, model.audio, !isExam, true, audioList)

        if (!model.image.isNullOrEmpty()) {
            loadImageFragmentWithBase(baseImageUrl, model.image ?: "", dxzBinding.dxzImage)
            dxzBinding.dxzImage.show2()
        }

        // Outside analysis, every child is unlocked again, so children that were locked by a
        // finished attempt (see `onOptionSelected`) can be answered anew.
        if (!isAnalysis) {
            model.children?.forEach { it.notEdit = false }
        }

        // With neither plain nor segmented items there is no shared option set. Children are
        // rendered in the lower pane with `optionCount` 0, so each shows its own option list, and
        // the method returns early.
        val list = if (model.items.isNullOrEmpty() && model.participles?.items.isNullOrEmpty()) {
            renderChildren(model, audioLayoutBinding.dragSecondLayout, audioLayoutBinding.dragSecondContent, 0)
            audioLayoutBinding.dragSecondContent.addView(getAnalysisView())
            return
        } else {
            // Options are pipe-separated: "a|b|c" gives three entries. This list's size later
            // tells `renderChildren` how many shared options exist.
            ArrayList<String>(model.items.split("|"))
        }
        val checkedList = ArrayList<Boolean>()
        // The checked-flags list has one false entry per option, counted from the segmented items
        // when present, else from the plain split.
        val items = model.participles?.items?.takeIf { it.isNotEmpty() } ?: list
        for (item in items) checkedList.add(false)
        // Option type 4 is the image grid. Its callback receives the option index, the tapped
        // image view and URL, and whether the option is now checked.
        if (model.typeConfig.option == 4) {
            gridAdapter = ImageGridAdapter(
                ctx,
                AppState.latterList,
                list,
                baseImageUrl
            ) { index, imageView, imageUrl, isChecked ->
                if (!isAnalysis) {
                    // An option can be assigned to only one child, so any child whose saved answer
                    // is this option loses it first.
                    model.children?.filter { it.userAnswer?.ans == index.toString() }?.forEach { it.userAnswer = null }
                    if (currentIndex in itemBindings.indices) {
                        // The child currently showing this option in its slot is cleared.
                        // `onOptionSelected` is then called with index -1, which saves nothing but
                        // still runs the audio, scroll and completion steps for the first
                        // unanswered child.
                        itemBindings.firstOrNull { it.root.tag == index }?.let { binding ->
                            binding.answerLatterView.text = ""
                            binding.root.tag = null
                            val idx = countAnswered()
                            model.children?.get(idx)?.let { m ->
                                onOptionSelected(audioLayoutBinding.dragFirstScrollView, m, null, -1, idx)
                            }
                        }
                        // A newly checked option goes into the current child's slot and tag. The
                        // audio index is `audioList.size` when `countAnswered` returns 0,
                        // otherwise that index.
                        if (isChecked) {
                            itemBindings[currentIndex].answerLatterView.text = AppState.latterList[index]
                            itemBindings[currentIndex].root.tag = index
                            val idx = countAnswered()
                            model.children?.get(currentIndex)?.let { m ->
                                if (idx <= 0) {
                                    onOptionSelected(audioLayoutBinding.dragFirstScrollView, m, null, index, audioList.size)
                                } else {
                                    onOptionSelected(audioLayoutBinding.dragFirstScrollView, m, null, index, idx)
                                }
                            }
                        }
                        // The highlight then jumps to the first child still without a tag. When
                        // all children have one, it returns to child 0.
                        currentIndex = countAnswered()
                        itemBindings.forEachIndexed { idx, binding ->
                            if (idx == currentIndex) {
                                binding.answerLatterView.background = selectedBackground
                                binding.root.setBackgroundColor(selectedColor)
                            } else {
                                binding.answerLatterView.background = defaultBackground
                                binding.root.setBackgroundColor(0x00000000)
                            }
                        }
                    }
                } else {
                    // In analysis mode, tapping an image opens it in the viewer instead of
                    // answering.
                    if (imageView != null) {
                        context?.openImageViewer(imageUrl, imageView)
                    }
                }
            }
            // Saved answers are re-checked in the grid so a returning user sees the options
            // already used.
            model.children?.forEach {
                it.userAnswer?.ans?.toIntOrNull()?.let { answer -> gridAdapter?.setChecked(answer) }
            }
            dxzBinding.dxzGridView.adapter = gridAdapter
            dxzBinding.dxzGridView.show2()
        } else if (model.typeConfig != null && model.typeConfig.option != 3) {
            dxzBinding.dxzListView.adapter =
                FlowLayoutAdapter(ctx, isAnalysis, AppState.latterList, list, checkedList, model.participles?.items,
                    sid, mid)
            dxzBinding.dxzListView.show2()
        } else {
            dxzBinding.dxzGridView.adapter =
                FlowLayoutAdapter(ctx, isAnalysis, AppState.latterList, list, checkedList, model.participles?.items,
                    sid, mid)
            dxzBinding.dxzGridView.show2()
        }

        // Rendering children with the option count turns on each child's letter slot, which is
        // filled from the shared options.
        renderChildren(model, audioLayoutBinding.dragFirstScrollView, audioLayoutBinding.dragFirstContent, list.size)

        audioLayoutBinding.dragSecondContent.addView(getAnalysisView())
    }

    /** Index of the first child without a chosen option, or 0 when every child has one. */
    private fun countAnswered(): Int {
        // The tag doubles as the "answered" mark. For example, tags [2, null, null] give 1, and
        // when every child is tagged the result is 0, not the size.
        val count = itemBindings.indexOfFirst { it.root.tag == null }
        return if (count >= 0) count else 0
    }

    /**
     * Returns true while some child is still unanswered; once all are answered,
     * moves on to the analysis or the next item.
     */
    private fun checkUnanswered(model: Exercise?): Boolean {
        // A child counts as unanswered when its answer string is null or empty. Only when none is
        // left do the side effects below run, and the method then returns false.
        if (model == null) return false
        val hasUnanswered = model.children?.any { it.userAnswer?.ans.isNullOrEmpty() } == true
        if (!hasUnanswered) {
            // Playback is cleared and stopped before leaving the item. In non-exam mode, the
            // analysis opens when any child is wrong (`res` 0) or when analysis is mandatory;
            // otherwise a `NextEvent` advances.
            audioList.clear()
            (activity as? BasePlayActivity)?.stopPlayback()
            val hasWrong = model.children?.any { it.userAnswer?.res == 0 } == true
            if (hasWrong && !isExam) {
                showAnalysisContent(ChoiceTopicFragment())
            } else if (mustShowAnalyze && !isExam) {
                showAnalysisContent(ChoiceTopicFragment())
            } else {
                postEvent(NextEvent())
            }
            (activity as? PracticeActivity2)?.onPageChanged(pageIndex)
            postEvent(TestItemEndEvent())
        }
        return hasUnanswered
    }

    private fun renderChildren(model: Exercise, scrollView: NestedScrollView, childRoot: LinearLayout, optionCount: Int) {
        val ctx = context ?: return
        try {
            if (context == null) return
            // `startIndex` is taken before child clips are added, so it is the `audioList`
            // position of the first child's clip. `audioList` grows as children bind their audio.
            val startIndex = audioList.size
            childAudioStart = startIndex
            // Each child view is inflated by calling the binding's static `inflate(LayoutInflater,
            // ViewGroup, Boolean)` through reflection, with `attachToParent` false, and then added
            // by hand.
            model.children?.forEachIndexed { index, m ->
                val childBinding = DragChoiceModelBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, LayoutInflater.from(childRoot.context), childRoot, false) as DragChoiceModelBinding
                childRoot.addView(childBinding.root)
                val pad = dip2px(20f)
                childBinding.layoutAnalysisLayout.analysisLayout.setPadding(pad, pad, pad, pad)
                childBinding.layoutAnalysisLayout.analysisBottomView.setGone()
                // Tapping a child, or finishing its audio callback, makes it the target for the
                // next shared option.
                childBinding.root.setOnClickListener {
                    selectChild(childBinding, index, m)
                }
                if (!m.audio.isNullOrEmpty()) {
                    childBinding.audioSmallView.bindOption(
                        startIndex + index,
                        baseUrl,
                        m.audio,
                        !isExam || isTest,
                        false,
                        audioList
                    ) {
                        selectChild(childBinding, index, m)
                    }
                } else {
                    childBinding.audioSmallView.setGone()
                }
                // Child numbers continue the parent numbering. With parent number 5, child number
                // 1 shows "5." and child 2 shows "6."; with a parent number of 0, the child's own
                // number is used.
                if (model.number > 0) {
                    childBinding.modelTitle.text = "${model.number + m.number - 1}."
                } else {
                    childBinding.modelTitle.text = "${m.number}."
                }
                if ((m.questionHide == 0 || isAnalysis) && (!m.question.isNullOrEmpty() || !m.participles?.question.isNullOrEmpty())) {
                    if (!m.participles?.question.isNullOrEmpty()) {
                        m.participles?.question?.let { question ->
                            childBinding.modelQuestionFlowLayout.setParticipleData(question, isAnalysis, isLocalPinyinSetting) { view, data ->
                                WordPopupHelper.showFlowWordPopup(view, data, sid, mid)
                            }
                        }
                    } else {
                        childBinding.modelQuestion.setRichText(m.question ?: "", isAnalysis, true)
                        childBinding.modelQuestion.show2()
                    }
                } else {
                    childBinding.modelQuestion.setGone()
                    childBinding.modelQuestionFlowLayout.setGone()
                }

                if ((m.subjectHide == 0 || isAnalysis) && (!m.subject.isNullOrEmpty() || !m.participles?.subject.isNullOrEmpty())) {
                    if (m.participles?.subject.isNullOrEmpty()) {
                        childBinding.modelContentLayout.show2()
                        renderContent(childBinding.modelContentLayout, m.subject ?: "")
                    } else {
                        m.participles?.subject?.let { subject ->
                            childBinding.modelContentFlowLayout.setParticipleData(subject, isAnalysis, isLocalPinyinSetting) { view, data ->
                                WordPopupHelper.showFlowWordPopup(view, data, sid, mid)
                            }
                        }
                    }
                }

                // With shared options, the child shows a letter slot. A saved numeric answer is
                // restored as its letter and stored in the tag, so `countAnswered` treats the
                // child as done.
                if (optionCount > 0) {
                    childBinding.answerLatterView.show2()
                    if (index == currentIndex && !isAnalysis) {
                        childBinding.answerLatterView.background = selectedBackground
                        childBinding.root.setBackgroundColor(selectedColor)
                    } else {
                        childBinding.answerLatterView.background = defaultBackground
                        childBinding.root.setBackgroundColor(0x00000000)
                    }
                    if (m.userAnswer != null) {
                        val ansInt = m.userAnswer?.ans?.toIntOrNull() ?: -1
                        if (ansInt >= 0) {
                            childBinding.answerLatterView.text = AppState.latterList[ansInt]
                            childBinding.root.tag = ansInt
                        }
                    }
                } else {
                    // Without shared options, the child gets its own list, preselected from the
                    // saved answer (-1 for none). The list is also kept in `listViews` so it can
                    // be frozen when all children are answered.
                    childBinding.modelListView.show2()
                    val itemList = ArrayList<String>(m.items.split("|"))
                    listViews.add(childBinding.modelListView)
                    childBinding.modelListView.index = m.userAnswer?.ans?.toIntOrNull() ?: -1
                    childBinding.modelListView.selectStatus = true
                    // `m.answer.toInt()` throws on a non-numeric answer. The surrounding catch
                    // then stops rendering the remaining children.
                    childBinding.modelListView.setData(isAnalysis, isExam, m.answer.toInt(),
                        AppState.latterList, itemList, m.participles?.items, sid, mid)
                    if (!isAnalysis) {
                        // A pick in a child's own list makes that child current. It passes
                        // `startIndex + index + 1` as the audio index, the position of the
                        // following child's clip.
                        childBinding.modelListView.clickBack = { selectItem ->
                            currentIndex = index
                            onOptionSelected(scrollView, m, childBinding.modelListView, selectItem, startIndex + index + 1)
                        }
                    }
                }
                // Bindings are appended in child order, so an index into `itemBindings` equals the
                // child index.
                itemBindings.add(childBinding)
                if (isAnalysis) {
                    if (m.userAnswer != null) {
                        if (m.userAnswer?.res == 0) {
                            // -0x1 is 0xFFFFFFFF, opaque white text. The slot is green for `res` 1
                            // and red for `res` 0; other results keep the default look.
                            childBinding.answerLatterView.setTextColor(-0x1)
                            childBinding.root.setBackgroundColor(0x00000000)
                            childBinding.answerLatterView.background = wrongBackground
                        } else if (m.userAnswer?.res == 1) {
                            childBinding.answerLatterView.setTextColor(-0x1)
                            childBinding.root.setBackgroundColor(0x00000000)
                            childBinding.answerLatterView.background = correctBackground
                        }
                    }
                    childBinding.layoutAnalysisLayout.analysisLayout.show2()
                    childBinding.layoutAnalysisLayout.analysisUser.text = Html.fromHtml(analysisFormat(ctx, m))
                    childBinding.layoutAnalysisLayout.analysisUser.show2()
                    // Segmented reviews are dropped first, so only the plain `reviews` text
                    // decides whether an explanation is shown. Children without it skip to the
                    // next iteration.
                    m.participles?.reviews = null
                    if ((m.reviews.isNullOrEmpty() && m.participles?.reviews.isNullOrEmpty())) return@forEachIndexed
                    if (isShowAnalysisExplanation) {
                        childBinding.layoutAnalysisLayout.analysisMsg.show2()
                        childBinding.layoutAnalysisLayout.analysisReView.show2()
                        childBinding.layoutAnalysisLayout.analysisReView.showAnalysis(
                            m.reviews?.replace("\n", "<br>"), m.participles?.reviews,
                            isLocalPinyinSetting, sid, mid)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while rendering is only printed. Children added before the failure stay
            // on screen.
            e.printStackTrace()
        }
    }

    /** Makes the given child the one that receives the next chosen option. */
    private fun selectChild(childBinding: DragChoiceModelBinding, position: Int, m: Exercise) {
        // Selecting a child discards its answer: the slot text, the tag, the grid check mark and
        // `userAnswer` are all cleared. The highlight then moves from the old current child to
        // this one.
        if (!isAnalysis) {
            if (currentIndex in itemBindings.indices) {
                itemBindings[currentIndex].answerLatterView.background = defaultBackground
                itemBindings[currentIndex].root.setBackgroundColor(0x00000000)
            }
            childBinding.answerLatterView.text = ""
            val prevIndex = childBinding.root.tag?.toString()?.toIntOrNull() ?: -1
            if (prevIndex >= 0) gridAdapter?.setUnchecked(prevIndex)
            childBinding.root.tag = null
            currentIndex = position
            m.userAnswer = null
            childBinding.answerLatterView.background = selectedBackground
            childBinding.root.setBackgroundColor(selectedColor)
            // After a 500 ms delay, the child's own clip is played at the same `audioList` index
            // given to `bindOption` in `renderChildren`.
            if (!m.audio.isNullOrEmpty() && !isTest) {
                postEvent(PlaySpeedEvent(1f))
                runAfterDelay(500L) { (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(childAudioStart + currentIndex, audioList)) }
            }
        }
    }

    private fun onOptionSelected(scrollView: NestedScrollView, model: Exercise, optionsLayout: OptionsLayout?, selectIndex: Int, audioIndex: Int) {
        try {
            // Locked children ignore picks, except in exam mode.
            if (model.notEdit && !isExam) return
            // A negative `selectIndex` means "no selection" and is never saved. The answer is
            // stored as the index string, with result 1 when it equals `model.answer` and 0
            // otherwise.
            val isCorrect = selectIndex == model.answer.toInt()
            if (selectIndex >= 0) saveUserAnswerWithCallback(model, "${selectIndex}", if (isCorrect) 1 else 0, 0, answerCallback)
            optionsLayout?.setAnswer(selectIndex)
            if (!model.audio.isNullOrEmpty() && !isTest) {
                postEvent(PlaySpeedEvent(1f))
                runAfterDelay(500L) { (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(audioIndex, audioList)) }
            }
            // The binding is captured now, but its position is read after 300 ms. The scroll
            // targets the bottom edge of the current child over 400 ms.
            if (currentIndex in itemBindings.indices) {
                val targetBinding = itemBindings[currentIndex]
                runAfterDelay(300L) {
                    scrollToPosition(scrollView, 0, targetBinding.root.y.toInt() + targetBinding.root.height, 400L)
                }
            }
            // This checks the fragment's whole `exercise`, not the child passed in. While any
            // child is unanswered, nothing below runs.
            if (checkUnanswered(exercise)) return
            var hasWrong = false
            // Once all are answered, every child is locked. Any child without a correct result
            // marks the attempt as wrong, and the own-option lists stop accepting selections
            // before the result audio plays.
            exercise?.children?.forEach { m ->
                if (m.userAnswer == null || m.userAnswer?.res != 1) {
                    hasWrong = true
                }
                m.notEdit = true
            }
            listViews.forEach { it.selectStatus = false; it.refresh() }
            notifyAnswerAudio(!hasWrong)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
