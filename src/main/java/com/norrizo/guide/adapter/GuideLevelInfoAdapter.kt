/*
 * Renders the exam info entries for one level as rows with a title, content, an optional image and
 * a table container. When a view is created, the exam table layout picked by the level is inflated
 * into that container if any entry in the list has type "table". bindItem then shows the container
 * only on rows whose own type is "table". Rows with an image get a larger title.
 */
package com.norrizo.guide.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.LevelExamData
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import app.binding.LayoutGuideLevelInfoItemBinding

class GuideLevelInfoAdapter(
    private val list: ArrayList<LevelExamData>,
    private val level: Int
) : ViewBindingAdapter<LayoutGuideLevelInfoItemBinding>(LayoutGuideLevelInfoItemBinding::inflate) {

    override fun bindItem(binding: LayoutGuideLevelInfoItemBinding, position: Int) {
        val item = list[position]
        // Both branches set the text size and the image visibility, so a reused view never keeps
        // the previous row's settings.
        if (item.image.isNullOrEmpty()) {
            binding.titleView.textSize = 15f
            binding.imageView.setGone()
        } else {
            binding.titleView.textSize = 19f
            binding.imageView.show2()
            binding.imageView.loadImageOrIgnore(item.image)
        }
        binding.titleView.setTextOrHide(item.title)
        binding.contentView.setTextOrHide(item.content)
        // The type check is an exact string match, so a null or differently spelled type hides the
        // table.
        binding.tableContent.setVisibleIf(item.type == "table")
    }

    // The exam table for the level is added once per created view; bindItem toggles its visibility.
    override fun onBindingCreated(binding: LayoutGuideLevelInfoItemBinding, parent: ViewGroup) {
        // This checks the whole list, not one row, so every created view gets the table even if it
        // is later bound to a non-table row.
        if (list.any { it.type == "table" }) {
            // A level outside 1 to 6 adds nothing, so table rows show an empty container.
            when (level) {
                // With a null root, the inflated table's own root layout params are not applied.
                1 -> binding.tableContent.addView(LayoutInflater.from(parent.context).inflate(R.layout.exam_table_1, null))
                2 -> binding.tableContent.addView(LayoutInflater.from(parent.context).inflate(R.layout.exam_table_2, null))
                3 -> binding.tableContent.addView(LayoutInflater.from(parent.context).inflate(R.layout.exam_table_3, null))
                4 -> binding.tableContent.addView(LayoutInflater.from(parent.context).inflate(R.layout.exam_table_4, null))
                5 -> binding.tableContent.addView(LayoutInflater.from(parent.context).inflate(R.layout.exam_table_5, null))
                6 -> binding.tableContent.addView(LayoutInflater.from(parent.context).inflate(R.layout.exam_table_6, null))
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
