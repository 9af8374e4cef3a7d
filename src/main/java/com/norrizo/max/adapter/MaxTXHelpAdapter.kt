/*
 * Lists help entries as rows showing a title and content. A null list gives zero rows.
 */
package com.norrizo.max.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.bean.MaxTXHelp
import app.binding.MaxTxHelpBinding2 as AdapterMaxTxHelpBinding

class MaxTXHelpAdapter(
    context: Context,
    private val helps: ArrayList<*>?
) : ViewBindingAdapter<AdapterMaxTxHelpBinding>(
    AdapterMaxTxHelpBinding::inflate
) {
    private var context: Context = context
    override fun bindItem(binding: AdapterMaxTxHelpBinding, position: Int) {
        try {
            // A null list or entry returns without binding. Null title or content becomes an empty
            // string, so recycled rows are cleared.
            val model = helps?.get(position) as MaxTXHelp? ?: return
            binding.chaoTxHelpTitleView.text = model.title ?: ""
            binding.chaoTxHelpContentView.text = model.content ?: ""
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = helps?.size ?: 0

}
