/*
 * Renders a list of Combination options as tappable text boxes whose background and text color
 * follow each option's isSelected flag. A caller loads options with setItems, registers an
 * OnItemClickListener and can set isClickDisabled to ignore taps. Each tap passes the position and
 * model to the listener and then redraws every row, so any isSelected change the listener makes
 * becomes visible.
 */
package com.norrizo.vocabulary.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.comm.setTextColorRes
import app.binding.CombinationOptionsItemBinding as AdapterCombinationOptionsBinding
import listener.OnItemClickListener
import app.quiz.Combination
import java.util.ArrayList

class CombinationOptionsAdapter(private var context: Context) :
    ViewBindingAdapter<AdapterCombinationOptionsBinding>(AdapterCombinationOptionsBinding::inflate) {

    private var listener: OnItemClickListener? = null

    private val items: ArrayList<Combination> = arrayListOf()

    /**
     * When true, the click handler returns before the listener call and the refresh, so taps
     * change nothing on screen.
     */
    var isClickDisabled = false

    override fun bindItem(binding: AdapterCombinationOptionsBinding, position: Int) {
        bindOption(binding, position)
    }

    private fun bindOption(binding: AdapterCombinationOptionsBinding, position: Int) {
        try {
            val model = getItem(position)
            binding.combinationOptionsText.text = model.text ?: ""
            if (model.isSelected) {
                binding.combinationOptionsText.setBackgroundResource(R.drawable.voc_box_selected)
                binding.combinationOptionsText.setTextColorRes(R.color.text_select)
            } else {
                binding.combinationOptionsText.setBackgroundResource(R.drawable.voc_box_default)
                binding.combinationOptionsText.setTextColorRes(R.color.txt_default)
            }
            binding.root.setOnClickListener {
                if (isClickDisabled) return@setOnClickListener
                if (listener != null) {
                    listener?.onItemClick(position, model)
                }
                // Runs after the listener so every row is rebound with whatever isSelected values
                // the listener left behind.
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setItems(items: ArrayList<Combination>) {
        // Copies the elements into the adapter's own list, so later adds or removes on the
        // caller's list do not affect it; the Combination objects themselves are shared.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount() = items.size

    private fun getItem(index: Int) = items[index]
}
