/*
 * Shows VipDetailAction entries as rows with an icon and an HTML title in the given color. Tapping
 * a row logs an analytics event named by the action's name, if it has one, then routes through
 * goToController. The action string is passed both as text and as a parsed Uri, and the context is
 * cast to BaseActivity.
 */
package com.norrizo.max.adapter

import android.content.Context
import android.net.Uri
import binding.ViewBindingAdapter
import com.norrizo.BaseActivity
import com.norrizo.bean.VipDetailAction
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setHtmlColored
import app.binding.VipAction2Binding as AdapterVipAction2Binding
import com.norrizo.comm.goToController

class VipActionsAdapter(private var context: Context, private val list:ArrayList<VipDetailAction>):ViewBindingAdapter<AdapterVipAction2Binding>(AdapterVipAction2Binding::inflate){
    override fun bindItem(binding:AdapterVipAction2Binding,position:Int) {
        binding.bindAction(position)
    }

    private fun AdapterVipAction2Binding.bindAction(position:Int){
        try{
            // An out-of-range position throws here and is caught below, which leaves the row
            // unbound.
            val action=list[position]
            icon.loadImageOrIgnore(action.icon)
            value.setHtmlColored(action.title,action.color)
            item.setOnClickListener {
                // An event is logged only when name is non-null.
                action.name?.run{ context.logAnalyticsEvent(this) }
                // The string template turns a null action into the text "null" before it is
                // parsed.
                goToController("${action.action}", Uri.parse("${action.action}"),context as BaseActivity)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = list.size
}
