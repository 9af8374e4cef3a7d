/*
 * Lists BngCollectFilter labels as tappable options, with one option highlighted in selectedColor.
 * bindItem and the click handler share selectedPosition: a tap stores that row's position, rebinds
 * all rows so the colours move, then passes the position and its filter to the optional listener.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.BngCollectFilter
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import app.binding.CollectOptionsItemBinding as AdapterCollectOptionsBinding

class CollectOptionsAdapter(
    private val context: Context,
    private var items: List<BngCollectFilter>?
) : ViewBindingAdapter<AdapterCollectOptionsBinding>(AdapterCollectOptionsBinding::inflate) {

    /**
     * Starts at 0, so the first option is highlighted before any tap, even when no listener is
     * set.
     */
    private var selectedPosition: Int = 0
    private val selectedColor = context.getColorCompat(R.color.text_pass_hsk)
    private val defaultColor = context.getColorCompat(R.color.txt_default)

    private var listener: OnOptionSelectedListener? = null

    interface OnOptionSelectedListener {
        fun onOptionSelected(position: Int, filter: BngCollectFilter?)
    }

    override fun bindItem(binding: AdapterCollectOptionsBinding, position: Int) {
        // Highlight the selected option
        if (position == selectedPosition) {
            binding.label.setTextColor(selectedColor)
        } else {
            binding.label.setTextColor(defaultColor)
        }

        // 设置标签文本
        binding.label.text = items?.get(position)?.label

        // 设置行可见性（最后一行隐藏底部线条）
        if (position == getItemCount() - 1) {
            binding.line.setGone()
        } else {
            binding.line.show2()
        }

        // 点击监听
        binding.root.setOnClickListener {
            selectedPosition = position
            // A full rebind is needed because the previously highlighted row must also switch back
            // to defaultColor; for example, tapping row 2 after row 0 recolours both rows.
            notifyDataSetChanged()
            listener?.onOptionSelected(position, items?.get(position))
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setListener(listener: OnOptionSelectedListener?) {
        this.listener = listener
    }

}
