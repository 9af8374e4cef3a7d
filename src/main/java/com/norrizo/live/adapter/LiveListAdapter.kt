/*
 * Adapts a list of nullable LiveListItem entries to list rows. LiveUtil both builds each row view
 * and binds an item to it, so this class only handles view recycling and the lookup of the item at
 * a position. A null model list or null entry is passed through to LiveUtil as null.
 */
package com.norrizo.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.norrizo.BaseAdapter
import com.norrizo.bean.LiveListItem
import com.norrizo.live.util.LiveUtil

class LiveListAdapter(ctx: Context, ms: ArrayList<LiveListItem?>?) :
    BaseAdapter<LiveListItem?>(ctx, ms) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val itemView: View
        if (convertView == null) {
            holder = HolderView()
            itemView = LiveUtil.getLiveItemVie(getContext())
            // The holder stores the row view itself, so a recycled convertView is bound again
            // through holder.item.
            holder.item = itemView
            itemView.tag=holder
        } else {
            holder = convertView.tag as HolderView
            itemView=convertView
        }
        val models = getModels()
        val item: LiveListItem? = if (models != null) {
            models.get(position)
        } else {
            null
        }
        // Called on every getView, new or recycled, so each row is fully rebound. The last
        // argument is passed through to changeLiveItemUi as the constant 2.
        LiveUtil.changeLiveItemUi(getContext(), holder.item, item, 2)
        return itemView
    }

    inner class HolderView {
        lateinit var item: View
    }
}
