/*
 * Adapter for a result list in which each row is an ExpandableLayoutItem for one Section. The
 * header shows the section name, total, right count and a percentage bar. The expandable content
 * lists the section's sub-items, flattened and handed to BngResultItemAdapter. Head and foot views
 * and the lineStart/lineEnd connectors are toggled by row position. Expanding or collapsing a row
 * swaps its status icon and logs an analytics event for the first three positions.
 */
package com.norrizo.passhsk.adapter

import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Section
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.view.MyListView
import com.norrizo.view.expandablelayout.ExpandableLayoutItem

class BngResultAdapter(ctx: Context, ms: java.util.ArrayList<Section>?) : BaseAdapter<Section>(ctx, ms) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        // Child views are looked up only when a row is first inflated; recycled rows take the
        // holder from the tag.
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_bng_result, null)
            holder.expandableLayoutItem = view.findViewById<View>(R.id.expandableLayoutItem) as ExpandableLayoutItem
            holder.headView = view.findViewById<LinearLayout>(R.id.headView)
            holder.footView = view.findViewById<View>(R.id.footView)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }
        val section = models?.get(position)
        // A single row shows both head and foot. Otherwise the first row shows only the head, the
        // last only the foot, and middle rows neither; with three rows, row 0 gets the head, row 1
        // nothing and row 2 the foot.
        if (models?.size == 1) {
            holder.headView.show2()
            holder.footView.show2()
        } else if (position + 1 == 1) {
            holder.headView.show2()
            holder.footView.setGone()
        } else if (position + 1 == models?.size) {
            holder.headView.setGone()
            holder.footView.show2()
        } else {
            holder.headView.setGone()
            holder.footView.setGone()
        }


        // Two levels are flattened, with each item of the section contributing its own items;
        // groups of 2 and 3 entries give 5 rows.
        val peerList = java.util.ArrayList<Section>()
        for (pk in section?.items ?: listOf()) {
            peerList.addAll(pk.items)
        }

        // A new child adapter is created on every bind, and its third argument is true only for
        // the last row.
        holder.expandableLayoutItem.findViewById<MyListView>(R.id.contentListView).adapter = BngResultItemAdapter(context, peerList, position==count-1)
        holder.expandableLayoutItem.headerLayout.findViewById<TextView>(R.id.name).text = section?.name
        holder.expandableLayoutItem.headerLayout.findViewById<TextView>(R.id.totalNum).text = section?.exrTotal.toString()
        holder.expandableLayoutItem.headerLayout.findViewById<TextView>(R.id.rightNum).text = section?.ansRights.toString()

        val barProgress: Float?
        if (section?.exrTotal == 0) {
            holder.expandableLayoutItem.headerLayout.findViewById<TextView>(R.id.progressMsg).text = "0%"
            holder.expandableLayoutItem.headerLayout.findViewById<RoundCornerProgressBar>(R.id.progress).progress = 0f
        } else {
            // Integer division happens before toFloat, so the result truncates: 7 right of 9 gives
            // 700 / 9 = 77, shown as "77%".
            barProgress = section?.let { (it.ansRights * 100 / it.exrTotal).toFloat() }
            if (barProgress != null) {
                holder.expandableLayoutItem.headerLayout.findViewById<RoundCornerProgressBar>(R.id.progress).progress = barProgress
                holder.expandableLayoutItem.headerLayout.findViewById<TextView>(R.id.progressMsg).text = "${barProgress.toInt()}%"
            } else {
                // This branch runs when section is null, because null == 0 is false above and let
                // then yields null.
                holder.expandableLayoutItem.headerLayout.findViewById<RoundCornerProgressBar>(R.id.progress).progress = 0f
                holder.expandableLayoutItem.headerLayout.findViewById<TextView>(R.id.progressMsg).text = "0%"
            }
        }
        // The first row hides lineStart and the last hides lineEnd; INVISIBLE keeps their layout
        // space.
        if (position == 0) {
            holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineStart).visibility = View.INVISIBLE
        } else {
            holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineStart).visibility = View.VISIBLE
        }
        if (position == count - 1) {
            holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineEnd).visibility = View.INVISIBLE
        } else {
            holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineEnd).visibility = View.VISIBLE
        }
        // The listener is replaced on every bind and captures this row's position and holder.
        // Positions 0, 1 and 2 log the Listening, Reading and Writing correction events, and
        // expanding logs the same event as collapsing.
        holder.expandableLayoutItem.setItemChangeStatusListener(object : ExpandableLayoutItem.ItemStatusListener {
            override fun onCollapsed(expandableLayout: ExpandableLayoutItem) {
                when (position) {
                    0 -> {
                        context?.logAnalyticsEvent("Courses_TestReport_ListeningCorrection")
                    }
                    1 -> {
                        context?.logAnalyticsEvent("Courses_TestReport_ReadingCorrection")
                    }
                    2 -> {
                        context?.logAnalyticsEvent("Courses_TestReport_WritingCorrection")
                    }
                }
                expandableLayout.headerLayout.findViewById<ImageView>(R.id.pointStatusIcon).setImageResource(R.mipmap.icon_exam_add)
                // On the last row the end connector shows only while the row is expanded and
                // returns to the hidden state set at bind time when it collapses.
                if (position == count - 1) {
                    holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineEnd).visibility = View.INVISIBLE
                }
            }

            override fun onExpanded(expandableLayout: ExpandableLayoutItem) {
                when (position) {
                    0 -> {
                        context?.logAnalyticsEvent("Courses_TestReport_ListeningCorrection")
                    }
                    1 -> {
                        context?.logAnalyticsEvent("Courses_TestReport_ReadingCorrection")
                    }
                    2 -> {
                        context?.logAnalyticsEvent("Courses_TestReport_WritingCorrection")
                    }
                }
                expandableLayout.headerLayout.findViewById<ImageView>(R.id.pointStatusIcon).setImageResource(R.mipmap.icon_exam_del)
                if (position == count - 1) {
                    holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineEnd).visibility = View.VISIBLE
                }
            }
        })
        return view
    }

    /**
     * Holds the views found at inflation so rebinding a recycled row skips those lookups.
     */
    class HolderView {
        lateinit var expandableLayoutItem: ExpandableLayoutItem
        lateinit var headView: View
        lateinit var footView: View
    }
}
