/*
 * Shows one expandable row per Section. The header carries the name, the scores, a
 * pending-correction tag and a coloured score bar. The content holds a nested list of the
 * section's sub-items, drawn by SectionDetailAdapter. Expanding or collapsing a row swaps the
 * header's status icon and logs an analytics event for the first three positions. Both bindings
 * are taken from child 0 of the expandable item's header and content layouts, so those layouts
 * must keep them at that index.
 */
package app.exam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.ExerciseAdapter2
import app.binding.AdapterExamResultBinding
import app.binding.AdapterExamResultContentBinding
import app.binding.ExamResultItemBinding
import com.norrizo.R
import com.norrizo.bean.Section
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.view.expandablelayout.ExpandableLayoutItem

class SectionAdapter(ctx: Context, list: ArrayList<Any?>?) : ExerciseAdapter2(ctx, list) {
    private val context3 = ctx
    private val scoreFormat =context3.getString(R.string.score_format)
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            // One-time setup on inflate: the header shows the status icon instead of the point,
            // and the bar is display-only.
            AdapterExamResultBinding.inflate(LayoutInflater.from(parent.context)).let {
                val itemBinding  = ExamResultItemBinding.bind((it.expandableLayoutItem.headerLayout.getChildAt(0)))
                itemBinding.pointStatusIcon.show2()
                itemBinding.point.setGone()
                itemBinding.seekBar.isEnabled=false
                it
            }
        } else {
            AdapterExamResultBinding.bind(convertView)
        }

        val section = modelList?.get(position) as Section?
        val items = arrayListOf<Any?>()
        // Flattens two levels: each child of the section adds all of its own items, and the nested
        // list renders those.
        section?.items?.forEach { items.addAll(it.items) }
        //填充内容布局
        val itemContentBinding = AdapterExamResultContentBinding.bind((binding.expandableLayoutItem.contentLayout.getChildAt(0)))
        val itemBinding  = ExamResultItemBinding.bind((binding.expandableLayoutItem.headerLayout.getChildAt(0)))

        itemContentBinding.contentListView.adapter=SectionDetailAdapter(context2, items)
        itemBinding.name.text=section?.name
        // Scores are truncated to whole numbers, so 7.5 out of 10 shows 7 next to the formatted
        // total.
        itemBinding.totalScoreView.text = "/${String.format(scoreFormat, section?.total_score?.toInt() ?: 0)}"
        itemBinding.answerScoreView.text = section?.answer_score?.toInt().toString()
        val uncorrected = section?.correction?.total?.uncorrected ?: 0
        // The pending tag needs both correction status 0 and at least one uncorrected answer.
        val unfinished = (section?.correction?.status == 0) && (uncorrected>0)
        itemBinding.tagView.setVisibleIf(unfinished)

        val allScore = section?.total_score ?: 0.0
        val nowScore = section?.answer_score ?: 0.0
        // allScore is checked first to avoid dividing by zero. 12 of 20 is exactly 0.6 and gets
        // the success styling.
        if (allScore>0 && nowScore / (allScore) >= 0.6) {
            itemBinding.seekBar.progressDrawable = ContextCompat.getDrawable(context3, R.drawable.seekbar_success)
            itemBinding.seekBar.thumb =ContextCompat.getDrawable(context3, R.drawable.bg_progress_success)
        } else {
            itemBinding.seekBar.progressDrawable = ContextCompat.getDrawable(context3, R.drawable.seekbar_error)
            itemBinding.seekBar.thumb = ContextCompat.getDrawable(context3, R.drawable.bg_progress_error)
        }
        // Both values are scaled by 100 so that fractional scores survive the int bar: 12.5 of 20
        // becomes progress 1250 of max 2000.
        itemBinding.seekBar.max = (allScore * 100).toInt()
        itemBinding.seekBar.progress=(nowScore * 100).toInt()


        // The listener is set on every bind because it captures this call's position. Expand and
        // collapse log the same event for a given position, and positions past 2 log nothing.
        binding.expandableLayoutItem.setItemChangeStatusListener(object : ExpandableLayoutItem.ItemStatusListener{
            override fun onExpanded(view: ExpandableLayoutItem) {
                when(position) {
                  0 ->  context2.logAnalyticsEvent("Self_TestReport_SeeListeningCorrection")
                  1 ->  context2.logAnalyticsEvent("Self_TestReport_SeeReadingCorrection")
                 2 ->  context2.logAnalyticsEvent("Self_TestReport_SeeWritingCorrection")
                }

                val itemBinding  = ExamResultItemBinding.bind((view.headerLayout.getChildAt(0)))
                itemBinding.pointStatusIcon.setImageResource(R.mipmap.icon_exam_add)
            }
            override fun onCollapsed(view: ExpandableLayoutItem) {
                when(position) {
                    0 ->  context2.logAnalyticsEvent("Self_TestReport_SeeListeningCorrection")
                    1 ->  context2.logAnalyticsEvent("Self_TestReport_SeeReadingCorrection")
                    2 ->  context2.logAnalyticsEvent("Self_TestReport_SeeWritingCorrection")
                }
                val itemBinding  = ExamResultItemBinding.bind((view.headerLayout.getChildAt(0)))
                itemBinding.pointStatusIcon.setImageResource(R.mipmap.icon_exam_del)
            }
        })

        return binding.root

    }

}
