/*
 * Builds one exam-history row for each ExamList item in the model list, showing the title, the
 * formatted update date, the right and wrong counts and a score percentage. Tapping a row puts the
 * lesson and exam ids, as strings, in a Bundle and opens ExamResultActivity through the inherited
 * startActivityWithBundle.
 */
package app.exam

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.AdapterExamHistoryBinding
import com.norrizo.bean.ExamList
import com.norrizo.exam.ExamResultActivity
import com.norrizo.comm.formatTimeInYMd

class ExamListAdapter(ctx: Context, list: ArrayList<Any?>?) : ExerciseAdapter2(ctx, list) {


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound instead of inflated again, and every field below is written on
        // each call so that a reused row shows the current item's values.
        val binding = if (convertView == null) {
            AdapterExamHistoryBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            AdapterExamHistoryBinding.bind(convertView)
        }

        val bean = modelList?.get(position) as ExamList?
        binding.name.text = bean?.title
        // updatedAt is in seconds; appending "000" turns it into milliseconds
        val updatedMillis = (bean?.updatedAt.toString() + "000").toLong()
        binding.updateTime.text = formatTimeInYMd(updatedMillis)
        binding.rightNum.text = bean?.rights.toString()
        binding.errorNum.text = bean?.wrongs.toString()
        val allAnswer = (bean?.rights ?: 0) + (bean?.wrongs ?: 0)
        if (allAnswer > 0) {
            // The percentage uses integer division and rounds down: 7 right and 3 wrong give 700 /
            // 10 = 70%. A null bean leaves allAnswer at 0, so it falls to the else branch.
            binding.percent.text = (bean?.let { 100 * it.rights / allAnswer }).toString() + "%"
        } else {
            binding.percent.text = "0%"
        }

        binding.root.setOnClickListener {
            openResult(bean, this, it)
        }

        return binding.root

    }
    companion object {
        private fun openResult(bean: ExamList?, adapter: ExamListAdapter, view: View) {
            val b = Bundle()
            b.putString("lesson_id", bean?.lessonId.toString())
            b.putString("exam_id", bean?.id.toString())
            adapter.startActivityWithBundle(ExamResultActivity::class.java, b)
        }
    }
}
