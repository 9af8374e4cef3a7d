/*
 * Binds the outer level of a three-level medal FAQ list. Each MedalFAQList element shows or hides
 * its icon, then hands its detail list to a MedalInfoContentAdapter on the row's own RecyclerView,
 * which nests MedalInfoContentItemAdapter one level further.
 */
package com.norrizo.medal.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.bean.MedalFAQList
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import app.binding.MedalInfoBinding as AdapterMedalInfoBinding

class MedalInfoAdapter(
    private val context: Context,
    private val list: ArrayList<*>
) : ViewBindingAdapter<AdapterMedalInfoBinding>(AdapterMedalInfoBinding::inflate) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun bindItem(binding: AdapterMedalInfoBinding, position: Int) {
        try {
            val item = list[position] as MedalFAQList
            if (item.icon.isNullOrEmpty()) {
                binding.icon.setGone()
            } else {
                binding.icon.loadImageOrIgnore(item.icon)
                binding.icon.show2()
            }

            // A null detail clears the inner adapter, so a reused row does not keep the previous
            // item's entries.
            item.detail?.let { content ->
                binding.recyclerView.adapter = MedalInfoContentAdapter(context,content)
            } ?: run { binding.recyclerView.adapter = null }
        } catch (e: Exception) {
            // Any cast or binding failure is only printed, and the row keeps whatever it showed
            // before.
            e.printStackTrace()
        }
    }
}
