/*
 * Fills each row with a left and a right image and title from the BngBuyGuaranteedItem at that
 * position, so one row shows two entries side by side; a null list yields no rows.
 */
package com.norrizo.passhsk.adapter

import binding.ViewBindingAdapter
import com.norrizo.bean.BngBuyGuaranteedItem
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setTextOrHide
import app.binding.GuaranteedDetailItemBinding as AdapterBngDetailGuaranteedBinding

class BngDetailGuaranteedAdapter(private val items: List<BngBuyGuaranteedItem>?) : ViewBindingAdapter<AdapterBngDetailGuaranteedBinding>(
    AdapterBngDetailGuaranteedBinding::inflate) {

    override fun bindItem(binding: AdapterBngDetailGuaranteedBinding, position: Int) {
        // The list is read by position, so position must stay below items.size, which is exactly
        // the count getItemCount reports.
        val vm = items?.get(position)
        if (vm != null) {
            binding.leftImage.loadImageOrIgnore(vm.leftImage)
            binding.rightImage.loadImageOrIgnore(vm.rightImage)
            binding.leftTitle.setTextOrHide(vm.leftTitle)
            binding.rightTitle.setTextOrHide(vm.rightTitle)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
