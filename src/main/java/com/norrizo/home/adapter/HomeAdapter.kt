/*
 * List adapter for home sections: each row shows a title and a recent-entry label, with a grid
 * filled by HomeItemAdapter from the section's items. Tapping the recent-entry area logs an
 * analytics event and opens LatelyActivity with the layout type, the target id and the label. Rows
 * are recycled through a cached holder, so every bind resets the grid adapter and the click
 * listener.
 */
package com.norrizo.home.adapter

import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.HomeItem
import com.norrizo.comm.setOnClick
import com.norrizo.core.LatelyActivity
import com.norrizo.view.MyGridView
import java.util.ArrayList

class HomeAdapter(
        ctx: Context,
        ms: ArrayList<HomeItem>?
) : BaseAdapter<HomeItem>(ctx, ms) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var holder: HolderView
        var view: View
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_main_home, null)
            holder.title = view.findViewById(R.id.title)
            holder.latelyTitle = view.findViewById(R.id.latelyTitle)
            holder.latelyLayout = view.findViewById(R.id.latelyLayout)
            holder.gridView = view.findViewById(R.id.gridView)
            view.tag = holder;
        } else {
            holder = convertView.tag as HolderView
            view = convertView
        }

        val item = models?.get(position)
        holder.title.text = item?.title
        holder.latelyTitle.text = item?.recentLabel
        // Clearing the adapter when there are no items keeps a recycled row from showing a
        // previous section's grid.
        if (item != null && item.items.size > 0) {
            holder.gridView.setAdapter(HomeItemAdapter(context, item.items))
        } else {
            holder.gridView.setAdapter(null)
        }
        // The listener captures the item for this position, so a recycled row's new listener
        // replaces the old one.
        holder.latelyLayout.setOnClick(View.OnClickListener {
            val bundle = Bundle()
            val layout: Int
            // A null recentType turns into "null", which takes the practice branch with layout 0;
            // only "test" gives layout 1.
            if ("test" == item?.recentType.toString()) {
                layout = 1
                context?.logAnalyticsEvent("Home_Self_EnterRecentTest")
            } else {
                context?.logAnalyticsEvent("Home_Self_EnterRecentPractice")
                layout = 0
            }
            bundle.putInt("layout", layout)
            // A null targetId is sent as the text "null", not as a missing value.
            bundle.putString("lesson_id", item?.targetId.toString())
            bundle.putString("title", item?.recentLabel)
            openActivity(LatelyActivity::class.java, bundle)
        })

        return view;
    }


    class HolderView {
        lateinit var title: TextView
        lateinit var latelyTitle: TextView
        lateinit var latelyLayout: LinearLayout
        lateinit var gridView: MyGridView
    }


}
