/*
 * Shows exam children as rows, each with an HTML title and an icon, and can add one extra live row
 * after the last child. getItemCount, getItemViewType and onBindViewHolder all use the same rule:
 * while liveListItem is set, the position equal to the child count is the live row. liveListItem
 * is a public var that nothing here watches, so a caller who changes it must notify the adapter
 * itself.
 */
package app.section

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LessonExamItemBinding
import app.binding.LiveListBinding
import app.live.list.LiveListBinder
import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.UnitLessonExamChildren
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setHtmlText

class ExamChildAdapter(
    private val context: Context?,
    private val items: List<UnitLessonExamChildren>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_LIVE = 1
    }

    var liveListItem: LiveListItem? = null

    inner class ExamChildViewHolder(val binding: LessonExamItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LiveViewHolder(val binding: LiveListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        val base = items?.size ?: 0
        /**
         * For example, 3 children plus a live item give 4 rows, with the live one at position 3. A
         * null list plus a live item gives a single row at position 0.
         */
        return base + (if (liveListItem == null) 0 else 1)
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the regular child row. Only the slot just past the last child is live, and
        // only while liveListItem is non-null.
        return if (liveListItem != null && position == (items?.size ?: 0)) TYPE_LIVE else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_LIVE) {
            LiveViewHolder(LiveListBinder.inflateItem(parent.context))
        } else {
            ExamChildViewHolder(LessonExamItemBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder built each holder from this same type rule.
        if (getItemViewType(position) == TYPE_LIVE) {
            bindLiveHolder(holder as LiveViewHolder)
        } else {
            bindChild(holder as ExamChildViewHolder, position)
        }
    }

    private fun bindLiveHolder(holder: LiveViewHolder) {
        LiveListBinder.bindItem(context, holder.binding, liveListItem)
    }

    private fun bindChild(holder: ExamChildViewHolder, position: Int) {
        val exam = items?.get(position)
        // The title is the name, then exrTotal in blue, then the localized subject label. For
        // example, exrTotal 12 shows the name, a blue "12 " and then the label.
        holder.binding.title.setHtmlText(
            "${exam?.name} <font color='#38A0FE'>${exam?.exrTotal} </font>${context?.getString(R.string.subject)}"
        )
        holder.binding.icon.loadImageOrIgnore(exam?.icon)
        // 点击不做处理
        holder.binding.root.setOnClickListener { }
    }
}
