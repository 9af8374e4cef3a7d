/*
 * Builds the rows of a list of result sections, each row an expandable item. The header shows the
 * section name, a formatted total and right count, and a percentage bar. The body is a nested list
 * of the sub-sections flattened from the section's groups. getView reuses a recycled row through
 * the HolderView tag, then rebinds every header field and a fresh ExamResultItemAdapter for the
 * given position. The first and last rows hide their connecting lines, and a status listener
 * attached on each bind swaps the header icon and logs an analytics event on expand and collapse.
 */
package com.norrizo.exam.adapter

import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Section
import com.norrizo.view.MyListView
import com.norrizo.view.expandablelayout.ExpandableLayoutItem

class ExamResultAdapter(ctx: Context, ms: ArrayList<Section>?) : BaseAdapter<Section>(ctx, ms) {
    /**
     * Format string for the header count text, loaded from resources when a row is first inflated
     * and kept in this field for later binds of recycled rows.
     */
    var format = "";
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder = HolderView()
        val view = if (convertView == null) {
            format = context.resources.getString(R.string.exam_result_info)
            val vi = LayoutInflater.from(context).inflate(R.layout.adapter_exam_result, null)
            val expandableLayoutItem  = vi.findViewById<ExpandableLayoutItem>(R.id.expandableLayoutItem)
            holder.expandableLayoutItem = expandableLayoutItem
            vi.tag = holder
            vi
        } else {
            holder = convertView.tag as HolderView
            convertView
        }

        val m = models?.get(position)
        // Flattens two levels: every entry of m.items contributes all of its own items, so the
        // child list holds this section's grandchildren; a null section or null items leaves it
        // empty.
        val list = ArrayList<Section>()
        if (null != m && null != m.items) {
            for (x in m.items!!) {
                list.addAll(x.items)
            }
        }

        val view_item_listview = holder.expandableLayoutItem.findViewById<MyListView>(R.id.contentListView)
        // The flag tells the child adapter that this is the final group, so only its last child
        // hides the downward line.
        view_item_listview.adapter = ExamResultItemAdapter(context, list,position==count-1)


        holder.expandableLayoutItem.headerLayout.findViewById<TextView>(R.id.name).text = m?.name
        // The format receives the total first and the right count second.
        holder.expandableLayoutItem.headerLayout.findViewById<TextView>(R.id.content).text = String.format(format, m?.exrTotal, m?.ansRights)

        var r: Float? = null
        // A zero total shows 0% directly, so the division below never sees a zero divisor.
        if (m?.exrTotal == 0) {
            holder.expandableLayoutItem.headerLayout.findViewById<TextView>(R.id.progressMsg).text = "0%"
            holder.expandableLayoutItem.headerLayout.findViewById<RoundCornerProgressBar>(R.id.progress).setProgress(0f)
        } else {
            if (m != null) {
                // Integer division happens before the float conversion and truncates: 7 right of 9
                // gives 700 / 9 = 77, shown as 77%.
                r = (m.ansRights * 100 / m.exrTotal).toFloat()
            }
            if (r != null) {
                holder.expandableLayoutItem.headerLayout.findViewById<RoundCornerProgressBar>(R.id.progress).setProgress(r)
                holder.expandableLayoutItem.headerLayout.findViewById<TextView>(R.id.progressMsg).text = r.toInt().toString() + "%"
            }
            // Reached only when m is null, since a non-null m with a non-zero total always sets r.
            if (r == null) {
                holder.expandableLayoutItem.headerLayout.findViewById<RoundCornerProgressBar>(R.id.progress).setProgress(0f)
                holder.expandableLayoutItem.headerLayout.findViewById<TextView>(R.id.progressMsg).text = "0%"
            }
        }
        // lineStart and lineEnd are reset on every bind because recycled rows keep the visibility
        // from their previous position.
        if(position==0){
            holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineStart).visibility = View.INVISIBLE
        }else{
            holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineStart).visibility = View.VISIBLE
        }
        if(position==count-1){
            holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineEnd).visibility = View.INVISIBLE
        }else{
            holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineEnd).visibility = View.VISIBLE
        }
        // 注册监听器，hide、show对item进行监听
        holder.expandableLayoutItem.setItemChangeStatusListener(object : ExpandableLayoutItem.ItemStatusListener {
            override fun onCollapsed(expandableLayout: ExpandableLayoutItem) {
                // Positions 0, 1 and 2 each log their own event, the same one on collapse as on
                // expand; other positions log nothing.
                when(position){
                    0->{context?.logAnalyticsEvent("Self_TestReport_SeeListeningCorrection")}
                    1->{context?.logAnalyticsEvent("Self_TestReport_SeeReadingCorrection")}
                    2->{context?.logAnalyticsEvent("Self_TestReport_SeeWritingCorrection")}
                }

                expandableLayout.headerLayout.findViewById<ImageView>(R.id.pointStatusIcon).setImageResource(R.mipmap.icon_exam_add)
                // On the last row, lineEnd is hidden while collapsed and shown while expanded, so
                // the line continues into the opened child list.
                if(position==count-1){
                    holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineEnd).visibility = View.INVISIBLE
                }
            }
            override fun onExpanded(expandableLayout: ExpandableLayoutItem) {
                when(position){
                    0->{context?.logAnalyticsEvent("Self_TestReport_SeeListeningCorrection")}
                    1->{context?.logAnalyticsEvent("Self_TestReport_SeeReadingCorrection")}
                    2->{context?.logAnalyticsEvent("Self_TestReport_SeeWritingCorrection")}
                }
                expandableLayout.headerLayout.findViewById<ImageView>(R.id.pointStatusIcon).setImageResource(R.mipmap.icon_exam_del)
                if(position==count-1){
                    holder.expandableLayoutItem.headerLayout.findViewById<View>(R.id.lineEnd).visibility = View.VISIBLE
                }
            }
        })

        return view;
    }

    class HolderView {
        /**
         * Assigned once at inflation; the header views are looked up through it on every bind.
         */
        lateinit var expandableLayoutItem: ExpandableLayoutItem
    }
}
