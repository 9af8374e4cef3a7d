/*
 * Binds each HomeworkLessonItem to a row that shows its cover image and name. Tapping the row
 * opens HomeWorkLessonActivity with that item's id.
 */
package com.norrizo.homework.adapter

import android.view.View
import binding.ViewBindingAdapter
import com.norrizo.bean.HomeworkLessonItem
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.startActivityWithExtra
import app.binding.HomeworkLessonBinding2 as AdapterHomeworkLessonBinding
import com.norrizo.homework.HomeWorkLessonActivity

class HomeworkLessonAdapter(
    private val items: ArrayList<HomeworkLessonItem>
) : ViewBindingAdapter<AdapterHomeworkLessonBinding>(AdapterHomeworkLessonBinding::inflate) {

    override fun getItemCount() = items.size

    private fun openLessonDetail(item: HomeworkLessonItem, view: View) {
        // A null id is sent as an empty string, so the launched screen still gets an "id" extra.
        view.context.startActivityWithExtra(HomeWorkLessonActivity::class.java, "id", item.id ?: "")
    }

    override fun bindItem(binding: AdapterHomeworkLessonBinding, position: Int) {
        // Any exception during binding, such as a position past the end of items, is printed
        // instead of crashing the list. The row may then keep whatever was already set on it.
        try {
            val item = items[position]
            binding.lessonImageView.loadImageOrIgnore(item.cover)
            binding.lessonContentView.text = item.name ?: ""
            binding.lessonItemView.setOnClickListener { view ->
                openLessonDetail(item,view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
