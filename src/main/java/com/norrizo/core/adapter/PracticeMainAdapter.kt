/*
 * Shows each Section as a titled row that holds a nested MyListView of that section's items. Every
 * bind, including a bind of a recycled row, gives the nested list a new PracticeMainItemAdapter
 * built from the section's items, the shared titleName and the row position.
 */
package com.norrizo.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Section
import com.norrizo.view.MyListView

class PracticeMainAdapter(ctx: Context, ms: ArrayList<Section>, val titleName: String)
    : BaseAdapter<Section>(ctx, ms) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: HolderView
        val v: View
        if (convertView == null) {
            view = HolderView()
            v = LayoutInflater.from(context).inflate(R.layout.adapter_practice_main, null)
            view.practiceMainTitle = v.findViewById(R.id.practiceMainTitle)
            // The cast throws ClassCastException if the listView view in the layout is not a
            // MyListView.
            view.listView = v.findViewById(R.id.listView) as MyListView
            v.tag = view
        } else {
            v = convertView
            view = v.tag as HolderView
        }
        val m = models?.get(position)
        view.practiceMainTitle.text = m?.name
        view.listView.adapter = PracticeMainItemAdapter(context, m?.items, titleName, position)
        return v
    }

    class HolderView {
        lateinit var practiceMainTitle: TextView
        lateinit var listView: MyListView
    }

}
