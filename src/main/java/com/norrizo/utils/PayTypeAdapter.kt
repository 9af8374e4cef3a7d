/*
 * Lists payment options as rows, each with a label from the adapter's models and an icon from a
 * parallel list. Inflated rows are reused through a holder kept in the view's tag.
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

class PayTypeAdapter(ctx: Context, ms: ArrayList<String>?, private val icons: ArrayList<Int>) : BaseAdapter<String>(ctx, ms) {


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: HolderView? = null
        if (convertView == null) {
            holder = HolderView()
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pay_type, null)
            holder.value = convertView!!.findViewById<View>(R.id.value) as TextView
            holder.icon = convertView.findViewById(R.id.icon)
            convertView.tag = holder
        } else {
            holder = convertView.tag as HolderView
        }

        // Models and icons are matched by position, so icons needs at least as many entries as the
        // rows shown. A null models list sets the text to null.
        holder.value.text = models?.get(position)
        holder.icon.setImageResource(icons[position])
        return convertView
    }


    class HolderView {
        lateinit var value: TextView
        lateinit var icon: ImageView
    }
}
