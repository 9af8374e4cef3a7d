/*
 * Lists a unit's lesson sections with lock state, star rating, avatar and completion progress, and
 * can add one live row at the end. userData is the unfinished-section record read once when the
 * adapter is built. The section whose task id matches it shows the local avatar and a completion
 * percent, and a click on it reports that percent to the listener. With no record at all,
 * avatarEnabled and section.active decide whether the avatar shows. liveListItem and listener are
 * set from outside.
 */
package app.section

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterLessonBinding
import app.binding.LiveListBinding
import app.live.list.LiveListBinder
import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.UnitLessonSection
import com.norrizo.comm.loadImage
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.db.bean.SectionUserData
import util.SectionDataStore
import util.UserPrefs

class LessonSectionAdapter(
    private val context: Context?,
    private var list: List<UnitLessonSection>,
    private val avatarEnabled: Boolean?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_LIVE = 1
    }

    var liveListItem: LiveListItem? = null

    interface ItemClickListener {
        /**
         * tips carries the completion percent, such as "37%", only for the section that matches
         * the unfinished record. Every other click leaves it empty.
         */
        fun onItemClick(position: Int, tips: String = "")
    }

    private val completionText = context?.getString(R.string.completion)
    /**
     * Both fields are read only at construction, so progress saved later is not seen until a new
     * adapter is created.
     */
    private val userData: SectionUserData? = SectionDataStore.findCurrentUnfinished()

    var listener: ItemClickListener? = null

    inner class SectionViewHolder(val binding: AdapterLessonBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LiveViewHolder(val binding: LiveListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * As with the exam list, while liveListItem is set the live row sits at index list.size.
     */
    override fun getItemCount(): Int = list.size + (if (liveListItem == null) 0 else 1)

    override fun getItemViewType(position: Int): Int {
        return if (liveListItem != null && position == list.size) TYPE_LIVE else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_LIVE) {
            LiveViewHolder(LiveListBinder.inflateItem(parent.context))
        } else {
            SectionViewHolder(AdapterLessonBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_LIVE) {
            bindLiveHolder(holder as LiveViewHolder)
        } else {
            bindSection(holder as SectionViewHolder, position)
        }
    }

    private fun bindLiveHolder(holder: LiveViewHolder) {
        LiveListBinder.bindItem(context, holder.binding, liveListItem)
    }

    private fun bindSection(holder: SectionViewHolder, position: Int) {
        val section = list[position]
        // Every branch below both shows and hides its views, because a recycled holder keeps the
        // visibility of the row it showed before.
        if (section.unlock) {
            holder.binding.unlock.setGone()
            holder.binding.rightArrow.show2()
        } else {
            holder.binding.unlock.show2()
            holder.binding.rightArrow.setGone()
        }

        // 已做过的非主观题显示星级
        if (section.userTask?.lastAccuracy != null && section.type != "subjective") {
            holder.binding.starLayout.show2()
            holder.binding.rightArrow.setGone()
            holder.binding.progressMessage.setGone()
            // star_status 0 selects the start_over image and anything else selects star_y. star
            // then fills that many of the three slots and leaves the rest as star_n. For example,
            // star 2 gives two filled slots and one empty one. Any other value, including null,
            // leaves all three empty.
            val starRes = if (section.userTask?.star_status == 0) R.mipmap.start_over else R.mipmap.star_y
            when (section.userTask?.star) {
                1 -> {
                    holder.binding.star1.setImageResource(starRes)
                    holder.binding.star2.setImageResource(R.mipmap.star_n)
                    holder.binding.star3.setImageResource(R.mipmap.star_n)
                }
                2 -> {
                    holder.binding.star1.setImageResource(starRes)
                    holder.binding.star2.setImageResource(starRes)
                    holder.binding.star3.setImageResource(R.mipmap.star_n)
                }
                3 -> {
                    holder.binding.star1.setImageResource(starRes)
                    holder.binding.star2.setImageResource(starRes)
                    holder.binding.star3.setImageResource(starRes)
                }
                else -> {
                    holder.binding.star1.setImageResource(R.mipmap.star_n)
                    holder.binding.star2.setImageResource(R.mipmap.star_n)
                    holder.binding.star3.setImageResource(R.mipmap.star_n)
                }
            }
        } else {
            holder.binding.starLayout.setGone()
        }

        // This step must run after the star step: that step hid progressMessage, and the matching
        // task shows it again here.
        if (userData != null) {
            if (userData.task_id == section.userTask?.task_id) {
                // 有做题记录，显示做题进度和头像
                holder.binding.progressMessage.show2()
                holder.binding.avatarView.show2()
                // 取用户本地头像
                if (UserPrefs.getString2("local_avatar").isEmpty()) {
                    holder.binding.avatarView.setImageResource(R.mipmap.avatar)
                } else {
                    context?.let {
                        it.loadImage(UserPrefs.getString2("local_avatar"), holder.binding.avatarView)
                    }
                }
                // The percent uses integer division, so index 3 with pageSize 8 gives 300/8 = 37%.
                // An index or pageSize of zero or less shows 0%, which also avoids dividing by
                // zero.
                if (userData.index > 0 && userData.pageSize > 0) {
                    holder.binding.progressMessage.setHtmlText(completionText?.format("${userData.index * 100 / userData.pageSize}%"))
                } else {
                    holder.binding.progressMessage.setHtmlText(completionText?.format("0%"))
                }
            } else {
                holder.binding.avatarView.setGone()
                holder.binding.progressMessage.setGone()
            }
        } else {
            // With no record, a null avatarEnabled counts as disabled. The avatar shows only for
            // an active section.
            if (avatarEnabled == true) {
                if (section.active) {
                    holder.binding.avatarView.show2()
                    // 取用户本地头像
                    if (UserPrefs.getString2("local_avatar").isEmpty()) {
                        holder.binding.avatarView.setImageResource(R.mipmap.avatar)
                    } else {
                        context?.let {
                            it.loadImage(UserPrefs.getString2("local_avatar"), holder.binding.avatarView)
                        }
                    }
                } else {
                    holder.binding.avatarView.setGone()
                }
            } else {
                holder.binding.avatarView.setGone()
            }
            holder.binding.progressMessage.setGone()
        }

        // 主观题是否填写
        if (section.type == "subjective") {
            // The filled marker depends only on whether lastAccuracy has been recorded.
            if (section.userTask?.lastAccuracy != null) {
                holder.binding.imgWriteFinish.show2()
            } else {
                holder.binding.imgWriteFinish.setGone()
            }
        } else {
            holder.binding.imgWriteFinish.setGone()
        }

        holder.binding.title.text = section.title
        holder.binding.icon.loadImageOrIgnore(section.icon)
        holder.binding.root.setOnClickListener {
            // The click recomputes the same percent, refreshes the row text and passes the percent
            // as tips. All other rows call the listener with the default empty tips.
            if (userData != null && userData.task_id == section.userTask?.task_id) {
                // 有做题记录，更新做题进度
                if (userData.index > 0 && userData.pageSize > 0) {
                    holder.binding.progressMessage.setHtmlText(completionText?.format("${userData.index * 100 / userData.pageSize}%"))
                    listener?.onItemClick(position, "${userData.index * 100 / userData.pageSize}%")
                } else {
                    holder.binding.progressMessage.setHtmlText(completionText?.format("0%"))
                    listener?.onItemClick(position, "0%")
                }
            } else {
                listener?.onItemClick(position)
            }
        }
    }
}
