/*
 * Binds a list of Rank entries into list rows and reuses inflated rows through a holder kept in
 * each row's tag. Each row shows the nickname and avatar. The VIP marker is visible only when vip
 * equals 1, and a trailing spacer is visible only on the last row.
 */
package com.norrizo.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Rank
import com.norrizo.comm.loadImage
import com.norrizo.view.CircleImageView

class RankingListFollowMeAdapter(ctx: Context, ms: ArrayList<Rank>) : BaseAdapter<Rank>(ctx, ms) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val hv: HolderView
        // With no recycled row, the layout is inflated and its child views are looked up once and
        // stored in the holder. A recycled row takes its holder back from the tag and skips every
        // findViewById call.
        if (convertView == null) {
            hv = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_ranking_list_follow_me, null)
            hv.emptyView = view.findViewById(R.id.emptyView)
            hv.name = view.findViewById(R.id.name)
            hv.vip = view.findViewById(R.id.vip)
            hv.contentValue = view.findViewById(R.id.contentValue)
            hv.avatar = view.findViewById(R.id.avatar)
            hv.star = view.findViewById(R.id.star)
            view.tag = hv
        } else {
            view = convertView
            hv = convertView.tag as HolderView
        }
        // Any exception while binding is printed. The row is then returned still showing whatever
        // it held before.
        try {
            val model = models?.get(position)
            if (model != null) {
                // Visibility is set in both branches because a recycled row may still carry the
                // previous row's state.
                when (model.vip) {
                    1 -> {
                        hv.vip.visibility = View.VISIBLE
                    }
                    else -> {
                        hv.vip.visibility = View.GONE
                    }
                }
                // For example, with count 5 only position 4 shows the spacer and positions 0 to 3
                // hide it.
                if ((position + 1) == count) {
                    hv.emptyView.visibility = View.VISIBLE
                } else {
                    hv.emptyView.visibility = View.GONE
                }
                hv.name.text = model.nickname
                context?.loadImage(model.avatar, hv.avatar)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view
    }

    class HolderView {
        lateinit var emptyView: View
        lateinit var name: TextView
        lateinit var star: ImageView
        lateinit var vip: View
        lateinit  var contentValue: TextView
        lateinit var avatar: CircleImageView
    }
}
