/*
 * Shows evaluation cards, each with a rounded background, avatar and certificate images, and text
 * fields set through setTextOrHide. Each row's width is set to a fraction of the screen width when
 * the row is created. The summary text scrolls inside the card.
 */
package com.norrizo.max.adapter

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import app.drawable.DrawableHelper
import binding.ViewBindingAdapter
import com.norrizo.App
import com.norrizo.bean.VipDetailEvaluationItem
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setTextOrHide
import app.binding.EvaluationMaxItemBinding as AdapterEvaluationMaxBinding
import util.DensityUtil

class MaxEvaluationAdapter(
    private var context: Context,
    private val items: ArrayList<*>
) : ViewBindingAdapter<AdapterEvaluationMaxBinding>(
    AdapterEvaluationMaxBinding::inflate
) {
    /**
     * Converted from 13 dp once at construction and passed to roundedSolidInt as its rounding
     * value, not used as view padding.
     */
    private var itemPadding = DensityUtil.dpToPx(context, 13)
    override fun bindItem(binding: AdapterEvaluationMaxBinding, position: Int) {
        try {
            val model = items[position] as VipDetailEvaluationItem
            binding.itemLayout.background = DrawableHelper.roundedSolidInt("#13234C", itemPadding)

            binding.avatarView.loadImageOrIgnore(model.avatar)
            binding.nameView.setTextOrHide(model.nickname)
            binding.countryView.setTextOrHide(model.job)
            binding.certView.loadImageOrIgnore(model.cert)
            binding.hskLevelView.setTextOrHide(model.hsk_level)
            binding.hskScoreView.setTextOrHide(model.hsk_score)

            binding.summaryView.text = model.content.toString()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindingCreated(binding: AdapterEvaluationMaxBinding, parent: ViewGroup) {
       // Integer maths with the multiplication first: a screenWidth of 1080 gives 1080 * 293 / 360
       // = 879.
       binding.root.layoutParams.width = App.screenWidth * 293 / 360
        // Set once per created binding, not per bind, so the summary can scroll within its bounds.
        binding.summaryView.movementMethod = ScrollingMovementMethod.getInstance()
    }

}
