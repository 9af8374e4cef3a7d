/*
 * Shows a row of exercise numbers, highlights the selected one, and reports taps through the
 * itemClick callback. selectedIndex is the only selection state. A tap or selectPosition changes
 * it and redraws every row, which clears the old highlight. The list passed in is held as is, not
 * copied.
 */
package com.norrizo.hskk.adapter

import android.content.Context
import android.graphics.Color
import app.binding.PrepareNumberItemBinding as AdapterPrepareNumberBinding
import app.drawable.DrawableHelper
import com.norrizo.bean.Exercise
import com.norrizo.bean.Section
import binding.ViewBindingAdapter
import util.DensityUtil
import util.UserPrefs

class PrepareNumberAdapter(
    private val context: Context,
    private val dataList: java.util.ArrayList<ItemData>,
    private val itemClick: (item: ItemData, index: Int) -> Unit
) : ViewBindingAdapter<AdapterPrepareNumberBinding>(AdapterPrepareNumberBinding::inflate) {
    data class ItemData(val section: Section, val exercise: Exercise)
    /**
     * Starts at 0, so the first number is highlighted before any tap or selectPosition call.
     */
    private var selectedIndex = 0
    private val night = UserPrefs.isNightMode()
    private val selectedBg = DrawableHelper.roundDrawable("#333FA2FB", DensityUtil.dpToPx(context, 13))
    private val normalBg = DrawableHelper.roundDrawable(if (night) "#1E262F" else "#FFFFFF", DensityUtil.dpToPx(context, 13))
    private val selectColor = Color.parseColor("#3FA2FB")
    private val normalColor = Color.parseColor("#989EA4")

    override fun bindItem(binding: AdapterPrepareNumberBinding, position: Int) {
        try {
            val item = dataList[position]
            binding.numView.text = item.exercise.number.toString()
            if (position == selectedIndex) {
                binding.numView.background = selectedBg
                binding.numView.setTextColor(selectColor)
            } else {
                binding.numView.background = normalBg
                binding.numView.setTextColor(normalColor)
            }
            binding.numView.setOnClickListener {
                // Uses the position captured when this row was bound; the full refresh after the
                // callback repaints both the old and the new highlighted rows.
                selectedIndex = position
                itemClick(item, position)
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun selectPosition(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size
}
