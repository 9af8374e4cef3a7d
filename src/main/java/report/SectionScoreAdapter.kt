/*
 * Lists exam sections as expandable rows, each showing the section name, the answer score over the
 * total and a seek bar colored by the score ratio. When showDetails is false, the row's content
 * area gets a SectionDetailAdapter over all nested items of the section. SectionExpandListener
 * then swaps the header's plus/minus icon. The header binding is taken from the first child of
 * headerLayout on every call, so that child has to stay the item header layout.
 */
package report

import com.norrizo.comm.formatDouble
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.ExerciseAdapter2
import app.binding.ExamReportBinding2
import app.binding.ExamReportContentBinding
import app.binding.ExamReportItemBinding
import app.exam.SectionDetailAdapter
import com.norrizo.R
import com.norrizo.bean.Section
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.view.expandablelayout.ExpandableLayoutItem

class SectionScoreAdapter(ctx: Context, private val showDetails: Boolean, list: java.util.ArrayList<Section>?) : ExerciseAdapter2(ctx, list) {

    private val context5 = ctx
    private val scoreFormat = ctx.getString(R.string.score_format)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Only fresh inflations show the status icon and hide the point view. Recycled rows keep
        // that setup from when they were inflated.
        val binding: ExamReportBinding2 = if (convertView == null) {
            ExamReportBinding2.inflate(LayoutInflater.from(parent.context)).also {
                val headerBinding = ExamReportItemBinding.bind(it.expandableLayoutItem.headerLayout.getChildAt(0))
                headerBinding.pointStatusIcon.show2()
                headerBinding.point.setGone()
            } 
        } else {
            ExamReportBinding2.bind(convertView)
        }

        @Suppress("UNCHECKED_CAST")
        val section = (modelList as java.util.ArrayList<Section>?)?.get(position)
        val itemBinding = ExamReportItemBinding.bind(binding.expandableLayoutItem.headerLayout.getChildAt(0)) 
        itemBinding.name.text = section?.name
        // The total is formatted through the score_format string resource and prefixed with a
        // slash. Missing scores show as formatted zero.
        itemBinding.totalScoreView.text = "/${(String.format(scoreFormat, formatDouble(section?.total_score ?: 0.0)))}"
        itemBinding.answerScoreView.text = "${formatDouble(section?.answer_score ?: 0.0)}"

        val totalScore = section?.total_score ?: 0.0
        val answerScore = section?.answer_score ?: 0.0
        // A ratio of 0.8 or more is styled as success, under 0.6 as error, and anything else as
        // default; 20 of 30 (0.667) is default. With a zero or missing total no drawable is set,
        // so a recycled row keeps its old styling.
        if (totalScore > 0.0) {
            val per = answerScore / totalScore
            if (per >= 0.8) {
                itemBinding.seekBar.progressDrawable = ContextCompat.getDrawable(context5, R.drawable.seekbar_success)
                itemBinding.seekBar.thumb = ContextCompat.getDrawable(context5, R.drawable.bg_progress_success)
            } else if (per < 0.6) {
                itemBinding.seekBar.progressDrawable = ContextCompat.getDrawable(context5, R.drawable.seekbar_error)
                itemBinding.seekBar.thumb = ContextCompat.getDrawable(context5, R.drawable.bg_progress_error)
            } else {
                itemBinding.seekBar.progressDrawable = ContextCompat.getDrawable(context5, R.drawable.seekbar_shape)
                itemBinding.seekBar.thumb = ContextCompat.getDrawable(context5, R.drawable.bg_progress)
            }
        }
        // Scores are scaled by 100 and truncated so fractional scores fit the integer seek bar.
        // For example, 12.5 of 30 becomes progress 1250 of max 3000.
        itemBinding.seekBar.max = (totalScore * 100).toInt()
        itemBinding.seekBar.progress = (answerScore * 100).toInt()

        // Each entry of section.items adds all of its own items, in order, into one flat list for
        // the detail adapter.
        if (!showDetails) {
            itemBinding.pointStatusLayout.show2()
            val detail = arrayListOf<Any?>()
            section?.items?.forEach { item ->
                detail.addAll(item.items)
            }
            ExamReportContentBinding.bind(binding.expandableLayoutItem.contentLayout.getChildAt(0)).contentListView.adapter = SectionDetailAdapter(context2, detail)
            // A new listener is attached on every bind, replacing the one set on a recycled row.
            binding.expandableLayoutItem.setItemChangeStatusListener(SectionExpandListener())
        }

        return binding.root
    }

    /**
     * Stateless: it finds the header through the layout it is handed, so one instance could serve
     * any row. Collapsed rows show the add icon and expanded rows show the remove icon.
     */
    class SectionExpandListener : ExpandableLayoutItem.ItemStatusListener {
        override fun onCollapsed(expandableLayout: ExpandableLayoutItem) {
            val itemBinding = ExamReportItemBinding.bind(expandableLayout.headerLayout.getChildAt(0)) 
            itemBinding.pointStatusIcon.setImageResource(R.mipmap.icon_exam_add)
        }

        override fun onExpanded(expandableLayout: ExpandableLayoutItem) {
            val itemBinding = ExamReportItemBinding.bind(expandableLayout.headerLayout.getChildAt(0)) 
            itemBinding.pointStatusIcon.setImageResource(R.mipmap.icon_exam_del)
        }
    }
}
