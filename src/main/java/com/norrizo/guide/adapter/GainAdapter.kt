/*
 * Binds each VipCourseItem of the list to a row by passing its icon to loadImageOrIgnore and its
 * title and content to setTextOrHide on the matching views.
 */
package com.norrizo.guide.adapter

import binding.ViewBindingAdapter
import com.norrizo.bean.VipCourseItem
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setTextOrHide
import app.binding.GainBinding as AdapterGainBinding

class GainAdapter(private val list: ArrayList<VipCourseItem>) :
    ViewBindingAdapter<AdapterGainBinding>(AdapterGainBinding::inflate) {

    override fun bindItem(binding: AdapterGainBinding, position: Int) {
        val item = list[position]
        binding.imageView.loadImageOrIgnore(item.icon)
        binding.titleView.setTextOrHide(item.title)
        binding.contentView.setTextOrHide(item.content)
    }

    /**
     * bindItem indexes this same list, so a position is in range only while the list hasn't
     * shrunk.
     */
    override fun getItemCount(): Int = list.size
}
