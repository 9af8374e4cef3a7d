/*
 * Binds offline exam entries to rows showing the exam name, the progress of the latest saved
 * attempt and a lock badge. Each row looks up the last offline record by lesson id. With no
 * record, the action and arrow are hidden; hand 0 offers to continue with the answered percentage,
 * and hand 1 offers to view the result. Setting isVip unlocks every row; otherwise only type 1
 * entries are unlocked.
 */
package com.norrizo.exam.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.comm.getLocalInt
import com.norrizo.comm.local_current_level
import com.norrizo.comm.getOffExamRecordLast
import com.norrizo.db.bean.OffExam
import java.util.ArrayList

class ExamListOffLineAdapter(ctx: Context, ms: ArrayList<OffExam>) : BaseAdapter<OffExam>(ctx, ms) {
    /**
     * This flag is read during binding, so a change shows only after the rows are rebound.
     */
    var isVip = false
    val level: String = getLocalInt(local_current_level, 1).toString()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        if (convertView == null) {
            holder = HolderView()

            view = LayoutInflater.from(context).inflate(R.layout.adapter_exam_list_offline, null)
            holder.content = view.findViewById(R.id.content)
            holder.percent = view.findViewById(R.id.percent)
            holder.action = view.findViewById(R.id.action)
            holder.lock = view.findViewById(R.id.lock)
            holder.rightIcon = view.findViewById(R.id.rightIcon)

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }
        val model = models?.get(position)

        if (model != null) {
            holder.content.text = model.name

            // The record is queried on every bind, so the row reflects the latest stored attempt
            // whenever the list redraws.
            val examRecord = getOffExamRecordLast(model.lessonId)

            if (examRecord != null) {
                holder.action.visibility = View.VISIBLE
                holder.action.visibility = View.VISIBLE
                holder.rightIcon.visibility = View.VISIBLE
                // hand 0 shows the continue button and the answered share: 12 answered of 40 gives
                // 12 * 100 / 40, shown as (30%). hand 1 shows the view-result button and (100%).
                when (examRecord.hand) {
                    0 -> {
                        holder.action.text = context.getText(R.string.btn_continue_exam)
                        holder.percent.text = "(${examRecord.ans_total!! * 100 / examRecord.exr_total!!}%)"
                    }
                    1 -> {
                        holder.action.text = context.getText(R.string.btn_view_result)
                        holder.percent.text = "(100%)"
                    }
                }
            } else {
                holder.action.visibility = View.GONE
                holder.rightIcon.visibility = View.GONE
                holder.percent.text = ""
            }
        }


        // A null model fails the type check, so its lock shows unless isVip is set.
        if (model?.type == 1 || isVip) {
            holder.lock.visibility = View.GONE
        } else
            holder.lock.visibility = View.VISIBLE

        return view
    }

    class HolderView {
        lateinit var content: TextView
        lateinit var percent: TextView
        lateinit var action: TextView
        lateinit var rightIcon: View
        lateinit var lock: View
    }
}
