/*
 * Keeps two lists, the homework courses for the head and the homework rows, and maps them onto
 * positions. Position 0 is always the head; after it comes either one empty row or the homework
 * items, shifted by one. The chosen category lives with the owner: the head reads it through
 * category() each time it binds and reports taps through onCategory. Changes to the courses redraw
 * only the head, while changes to the homework redraw the whole list.
 */
package app.homework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.HomeworkListItemBinding
import app.binding.HomeworkMainHeadBinding
import app.binding.LayoutHomeworkMainEmptyBinding
import com.norrizo.R
import com.norrizo.bean.HomeworkListItem
import com.norrizo.bean.HomeworkLessonItem
import com.norrizo.homework.adapter.HomeworkLessonAdapter
import com.norrizo.comm.getOffHomeworkRecordNoHand
import com.norrizo.comm.setGone
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.homework.HomeworkActivity
import com.norrizo.homework.HomeworkResultActivity

/**
 * The homework tab's list: a head with the class's homework courses and the all / not done / done menu,
 * then the homework of the chosen category, or the empty view when there is none. Choosing a
 * category hands its status to onCategory ("0" all, "1" not done, "2" done); the head highlights
 * category(), the status that the list is loaded with.
 */
class HomeworkListAdapter(private val onCategory: (String) -> Unit, private val category: () -> String) :
    RecyclerView.Adapter<HomeworkListAdapter.Holder>() {
    /**
     * Holds the adapter's own copies, filled only through the setters below.
     */
    private val lessons = ArrayList<HomeworkLessonItem>()
    private val items = ArrayList<HomeworkListItem>()

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Courses appear only in the head, so only position 0 is redrawn.
     */
    fun setLessonItems(list: ArrayList<HomeworkLessonItem>) {
        lessons.clear()
        lessons.addAll(list)
        notifyItemChanged(0)
    }

    fun setItems(list: ArrayList<HomeworkListItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends a further page without clearing the list, keeping duplicates as given; a full
     * refresh also turns a former empty row into item rows.
     */
    fun addItems(list: ArrayList<HomeworkListItem>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * With no homework the list has 2 rows (head and empty view); with 5 items it has 6.
     */
    override fun getItemCount() = 1 + if (items.isEmpty()) 1 else items.size

    override fun getItemViewType(position: Int) = when {
        position == 0 -> TYPE_HEAD
        items.isEmpty() -> TYPE_EMPTY
        else -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(when (viewType) {
            TYPE_HEAD -> HomeworkMainHeadBinding.inflate(inflater, parent, false)
            TYPE_EMPTY -> LayoutHomeworkMainEmptyBinding.inflate(inflater, parent, false)
            else -> HomeworkListItemBinding.inflate(inflater, parent, false)
        })
    }

    /**
     * The item at position p is items[p - 1] because the head takes position 0; the empty view has
     * nothing to bind.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val binding = holder.binding) {
            is HomeworkMainHeadBinding -> bindHead(binding)
            is HomeworkListItemBinding -> bindItem(binding, items[position - 1])
        }
    }

    private fun bindHead(binding: HomeworkMainHeadBinding) {
        binding.lessonTitleView.setVisibleIf(lessons.isNotEmpty())
        binding.lessonRecyclerView.setVisibleIf(lessons.isNotEmpty())
        // A new course adapter is built on each head bind, over the shared lessons list.
        binding.lessonRecyclerView.adapter = HomeworkLessonAdapter(lessons)
        val menus = listOf(binding.menuAllView to "0", binding.menuNotDoneView to "1", binding.menuDoneView to "2")
        menus.forEach { (view, status) ->
            view.isSelected = status == category()
            view.setOnClickListener { selectCategory(status) }
        }
    }

    private fun selectCategory(status: String) {
        // Tapping the category already chosen does nothing; otherwise the head is redrawn after
        // onCategory, so its highlight shows the value category() returns by then.
        if (status == category()) return
        onCategory(status)
        notifyItemChanged(0)
    }

    private fun bindItem(binding: HomeworkListItemBinding, item: HomeworkListItem) {
        val context = binding.root.context
        binding.tvTitle.text = item.title
        binding.tvDeadlineTime.text = context.getString(R.string.homework_dead_line, item.endTime ?: "")
        binding.pointView.setVisibleIf(item.redDot == "1")
        // Status "2" or "3" counts as done: the row shows its accuracy, never shows a progress
        // bar, and a tap opens the result screen.
        val done = item.status == "2" || item.status == "3"
        binding.accuracyView.setVisibleIf(done)
        binding.accuracyIconView.setVisibleIf(done)
        // A missing accuracy shows as "0%".
        binding.accuracyView.text = "${item.accuracy ?: 0}%"
        // Rows are recycled, so the bar is hidden first; otherwise a row reused from unfinished
        // homework would keep its old bar.
        binding.progress.setGone()
        // Unfinished homework with a local record shows how much of it is answered.
        val record = item.id?.let { getOffHomeworkRecordNoHand(it) }
        // The check on exr_total keeps the division below from dividing by zero. Example: 3
        // answered of 8 gives 300 / 8 = 37 percent, because integer division drops the fraction.
        if (!done && record != null && record.exr_total.toInt() > 0) {
            binding.progress.show2()
            binding.progress.setProgress(record.ans_total.toInt() * 100 / record.exr_total.toInt())
        }
        binding.root.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("homeworkId", item.id)
            // The chosen screen gets the homework id under "homeworkId".
            context.startActivityWithBundle(if (done) HomeworkResultActivity::class.java else HomeworkActivity::class.java, bundle)
        }
    }

    companion object {
        /**
         * View types for the head, a homework row and the empty view.
         */
        private const val TYPE_HEAD = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_EMPTY = 2
    }
}
