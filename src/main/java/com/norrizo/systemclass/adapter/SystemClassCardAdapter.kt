/*
 * Lists the lessons of one BNGUnit as cards, with an optional footer view added as the last row.
 * getItemCount and getItemViewType agree on the footer: it adds one row and takes view type 1, and
 * onCreateViewHolder wraps footView directly for that type. Tapping a card opens
 * SystemLessonListActivity with the unit id and the card's position. When type is 1, the tap first
 * logs whether the lesson counts as studied.
 */
package com.norrizo.systemclass.adapter

import com.norrizo.comm.logAnalyticsEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.R
import com.norrizo.bean.BNGUnit
import com.norrizo.systemclass.SystemLessonListActivity
import com.norrizo.systemclass.viewholder.SystemClassItemViewHolder

class SystemClassCardAdapter(var data: BNGUnit, val type: Int = 0) :
    RecyclerView.Adapter<SystemClassCardAdapter.ViewHolder>() {
    var footView: View? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 1) {
            ViewHolder(footView!!)
        } else {
            ViewHolder(SystemClassItemViewHolder.createItemView(parent))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Three lessons plus a footer give a count of 4, so position 3 is the footer. Without a
        // footer, no position gets type 1.
        return if (footView != null && position == itemCount - 1) 1 else 0
    }

    override fun getItemCount(): Int {
        return if (footView != null) {
            (data.lessons?.size ?: 0) + 1
        } else {
            data.lessons?.size ?: 0
        }
    }

    /**
     * Footer rows are not bound. Positions map one to one onto lessons because the footer always
     * comes after the last lesson.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) != 1) {
            val item = data.lessons?.get(position)
            holder.itemView.findViewById<LinearLayout>(R.id.ll_content).setOnClickListener {
                val context = it.context
                if (type == 1) {

                    // Lesson types 1 and 2 count as studied when their own userTask has a task_id.
                    // Other types count as studied only if the unit is active and at least one
                    // section has a task_id, so an inactive unit always logs noStudy.
                    when (item!!.type) {
                        1, 2 -> {
                            if (item.userTask?.task_id.isNullOrEmpty()) {
                                it.context.logAnalyticsEvent("Home_CustomLesson_noStudy_Click")
                            } else {
                                it.context.logAnalyticsEvent("Home_CustomLesson_Learned_Click")
                            }
                        }
                        else -> {
                            if (data.active) {
                                var studied = false
                                item.sections.forEach { lessonSection ->
                                    if (!lessonSection.userTask?.task_id.isNullOrEmpty()) {
                                        studied = true
                                    }
                                }
                                if (studied) {
                                    it.context.logAnalyticsEvent("Home_CustomLesson_Learned_Click")
                                } else {
                                    it.context.logAnalyticsEvent("Home_CustomLesson_noStudy_Click")
                                }
                            } else {
                                it.context.logAnalyticsEvent("Home_CustomLesson_noStudy_Click")
                            }
                        }
                    }
                }

                SystemLessonListActivity.start(
                    context,
                    data.id,
                    position
                )
            }

            SystemClassItemViewHolder.bind(
                holder.itemView.context,
                holder.itemView.findViewById<LinearLayout>(R.id.ll_content),
                item!!,
                data.active
            )
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
