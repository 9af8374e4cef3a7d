/*
 * Renders offline exam rows from OffExam items. For each exam it looks up a stored record by
 * lesson id and shows either a continue action or a view-result action, with a progress
 * percentage. A lock icon covers every row except type 1 exams until setUnlocked(true) is called.
 * The flag is read only inside getView, so rows already on screen change only when the list
 * redraws.
 */
package app.exam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.OfflineExamItemBinding
import com.norrizo.R
import com.norrizo.db.bean.OffExam
import com.norrizo.db.bean.OffExamRecord
import util.SectionDataStore
import util.UserPrefs

class OfflineExamAdapter2(ctx: Context, list: ArrayList<Any?>?) : ExerciseAdapter2(ctx, list) {
    private val currentLevel = UserPrefs.getInt2("local_current_level", 1).toString()
    private var unlocked = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            OfflineExamItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            OfflineExamItemBinding.bind(convertView)
        }
        val offExam = modelList?.get(position) as OffExam?
        offExam?.let { exam ->
            binding.content.text = exam.name
            val lessonId = exam.lessonId
            val record: OffExamRecord? = SectionDataStore.findLatestOffExamRecord(lessonId)
            if (record != null) {
                binding.action.visibility = View.VISIBLE
                binding.action.visibility = View.VISIBLE
                binding.rightIcon.visibility=View.VISIBLE
                /**
                 * hand 0 is an unfinished attempt, shown as answered over total in integer
                 * percent, so 12 of 40 shows (30%). hand 1 shows the result button with (100%).
                 */
                when (record.hand) {
                    0 -> {
                        binding.action.text = context2.getText(R.string.btn_continue_exam)
                        binding.percent.text = "(${(record.ans_total * 100 / (record.exr_total))}%)"
                    }
                    1 -> {
                        binding.action.text = context2.getText(R.string.btn_view_result) //查看成绩
                        binding.percent.text = "(100%)"
                    }
                }
            } else {
                // Without a record, the action, the arrow and the percentage are cleared so that a
                // reused row drops them.
                binding.action.visibility = View.GONE
                binding.rightIcon.visibility = View.GONE
                binding.percent.text = ""
            }
        }

        // Type 1 exams are always open. Every other exam stays locked until the adapter-wide flag
        // is set.
        if (
            (offExam != null && offExam.type != null && offExam.type == 1) || unlocked
        ) {
            binding.lock.visibility = View.GONE

        } else {
            binding.lock.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun getItem(position: Int): OffExam? = super.getItem(position) as OffExam?

    fun setUnlocked(unlocked: Boolean) {
        this.unlocked = unlocked
    }
}
