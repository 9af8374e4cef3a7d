/*
 * Shows a unit's exam entries in a RecyclerView, followed by at most one extra trailing row for a
 * live lesson or a live recording. getItemCount and getItemViewType both read list size, liveModel
 * and liveRecordModel, so the row count and the type chosen for each position always agree.
 * onBindViewHolder dispatches on that type to one of three bind methods, each matching the holder
 * class created for the type. Exam rows report taps to onItemClickListener, while the recording
 * row starts activities itself.
 */
package com.norrizo.systemclass.adapter

import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.LiveRecordItemBean
import com.norrizo.bean.UnitLessonExamChildren
import com.norrizo.comm.setGone
import com.norrizo.comm.isNewVipPlus
import com.norrizo.comm.loadImage
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.show2
import com.norrizo.live.LiveHomeworkActivity
import com.norrizo.live.LiveRecordActivity
import com.norrizo.live.LiveRecordListActivity
import com.norrizo.live.util.LiveUtil

class SystemLessonExamAdapter(val context: Context?, val list: List<UnitLessonExamChildren>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the adapter position of a tapped exam row, captured when that row was bound.
     */
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Read only when liveRecordModel is null, since the recording takes precedence for the
     * trailing row. Setting either model changes getItemCount, so RecyclerView must be notified
     * afterwards.
     */
    var liveModel: LiveListItem? = null

    var liveRecordModel: LiveRecordItemBean? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // The live row's view comes from LiveUtil rather than being inflated against
                // parent.
                val view = LiveUtil.getLiveItemVie(context)
                LiveViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_system_lesson_live_record, parent, false)
                LiveRecordViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_system_lesson, parent, false)
                ViewHolder(view)
            }
        }
    }

    // The extra item after the list shows the live record (2) or the live lesson (1).
    override fun getItemViewType(position: Int): Int {
        // With 3 exam items and liveModel set, the count is 4 and position 3 gets type 1.
        // Positions 0 to 2 fall through to 0.
        if (position == (list?.size ?: 0)) {
            if (liveRecordModel != null) return 2
            else if (liveModel != null) return 1
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                onBindLiveViewHolder(holder as LiveViewHolder)
            }
            2 -> onBindLiveRecordViewHolder(holder as LiveRecordViewHolder)
            else -> {
                onBindExamViewHolder(holder as ViewHolder, position)
            }
        }
    }

    private fun onBindLiveViewHolder(holder: LiveViewHolder) {
        LiveUtil.changeLiveItemUi(context, holder.view, liveModel)
    }


    private fun onBindExamViewHolder(holder: ViewHolder, position: Int) {
        // Type 0 is only returned for positions below list size, so this index stays in range
        // whenever list is non-null.
        val model = list?.get(position)
        holder.view.findViewById<TextView>(R.id.tv_title).text = model?.name
        // Joins the exercise total directly with the localized subject word, with no separator.
        holder.view.findViewById<TextView>(R.id.tv_content).text =
            "${model?.exrTotal}${context?.getString(R.string.subject)}"
        loadImage(
            holder.view.findViewById(R.id.icon),
            model?.icon
        )

        holder.view.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }
    }

    private fun onBindLiveRecordViewHolder(
        holder: LiveRecordViewHolder
    ) {
        holder.view.findViewById<TextView>(R.id.tv_title).text = liveRecordModel?.title

        holder.view.findViewById<TextView>(R.id.tv_content).text = liveRecordModel?.intro
        // The homework icon appears only when workable equals 1. The else branch hides it so a
        // reused view never keeps an icon from an earlier bind.
        if (liveRecordModel?.workable == 1) {
            holder.view.findViewById<ImageView>(R.id.image_homework).show2()
            holder.view.findViewById<ImageView>(R.id.image_homework).setOnClickListener {
                val bundle = Bundle()
                // The lesson id is passed as a string, with "2" as the homework source key.
                bundle.putString("lesson_id", liveRecordModel?.lessonId.toString())
                bundle.putString("key_homework_come_from", "2")
                it.context.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
            }
        } else {
            holder.view.findViewById<ImageView>(R.id.image_homework).setGone()
        }
        holder.view.setOnClickListener {
            // The analytics event name embeds the lesson id and is skipped for isNewVipPlus users.
            if (!isNewVipPlus())
                it.context.logAnalyticsEvent("COM_Course_ClickVideoCourse${liveRecordModel?.lessonId}")
            // A visible recording opens directly, and any other value opens the recordings list
            // instead.
            if (liveRecordModel?.visible == 1)
                LiveRecordActivity.start(it.context, liveRecordModel!!)
            else
                it.context.startActivity(LiveRecordListActivity::class.java)
        }
    }

    override fun getItemCount(): Int {
        // One extra row is added whenever either live model is set, matching the trailing position
        // that getItemViewType checks.
        return (list?.size ?: 0) + if (liveModel != null || liveRecordModel != null) 1 else 0
    }

    inner class ViewHolder(internal var view: View)
        : RecyclerView.ViewHolder(view)

    inner class LiveViewHolder(internal var view: View)
        : RecyclerView.ViewHolder(view)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class LiveRecordViewHolder(internal var view: View)
        : RecyclerView.ViewHolder(view)
}
