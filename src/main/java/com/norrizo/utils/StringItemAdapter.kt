/*
 * Shows each string in the adapter's models as a single text row. A row is inflated once, and its
 * TextView is cached in a holder set as the view tag for reuse.
 */
package com.norrizo.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R

class StringItemAdapter(ctx: Context, ms: ArrayList<String>?) : BaseAdapter<String>(ctx, ms) {


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: StringItemAdapter.HolderView? = null
        if (convertView == null) {
            holder = StringItemAdapter.HolderView()
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_list_item, null)
            holder.listItemValue = convertView!!.findViewById<View>(R.id.listItemValue) as TextView
            convertView.tag = holder
        } else {
            holder = convertView.tag as StringItemAdapter.HolderView
        }
        // When the models list is null, the row text is set to null instead of throwing.
        holder.listItemValue.text = models?.get(position)
        return convertView
    }

    class HolderView {
        lateinit  var listItemValue : TextView
    }
}
