/*
 * Binds a nullable list of BngBuyDifferentItem to AdapterBngDetailDifferentBinding rows, whose
 * inflate reference goes to the base ViewBindingAdapter. bindItem passes each item's image, title
 * and summary to the loadImageOrIgnore and setTextOrHide helpers.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.bean.BngBuyDifferentItem
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setTextOrHide
import app.binding.AdapterBngDetailDifferentBinding

class BngDetailDifferentAdapter(private val context: Context?, private val items: List<BngBuyDifferentItem>?) :
    ViewBindingAdapter<AdapterBngDetailDifferentBinding>(AdapterBngDetailDifferentBinding::inflate) {

    override fun bindItem(binding: AdapterBngDetailDifferentBinding, position: Int) {
        val vm = items?.get(position)
        if (vm != null) {
            binding.image.loadImageOrIgnore(vm.image)
            binding.title.setTextOrHide(vm.title)
            binding.summary.setTextOrHide(vm.summary)
        }
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, the same as an empty list.
        return items?.size ?: 0
    }
}
