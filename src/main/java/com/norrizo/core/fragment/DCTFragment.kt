/*
 * Builds and runs one choice exercise inside a practice screen. bindExercise calls buildTemplate,
 * which inflates the template and appends it to the fragment's contentLayout. It then sets up the
 * options view with the correct answer and any stored user answer, and attaches an
 * OptionClickListener. When an option is picked, the listener records and saves the result, posts
 * events, and either pushes a fresh DCTFragment or posts NextEvent. In review mode the options are
 * disabled, subject and question text appear even when flagged hidden, and the analysis block is
 * shown.
 */
package com.norrizo.core.fragment

import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.loadImageFragmentWithBase
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.postEvent
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.playui.AudioMainLayout
import dialog.WordPopupHelper
import com.norrizo.view.AnalysisReView
import com.norrizo.view.MyRoundedImageView
import com.norrizo.view.flow.RecyclerFlowLayout
import com.superchinese.components.view.DCTOptionsView
import practice.PracticeHost
import util.DensityUtil
import util.UserPrefs

class DCTFragment : BaseTopicFragment() {

    /**
     * Maps view ids to views, filled lazily by getCachedView and emptied in onDestroyView so that
     * views from a destroyed hierarchy are not handed back.
     */
    val viewCache = mutableMapOf<Int, View>()

    override fun newInstance(): BaseTopicFragment = DCTFragment()

    /**
     * A null exercise leaves the screen untouched. item.answer.toInt() throws if the answer is not
     * numeric, but a stored user answer that does not parse becomes null and is passed on as no
     * answer.
     */
    override fun bindExercise(item: Exercise?) {
        item ?: return
        val dctView = buildTemplate(item)
        dctView.findViewById<DCTOptionsView>(R.id.dctOptionsView).let {
            val answer = item.answer.toInt()
            val userAnswer = item.userAnswer?.ans?.toIntOrNull()
            it.setup(
                answer,
                userAnswer,
                learningMode = isQuickMode(),
                enabled = !isReviewMode()
            )
            // Review mode draws the stored user answer onto the options, which were already
            // disabled by setup above.
            if (isReviewMode()) {
                dctView.findViewById<DCTOptionsView>(R.id.dctOptionsView).setAnswerUI(userAnswer)
            }
            it.setItemClickListener(OptionClickListener(item, this@DCTFragment))
        }
    }

    class OptionClickListener(
        private val item: Exercise,
        private val fragment: DCTFragment
    ) : DCTOptionsView.ItemClickListener {
        /**
         * Navigation by case: correct with a next topic outside quick mode pushes a new fragment,
         * otherwise correct posts NextEvent; wrong in quick mode posts NextEvent, otherwise wrong
         * pushes a new fragment. The result is 1 for correct and 0 for wrong.
         */
        override fun onOptionSelected(index: Int, isSelectType: Boolean) {
            // Once notEdit is set, later taps are ignored unless isSelectType is true.
            if (item.notEdit && !isSelectType) return
            val isCorrect: Int = if (index == item.answer.toInt()) {
                if (fragment.hasNextTopic() && !fragment.isQuickMode()) {
                    fragment.pushFragment(fragment.newInstance())
                }else{
                    postEvent(NextEvent())
                }
                1
            } else {
                if (fragment.isQuickMode()) {
                    postEvent(NextEvent())
                }else{
                    fragment.pushFragment(fragment.newInstance())
                }
                0
            }
            // After navigation starts, the item is locked against re-answering, the result is
            // marked, the chosen index is saved as a string with 1 or 0, TestItemEndEvent is
            // posted, and the host is told the current index if it is a PracticeHost.
            item.notEdit = true
            fragment.markResult(isCorrect == 1)
            saveUserAnswerWithCallback(item, index.toString(), isCorrect)
            postEvent(TestItemEndEvent())
            (fragment.activity as? PracticeHost)?.onItemFinished(fragment.currentIndex())
        }
    }

    /**
     * A miss searches the current fragment view; if there is no view or no match it returns null
     * without caching, so a later call can still find the view.
     */
    override fun getCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }
        val resolved = view?.findViewById<View>(id) ?: return null
        viewCache[id] = resolved
        return resolved
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private fun buildTemplate(
        model: Exercise,
    ): View {
        // The template is inflated without a parent and then added to contentLayout; requireView
        // throws if the fragment view does not exist yet.
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.template_practice_dct, null)
        requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(view)
        // The star label appears only for levels 2 to 4; the default of 1 when nothing is stored
        // keeps it hidden.
        val level = UserPrefs.getInt2("local_current_level", 1)
        if (level == 2 || level == 3 || level == 4) {
            view.findViewById<TextView>(R.id.tvStar)?.show2()
        }
        // Posted so the host content layout has been measured before its height is copied.
        view.findViewById<ScrollView>(R.id.dctScrollView)
            .post { syncContentHeight(view, this) }
        run {
            if (!model.image.isNullOrEmpty()) {
                loadImageFragmentWithBase(resourceDir(), model.image, view.findViewById(R.id.image))
                view.findViewById<MyRoundedImageView>(R.id.image)
                    .show2()
            }
        }
        run {
            // Audio is always set up; the third argument is true only outside quick mode, and
            // autoplay follows autoPlay().
            view.findViewById<AudioMainLayout>(R.id.audioView).play(
                resourceDir(),
                model.audio,
                !isQuickMode(),
                true,
                isAutoPlay = autoPlay()
            )
        }
        // Shown when subjectHide is 0 or in review mode, and skipped when both the plain subject
        // and its segmented form are empty. Plain text is used whenever participles has no
        // subject.
        run subjectLabel@{
            if (model.subjectHide == 0 || isReviewMode()) {
                if (model.subject.isNullOrEmpty() && model.participles?.subject.isNullOrEmpty()) {
                    return@subjectLabel
                }
                if (model.participles?.subject.isNullOrEmpty()) {
                    view.findViewById<RecyclerFlowLayout>(R.id.subjectFlowLayout).setGone()
                    view.findViewById<LinearLayout>(R.id.subjectLayout)
                        .renderText(model.subject)
                    if (isReviewMode()) {
                        view.findViewById<LinearLayout>(R.id.subjectLayout)
                            .setOnClickListener {
                                // 去掉 [w=n]...[/w] 标记，只保留文字
                                val text = model.subject.replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                                // For example "[w=2]ab[/w]c" becomes "abc" before rendering.
                                view.findViewById<LinearLayout>(R.id.subjectLayout).let {
                                    renderSubject(text, it)
                                }
                            }
                    }
                } else {
                    // Segmented words go into the flow layout, and tapping one opens a word popup
                    // in the current language.
                    model.participles?.subject?.let { flowList ->
                        view.findViewById<RecyclerFlowLayout>(R.id.subjectFlowLayout).populate(
                            flowList,
                            isReviewMode(),
                            isSelectable()
                        ) { tv, p ->
                            WordPopupHelper.showFlowWordPopup(tv, p, lang(), sourceTag())
                        }
                    }
                }
            }
        }
        // Same visibility rule as the subject; a null question is rendered as an empty string, and
        // the segmented path hides the plain text layout.
        run questionLabel@{
            if (model.questionHide == 0 || isReviewMode()) {
                if (model.question.isNullOrEmpty() && model.participles?.question.isNullOrEmpty()) {
                    return@questionLabel
                }

                if (model.participles?.question.isNullOrEmpty()) {
                    view.findViewById<LinearLayout>(R.id.questionLayoutParent).show2()
                    view.findViewById<LinearLayout>(R.id.questionLayout)
                        .renderText(model.question ?: "")
                } else {
                    model.participles?.question?.let {
                        view.findViewById<LinearLayout>(R.id.questionLayoutParent).show2()
                        view.findViewById<LinearLayout>(R.id.questionLayout).setGone()
                        view.findViewById<RecyclerFlowLayout>(R.id.questionFlowLayout).populate(
                            it,
                            isReviewMode(),
                            isSelectable()
                        ) { tv, p ->
                            WordPopupHelper.showFlowWordPopup(tv, p, lang(), sourceTag())
                        }
                    }
                }
            }
        }

        // 解析
        if (isReviewMode()) {
            // The analysis block appears only in review mode.
            view.findViewById<LinearLayout>(R.id.analysisLayout).show2()
            // 判断答题结果
            if (model.counter != null && model.userAnswer?.ans != null) {
                // Filled only when a counter and a user answer both exist; times falls back to 100
                // when the counter has no value.
                view.findViewById<TextView>(R.id.analysisInfo)
                    .setHtmlText(
                        String.format(
                            getString(R.string.analysis_answer_info),
                            timeFormatHsm(context, model.answerDur),
                            (model.counter?.times ?: 100).toString(),
                            "${model.counter?.accuracy}%"
                        )
                    )
            }

            // 显示reviews
            if (model.reviews.isNullOrEmpty() && model.participles?.reviews.isNullOrEmpty()) {
                // With no reviews in either form, the view is returned without showing the review
                // area.
                return view
            }
            // Newlines are turned into <br> so the review text keeps its line breaks when rendered
            // as HTML.
            if (hasAnalysisReview()) {
                view.findViewById<TextView>(R.id.analysisMsg).show2()
                view.findViewById<AnalysisReView>(R.id.analysisReView).show2()
                view.findViewById<AnalysisReView>(R.id.analysisReView)
                    .showReviews(
                        model.reviews?.replace("\n", "<br>"),
                        model.participles?.reviews,
                        isSelectable(),
                        lang(),
                        sourceTag()
                    )
            }
        }

        return view
    }

    companion object {
        /**
         * Sets the template content's minimum height to the host content layout's measured height,
         * so the exercise area is at least as tall as its host.
         */
        private fun syncContentHeight(
            templateView: View,
            fragment: DCTFragment
        ) {
            val hostContent = fragment.requireView().findViewById<LinearLayout>(R.id.contentLayout)
            templateView.findViewById<LinearLayout>(R.id.dctContentLayout).minimumHeight =
                hostContent.measuredHeight
        }
    }

}
