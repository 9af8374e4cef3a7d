/*
 * Shows each ExternalPaymentItem as an icon in a list and reports the tapped item to the caller
 * through clickBack; the list is read directly, so its size and contents decide what is bound.
 */
package com.norrizo.buy.adapter

import binding.ViewBindingAdapter
import com.norrizo.bean.ExternalPaymentItem
import com.norrizo.comm.loadImageOrIgnore
import app.binding.ExternalPaymentItemBinding

class ExternalPaymentAdapter(
    private val list: ArrayList<ExternalPaymentItem>,
    private val clickBack: (ExternalPaymentItem) -> Unit,
) : ViewBindingAdapter<ExternalPaymentItemBinding>(ExternalPaymentItemBinding::inflate) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun bindItem(binding: ExternalPaymentItemBinding, position: Int) {
        val item = list[position]

        binding.iconView.loadImageOrIgnore(item.icon)
        // The listener captures the item bound at this position, so a recycled view reports
        // whichever item it was most recently bound to.
        binding.iconView.setOnClickListener {
            clickBack(item)
        }
    }


}
