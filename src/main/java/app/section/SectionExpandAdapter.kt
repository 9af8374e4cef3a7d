/*
 * Builds a list of expandable section rows. Each header shows totals and a percentage, and each
 * body holds a nested ChoiceAdapter over the section's flattened grandchildren. getView sets the
 * outer head and foot views by position, fills the header binding and attaches a fresh status
 * listener. That listener logs an analytics event and swaps the header icon on expand and
 * collapse. On the last row it also toggles the end connector line.
 */
package app.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import app.base.ExerciseAdapter2
import app.binding.AdapterBngResultItemBinding
import app.binding.BngResultItemBinding
import app.binding.ResultContentBinding
import com.norrizo.R
import com.norrizo.bean.Section
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.view.expandablelayout.ExpandableLayoutItem

class SectionExpandAdapter(ctx: Context, list: ArrayList<Section>?):ExerciseAdapter2(ctx,list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            BngResultItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            BngResultItemBinding.bind(convertView)
        }
        val item = modelList?.get(position) as Section?
        if (modelList?.size == 1) {
            binding.headView.show2()
            binding.footView.show2()
        } else if (position + 1 == 1) {
            binding.headView.show2()
            binding.footView.setGone()
        } else if (position + 1 == modelList?.size) {
            binding.headView.setGone()
            binding.footView.show2()
        } else {
            binding.headView.setGone()
            binding.footView.setGone()
        }
        // Each child section's own items are concatenated into one flat list for the nested
        // adapter.
        var secitems=ArrayList<Section>()
        item?.items?.forEach { group->
            secitems.addAll(group.items)
        }
        // The content and header layouts are reached as the first child of their containers. A new
        // ChoiceAdapter is set on every call, and its end line is managed only on the outer last
        // row.
        ResultContentBinding.bind(binding.expandableLayoutItem.contentLayout.getChildAt(0)).contentListView.adapter = ChoiceAdapter(
            context,
            secitems,
            position == count - 1
        )
        val headBinding = AdapterBngResultItemBinding.bind(binding.expandableLayoutItem.headerLayout.getChildAt(0))
        headBinding.name.text = item?.name
        headBinding.totalNum.text = item?.exrTotal.toString()
        headBinding.rightNum.text = item?.ansRights.toString()
        // This uses the same zero-total guard and integer percentage as ChoiceAdapter. For
        // example, 3 right of 4 gives 75%.
        if (item?.exrTotal == 0) {
            headBinding.progressMsg.text = "0%"
            headBinding.progress.progress = 0f
        } else {
            (item?.ansRights?.times(100)?.div(item.exrTotal))?.toFloat()?.let {
                headBinding.progress.progress = it
                headBinding.progressMsg.text = "${it.toInt()}%"
            } ?: let {
                headBinding.progress.progress = 0f
                headBinding.progressMsg.text = "0%"
            }
        }

        // The connector lines are hidden above the first header and below the last one.
        if (position == 0) {
            headBinding.lineStart.visibility = View.INVISIBLE
        } else {
            headBinding.lineStart.visibility = View.VISIBLE
        }
        if (position == count - 1) {
            headBinding.lineEnd.visibility = View.INVISIBLE
        } else {
            headBinding.lineEnd.visibility = View.VISIBLE
        }
        // Replacing the listener on every bind keeps a recycled view from reporting an old
        // position.
        binding.expandableLayoutItem.itemChangeStatusListener = SectionItemChangeListener(position,this,headBinding)
        return binding.root
    }

    /**
     * Positions 0 to 2 log the same event name whether expanding or collapsing; other positions
     * log nothing.
     */
    class SectionItemChangeListener(val position: Int, val adapter: SectionExpandAdapter, val binding: AdapterBngResultItemBinding) : ExpandableLayoutItem.ItemStatusListener {
        override fun onExpanded(expandableLayout: ExpandableLayoutItem) {
            when (position) {
                0 -> {
                    adapter.context.logAnalyticsEvent("Courses_TestReport_ListeningCorrection")
                }

                1 -> {
                    adapter.context.logAnalyticsEvent("Courses_TestReport_ReadingCorrection")
                }

                2 -> {
                    adapter.context.logAnalyticsEvent("Courses_TestReport_WritingCorrection")
                }
            }

            // The icon is changed through a new binding of the passed layout's header. lineEnd
            // goes through the binding captured at getView time.
            AdapterBngResultItemBinding.bind(expandableLayout.headerLayout.getChildAt(0)).pointStatusIcon.setImageResource(
                R.mipmap.icon_exam_add)
            // On the last row, the end line is hidden while expanded and shown again on collapse.
            if (position == adapter.count - 1) {
                binding.lineEnd.visibility = View.INVISIBLE
            }
        }

        override fun onCollapsed(expandableLayout: ExpandableLayoutItem) {
            when (position) {
                0 -> {
                    adapter.context.logAnalyticsEvent("Courses_TestReport_ListeningCorrection")
                }
                1 -> {
                    adapter.context.logAnalyticsEvent("Courses_TestReport_ReadingCorrection")
                }
                2 -> {
                    adapter.context.logAnalyticsEvent("Courses_TestReport_WritingCorrection")
                }
            }
            AdapterBngResultItemBinding.bind(expandableLayout.headerLayout.getChildAt(0)).pointStatusIcon.setImageResource(R.mipmap.icon_exam_del)
            if (position == adapter.count - 1) {
                binding.lineEnd.visibility = View.VISIBLE
            }
        }
    }
}
