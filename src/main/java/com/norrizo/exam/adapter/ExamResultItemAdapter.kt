/*
 * Binds the rows of the nested list inside one expanded result section, each row showing a
 * sub-section's name, formatted total and right counts, and a percentage bar. Rows reuse views
 * through a HolderView that caches every child view at inflation, and getView refills the text and
 * progress on each call. The isEnd flag, supplied by the outer adapter for its final group,
 * decides whether this list sets the downward line of its rows.
 */
package com.norrizo.exam.adapter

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

/**
 * isEnd is true only for the list belonging to the last group of the outer adapter.
 */
class ExamResultItemAdapter(ctx: Context, ms: ArrayList<Section>,private val isEnd:Boolean) : BaseAdapter<Section>(ctx, ms) {

    var format = "";
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder = HolderView()
        val view = if (convertView == null) {
            format = context.resources.getString(R.string.exam_result_info)
            val vi = LayoutInflater.from(context).inflate(R.layout.adapter_exam_result_item, null)
            holder.name = vi.findViewById<TextView>(R.id.name)
            holder.content = vi.findViewById<TextView>(R.id.content)
            holder.progressMsg = vi.findViewById<TextView>(R.id.progressMsg)
            holder.progress = vi.findViewById<RoundCornerProgressBar>(R.id.progress)
            holder.pointStatusIcon = vi.findViewById<ImageView>(R.id.pointStatusIcon)
            holder.point = vi.findViewById<ImageView>(R.id.point)
            holder.lineEnd = vi.findViewById<View>(R.id.lineEnd)

            vi.tag = holder

            // These two visibilities are set once when the row is inflated and not changed
            // afterwards, so every row shows the plain point instead of the expand icon.
            holder.point.visibility = View.VISIBLE
            holder.pointStatusIcon.visibility = View.GONE

            vi
        } else {
            holder = convertView.tag as HolderView
            convertView
        }

        val m = models?.get(position)

        holder.name.text = m?.name
        holder.content.text = String.format(format, m?.exrTotal, m?.ansRights)

        var r: Float? = null
        // A zero total shows 0% without dividing; a null m falls to the else branch and also ends
        // at 0%.
        if (m?.exrTotal == 0) {
            holder.progressMsg.text = "0%"
            holder.progress.setProgress(0f)
        } else {
            if (m != null) {
                // Truncating integer math: 3 right of 4 gives 300 / 4 = 75, so the row shows 75%.
                r = (m.ansRights * 100 / m.exrTotal).toFloat()
            }
            if (r != null) {
                holder.progress.setProgress(r)
                holder.progressMsg.text = r.toInt().toString() + "%"
            }
            if (r == null) {
                holder.progress.setProgress(0f)
                holder.progressMsg.text = "0%"
            }
        }

        // When isEnd is false, lineEnd visibility is not set here.
        if(isEnd){
            //最后一组的最后一项不显示向下的线条
            if(position==count-1){
                holder.lineEnd.visibility = View.INVISIBLE
            }else{
                holder.lineEnd.visibility = View.VISIBLE
            }
        }

        return view;
    }

    /**
     * Caches the row's child views so recycled rows skip the lookups; all fields are assigned
     * before the holder is stored in the tag.
     */
    class HolderView {
        lateinit var name: TextView
        lateinit var content: TextView
        lateinit var progressMsg: TextView
        lateinit var progress: RoundCornerProgressBar
        lateinit var pointStatusIcon: ImageView
        lateinit var point: ImageView
        lateinit var lineEnd: View
    }
}
