/*
 * Shows a vertical list of lesson exam rows, optionally followed by one extra live row at the end
 * when liveModel is set. getItemCount adds a slot for the live row, and getItemViewType marks that
 * last position as type 1. onCreateViewHolder and onBindViewHolder switch on that type, using
 * LiveUtil for the live row and an inflated layout for exam rows. Taps on exam rows are passed to
 * onItemClickListener as the adapter position. The count and the view type both read liveModel on
 * every call.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.UnitLessonExamChildren
import com.norrizo.comm.loadImage
import com.norrizo.comm.setHtmlText
import com.norrizo.live.util.LiveUtil

class LessonExamAdapter(val context: Context?, val list: List<UnitLessonExamChildren>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the position of a tapped exam row; while null, taps do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null
    /**
     * When non-null, one live row follows the exam rows: with 3 exams the count is 4 and position
     * 3 is the live row.
     */
    var liveModel: LiveListItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // View type 1 is the live row, whose view LiveUtil builds.
                val view = LiveUtil.getLiveItemVie(context)
                LiveViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_lesson_exam, null)
                ViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The live row sits one past the last exam index, at position list.size; with a null list
        // that is position 0.
        return if (liveModel != null && position == (list?.size ?: 0)) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                // The cast matches onCreateViewHolder, which builds a LiveViewHolder for the same
                // view type.
                holder as LiveViewHolder
                onBindLiveViewHolder(holder)
            }
            else -> {
                holder as ViewHolder
                onBindExamViewHolder(holder, position)
            }
        }
    }

    private fun onBindLiveViewHolder(holder: LiveViewHolder) {
        LiveUtil.changeLiveItemUi(context, holder.view, liveModel)
    }

    private fun onBindExamViewHolder(holder: ViewHolder, position: Int) {
        val item = list?.get(position)
        // Rendered as HTML: the exam name, then its exercise total in a fixed font color, then the
        // localized subject string.
        holder.view.findViewById<TextView>(R.id.title).setHtmlText(
            "${item?.name} <font color='#38A0FE'>${item?.exrTotal} </font>${context?.getString(R.string.subject)}"
        )
        val icon = holder.view.findViewById<ImageView>(R.id.icon)
        icon.loadImage(item?.icon)
        // The listener is replaced on each bind, so a recycled row reports the position it was
        // last bound to.
        holder.view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onItemClickListener?.onItemClick(position)
            }
        })
    }

    override fun getItemCount(): Int {
        return (list?.size ?: 0) + (if (liveModel != null) 1 else 0)
    }

    inner class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view)
    inner class LiveViewHolder(internal var view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
