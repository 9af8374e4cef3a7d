/*
 * Shows rows for recently used practices or exams and opens the matching screen when a row is
 * tapped. The private mode field, set through setMode, decides two things: what each row shows
 * when getView binds it, and where handleClick sends the user. Mode is read again at tap time, so
 * a row bound in one mode follows the current mode when tapped. Rows are recycled by binding an
 * existing convertView, and each bind replaces the click listener so a reused row acts on its new
 * item.
 */
package adapter2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.LatelyItemBinding
import com.norrizo.R
import com.norrizo.bean.Recent
import com.norrizo.core.PracticeActivity
import com.norrizo.exam.ExamMainActivity
import com.norrizo.exam.ExamResultActivity

class RecentAdapter(ctx: Context, list: ArrayList<Recent>?) : ExerciseAdapter2(ctx, list) {

    /**
     * Mode 0 always starts the practice screen, even when recent is null, in which case the bundle
     * holds null ids. Mode 1 sends lesson id, name and exam id, then examStatus picks the screen.
     */
    private fun handleClick(recent: Recent?, v: View) {
        when (mode) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("lesson_id", recent?.lessonId)
                bundle.putString("section_id", recent?.sectionId)
                bundle.putString("screenName", "Self_RecentPractice_Do")
                startActivityWithBundle(PracticeActivity::class.java, bundle)
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("lesson_id", recent?.lessonId)
                bundle.putString("title", recent?.name)
                bundle.putString("exam_id", recent?.examId)
                // Status 0 opens the exam again with its screen-name extras, and status 1 opens
                // the result page. A null or other status starts nothing.
                when (recent?.examStatus) {
                    0 -> {
                        bundle.putString("screenName", "Self_RecentTests_Do")
                        bundle.putString("screenNameAudio", "Self_RecentTests_Audio")
                        bundle.putString("screenNameStart", "Self_RecentTests_Start")
                        startActivityWithBundle(ExamMainActivity::class.java, bundle)
                    }
                    1 -> startActivityWithBundle(ExamResultActivity::class.java, bundle)
                }
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is re-bound rather than inflated again. Inflation happens only when
        // there is no convertView, and it runs without a parent.
        val binding = convertView?.let {
            LatelyItemBinding.bind(it)
        } ?: LatelyItemBinding.inflate(LayoutInflater.from(parent.context))
        val recent:Recent? = modelList?.get(position) as Recent?
        binding.content.text = recent?.name
        when (mode) {
            0 -> {
                // Practice rows show no percentage, only the continue-practice label.
                binding.percent.visibility = View.GONE
                binding.action.text = context2.getText(R.string.btn_continue_practice)
            }
            1 -> {
                // A progress of 40 renders as "(40%)".
                binding.percent.text = "(${recent?.progress}%)"
                binding.percent.visibility = View.VISIBLE
                // An examStatus other than 0 or 1 sets no label, so the action text stays as it
                // was.
                when (recent?.examStatus) {
                    0 -> {
                        binding.action.text = context2.getText(R.string.btn_continue_exam)
                    }
                    1 -> {
                        binding.action.text = context2.getText(R.string.btn_view_result)
                    }
                }
            }
        }
        binding.root.setOnClickListener { view: View ->
            handleClick(recent, view)
        }
        return binding.root
    }

    // 0: practice, 1: exam
    private var mode = 0

    /**
     * Does not redraw the list by itself. Rows already drawn keep their text until they are bound
     * again, but their taps follow the new mode at once.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

}
