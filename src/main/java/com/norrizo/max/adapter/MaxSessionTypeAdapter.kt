/*
 * Renders session types as single-selection labels. selectedIndex marks the highlighted row and
 * starts at the first row. A tap reports the type to typeClick, moves the selection there and
 * rebinds every row. Night mode is read once to choose the unselected background.
 */
package com.norrizo.max.adapter

import android.view.ViewGroup
import app.drawable.DrawableHelper
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.SessionType
import com.norrizo.comm.setTextColorRes
import app.binding.MaxSessionTypeItemBinding as AdapterMaxSessionTypeBinding
import util.DensityUtil
import util.UserPrefs

class MaxSessionTypeAdapter(
    private val items: ArrayList<*>,
    private val typeClick: (SessionType) -> Unit
) : ViewBindingAdapter<AdapterMaxSessionTypeBinding>(
    AdapterMaxSessionTypeBinding::inflate
) {
    /**
     * Starts as 8 raw pixels and is replaced by 8 dp in pixels once a row binding is created.
     */
    private var itemPadding = 8

    /**
     * Captured at construction, so a later night-mode change only shows with a new adapter.
     */
    private val darkMode = UserPrefs.isNightMode()
    private var selectedIndex = 0

    override fun bindItem(binding: AdapterMaxSessionTypeBinding, position: Int) {
        try {
            val model = items[position] as SessionType

            binding.typeLabelView.text = model.label ?: ""

            if (position == selectedIndex) {
                binding.typeLabelView.background = DrawableHelper.roundedSolidInt("#1A3FA2FB", itemPadding)
                binding.typeLabelView.setTextColorRes(R.color.theme_color)
            } else {
                binding.typeLabelView.background = DrawableHelper.roundedSolidInt(if (darkMode) "#1AF7F8F8" else "#F7F8F8", itemPadding)
                binding.typeLabelView.setTextColorRes(R.color.text_tr)
            }

            // The position is captured at bind time. notifyDataSetChanged rebinds all rows, which
            // clears the previous highlight.
            binding.typeLabelView.setOnClickListener {
                this.typeClick(model)
                this.selectedIndex = position

                notifyDataSetChanged()
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindingCreated(binding: AdapterMaxSessionTypeBinding, parent: ViewGroup) {
        itemPadding = DensityUtil.dpToPx(parent.context, 8)
    }


}
