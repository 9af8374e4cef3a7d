/*
 * Renders a nullable list of choice items as rows with an image, a title and content text. A null
 * list gives zero rows.
 */
package com.norrizo.max.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.bean.VipChooseItem
import com.norrizo.comm.loadImageOrIgnore
import app.binding.MaxDifferenceBinding as AdapterMaxDifferenceBinding

class MaxDifferenceAdapter(
    private var context: Context,
    private val items: ArrayList<*>?
) : ViewBindingAdapter<AdapterMaxDifferenceBinding>(
    AdapterMaxDifferenceBinding::inflate
) {
    override fun bindItem(binding: AdapterMaxDifferenceBinding, position: Int) {
        try {
            // A null list or null entry returns without binding, while an entry of another type
            // throws and is logged.
            val model = items?.get(position) as VipChooseItem? ?: return
            binding.imageView.loadImageOrIgnore(model.icon)
            // Null texts become empty strings so a recycled row does not keep an earlier item's
            // text.
            binding.titleView.text = model.title ?: ""
            binding.contentView.text = model.content ?: ""
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

}
