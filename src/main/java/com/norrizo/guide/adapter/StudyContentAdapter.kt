/*
 * Binds StudyContentItem rows with a title, content, icon and a rounded two-colour background
 * built from the item's hex colour. The corner radius starts at 12 and is replaced with 12dp in
 * pixels whenever a view is created.
 */
package com.norrizo.guide.adapter

import util.DensityUtil
import android.graphics.Color
import android.view.ViewGroup
import binding.ViewBindingAdapter
import com.norrizo.bean.StudyContentItem
import com.norrizo.comm.loadImageOrIgnore
import app.binding.StudyContentItemBinding as AdapterStudyContentBinding
import app.drawable.DrawableHelper
import util.UserPrefs

class StudyContentAdapter(private val list: ArrayList<StudyContentItem>) :
    ViewBindingAdapter<AdapterStudyContentBinding>(AdapterStudyContentBinding::inflate) {

    private var cornerRadius = 12f

    override fun bindItem(binding: AdapterStudyContentBinding, position: Int) {
        val item = list[position]
        // A null title or content becomes an empty string, so a reused view never shows the
        // previous row's text.
        binding.titleView.text = item.title ?: ""
        binding.contentView.text = item.content ?: ""
        binding.imageView.loadImageOrIgnore(item.icon)

        try {
            // A leading zero alpha is added, so "#FF8800" becomes "#00FF8800", a fully transparent
            // start. A colour that already has an alpha grows too long and fails to parse.
            val beginColor = item.background_color?.replace("#", "#00")
            // In night mode the end colour gets alpha 1A, about 10% opacity, otherwise the colour
            // is used as given.
            val endColor = if (UserPrefs.isNightMode()) item.background_color?.replace("#", "#1A") else item.background_color
            binding.itemView.background = DrawableHelper.layerTwoColors(
                Color.parseColor(beginColor),
                Color.parseColor(endColor),
                0,
                radius = cornerRadius,
                insetSize = 0
            )
        }catch (e: Exception){
            // A null or unparseable colour lands here, and the view's background is cleared.
            binding.itemView.background = null
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: AdapterStudyContentBinding, parent: ViewGroup) {
        // The value is stored in one field shared by every row of the adapter.
        cornerRadius = DensityUtil.dpToPx(parent.context, 12).toFloat()
    }

    override fun getItemCount(): Int = list.size
}
