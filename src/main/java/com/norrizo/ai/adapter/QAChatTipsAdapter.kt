/*
 * Shows a fixed list of tip cards, each with a title and content on a rounded background, and
 * passes the tapped item to itemClick. The list is the constructor's ArrayList, and the background
 * color is picked once, from the night-mode preference, when the adapter is built.
 */
package com.norrizo.ai.adapter

import util.DensityUtil
import android.view.ViewGroup
import binding.ViewBindingAdapter
import com.norrizo.bean.ContentData
import app.binding.QaChatTipsBinding as AdapterQaChatTipsBinding
import app.drawable.DrawableHelper
import util.UserPrefs

class QAChatTipsAdapter(private val items:ArrayList<ContentData>,private val itemClick:(ContentData)->Unit): ViewBindingAdapter<AdapterQaChatTipsBinding>(AdapterQaChatTipsBinding::inflate) {

    private var cornerRadius = 13
    private val bgColor = if (UserPrefs.isNightMode()) "#1E262F" else "#F7F8F8"

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(binding: AdapterQaChatTipsBinding,i:Int){
        try {
            val data = items[i]
            binding.qaChatTitleView.text = data.title?:""
            binding.qaChatContentView.text = data.content?:""
            binding.qaChatItemView.background = DrawableHelper.roundedSolidInt(bgColor,cornerRadius)
            binding.qaChatItemView.setOnClickListener {
                itemClick(data)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: AdapterQaChatTipsBinding, parent: ViewGroup) {
        // This converts 13 dp to pixels, replacing the raw starting value of 13.
        cornerRadius = DensityUtil.dpToPx(parent.context, 13)
    }


}
