/*
 * Binds the middle level: each MedalFAQContent element gets its title text and an inner
 * MedalInfoContentItemAdapter built from its content list.
 */
package com.norrizo.medal.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.bean.MedalFAQContent
import app.binding.AdapterMedalInfoContentBinding

class MedalInfoContentAdapter(
    private val context: Context,
    private val list: ArrayList<*>
) : ViewBindingAdapter<AdapterMedalInfoContentBinding>(AdapterMedalInfoContentBinding::inflate) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun bindItem(binding: AdapterMedalInfoContentBinding, position: Int) {
        try {
            val item = list[position] as MedalFAQContent
            // A null title becomes empty text, overwriting any title left on a reused row.
            binding.title.text = item.title ?: ""
            // A null content list sets the inner adapter to null, emptying that row's list.
            binding.recyclerView.adapter = item.content?.let {
                MedalInfoContentItemAdapter(context, it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
