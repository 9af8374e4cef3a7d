/*
 * Shows a fixed set of share entries whose icons and labels come from resources rather than from
 * the models passed in. Rows reuse inflated views through a holder stored in the tag.
 */
package com.norrizo.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R

class ShareItemAdapter(ctx: Context, ms: ArrayList<String>?) :
    BaseAdapter<String>(ctx, ms) {

    /**
     * The row count comes from this array's size of four, so the models list does not affect it.
     */
    val icons: IntArray
    val values: Array<String>

    init {
        icons = intArrayOf(R.mipmap.icon_wechat, R.mipmap.icon_wxcircle, R.mipmap.icon_facebook, R.mipmap.icon_twitter)
        // Labels are read by position alongside the icons, so this string array needs at least
        // four items.
        values = ctx.resources.getStringArray(R.array.share)
    }

    override fun getCount(): Int {
        return icons.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: HolderView? = null
        if (convertView == null) {
            holder = HolderView()
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_share, null)
            holder.value = convertView!!.findViewById<View>(R.id.value) as TextView
            holder.icon = convertView.findViewById(R.id.icon)
            convertView.tag = holder
        } else {
            holder = convertView.tag as HolderView
        }

        holder.icon.setImageResource(icons[position])
        holder.value.text=values[position]
        return convertView
    }

    class HolderView {
        lateinit  var value : TextView
        lateinit  var icon : ImageView
    }

}
