/*
 * Shows a single-choice exercise, saves each tapped choice as the user's answer, and shows the
 * explanation block when in analysis mode. showExercise rebuilds the content layout, wires the
 * item listener and the submit button, and restores any saved answer 200 ms later. The chosen
 * index lives in an IntRef shared by the item listener and the submit handler. The submit button
 * also acts as the next button once its text equals btn_next.
 */
package exercise.ui

import android.text.Html
import android.view.LayoutInflater
import app.binding.SubjectTemplateXbjBinding
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.core.view.XBJLayout
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import kotlin.jvm.internal.Ref
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.analysisFormat

//选择正确的一项
class SubjectXbjFragment : BaseTopicFragment() {

    /**
     * Returns a fresh instance of this class, which showAnalysisContent receives when the
     * explanation must follow a submit.
     */
    override fun createAnalysisFragment(): BaseTopicFragment {
        return SubjectXbjFragment()
    }

    override fun showExercise(exercise: Exercise?) {
        val context = context?:return
        exercise?:return

        // Clears earlier content so that repeated calls do not stack templates.
        binding.contentLayout.removeAllViews()
        val itemBinding = SubjectTemplateXbjBinding.inflate(LayoutInflater.from(binding.contentLayout.context), binding.contentLayout, false)
        binding.contentLayout.addView(itemBinding.root)

        itemBinding.subjectXBJ.setData(exercise.items)
        //选择一项的点击事件
        val selectedIndex = Ref.IntRef()
        // -1 means nothing is chosen yet, so the submit check at >= 0 ignores presses until an
        // item is tapped.
        selectedIndex.element=-1
        val fragment = this
        itemBinding.subjectXBJ.onItemClickListener = object : XBJLayout.OnItemClickListener {

            override fun onItemClick(element: Int) {
                // Taps are ignored in analysis mode; clickEnable is also turned off below.
                if (isAnalysis()) {
                    return
                }

                selectedIndex.element = element
                //保存选择结果
                saveUserAnswerWithCallback(exercise,element.toString(), if (selectedIndex.element == exercise.answer.toInt()) 1 else 0,0,getAnswerCallback())

                itemBinding.itemsXBJSubmit.show2()
            }
        }

        itemBinding.layoutAnalysisLayout.apply {
            //解析模式下显示分析结果
            if (isAnalysis()) {
                itemBinding.subjectXBJ.clickEnable = false
                analysisLayout.show2()
                analysisUser.text = Html.fromHtml(analysisFormat(context, exercise))
                analysisUser.show2()

                // The statistics line needs both a counter and a saved answer.
                if (exercise.counter != null && exercise.userAnswer?.ans != null) {
                    analysisInfo.text = String.format(
                        getString(R.string.analysis_answer_info),
                        timeFormatHsm(context, exercise.answerDur),
                        exercise.counter?.times.toString(),
                        exercise.counter?.accuracy.toString() + "%"
                    )
                    analysisInfo.show2()
                }

                // Review text from either source is enough, but it is shown only if
                // isShowAnalysisExplanation allows it.
                if (!exercise.reviews.isNullOrEmpty() || !exercise.participles?.reviews.isNullOrEmpty()) {
                    if (isShowAnalysisExplanation()) {
                        analysisMsg.show2()
                        analysisReView.show2()
                        analysisReView.showAnalysis(exercise.reviews?.replace("\n", "<br>"), exercise.participles?.reviews, isLocalPinyinSetting(), getSid(), getMid())
                    }
                }
            }
        }

        //延迟恢复已作答的状态
        runAfterDelay(200){
            // applySubmitState checks the context again, because by now the fragment may have lost
            // it.
            applySubmitState(exercise, fragment ,itemBinding)
        }

        itemBinding.itemsXBJSubmit.setOnClickListener {
            // A second press, after the label changed to btn_next, moves on instead of grading.
            if(itemBinding.itemsXBJSubmit.text.toString() == context.getString(R.string.btn_next)){
                postEvent(NextEvent())
                postEvent(TestItemEndEvent())
                return@setOnClickListener
            }

            if(selectedIndex.element>=0) {
                itemBinding.itemsXBJSubmit.setTextOrHide(getString(R.string.btn_next))
                // In exam mode only the label changes, and no answer audio or answer marking is
                // shown.
                if (!isExam()) {
                    notifyAnswerAudio( selectedIndex.element==exercise.answer.toInt())
                    itemBinding.subjectXBJ.showAnswer(selectedIndex.element, exercise.answer.toInt())
                    // A correct answer skips the analysis unless getMustShowAnalyze forces it.
                    if(selectedIndex.element == exercise.answer.toInt() && !getMustShowAnalyze())
                        return@setOnClickListener
                    showAnalysisContent(createAnalysisFragment())
                }
            }
        }
    }

    private fun applySubmitState(exercise: Exercise, fragment: SubjectXbjFragment, itemBinding: SubjectTemplateXbjBinding){
        if (exercise.userAnswer != null && exercise.userAnswer?.ans != null && fragment.context!= null) {
            itemBinding.itemsXBJSubmit.setTextOrHide(fragment.getString(R.string.btn_next))
            if (fragment.isExam()){
                // Exam mode only reselects the saved choice. A non-numeric saved answer becomes
                // -1.
                itemBinding.subjectXBJ.setSelect(exercise.userAnswer?.ans?.toIntOrNull() ?: -1)
            }else {
                itemBinding.subjectXBJ.showAnswer(exercise.userAnswer?.ans?.toIntOrNull() ?: -1, exercise.answer.toInt())
            }
        }
    }
}
