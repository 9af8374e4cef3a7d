/*
 * Builds each list row for a Section, showing its name, its total and right counts, and the share
 * of right answers as both a bar and a percentage label. A new row is inflated only when no
 * recycled view is passed in. Its child views are then cached in a HolderView stored in the row's
 * tag, so later calls only rebind data.
 */
package com.norrizo.passhsk.adapter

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
import com.norrizo.comm.setTextColorRes

/**
 * When isEnd is false, lineEnd keeps whatever visibility the layout or an earlier binding gave it.
 */
class BngResultItemAdapter(ctx: Context, ms: java.util.ArrayList<Section>,private val isEnd : Boolean) : BaseAdapter<Section>(ctx, ms) {
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val holder: HolderView
		var cView = convertView
		if (convertView == null) {
			holder = HolderView()
			cView = LayoutInflater.from(context).inflate(R.layout.adapter_bng_result_item, null)
			// The colours, point visibility and icon visibility are set only at inflation, so
			// recycled rows keep them.
			cView.findViewById<TextView>(R.id.totalNum).setTextColorRes(R.color.text_3)
			cView.findViewById<TextView>(R.id.rightNum).setTextColorRes(R.color.text_3)
			holder.name = cView.findViewById(R.id.name)
			holder.totalNum = cView.findViewById(R.id.totalNum)
			holder.rightNum = cView.findViewById(R.id.rightNum)
			holder.progressMsg = cView.findViewById(R.id.progressMsg)
			holder.progress = cView.findViewById(R.id.progress)
			holder.pointStatusIcon = cView.findViewById(R.id.pointStatusIcon)
			holder.point = cView.findViewById(R.id.point)
			holder.lineEnd = cView.findViewById(R.id.lineEnd)
			cView.tag = holder
			holder.point.visibility = View.VISIBLE
			holder.pointStatusIcon.visibility = View.GONE
		} else {
			holder = cView!!.tag as HolderView
		}
		val s = models?.get(position)
		holder.name.text = s?.name
		// If the section is null, the label reads "null".
		holder.totalNum.text = s?.exrTotal.toString()
		holder.rightNum.text = s?.ansRights.toString()
		// A zero total skips the division, which would otherwise divide by zero.
		if (s?.exrTotal == 0){
			holder.progressMsg.text="0%"
			holder.progress.setProgress(0.0f)
		}else {
			// whole-number percentage of right answers
			val percent = if (s != null) (s.ansRights * 100 / s.exrTotal).toFloat() else null
			// The integer division drops the fraction before the float conversion. For example, 7
			// right of 9 gives 700 / 9 = 77, so the bar and label show 77.
			if (percent != null) {
				holder.progress.setProgress(percent)
				holder.progressMsg.text = "${percent.toInt()}%"
			} else {
				holder.progress.setProgress(0.0f)
				holder.progressMsg.text = "0%"
			}
		}

		if (isEnd){
			if (position == count -1){
				// INVISIBLE hides the line on the final row but keeps its space.
				holder.lineEnd.visibility = View.INVISIBLE
			}else{
				holder.lineEnd.visibility = View.VISIBLE
			}
		}
		return cView
	}

	/**
	 * Caches the row's child views so findViewById runs once per inflated row.
	 */
	class HolderView {
		lateinit var name: TextView
		lateinit var totalNum: TextView
		lateinit var rightNum: TextView
		lateinit var progressMsg: TextView
		lateinit var progress: RoundCornerProgressBar
		lateinit var pointStatusIcon : ImageView
		lateinit var point : ImageView
		lateinit var lineEnd : View
	}
}
