/*
 * Shows a list of BaseData options as toggleable labels: tapping a row flips that item's isChecked
 * flag, restyles its text and calls the optional onSelectionChanged callback, so the caller reads
 * the choices back through getItems.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.widget.TextView
import binding.ViewBindingAdapter
import app.binding.IssueOptionsItemBinding
import com.norrizo.R
import com.norrizo.bean.BaseData
import com.norrizo.comm.setTextColorRes

class IssueOptionsAdapter(
    private var context: Context,
    private val items: List<BaseData>,
    private var onSelectionChanged: (() -> Unit)?
) : ViewBindingAdapter<IssueOptionsItemBinding>(IssueOptionsItemBinding::inflate) {

    /**
     * Returns the same list the adapter changes, so the checked states read here reflect every tap
     * so far.
     */
    fun getItems(): List<BaseData> = items

    override fun bindItem(binding: IssueOptionsItemBinding, position: Int) {
        try {
            val item = items[position]
            binding.value.text = item.message
            updateStyle(binding.value, item.isChecked)
            binding.root.setOnClickListener {
                // Toggles the shared item object itself and restyles the TextView in place rather
                // than rebinding the row.
                item.isChecked = !item.isChecked
                updateStyle(binding.value, item.isChecked)
                onSelectionChanged?.invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size

    private fun updateStyle(tv: TextView, isChecked: Boolean) {
        if (isChecked) {
            tv.setTextColorRes(R.color.text_theme)
            tv.setBackgroundResource(R.drawable.issue_y)
        } else {
            tv.setTextColorRes(R.color.txt_default)
            tv.setBackgroundResource(R.drawable.issue_n)
        }
    }
}
