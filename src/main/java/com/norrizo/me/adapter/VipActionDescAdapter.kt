/*
 * Binds a list of Des items into rows that show a title and a description, each passed through
 * htmlFormat before display. Rows are inflated once and then reused through a HolderView kept in
 * the view tag.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Des
import com.norrizo.comm.htmlFormat

import java.util.ArrayList

class VipActionDescAdapter(ctx: Context, ms: ArrayList<Des>) : BaseAdapter<Des>(ctx, ms) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: HolderView

        // A recycled row already carries its HolderView in its tag, so only new rows pay for
        // inflation and view lookups.
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_vip_action_desc, null)
            holder.title = view.findViewById(R.id.title) as TextView
            holder.content = view.findViewById(R.id.content) as TextView
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }

        // If models is null the row keeps the text from its last binding.
        val m = models?.get(position)
        if (m != null) {
            holder.title.text = htmlFormat(m.title)
            holder.content.text = htmlFormat(m.desc)
        }

        return view
    }


    class HolderView {
        lateinit var title: TextView
        lateinit var content: TextView
    }
}
