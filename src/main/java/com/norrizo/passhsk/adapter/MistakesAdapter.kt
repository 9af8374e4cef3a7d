/*
 * Shows one row per mistake category with its label and count, and forwards taps by position to an
 * optional listener. appendItems and replaceItems fill the list that backs bindItem and
 * getItemCount, each with a full redraw.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import android.view.View
import app.binding.MistakesItemBinding
import binding.ViewBindingAdapter
import com.norrizo.bean.MistakesButton

/**
 * 错题中心
 */
class MistakesAdapter(
    private val context: Context?
) : ViewBindingAdapter<MistakesItemBinding>(
    MistakesItemBinding::inflate) {

    private val items = ArrayList<MistakesButton>()

    fun appendItems(list: List<MistakesButton>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun replaceItems(list: List<MistakesButton>) {
        items.clear()
        appendItems(list)
    }

    override fun bindItem(binding: MistakesItemBinding, position: Int) {
        val content = items[position]
        // Label Words with count 3 shows as "Words (3)".
        binding.title.text = "${content.label} (${content.count})"
        // Only itemLayout takes the tap, and the listener gets the bound position.
        binding.itemLayout.setOnClickListener { notifyItemClick(position, it) }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun notifyItemClick(position: Int, containerView: View) {
        listener?.onItemClick(position)
    }
}
