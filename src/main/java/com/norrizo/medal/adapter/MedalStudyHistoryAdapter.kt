/*
 * Binds a list of Experience records, writing each record's date and content into the row's two
 * text views.
 */
package com.norrizo.medal.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.bean.Experience
import app.binding.MedalStudyHistoryItemBinding as AdapterMedalStudyHistoryBinding

class MedalStudyHistoryAdapter(
    private val context: Context,
    private val list: ArrayList<*>
) : ViewBindingAdapter<AdapterMedalStudyHistoryBinding>(AdapterMedalStudyHistoryBinding::inflate) {


    override fun getItemCount(): Int {
        return list.size
    }

    override fun bindItem(binding: AdapterMedalStudyHistoryBinding, position: Int) {
        try {
            // An element that is not an Experience throws here; the catch prints it and leaves the
            // row unchanged.
            val item = list[position] as Experience

            binding.dataView.text = item.date
            binding.contentView.text = item.content
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
