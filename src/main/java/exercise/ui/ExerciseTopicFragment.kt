/*
 * Shows one DCT-template question inside the base topic fragment and records which option is
 * tapped. showExercise inflates the template into contentLayout and configures the options view at
 * once. It then posts bindExercise, so the image, audio, subject, question and analysis are filled
 * in after layout, when contentLayout has a measured height. Taps reach AnswerOptionClickListener,
 * which saves the answer through answerCallback and then either opens the analysis fragment or
 * posts NextEvent, depending on exam mode. Finally it marks the exercise notEdit.
 */
package exercise.ui

import android.view.LayoutInflater
import android.view.View
import app.base.PracticeActivity2
import app.binding.BaseTopicBinding
import app.binding.SubjectTemplateDctBinding
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.loadImageFragmentWithBase
import com.norrizo.comm.postEvent
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.view.flow.RecyclerFlowLayout
import com.norrizo.view.DCTOptionsView
import dialog.WordPopupHelper
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm

/**
 * Topic fragment for the DCT template: content, answer options and analysis.
 */
class ExerciseTopicFragment : BaseTopicFragment() {

    /**
     * Analysis reuses this same template: showAnalysisContent receives a fresh instance of this
     * class.
     */
    override fun createAnalysisFragment(): BaseTopicFragment {
        return ExerciseTopicFragment()
    }

    override fun showExercise(exercise: Exercise?) {
        exercise ?: return

        // If no BaseTopicBinding is attached, nothing is shown, so the requireBinding() call in
        // inflateTemplate is only reached once a binding exists.
        val binding: BaseTopicBinding = bindingOrNull ?: return
        val itemBinding = inflateTemplate(exercise)
        itemBinding.dctOptionsView.setNight(isFlagFromSettings)
        // The stored answer is parsed leniently: a missing, empty or non-numeric ans becomes null
        // rather than throwing, while exercise.answer must be numeric or toInt() throws. The third
        // flag is true only in a live exam, and the fourth only outside analysis.
        itemBinding.dctOptionsView.setQuestion(exercise.answer.toInt(), exercise.userAnswer?.ans?.toIntOrNull(),
            isExam() && !isAnalysis(), !isAnalysis())
        if(isAnalysis()) {
            // Only analysis pages pass the earlier choice to setAnswerUI.
            itemBinding.dctOptionsView.setAnswerUI(exercise.userAnswer?.ans?.toIntOrNull())
        }
        // A new listener is attached on every showExercise call, and it holds this exercise and
        // this fragment.
        itemBinding.dctOptionsView.setItemClickListener(AnswerOptionClickListener(exercise, this))
    }

    /**
     * Removes whatever template was in contentLayout first, so repeated showExercise calls replace
     * the template instead of stacking them.
     */
    private fun inflateTemplate(exercise: Exercise): SubjectTemplateDctBinding {
        val binding = requireBinding()
        binding.contentLayout.removeAllViews()
        val itemBinding = SubjectTemplateDctBinding.inflate(LayoutInflater.from(binding.contentLayout.context), binding.contentLayout, false)
        binding.contentLayout.addView(itemBinding.root)
        // Posted so it runs after the new view is laid out, because bindExercise reads
        // contentLayout.measuredHeight, which is zero before the first layout pass.
        itemBinding.dctScrollView.post {
            bindExercise(itemBinding, exercise)
        }
        return itemBinding
    }

    private fun bindExercise(itemBinding: SubjectTemplateDctBinding, exercise: Exercise) {
        // The posted block can run after the fragment is detached, and a null context stops
        // binding there.
        if(context == null) return

        val binding = requireBinding()
        // Gives the content at least the full height of the container, so short questions still
        // fill the page.
        itemBinding.dctContentLayout.minimumHeight = binding.contentLayout.measuredHeight

        // The level preference defaults to 1, and only levels 2, 3 and 4 show the star view; for
        // example, level 5 does not.
        if(UserPrefs.getInt2("local_current_level", 1) in 2..4) {
            itemBinding.tvStar.show2()
        }

        // 显示图片
        if(!exercise.image.isNullOrEmpty()) {
            loadImageFragmentWithBase(baseUrl, exercise.image ?: "", itemBinding.image)
            itemBinding.image.show2()
        }

        itemBinding.audioView.bindAudio(baseUrl, exercise.audio, !isExam(), true, audioList)

        // 处理subject部分 (题目)
        if((exercise.subjectHide == 0 || isAnalysis()) && (!exercise.subject.isNullOrEmpty() || !exercise.participles?.subject.isNullOrEmpty())) {
            val participles = exercise.participles?.subject

            if (!participles.isNullOrEmpty()) {
                itemBinding.subjectFlowLayout.setParticipleData(
                    participleList = participles,
                    enableClick = isAnalysis(),
                    showPinyin = isLocalPinyinSetting,
                    itemClickListener = { v, item -> bindSubjectItem(v, item) }

                )
            } else {
                itemBinding.subjectFlowLayout.setGone()
                renderContent(itemBinding.subjectLayout, exercise.subject ?: "")
                if(isAnalysis()) {
                    itemBinding.subjectLayout.setOnClickListener {
                        // The copy popup strips word markup, so "[w=12]abc[/w]" becomes "abc".
                        showCopyPopup(exercise.subject?.replace(Regex("\\[w=(\\d+)\\](.*?)\\[/w\\]"), "$2") ?: "", itemBinding.subjectLayout)
                    }
                }
            }
        }

        // Same rule as the subject: questionHide is ignored in analysis, and when participles
        // exist the plain questionLayout is hidden in favour of the flow layout.
        if((exercise.questionHide == 0 || isAnalysis()) && (!exercise.question.isNullOrEmpty() || !exercise.participles?.question.isNullOrEmpty())) {
            val participles = exercise.participles?.question

            if (!participles.isNullOrEmpty()) {
                itemBinding.questionLayoutParent.show2()
                itemBinding.questionLayout.setGone()

                itemBinding.questionFlowLayout.setParticipleData(
                    participleList = participles,
                    enableClick = isAnalysis(),
                    showPinyin = isLocalPinyinSetting,
                    itemClickListener = { v, item -> bindQuestionItem(v, item) },
                )
            } else {
                itemBinding.questionLayoutParent.show2()
                renderContent(itemBinding.questionLayout, exercise.question ?: "")
            }
        }

        if (isAnalysis()) {
            val analysisLayoutBinding = itemBinding.layoutAnalysisLayout
            analysisLayoutBinding.analysisLayout.show2()
            // The timing line needs both counter stats and a stored answer. A null times count
            // prints as 100.
            if (exercise.counter != null && exercise.userAnswer?.ans != null) {
                analysisLayoutBinding.analysisInfo.setTextOrHide(String.format(
                    getString(R.string.analysis_answer_info),
                    timeFormatHsm(context, exercise.answerDur),
                    (exercise.counter?.times ?: 100).toString(),
                    "${exercise.counter?.accuracy}%"
                ))
            }
            // The explanation shows only if text or participle reviews exist and the explanation
            // setting is on; newlines become <br> for the HTML view.
            if (!exercise.reviews.isNullOrEmpty() || !exercise.participles?.reviews.isNullOrEmpty()) {
                if (isShowAnalysisExplanation) {
                    analysisLayoutBinding.analysisMsg.show2()
                    analysisLayoutBinding.analysisReView.show2()
                    analysisLayoutBinding.analysisReView.showAnalysis(
                        exercise.reviews?.replace("\n", "<br>"), exercise.participles?.reviews,
                        isLocalPinyinSetting, sid, mid
                    )
                }
            }
        }
    }

    /**
     * Words from the subject and from the question both open the same word popup.
     */
    private fun bindSubjectItem(v: View, d: RecyclerFlowLayout.FlowData) {
        WordPopupHelper.showFlowWordPopup(v, d, sid, mid)
    }

    private fun bindQuestionItem(v: View, d: RecyclerFlowLayout.FlowData) {
        WordPopupHelper.showFlowWordPopup(v, d, sid, mid)
    }

    class AnswerOptionClickListener(
        private val exercise: Exercise,
        private val fragment: ExerciseTopicFragment
    ) : DCTOptionsView.OptionClickListener {
        /**
         * Once notEdit is set, taps are ignored unless isCurQuestion is true.
         */
        override fun onOptionSelected(index: Int, isCurQuestion: Boolean) {
            if (exercise.notEdit && !isCurQuestion) return
            // Options are compared by index: with answer "2", tapping index 2 saves isRight 1, and
            // any other index saves isRight 0. readTime is always 0 here.
            val isCorrect = index == exercise.answer.toInt()
            val correct = if (isCorrect) {
                saveUserAnswerWithCallback(
                    question = exercise,
                    ans = index.toString(), isRight = 1, readTime = 0,
                    callback = fragment.answerCallback
                )
                // Correct answers skip the analysis page unless mustShowAnalyze is set, and in
                // exams they always go straight to the next item.
                if (fragment.mustShowAnalyze && !fragment.isExam()) {
                    fragment.showAnalysisContent(fragment.createAnalysisFragment())
                } else {
                    postEvent(NextEvent())
                }
                1
            } else {
                saveUserAnswerWithCallback(
                    question = exercise,
                    ans = index.toString(), isRight = 0, readTime = 0,
                    callback = fragment.answerCallback
                )
                // Wrong answers open analysis in practice but advance to the next item in exams.
                if(fragment.isExam()) {
                    postEvent(NextEvent())
                } else {
                    fragment.showAnalysisContent(fragment.createAnalysisFragment())
                }
                0
            }
            // Set only after saving and navigating, so this tap itself is not blocked; the audio
            // cue, end event and page refresh follow.
            exercise.notEdit = true
            fragment.notifyAnswerAudio(correct == 1)
            postEvent(TestItemEndEvent())
            (fragment.activity as? PracticeActivity2)?.onPageChanged(fragment.pageIndex)
        }
    }
}
