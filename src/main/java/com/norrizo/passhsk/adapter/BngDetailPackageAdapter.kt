/*
 * Shows each BngBuyPackageItem as a row with one image and one title, inflated through
 * AdapterBngDetailPackageBinding; the row count follows the list size, and a null list gives zero
 * rows.
 */
package com.norrizo.passhsk.adapter

import binding.ViewBindingAdapter
import com.norrizo.bean.BngBuyPackageItem
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setTextOrHide
import app.binding.BngDetailPackageBinding as AdapterBngDetailPackageBinding

class BngDetailPackageAdapter(private val items: List<BngBuyPackageItem>?) :
    ViewBindingAdapter<AdapterBngDetailPackageBinding>(AdapterBngDetailPackageBinding::inflate) {

    override fun bindItem(binding: AdapterBngDetailPackageBinding, position: Int) {
        val vm = items?.get(position)
        // A null element skips binding entirely.
        if (vm != null) {
            binding.image.loadImageOrIgnore(vm.image)
            binding.title.setTextOrHide(vm.title)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
