/*
 * Shows a list of course sections, optionally followed by one extra row at the end for either a
 * live replay item or a live list item. getItemCount adds that row when either item is set, and
 * getItemViewType gives the position just past the sections type 2 (replay) or type 1 (live); all
 * other positions get type 0. onCreateViewHolder and onBindViewHolder both switch on that type.
 * Section rows get their stars from each section's userTask, and their progress and avatar from
 * one unfinished SectionUserData read when the adapter is built. Clicks report the position, and
 * sometimes a progress percentage, to listener.
 */
package app.systemclass.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LiveListBinding
import app.binding.SystemLessonBinding2
import app.binding.SystemLessonLiveRecordBinding
import app.live.list.LiveListBinder
import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.LiveRecordItemBean
import com.norrizo.bean.UnitLessonSection
import com.norrizo.comm.loadImage
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.db.bean.SectionUserData
import com.norrizo.live.LiveHomeworkActivity
import com.norrizo.live.LiveRecordActivity
import com.norrizo.live.LiveRecordListActivity
import util.SectionDataStore
import util.UserPrefs
import com.norrizo.comm.isNewVipPlus

/**
 * 小节列表，末尾可附带一个直播项或直播回放项
 */
class LiveSectionAdapter(
    private val context: Context?,
    private var sections: List<UnitLessonSection?>,
    private val activeFlag: Boolean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These fill the extra trailing row. If both are set, only the replay row appears, because
     * type 2 is checked first and the count still adds just one row. The adapter itself makes no
     * notify call when they change.
     */
    var liveListItem: LiveListItem? = null
    var liveRecordItem: LiveRecordItemBean? = null
    var listener: OnItemClickListener? = null

    /**
     * Read once at construction. Binding never reads the store again, so every row is compared
     * against this same snapshot.
     */
    private val userData: SectionUserData? =
        SectionDataStore.findCurrentUnfinished()

    /**
     * 点击回调接口
     */
    interface OnItemClickListener {
        // Section rows pass a percentage such as "40%" only for the section that matches the
        // unfinished task; all other clicks get the empty default.
        fun onItemClick(position: Int, text: String = "")
    }

    /**
     * Example: 5 sections plus a replay item gives 6 rows, with the replay at position 5.
     */
    override fun getItemCount(): Int {
        return sections.size + when {
            liveListItem != null || liveRecordItem != null -> 1
            else -> 0
        }
    }

    /**
     * Only position sections.size can be the extra row. When neither item is set, that position is
     * outside the count, so the fallback 0 is never reached there.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != sections.size) 0
        else when {
            liveRecordItem != null -> 2
            liveListItem != null -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = LiveListBinder.inflateItem(parent.context)
                LiveViewHolder(binding)
            }

            2 -> {
                val binding = SystemLessonLiveRecordBinding.inflate(LayoutInflater.from(parent.context))
                HomeworkViewHolder(binding)
            }
            else -> {
                val binding = SystemLessonBinding2.inflate(LayoutInflater.from(parent.context))
                SectionViewHolder(binding)
            }
        }
    }

    inner class LiveViewHolder(val binding: LiveListBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Holder for the replay row (type 2), which has an optional homework button.
     */
    inner class HomeworkViewHolder(val binding:SystemLessonLiveRecordBinding)
        :RecyclerView.ViewHolder(binding.root){
    }

    /**
     * The casts depend on onCreateViewHolder having built the matching holder class for the same
     * type value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> bindLiveItem(holder as LiveViewHolder)
            2 -> bindHomework(holder as HomeworkViewHolder)
            else -> bindSection(holder as SectionViewHolder, position)
        }
    }

    private fun bindHomework(holder:HomeworkViewHolder){
        with(holder.binding) {
            tvTitle.text = liveRecordItem?.title
            tvContent.text = liveRecordItem?.intro
            // The homework button appears only when workable is exactly 1. It opens the homework
            // screen for this lesson and passes "2" as the origin key.
            if(liveRecordItem?.workable != null && liveRecordItem?.workable == 1){
                imageHomework.show2()
                imageHomework.setOnClickListener {
                    var bundle = Bundle()
                    bundle.putString("lesson_id",liveRecordItem?.lessonId.toString())
                    bundle.putString("key_homework_come_from", "2")
                    it.context.startActivityWithBundle(LiveHomeworkActivity::class.java,bundle)
                }
            }else{
                // Hidden explicitly so a recycled holder does not keep the button from an earlier
                // bind.
                imageHomework.setGone()
            }
            holder.binding.root.setOnClickListener {
                // The analytics event name ends with the lesson id, and it is logged only when
                // isNewVipPlus() is false.
                if(!isNewVipPlus()){
                    it.context.logAnalyticsEvent("COM_Course_ClickVideoCourse${liveRecordItem?.lessonId}")
                }

                // visible == 1 opens this specific replay. Any other value, including null, opens
                // the replay list instead.
                if (liveRecordItem?.visible != null && liveRecordItem?.visible == 1) {
                    LiveRecordActivity.start(it.context, liveRecordItem!!)
                } else {
                    it.context.startActivity(LiveRecordListActivity::class.java)
                }
            }
        }
    }


    private fun bindLiveItem(holder: LiveViewHolder) {
        // Binding is fully delegated, passing the adapter's context, which may be null.
        LiveListBinder.bindItem(context, holder.binding, liveListItem)
    }

    private fun bindSection(holder: SectionViewHolder, position: Int) {
        // Every entry at a section position must be non-null; a null entry throws here.
        val section = sections[position]!!
        with(holder.binding) {
            tvTitle.text = section.title
            tvContent.text = section.desc
            icon.loadImageOrIgnore(section.icon)
            // All optional views are hidden first, so a recycled holder carries no stars,
            // progress, avatar or lock from the previous section; the branches below show only
            // what applies.
            ivStar1.setGone()
            ivStar2.setGone()
            ivStar3.setGone()
            progress.setGone()
            avatarView.setGone()
            ivLock.setGone()
            progressMin.setGone()
            // Locked sections skip stars, progress and avatar and get a gray title and the lock
            // icon instead.
            if (section.unlock) {
                tvTitle.setTextColor(Color.parseColor(if (UserPrefs.isNightMode()) "#3FA2FB" else "#274157"))
                // 检查是否已完成
                if (section.userTask?.lastAccuracy != null && section.type != "subjective") {
                    // 显示星级
                    ivStar1.show2()
                    ivStar2.show2()
                    ivStar3.show2()
                    // A star_status of 0 gives earned stars the rusty image; any other value or
                    // null uses the normal star.
                    val rusty: Int = if (section.userTask?.star_status != null && section.userTask?.star_status == 0) R.mipmap.icon_system_class_star_rusty else R.mipmap.icon_system_class_star;
                    // Stars fill from ivStar3 toward ivStar1. For example, star 2 marks ivStar3
                    // and ivStar2 as earned and leaves ivStar1 gray. Any value other than 1 to 3,
                    // null included, gives three gray stars.
                    when (section.userTask?.star) {
                        1 -> {
                            ivStar3.setImageResource(rusty)
                            ivStar2.setImageResource(R.mipmap.icon_system_class_star_gray)
                            ivStar1.setImageResource(R.mipmap.icon_system_class_star_gray)
                        }

                        2 -> {
                            ivStar3.setImageResource(rusty)
                            ivStar2.setImageResource(rusty)
                            ivStar1.setImageResource(R.mipmap.icon_system_class_star_gray)
                        }

                        3 -> {
                            ivStar3.setImageResource(rusty)
                            ivStar2.setImageResource(rusty)
                            ivStar1.setImageResource(rusty)
                        }

                        else -> {
                            ivStar3.setImageResource(R.mipmap.icon_system_class_star_gray)
                            ivStar2.setImageResource(R.mipmap.icon_system_class_star_gray)
                            ivStar1.setImageResource(R.mipmap.icon_system_class_star_gray)
                        }
                    }
                }
                if (userData != null) {
                    // Only the section whose task id matches the unfinished task shows progress
                    // and the avatar. Graded non-subjective sections use the small bar next to
                    // their stars; all others use the full bar.
                    if (userData.task_id == section.userTask?.task_id) {
                        // 显示进度
                        // 显示头像
                        if (section.userTask?.lastAccuracy != null && section.type != "subjective")
                            progressMin.show2()
                        else
                            progress.show2()

                        avatarView.show2()
                        // An empty stored avatar path falls back to the bundled default image.
                        if (UserPrefs.getString2("local_avatar").isEmpty()) {
                            avatarView.setImageResource(R.mipmap.avatar)
                        } else {
                            context?.loadImage(
                                UserPrefs.getString2("local_avatar"),
                                avatarView
                            )
                        }
                        // index must be non-null here or this throws. Example: index 4 and a
                        // pageSize that converts to 10 give a bar at 4 of 10; zero or negative
                        // values show 0 of 10.
                        if (userData.index!! > 0 && userData.pageSize.toInt() > 0) {
                            val max = userData.pageSize.toInt()
                            val progressNow = userData.index!!

                            progressMin.max = max.toFloat()
                            progressMin.progress = progressNow.toFloat()

                            progress.max = max.toFloat()
                            progress.progress = progressNow.toFloat()
                        } else {
                            progressMin.max = 10f
                            progressMin.progress = 0f

                            progress.max = 10f
                            progress.progress = 0f
                        }
                    } else {
                        avatarView.setGone()
                    }
                } else if (activeFlag == true) {
                    if (section.active) {
                        avatarView.show2()
                        if (UserPrefs.getString2("local_avatar").isEmpty()) {
                            avatarView.setImageResource(R.mipmap.avatar)
                        } else {
                            context?.loadImage(
                                UserPrefs.getString2("local_avatar"),
                                avatarView
                            )
                        }
                    } else {
                        avatarView.setGone()
                    }
                } else {
                    avatarView.setGone()
                }
            } else {
                tvTitle.setTextColor(Color.parseColor("#A8B0B8"))
                ivLock.show2()
            }
            // Set on every section row, locked ones included, so the listener decides what a
            // locked click does.
            root.setOnClickListener {
                val userData = userData
                // Same match as the binding branch, so only the row showing progress reports a
                // percentage.
                if (userData != null && userData.task_id == section.userTask?.task_id) {
                    if (userData.index!! > 0 && userData.pageSize.toInt() > 0) {
                        listener?.onItemClick(
                            position,
                            "${userData.index!! * 100 / userData.pageSize.toInt()}%"
                        )
                    } else {
                        // A zero or negative index or page size reports "0%".
                        listener?.onItemClick(position, "${0}%")
                    }
                } else {
                    listener?.onItemClick(position)
                }
            }
        }
    }

    /**
     * Holder for ordinary section rows (type 0).
     */
    inner class SectionViewHolder(val binding: SystemLessonBinding2) :
        RecyclerView.ViewHolder(binding.root)
}
