/*
 * A RecyclerView adapter that shows one row per lesson in items, plus at most one extra row after
 * them for a live record or a live list entry. getItemCount adds that row when either
 * liveRecordItem or liveListItem is set, and getItemViewType gives it type 2 (record) or type 1
 * (live list); every other row is type 0. onCreateViewHolder and onBindViewHolder both switch on
 * that type, so each holder cast matches its bind method. Callers set the two live fields (or use
 * setChapterLive) before the list is shown, because the count depends on them.
 */
package app.systemclass.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.LiveListBinding
import app.binding.SystemLessonBinding2
import app.binding.SystemLessonLiveRecordBinding

import app.live.list.LiveListBinder

import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.LiveRecordItemBean
import com.norrizo.bean.UnitLessonExamChildren
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.live.LiveHomeworkActivity
import com.norrizo.live.LiveRecordActivity
import com.norrizo.live.LiveRecordListActivity

import com.norrizo.comm.isNewVipPlus

class LessonAdapter2(
    private val context: Context?,
    private val items: List<UnitLessonExamChildren>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs the extra row when liveRecordItem is null; setChapterLive writes this same field.
     */
    var liveListItem: LiveListItem? = null
    /**
     * Wins over liveListItem: when both are set, the extra row is a live record row.
     */
    var liveRecordItem: LiveRecordItemBean?=null

    /**
     * Example: with 3 lessons and only liveListItem set, positions 0–2 return 0 and position 3
     * returns 1; if liveRecordItem is also set, position 3 returns 2.
     */
    override fun getItemViewType(position: Int): Int {
        val itemCount = items?.size
        return if (position == itemCount && (liveListItem != null || liveRecordItem != null)) {
            if (liveRecordItem != null) 2 else 1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> LiveListViewHolder(LiveListBinder.inflateItem(parent.context))
            2 -> {
                // Type 2 is inflated from a layout id and bound in LiveRecordViewHolder; the other
                // types inflate through generated bindings.
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_system_lesson_live_record, parent, false)
                LiveRecordViewHolder(view)
            }
            else -> {
                val inflate = SystemLessonBinding2.inflate(LayoutInflater.from(context))
                LessonViewHolder(inflate)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position, so each cast matches the holder that
        // onCreateViewHolder built for that same type.
        when (getItemViewType(position)) {
            1 -> bindLiveListItem(holder as LiveListViewHolder)
            2 -> bindLiveRecord(holder as LiveRecordViewHolder)
            else -> bindLesson(holder as LessonViewHolder, position)
        }
    }
    private fun bindLiveRecord(holder: LiveRecordViewHolder) {
        holder.binding.tvTitle.text=liveRecordItem?.title
        holder.binding.tvContent.text=liveRecordItem?.intro
        // workable == 1 shows the homework icon; a click sends lesson_id as a string and the
        // source key "2".
        if (liveRecordItem?.workable==1){
            holder.binding.imageHomework.show2()
            holder.binding.imageHomework.setOnClickListener{
                val bundle = Bundle()
                bundle.putString("lesson_id", liveRecordItem?.lessonId.toString())
                bundle.putString("key_homework_come_from", "2")
                it.context.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
            }
        }else{
            holder.binding.imageHomework.setGone()
        }
        // The analytics event name has the lesson id appended and is logged only when
        // isNewVipPlus() is false.
        holder.binding.root.setOnClickListener {
            if (!isNewVipPlus()){
                it.context.logAnalyticsEvent("COM_Course_ClickVideoCourse" + liveRecordItem?.lessonId)
            }
            // The !! is reached only when visible == 1, and that can only happen when
            // liveRecordItem is non-null; otherwise the click opens the record list screen.
            if (liveRecordItem?.visible ==1){
            LiveRecordActivity.start(it.context, liveRecordItem!!) }
            else{
                it.context.startActivity(LiveRecordListActivity::class.java)
            }

        }
    }
    fun setChapterLive(liveItem: LiveListItem?) {
        this.liveListItem = liveItem
    }
    override fun getItemCount(): Int {
        // Example: 3 lessons with either live field set gives 4; with neither set it gives 3.
        return (items?.size ?: 0) + if (liveListItem != null || liveRecordItem != null) 1 else 0
    }

    inner class LiveRecordViewHolder(view: View): RecyclerView.ViewHolder(view) { val binding = SystemLessonLiveRecordBinding.bind(view) }

    inner class LessonViewHolder(val binding: SystemLessonBinding2) : RecyclerView.ViewHolder(binding.root)

    inner class LiveListViewHolder(val binding: LiveListBinding) :
        RecyclerView.ViewHolder(binding.root)


    private fun bindLiveListItem(holder: LiveListViewHolder) {
        LiveListBinder.bindItem(context, holder.binding, liveListItem)

    }

    /**
     * Here position indexes items directly, because the extra row always comes after the last
     * lesson.
     */
    private fun bindLesson(holder: LessonViewHolder, position: Int) {
        val item = items?.get(position)

        holder.binding.tvTitle.text = item?.name
        // Shows exrTotal followed by the subject string resource.
        holder.binding.tvContent.text = "${item?.exrTotal}${context?.getString(R.string.subject)}"
        holder.binding.icon.loadImageOrIgnore(item?.icon)

        // The listener keeps the position from bind time.
        holder.binding.root.setOnClickListener {
            onLessonClick(position, it)
        }
    }
    // Lesson items currently have no click action.
    private fun onLessonClick(position: Int, view: View) {
    }

}
