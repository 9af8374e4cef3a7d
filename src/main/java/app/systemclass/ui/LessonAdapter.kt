/*
 * Shows a unit's lessons in a RecyclerView, with an optional extra view added after them as the
 * last row. getItemCount and getItemViewType decide whether that extra row exists, and
 * onCreateViewHolder picks either the extra view or a LessonTypeUtil row. bindView fills lesson
 * rows from the current unit and wires their clicks, which in mode 1 log a learned or not-studied
 * analytics event before opening SystemLessonListActivity at the lesson's position.
 */
package app.systemclass.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SystemClassMinBinding
import com.norrizo.bean.BNGUnit
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.systemclass.SystemLessonListActivity
import systemclass.LessonTypeUtil

/**
 * mode only changes click handling: 1 adds analytics logging, and any other value just opens the
 * lesson list.
 */
class LessonAdapter(data: BNGUnit, private val mode: Int = 0) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var unit = data
    private var headerView: View? = null

    fun getUnit() = unit

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindView(holder as LessonViewHolder, position)
    }

    /**
     * Rows of type 1 (the extra view) need no binding. Every other position indexes lessons
     * directly, which works because the extra view sits after the last lesson: for example, 3
     * lessons plus a header give positions 0–2 for lessons and 3 for the header.
     */
    fun bindView(holder: LessonViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {}
            else -> {
                val item = unit.lessons!![position]
                SystemClassMinBinding.bind(holder.itemView).run {
                    llContent.setOnClickListener { view ->
                        if (mode == 1) {
                            // Types 1 and 2 count as learned when the lesson's own task id is set.
                            // Other types count as learned only when the unit is active and at
                            // least one section has a task id.
                            if (item.type == 1 || item.type == 2) {
                                if (item.userTask?.task_id.isNullOrEmpty()) {
                                    view.context.logAnalyticsEvent("Home_CustomLesson_noStudy_Click")
                                } else {
                                    view.context.logAnalyticsEvent("Home_CustomLesson_Learned_Click")
                                }
                            } else {
                                if (unit.active) {
                                    if ((item.sections?.any { !it.userTask?.task_id.isNullOrEmpty() } == true)) {
                                        view.context.logAnalyticsEvent("Home_CustomLesson_Learned_Click")
                                    } else {
                                        view.context.logAnalyticsEvent("Home_CustomLesson_noStudy_Click")
                                    }
                                } else {
                                    view.context.logAnalyticsEvent("Home_CustomLesson_noStudy_Click")
                                }
                            }
                        }
                        SystemLessonListActivity.start(
                            view.context,
                            unit.id, position
                        )
                    }
                    LessonTypeUtil.bindLesson(
                        holder.itemView.context,
                        llContent,
                        item,
                        unit.active
                    )
                }

            }
        }
    }

    /**
     * Swaps the data without notifying the adapter, so the caller must trigger the redraw.
     */
    fun setUnit(unit: BNGUnit) {
        this.unit = unit
    }

    fun setHeaderView(headerView: View?) {
        this.headerView = headerView
    }

    override fun getItemCount(): Int {
        return (unit.lessons?.size ?: 0) + if (headerView == null) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (headerView != null && position == itemCount - 1) 1 else 0
    }

    /**
     * viewType 1 is only returned when headerView is non-null, which keeps the !! from failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {
        return LessonViewHolder(
            if (viewType == 1) headerView!!
            else LessonTypeUtil.createItemView(parent)
        )
    }

    inner class LessonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
