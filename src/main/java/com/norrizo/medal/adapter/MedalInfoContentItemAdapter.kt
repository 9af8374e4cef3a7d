/*
 * Binds the innermost level, one text row per element of the list.
 */
package com.norrizo.medal.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.comm.setVisibleIf
import app.binding.MedalInfoContentItemBinding as AdapterMedalInfoContentItemBinding

class MedalInfoContentItemAdapter(
    private val context: Context,
    private val list: ArrayList<*>
) : ViewBindingAdapter<AdapterMedalInfoContentItemBinding>(AdapterMedalInfoContentItemBinding::inflate) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun bindItem(binding: AdapterMedalInfoContentItemBinding, position: Int) {
        try {
            // The bullet depends on the list size, not the position: one element hides it, and two
            // or more show it on every row.
            binding.point.setVisibleIf(list.size > 1)
            // Elements must be CharSequence; anything else throws and is caught below.
            binding.content.text = list[position] as CharSequence
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
