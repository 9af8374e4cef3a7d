/*
 * A RecyclerView adapter that shows a list of lesson sections as rows and, when liveModel is set,
 * adds one live row after them. For each row it reads the section's lock state, its user task
 * result and a saved section progress record to decide which of the lock, arrow, stars, avatar and
 * progress text are visible. The saved record is read once, when the adapter is built. Clicking a
 * row sends its position to onItemClickListener. For the row that matches the saved record, the
 * click also sends the completion percentage worked out from that record.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.UnitLessonSection
import com.norrizo.bean.UnitLessonSectionUserTask
import com.norrizo.comm.getSectionUserModel
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.comm.getLocalString
import com.norrizo.comm.local_avatar
import com.norrizo.db.bean.SectionUserData
import com.norrizo.live.util.LiveUtil
import com.norrizo.view.CircleImageView

class LessonAdapter(
    val context: Context?,
    var list: MutableList<UnitLessonSection>,
    val active: Boolean?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved once from context. It is null when context is null, and then every progress format
     * below also yields null.
     */
    private val completionFormat = context?.getString(R.string.completion)
    var onItemClickListener: OnItemClickListener? = null

    /**
     * When non-null, adds one row after the sections. The shown code never calls notify, so after
     * changing it the caller must notify for the count and view types to line up.
     */
    var liveModel: LiveListItem? = null

    companion object {
        private const val HOLDER_NORMAL = 0
        private const val HOLDER_LIVE = 1
    }

    /**
     * Taken once per adapter. Binding splits into three cases: it is null, it matches the row's
     * task_id, or it belongs to another task.
     */
    private val localModel = getSectionUserModel()

    interface OnItemClickListener {
        // Rows that don't match the saved record report the default empty progress.
        fun onItemClick(position: Int, progress: String = "")
    }

    inner class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view)
    inner class LiveViewHolder(internal var view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HOLDER_LIVE) {
            LiveViewHolder(LiveUtil.getLiveItemVie(context))
        } else {
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_lesson, null))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position list.size exists only when getItemCount added the live slot. For example, 4
        // sections plus live gives normal rows at 0–3 and the live row at 4.
        if (liveModel != null && position == list.size) {
            return HOLDER_LIVE
        }
        return HOLDER_NORMAL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder class that matches the same
        // view type.
        if (getItemViewType(position) == HOLDER_LIVE) {
            onBindLiveViewHolder(holder as LiveViewHolder)
        } else {
            onBindViewHolder(holder as ViewHolder, position)
        }
    }

    fun onBindLiveViewHolder(holder: LiveViewHolder) {
        LiveUtil.changeLiveItemUi(context, holder.view, liveModel)
    }

    fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // Each branch sets both views, because holders are recycled and an untouched view would
        // keep the state of the row bound before.
        if (model.unlock) {
            holder.view.findViewById<ImageView>(R.id.unlock).setGone()
            holder.view.findViewById<ImageView>(R.id.rightArrow).show2()
        } else {
            holder.view.findViewById<ImageView>(R.id.unlock).show2()
            holder.view.findViewById<ImageView>(R.id.rightArrow).setGone()
        }

        // Stars show only for non-subjective sections with a recorded accuracy. This also hides
        // the arrow and the progress text, but the saved-record branch below can show the progress
        // text again.
        if (model.userTask?.lastAccuracy != null && model.type != ("subjective")) {
            holder.view.findViewById<LinearLayout>(R.id.starLayout).show2()
            holder.view.findViewById<ImageView>(R.id.rightArrow).setGone()
            holder.view.findViewById<TextView>(R.id.progressMessage).setGone()
            // A star_status of 0 fills earned stars with start_over. Any other value, including
            // null, uses star_y.
            val icon = if (model.userTask?.star_status == 0) {
                R.mipmap.start_over
            } else {
                R.mipmap.star_y
            }
            // Fills that many slots with the chosen icon and the rest with star_n. Null, 0 or any
            // value above 3 leaves all three empty.
            when (model.userTask?.star) {
                1 -> {
                    holder.view.findViewById<ImageView>(R.id.star1).setImageResource(icon)
                    holder.view.findViewById<ImageView>(R.id.star2).setImageResource(R.mipmap.star_n)
                    holder.view.findViewById<ImageView>(R.id.star3).setImageResource(R.mipmap.star_n)
                }
                2 -> {
                    holder.view.findViewById<ImageView>(R.id.star1).setImageResource(icon)
                    holder.view.findViewById<ImageView>(R.id.star2).setImageResource(icon)
                    holder.view.findViewById<ImageView>(R.id.star3).setImageResource(R.mipmap.star_n)
                }
                3 -> {
                    holder.view.findViewById<ImageView>(R.id.star1).setImageResource(icon)
                    holder.view.findViewById<ImageView>(R.id.star2).setImageResource(icon)
                    holder.view.findViewById<ImageView>(R.id.star3).setImageResource(icon)
                }
                else -> {
                    holder.view.findViewById<ImageView>(R.id.star1).setImageResource(R.mipmap.star_n)
                    holder.view.findViewById<ImageView>(R.id.star2).setImageResource(R.mipmap.star_n)
                    holder.view.findViewById<ImageView>(R.id.star3).setImageResource(R.mipmap.star_n)
                }
            }

        } else {
            holder.view.findViewById<LinearLayout>(R.id.starLayout).setGone()
        }

        // When the row's userTask is null, its task id is null. If localModel.task_id is also
        // null, the two compare equal and this branch runs.
        if (localModel != null && localModel.task_id == model.userTask?.task_id) {
            holder.view.findViewById<TextView>(R.id.progressMessage).show2()
            holder.view.findViewById<CircleImageView>(R.id.avatarView).show2()
            // Without a stored avatar path the bundled avatar is shown. Otherwise the stored path
            // is loaded into the view.
            if (getLocalString(local_avatar).isEmpty()) {
                holder.view.findViewById<CircleImageView>(R.id.avatarView)
                    .setImageResource(R.mipmap.avatar)
            } else {
                context?.loadImage(
                    getLocalString(local_avatar),
                    holder.view.findViewById<CircleImageView>(R.id.avatarView)
                )
            }
            // Integer division truncates: index 3 with pageSize 8 gives 300 / 8 = 37, shown as
            // "37%". The pageSize check avoids dividing by zero, and the !! calls throw if either
            // field is null.
            if (localModel.index!! > 0 && localModel.pageSize!! > 0) {
                holder.view.findViewById<TextView>(R.id.progressMessage).setHtmlText(
                    completionFormat?.format("${localModel.index!! * 100 / localModel.pageSize!!}%")
                )
            } else {
                holder.view.findViewById<TextView>(R.id.progressMessage)
                    .setHtmlText(completionFormat?.format("0%"))
            }
        } else if (localModel != null) {
            holder.view.findViewById<CircleImageView>(R.id.avatarView).setGone()
            holder.view.findViewById<TextView>(R.id.progressMessage).setGone()
        } else {
            // With no saved record, the adapter-wide active flag must be true and the section
            // itself active for the avatar to show.
            if (active == true) {
                if (model.active) {
                    holder.view.findViewById<CircleImageView>(R.id.avatarView).show2()
                    if (getLocalString(local_avatar).isEmpty()) {
                        holder.view.findViewById<CircleImageView>(R.id.avatarView)
                            .setImageResource(R.mipmap.avatar)
                    } else {
                        context?.loadImage(
                            getLocalString(local_avatar),
                            holder.view.findViewById<CircleImageView>(R.id.avatarView)
                        )
                    }
                } else {
                    holder.view.findViewById<CircleImageView>(R.id.avatarView)
                        .setGone()
                }

            } else {
                holder.view.findViewById<CircleImageView>(R.id.avatarView).setGone()
            }
            holder.view.findViewById<TextView>(R.id.progressMessage).setGone()
        }

        // Subjective sections use a single finish mark instead of stars, shown once lastAccuracy
        // exists.
        if (model.type == "subjective") {
            if (model.userTask?.lastAccuracy != null) {
                holder.view.findViewById<ImageView>(R.id.imgWriteFinish).show2()
            } else {
                holder.view.findViewById<ImageView>(R.id.imgWriteFinish).setGone()
            }
        } else {
            holder.view.findViewById<ImageView>(R.id.imgWriteFinish).setGone()
        }

        holder.view.findViewById<TextView>(R.id.title).text = model.title
        holder.view.findViewById<ImageView>(R.id.icon).loadImage(model.icon)

        // The listener captures the position at bind time. For the matching row it redoes the same
        // percentage, rewrites the progress text and passes the percentage on. Other rows report
        // the position only.
        holder.view.setOnClickListener {
            if (localModel != null && localModel.task_id == model.userTask?.task_id) {
                if (localModel.index!! > 0 && localModel.pageSize!! > 0) {
                    holder.view.findViewById<TextView>(R.id.progressMessage).setHtmlText(
                        completionFormat?.format("${localModel.index!! * 100 / localModel.pageSize!!}%")
                    )
                    onItemClickListener?.onItemClick(
                        position, "${localModel.index!! * 100 / localModel.pageSize!!}%"
                    )
                } else {
                    holder.view.findViewById<TextView>(R.id.progressMessage)
                        .setHtmlText(completionFormat?.format("0%"))
                    onItemClickListener?.onItemClick(
                        position, "0%"
                    )
                }
            } else {
                onItemClickListener?.onItemClick(position)
            }
        }
    }

    /**
     * Adds one slot for the live row when liveModel is set.
     */
    override fun getItemCount() = list.size + if (liveModel == null) 0 else 1

}
