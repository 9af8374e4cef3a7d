package exercise.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.binding.XwzChineseItemBinding
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Participle
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.show
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.view.flowlayout.FlowAdapter
import com.norrizo.view.flowlayout.FlowLayout
import dialog.DialogHelper
import dialog.SimpleTextWatcher
import dialog.WordPopupHelper
import kotlin.jvm.internal.Ref
import java.util.regex.Pattern

class ExerciseWritingFragment : BaseTopicFragment() {

    private class IndexSelectListener(private val fragment: ExerciseWritingFragment) : DialogHelper.ItemSelectListener {
        override fun onItemSelected(index: Int) {
            // 处理选项选择逻辑
            fragment.selectIndex(index)
        }
    }

    private class PhotoSubmitListener(private val fragment: ExerciseWritingFragment, private val exercise: Exercise) : DialogHelper.ItemSelectListener {
        override fun onItemSelected(index: Int) {
            // Only option 1 resubmits. The stored answer has its "|" plus uploaded-file path
            // segment removed first, e.g. "text|/a/b.jpg" becomes "text".
            if (index == 1) {
                fragment.submitAnswer(
                    exercise, "",
                    exercise.id.toString(), exercise.subject,
                    exercise.userAnswer!!.ans.replace("|" + exercise.photoModel.uploadFile?.path, ""),
                    getRetryAction(fragment)
                )
            }
        }
    }

    private class ParticipleFlowAdapter(
        items: ArrayList<Participle>,
        private val fragment: ExerciseWritingFragment,
        private val pattern: Pattern,
        private val ref: Ref.ObjectRef<EditText>,
        private val exercise: Exercise
    ) : FlowAdapter<Any?>(items) {
        override fun getView(parent: FlowLayout?, position: Int, o: Any?): View {
            return createItemView(parent!!, position, o as Participle)
        }

        fun createItemView(parent: FlowLayout, position: Int, s: Participle): View {
            val binding = XwzChineseItemBinding.inflate(LayoutInflater.from(fragment.context))
            // A participle whose text matches the pattern becomes the input box, and ref ends up
            // holding the last such box. Other participles render as plain text.
            if (pattern.matcher(s.t ?: "").find()) {
                ref.element = binding.xwzValue
                if (fragment.isAnalysis()) {
                    binding.xwzValue.isEnabled = false
                }
                // Full-width and ASCII brackets are stripped, so "（ni）" shows as "ni".
                binding.xwzPinYin.text = s.t?.replace("（", "")?.replace("）", "")?.replace("(", "")?.replace(")", "") ?: ""
                binding.xwzChinese.visibility = View.GONE
                binding.xwzDottedLineView.visibility = View.GONE
                if (exercise.userAnswer != null) {
                    binding.xwzValue.post {
                        fillAnswerInput(binding, exercise)
                    }
                }
                // Outside analysis, the posted restore above fires this watcher and saves the
                // stored answer again.
                if (!fragment.isAnalysis()) {
                    binding.xwzValue.addTextChangedListener(AnswerTextWatcher(exercise, fragment))
                } else {
                    binding.xwzValue.setTextColor(Color.WHITE)
                    // The success background needs a stored res of 1, so an unanswered item shows
                    // the error background.
                    if (exercise.userAnswer != null && exercise.userAnswer?.res == 1) {
                        binding.xwzValue.setBackgroundResource(R.drawable.input_xwz_chinese_success)
                    } else {
                        binding.xwzValue.setBackgroundResource(R.drawable.input_xwz_chinese_error)
                    }
                    binding.xwzValue.isFocusable = false
                    binding.xwzValue.isFocusableInTouchMode = false
                }
            } else {
                binding.xwzChinese.text = s.t ?: ""
                binding.xwzValue.setGone()
                if (fragment.isAnalysis()) {
                    if (!s.ts.isNullOrEmpty()) {
                        binding.xwzDottedLineView.show()
                        binding.root.setOnClickListener { v: View? -> onBoxClick(binding, s, v) }
                    } else {
                        binding.xwzDottedLineView.setInvisible()
                    }
                }
            }
            return binding.root
        }

        private fun onBoxClick(binding: XwzChineseItemBinding, participle: Participle, v: View?) {
            WordPopupHelper.instance.showWordPopup(binding.xwzBoxLayout, participle)
        }

        private fun fillAnswerInput(binding: XwzChineseItemBinding, exercise: Exercise) {
            binding.xwzValue.setText(if (exercise.userAnswer == null) null else exercise.userAnswer!!.ans)
            if (exercise.userAnswer != null && exercise.userAnswer!!.ans != null) {
                binding.xwzValue.isFocusable = true
                binding.xwzValue.isFocusableInTouchMode = true
                binding.xwzValue.requestFocus()
                binding.xwzValue.setTextIsSelectable(true)
                // The cursor goes to the end of the restored answer.
                binding.xwzValue.setSelection(exercise.userAnswer!!.ans.length)
            }
        }

        private class AnswerTextWatcher(
            private val exercise: Exercise,
            private val fragment: ExerciseWritingFragment
        ) : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The answer matches only as an exact string after trimming. Blank input is never
                // saved, so clearing the box keeps the last saved answer.
                val correct = if (exercise.answer == s.toString().trim()) 1 else 0
                if (s.toString().trim().isNotEmpty()) {
                    saveUserAnswerWithCallback(exercise, s.toString().trim(), correct, 0, fragment.answerCallback)
                }
            }
        }
    }
}
