/*
 * Lists the BeiKaoItem groups from model.items: each row shows the group name on one of five
 * rotating background images and hosts a nested MyListView driven by a BeiKaoItemAdapter. The row
 * index, model, lessonId, hasRight and isQSG are passed down so the nested adapter can label its
 * logged events and gate taps.
 */
package com.norrizo.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.BeiKao
import com.norrizo.bean.BeiKaoItem
import com.norrizo.view.MyListView

class BeiKaoAdapter(private val lessonId: String, ctx: Context, val model: BeiKao?, private val hasRight:Boolean = true, val isQSG: Boolean = false) : BaseAdapter<BeiKaoItem>(ctx, model?.items) {

    private val color = intArrayOf(R.mipmap.icon_bg_bk1, R.mipmap.icon_bg_bk2, R.mipmap.icon_bg_bk3, R.mipmap.icon_bg_bk4, R.mipmap.icon_bg_bk5)

    override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_beikao, null)
            holder.name = view.findViewById(R.id.name)
            holder.listView = view.findViewById(R.id.listView)
            view.tag = holder

        } else {
            holder = convertView.tag as HolderView
            view = convertView
        }
        val item = models?.get(i)

        holder.name.text = item?.name
        // Backgrounds cycle by position: row 7 uses 7 % 5 = 2, the third image.
        holder.name.setBackgroundResource(color[i%color.size])


        // A new nested adapter is built on every bind, recycled rows included, so the inner list
        // always shows the items of the row now being bound.
        val adapter = BeiKaoItemAdapter(i, model, lessonId, context, item?.items, hasRight, isQSG)
        holder.listView.adapter = adapter

        return view
    }


    class HolderView {
        lateinit var name: TextView
        lateinit var listView: MyListView
    }


}
