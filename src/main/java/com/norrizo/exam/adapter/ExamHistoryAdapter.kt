/*
 * Binds a list of past exam attempts to rows showing title, update time, right and wrong counts
 * and a score percentage. Rows reuse recycled views through a HolderView stored in the view tag.
 * Tapping a row opens ExamResultActivity with that attempt's lesson and exam ids.
 */
package com.norrizo.exam.adapter

import com.norrizo.comm.formatTimeInMillis
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.ExamList
import com.norrizo.comm.setOnClick
import com.norrizo.exam.ExamResultActivity
import java.util.ArrayList

class ExamHistoryAdapter(ctx: Context, ms: ArrayList<ExamList>) : BaseAdapter<ExamList>(ctx, ms) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        // A fresh row inflates its views and caches them in the tag. A recycled row reuses the
        // cached holder, so views are not looked up again on each bind.
        if (convertView == null) {
            holder = HolderView()

            view = LayoutInflater.from(context).inflate(R.layout.adapter_exam_history, null)
            holder.name = view.findViewById(R.id.name)
            holder.updateTime = view.findViewById(R.id.updateTime)
            holder.rightNum = view.findViewById(R.id.rightNum)
            holder.errorNum = view.findViewById(R.id.errorNum)
            holder.percent = view.findViewById(R.id.percent)

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }
        val model = models?.get(position)
        holder.name.text = model?.title

        // updatedAt is in seconds; append "000" to get milliseconds
        holder.updateTime.text = formatTimeInMillis("${model?.updatedAt}000".toLong())

        holder.rightNum.text = model?.rights.toString()
        holder.errorNum.text = model?.wrongs.toString()
        val total = model?.let { it.rights + it.wrongs }

        // The percentage uses integer division and truncates: 2 right of 3 gives 200 / 3 = 66%. A
        // null model or zero answers shows 0% instead of dividing by zero.
        if (total != null && total > 0)
            holder.percent.text = "${(model?.rights ?: 0) * 100 / total}%"
        else
            holder.percent.text = "0%"

        // The listener is replaced on every bind, so a recycled row opens the attempt it currently
        // shows. Both ids travel as strings.
        view.setOnClick {
            val bundle = Bundle()
            bundle.putString("lesson_id", model?.lessonId.toString())
            bundle.putString("exam_id", model?.id.toString())
            openActivity(ExamResultActivity::class.java, bundle)
        }

        return view
    }

    class HolderView {
        lateinit var name: TextView
        lateinit var updateTime: TextView
        lateinit var errorNum: TextView
        lateinit var rightNum: TextView
        lateinit var percent: TextView
    }

}
