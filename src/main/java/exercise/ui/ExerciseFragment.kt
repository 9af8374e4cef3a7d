/*
 * Shows a single-answer choice exercise in one of two widgets. When typeConfig option is 4 it uses
 * an image grid through ImageChoiceAdapter; otherwise it uses optionsLayout. In answer mode a tap
 * marks the choice, plays feedback audio, saves the answer, then moves on or opens the analysis,
 * and finally locks the exercise. In analysis mode a tap instead opens the tapped image in a
 * viewer. Both paths restore any saved answer as the initial selection.
 */
package exercise.ui

import adapter2.ImageChoiceAdapter
import app.base.PracticeActivity2
import com.norrizo.bean.Exercise
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.postEvent
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.show2
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import util.AppState

class ExerciseFragment : BaseTopicFragment() {

    override fun createAnalysisFragment(): BaseTopicFragment = ExerciseFragment()

    /**
     * Returns without rendering if there is no context, no model or no binding.
     */
    override fun showExercise(model: Exercise?) {
        if (context == null) {
            return
        }

        val ctx = context
        if (ctx != null && model != null) {
            val exercise = model

            // Stops here when the view is gone. The binding itself is only used as this guard.
            val binding = bindingOrNull ?: return
            val templateDefaultBinding = inflateExercise(exercise)

            // Choices come from splitting items on "|". For example "a|b|c" gives three choices,
            // and in image mode each entry is also used as the image URL.
            val choiceStrings = ArrayList<String>(exercise.items.split("|"))

            // Participle items, when present, set the valid count. Otherwise the split count does.
            // Both callbacks ignore any index at or above it.
            val items = exercise.participles?.items?.size ?: choiceStrings.size
            val option = exercise.typeConfig?.option
            val latterList = AppState.latterList
            val baseImageUrl = baseImageUrl
            val adapter: ImageChoiceAdapter? = if (option == 4) {
                // The correct answer must be a numeric string, because toInt throws otherwise.
                ImageChoiceAdapter(ctx, isAnalysis, isExam, exercise.answer.toInt(),
                    latterList, choiceStrings, baseImageUrl)
            } else {
                null
            }

            val selectedChoiceClickBack: (Int) -> Unit = { index ->
                // 选项回调
                if (index < items) {
                    // Once notEdit is set, a practice exercise takes no new answer. In an exam the
                    // choice can still be changed.
                    if (!exercise.notEdit || isExam) {
                        if (adapter == null) {
                            templateDefaultBinding.optionsLayout.setAnswer(index)
                        } else {
                            adapter.select(index)
                        }
                        // With answer "2", tapping index 2 gives right = 1 and any other index
                        // gives 0.
                        val right = if (index == exercise.answer.toInt()) 1 else 0
                        notifyAnswerAudio(right == 1)
                        saveUserAnswerWithCallback(exercise, index.toString(), right, 0, answerCallback)
                        // A correct answer opens the analysis only when mustShowAnalyze is set
                        // outside an exam, and otherwise goes to the next item. A wrong answer
                        // goes to the next item in an exam but always opens the analysis in
                        // practice.
                        if (index == exercise.answer.toInt()) {
                            if (mustShowAnalyze && !isExam) {
                                showAnalysisContent(ExerciseFragment())
                            } else {
                                postEvent(NextEvent())
                            }
                        } else {
                            if (isExam) {
                                postEvent(NextEvent())
                            } else {
                                showAnalysisContent(ExerciseFragment())
                            }
                        }
                        // Posted after every accepted tap, whichever branch ran above.
                        postEvent(TestItemEndEvent())
                        (activity as? PracticeActivity2)?.onPageChanged(pageIndex)
                        // Set last, so the next tap in practice is rejected by the check above.
                        exercise.notEdit = true
                    }
                }
            }

            // Only image choices react in analysis mode. With optionsLayout the adapter is null,
            // so the tap does nothing.
            val imageClickBack: (index: Int) -> Unit = { index ->
                if (index < items) {
                    val imageView = adapter?.getImageView(index)
                    if (imageView != null) {
                        context?.let {
                            val imageUrl = choiceStrings[index]
                            val imageView1 = imageView
                            it.openImageViewer(imageUrl, imageView1)
                        }
                    }
                }
            }

            val withImage = adapter != null
            // Analysis mode swaps in the image viewer callback, so the same widget cannot change
            // the answer there.
            val onSelect = if (!isAnalysis) selectedChoiceClickBack else imageClickBack
            if (withImage) {
                templateDefaultBinding.choiceList.show2()
                adapter?.onSelect = onSelect
                val answer = exercise.userAnswer
                // -1 means nothing selected, used when there is no saved answer or it is not a
                // number.
                var selected = -1
                if (answer != null) {
                    selected = answer.ans?.toIntOrNull() ?: -1
                }
                adapter?.select(selected)
                // The click callback and saved selection are set on the adapter before it is
                // attached to the list.
                templateDefaultBinding.choiceList.adapter = adapter
            } else {
                templateDefaultBinding.optionsLayout.show2()
                templateDefaultBinding.optionsLayout.clickBack = onSelect
                var selected = -1
                val answer = exercise.userAnswer
                if (answer != null) {
                    selected = answer.ans?.toIntOrNull() ?: -1
                }
                // The saved index is set before setData hands over the choices and the correct
                // answer.
                templateDefaultBinding.optionsLayout.index = selected
                templateDefaultBinding.optionsLayout.setData(isAnalysis, isExam, exercise.answer.toInt(),
                    latterList, choiceStrings, exercise.participles?.items, sid, mid)
            }
        }
    }
}
