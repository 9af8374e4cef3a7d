/*
 * Feeds a RecyclerView with lesson section rows followed by at most one trailing row, which shows
 * either a recorded live lesson or a live lesson. getItemCount adds that row when either model is
 * set, and getItemViewType labels it 2 (record) or 1 (live), with 0 for sections.
 * onCreateViewHolder and onBindViewHolder both dispatch on those same codes. Section rows get
 * their lock, star, progress-bar and avatar state from the section itself and from a
 * SectionUserData read once at construction. Taps on section rows go to OnItemClickListener with a
 * progress string, while trailing-row taps start activities directly.
 */
package com.norrizo.systemclass.adapter

import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.LiveRecordItemBean
import com.norrizo.bean.UnitLessonSection
import com.norrizo.comm.setGone
import com.norrizo.comm.getLocalString
import com.norrizo.comm.local_avatar
import com.norrizo.comm.getSectionUserModel
import com.norrizo.comm.isNewVipPlus
import com.norrizo.comm.loadImage
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.show2
import com.norrizo.db.bean.SectionUserData
import com.norrizo.live.LiveHomeworkActivity
import com.norrizo.live.LiveRecordActivity
import com.norrizo.live.LiveRecordListActivity
import com.norrizo.live.util.LiveUtil
import com.norrizo.view.CircleImageView

/**
 * Only an active value of true lets the avatar appear on sections flagged active, and only when
 * there is no local model.
 */
class SystemLessonAdapter(val context: Context?, var list: List<UnitLessonSection>, val active: Boolean?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once when the adapter is built and never reassigned, so progress saved later is not
     * reflected until a new adapter is created.
     */
    private val localModel: SectionUserData? = getSectionUserModel()
    /**
     * Setting either model adds one trailing row, but the plain setter does not refresh the list
     * by itself; if both are set, liveRecordModel decides the row type.
     */
    var liveModel: LiveListItem? = null
    var liveRecordModel: LiveRecordItemBean? = null
    /**
     * When this is null, tapping a section row does nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    inner class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view)

    /**
     * Codes 1 and 2 must match getItemViewType; any other code gets the plain section layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                // The live row view comes from LiveUtil using only the context, not inflated
                // against parent.
                holder = LiveViewHolder(LiveUtil.getLiveItemVie(context))
            }
            2 -> {
                holder = LiveRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_system_lesson_live_record, parent, false))
            }
            else -> {
                holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_system_lesson, parent, false))
            }
        }
        return holder
    }

    inner class LiveViewHolder(internal var view: View) : RecyclerView.ViewHolder(view)

    inner class LiveRecordViewHolder(internal var view: View) : RecyclerView.ViewHolder(view)

    // The extra last row shows the recorded live lesson if present, otherwise the live lesson
    override fun getItemViewType(position: Int): Int {
        /**
         * Position list.size is the trailing row. For example, with 5 sections and liveModel set,
         * the count is 6 and position 5 returns 1. With neither model set, the count is list.size,
         * so no position reaches this check.
         */
        if (position == list.size) {
            if (liveRecordModel != null) {
                return 2
            } else if (liveModel != null) {
                return 1
            }
        }
        return 0;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, so each cast relies on onCreateViewHolder
        // having built the matching holder class for that same code.
        when (getItemViewType(position)) {
            0 -> {
                // This resolves to the public overload taking the concrete ViewHolder, not to a
                // recursive call of this override.
                onBindViewHolder(holder as ViewHolder, position)
            }
            1 -> {
                onBindLiveViewHolder(holder as LiveViewHolder)
            }
            2 -> {
                onBindLiveRecordViewHolder(holder as LiveRecordViewHolder)
            }
        }

    }

    private fun onBindLiveViewHolder(holder: LiveViewHolder) {
        LiveUtil.changeLiveItemUi(context, holder.view, liveModel)
    }

    private fun onBindLiveRecordViewHolder(holder: LiveRecordViewHolder) {
        // The trailing row only exists while a model is set, so the safe calls here are normally
        // non-null.
        holder.view.findViewById<TextView>(R.id.tv_title).text = liveRecordModel?.title
        holder.view.findViewById<TextView>(R.id.tv_content).text = liveRecordModel?.intro
        // The homework icon appears only when workable is exactly 1; any other value, or a null
        // model, hides it.
        if (liveRecordModel?.workable == 1) {
            (holder.view.findViewById<ImageView>(R.id.image_homework)).show2()
            // The listener reads liveRecordModel when tapped, so it uses the model current at
            // click time rather than at bind time.
            holder.view.findViewById<ImageView>(R.id.image_homework).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    var bundle = Bundle()
                    bundle.putString("lesson_id", liveRecordModel?.lessonId.toString())
                    bundle.putString("key_homework_come_from", "2")
                    v.context.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
                }
            })
        } else {
            (holder.view.findViewById<ImageView>(R.id.image_homework)).setGone()
        }
        holder.view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Users who are not new VIP plus log an event whose name has the lessonId
                // appended.
                if (!isNewVipPlus()) {
                    v.context.logAnalyticsEvent("COM_Course_ClickVideoCourse" + liveRecordModel?.lessonId.toString())
                }
                // A visible value other than 1, or a null model, opens the list screen. The else
                // branch is reached only when the model is non-null, so the !! cannot throw there.
                if (liveRecordModel?.visible != 1) {
                    v.context.startActivity(LiveRecordListActivity::class.java)
                } else {
                    LiveRecordActivity.start(v.context, liveRecordModel!!)
                }
            }
        })
    }

    /**
     * Every optional widget is hidden first so a recycled row never keeps the previous section's
     * stars, bars, lock or avatar; the branches below then show only what applies.
     */
    fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val unitLessonSection = list.get(position)
        holder.view.findViewById<TextView>(R.id.tv_title).text = unitLessonSection.title
        holder.view.findViewById<TextView>(R.id.tv_content).text = unitLessonSection.desc
        loadImage(holder.view.findViewById<ImageView>(R.id.icon), unitLessonSection.icon)
        (holder.view.findViewById<ImageView>(R.id.iv_star_1)).setGone()
        (holder.view.findViewById<ImageView>(R.id.iv_star_2)).setGone()
        (holder.view.findViewById<ImageView>(R.id.iv_star_3)).setGone()
        (holder.view.findViewById<RoundCornerProgressBar>(R.id.progress)).setGone()
        (holder.view.findViewById<CircleImageView>(R.id.avatarView)).setGone()
        (holder.view.findViewById<ImageView>(R.id.iv_lock)).setGone()
        (holder.view.findViewById<RoundCornerProgressBar>(R.id.progress_min)).setGone()
        if (unitLessonSection.unlock) {
            holder.view.findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#274157"))
            // Stars show only when the user task has a lastAccuracy and the section type is not
            // "subjective".
            if (unitLessonSection.userTask?.lastAccuracy != null && unitLessonSection.type != "subjective") {
                (holder.view.findViewById<ImageView>(R.id.iv_star_1)).show2()
                (holder.view.findViewById<ImageView>(R.id.iv_star_2)).show2()
                (holder.view.findViewById<ImageView>(R.id.iv_star_3)).show2()
                // A star_status of 0 selects the rusty icon; any other value, including null,
                // selects the normal star.
                var score = if (unitLessonSection?.userTask?.star_status == 0) {
                    R.mipmap.icon_system_class_star_rusty
                } else
                    R.mipmap.icon_system_class_star
                // Earned stars fill from iv_star_3 toward iv_star_1. For example, star 2 colours
                // stars 3 and 2 and greys star 1, while null or an out-of-range value greys all
                // three.
                when (unitLessonSection?.userTask?.star) {
                    1 -> {
                        holder.view.findViewById<ImageView>(R.id.iv_star_3).setImageResource(score)
                        holder.view.findViewById<ImageView>(R.id.iv_star_2)
                            .setImageResource(R.mipmap.icon_system_class_star_gray)
                        holder.view.findViewById<ImageView>(R.id.iv_star_1)
                            .setImageResource(R.mipmap.icon_system_class_star_gray)
                    }
                    2 -> {
                        holder.view.findViewById<ImageView>(R.id.iv_star_3).setImageResource(score)
                        holder.view.findViewById<ImageView>(R.id.iv_star_2).setImageResource(score)
                        holder.view.findViewById<ImageView>(R.id.iv_star_1)
                            .setImageResource(R.mipmap.icon_system_class_star_gray)
                    }
                    3 -> {
                        holder.view.findViewById<ImageView>(R.id.iv_star_3).setImageResource(score)
                        holder.view.findViewById<ImageView>(R.id.iv_star_2).setImageResource(score)
                        holder.view.findViewById<ImageView>(R.id.iv_star_1).setImageResource(score)
                    }
                    else -> {
                        holder.view.findViewById<ImageView>(R.id.iv_star_3)
                            .setImageResource(R.mipmap.icon_system_class_star_gray)
                        holder.view.findViewById<ImageView>(R.id.iv_star_2)
                            .setImageResource(R.mipmap.icon_system_class_star_gray)
                        holder.view.findViewById<ImageView>(R.id.iv_star_1)
                            .setImageResource(R.mipmap.icon_system_class_star_gray)
                    }
                }
            }
            var sectionUserData = localModel
            if (sectionUserData != null) {
                // Progress and avatar appear only on the section whose userTask.task_id equals the
                // stored task_id. The smaller bar is used when stars are also showing.
                if (sectionUserData.task_id == unitLessonSection?.userTask?.task_id) {
                    if (unitLessonSection?.userTask?.lastAccuracy != null && unitLessonSection.type != "subjective") {
                        (holder.view.findViewById<RoundCornerProgressBar>(R.id.progress_min)).show2()
                    } else {
                        (holder.view.findViewById<RoundCornerProgressBar>(R.id.progress)).show2()
                    }
                    (holder.view.findViewById<CircleImageView>(R.id.avatarView)).show2()
                    // An empty stored avatar uses the bundled default image. Otherwise the stored
                    // value is loaded, and a null context skips the load.
                    if (getLocalString(local_avatar).isEmpty()) {
                        holder.view.findViewById<CircleImageView>(R.id.avatarView)
                            .setImageResource(R.mipmap.avatar)
                    } else {
                        context?.let {
                            it.loadImage(getLocalString(local_avatar),
                                holder.view.findViewById<CircleImageView>(R.id.avatarView)
                            )
                        }
                    }
                    // Both index and pageSize must be non-null here. For example, index 3 and
                    // pageSize 12 give a bar with max 12 and progress 3, while zero on either side
                    // shows an empty bar with max 10.
                    if (sectionUserData.index!! > 0 && sectionUserData.pageSize!! > 0) {
                        holder.view.findViewById<RoundCornerProgressBar>(R.id.progress_min)
                            .setMax(sectionUserData?.pageSize!!.toFloat())
                        holder.view.findViewById<RoundCornerProgressBar>(R.id.progress_min)
                            .setProgress(sectionUserData?.index!!.toFloat())
                        holder.view.findViewById<RoundCornerProgressBar>(R.id.progress)
                            .setMax(sectionUserData?.pageSize!!.toFloat())
                        holder.view.findViewById<RoundCornerProgressBar>(R.id.progress)
                            .setProgress(sectionUserData?.index!!.toFloat())
                    } else {
                        holder.view.findViewById<RoundCornerProgressBar>(R.id.progress_min)
                            .setMax(10f)
                        holder.view.findViewById<RoundCornerProgressBar>(R.id.progress_min)
                            .setProgress(0f)
                        holder.view.findViewById<RoundCornerProgressBar>(R.id.progress)
                            .setMax(10f)
                        holder.view.findViewById<RoundCornerProgressBar>(R.id.progress)
                            .setProgress(0f)
                    }
                } else {
                    (holder.view.findViewById<CircleImageView>(R.id.avatarView)).setGone()
                }
            } else {
                // Without a local model, the avatar marks sections flagged active, but only when
                // the adapter's active flag is true.
                if (active == true) {
                    if (unitLessonSection.active) {
                        (holder.view.findViewById<CircleImageView>(R.id.avatarView)).show2()
                        if (getLocalString(local_avatar).isEmpty()) {
                            holder.view.findViewById<CircleImageView>(R.id.avatarView)
                                .setImageResource(R.mipmap.avatar)
                        } else {
                            context?.let {
                                it.loadImage(getLocalString(local_avatar),
                                    holder.view.findViewById<CircleImageView>(R.id.avatarView)
                                )
                            }
                        }
                    } else {
                        (holder.view.findViewById<CircleImageView>(R.id.avatarView)).setGone()

                    }
                } else {
                    (holder.view.findViewById<CircleImageView>(R.id.avatarView)).setGone()
                }
            }
        } else {
            // Locked rows get a grey title and the lock icon, and their stars, bars and avatar
            // stay hidden from the reset above.
            holder.view.findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#A8B0B8"))
            (holder.view.findViewById<ImageView>(R.id.iv_lock)).show2()
        }
        // Every row, locked ones included, gets a listener, and it captures the position from bind
        // time.
        holder.view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (localModel != null && localModel.task_id == unitLessonSection?.userTask?.task_id) {
                    if (localModel.index!! > 0 && localModel.pageSize!! > 0) {
                        // The percent uses integer division and truncates. For example, index 5
                        // and pageSize 8 give 500 / 8 = 62, which becomes "62%".
                        onItemClickListener?.onItemClick(position, (localModel.index!! * 100 / localModel.pageSize!!).toString() + "%")
                    } else {
                        onItemClickListener?.onItemClick(position, "0%")
                    }
                } else {
                    // An empty progress string tells the listener this section is not the stored
                    // task.
                    onItemClickListener?.onItemClick(position, "")
                }
            }

        })
    }

    override fun getItemCount(): Int {
        // Adds at most one extra row, however many models are set.
        return list.size + if (liveRecordModel != null || liveModel != null) 1 else 0
    }

    interface OnItemClickListener {
        /**
         * The progress argument defaults to an empty string when a caller omits it.
         */
        fun onItemClick(position: Int, progress: String = "")
    }
}
