/*
 * Shows chat sessions in a list, one row per model: a lesson label on a rounded grey background, a
 * relative time and the content text, and a tap hands the row's model to the constructor callback.
 * Items live in a private list that addItems appends to and replaceItems swaps whole, and both
 * redraw every row.
 */
package com.norrizo.ai.adapter

import util.DensityUtil
import android.view.ViewGroup
import binding.ViewBindingAdapter
import com.norrizo.bean.MaxMainListModel
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import app.binding.AdapterQaChatListBinding
import app.drawable.DrawableHelper
import app.dialog.TimeFormatter

class QAChatListAdapter(private val click: (MaxMainListModel) -> Unit) :
    ViewBindingAdapter<AdapterQaChatListBinding>(AdapterQaChatListBinding::inflate) {

    private val items = ArrayList<MaxMainListModel>()
    /**
     * This starts as a dp count and onBindingCreated replaces it with the matching pixel value.
     */
    private var cornerRadius = 6

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(binding: AdapterQaChatListBinding, i: Int) {
        try {
            val model = items[i]
            // A null updated_at is passed as 0.
            val timeAgo = TimeFormatter.formatTimeAgo(model.updated_at ?: 0L,binding.root.context)
            binding.qaChatListLessonView.background = DrawableHelper.roundedSolidInt("#F7F8F8", cornerRadius)
            // The label is numbered by position, so item 0 shows "L1-1 " followed by its title.
            binding.qaChatListLessonView.text = "L1-${i + 1} ${model.title}"
            binding.qaChatListLessonView.show2()

            binding.qaChatListTimeView.setTextOrHide(timeAgo)
            binding.qaChatListTextView.text = model.content ?: ""
            binding.root.setOnClickListener {
                click(model)
            }
        } catch (e: Exception) {
            // A failure is only printed, and the row keeps whatever the steps before it had set.
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: AdapterQaChatListBinding, parent: ViewGroup) {
        cornerRadius = DensityUtil.dpToPx(parent.context, 6)
    }

    fun addItems(items: ArrayList<MaxMainListModel>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun replaceItems(items: ArrayList<MaxMainListModel>) {
        this.items.clear()
        this.addItems(items)
    }

}
