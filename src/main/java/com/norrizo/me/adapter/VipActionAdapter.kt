/*
 * Renders a striped table of Event rows, where row 0 is a header and later rows hold values.
 * getView inflates a row only when none is recycled, caches its six text views in a HolderView
 * kept as the tag, then fills either the title views or the value views with the event's name,
 * score and reward.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Event
import com.norrizo.comm.getColorCompat

class VipActionAdapter(ctx: Context, ms: ArrayList<Event?>?) : BaseAdapter<Event?>(ctx, ms) {
    /**
     * Resolved once when the adapter is built and used for odd rows other than the last.
     */
    private val bgItem = ctx.getColorCompat(R.color.bg_vip_intro_adv)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_vip_action, null)
            holder.apply {
                levelTitle = view.findViewById(R.id.levelTitle)
                level = view.findViewById(R.id.level)
                requiteTitle = view.findViewById(R.id.requiteTitle)
                requite = view.findViewById(R.id.requite)
                rewardTitle = view.findViewById(R.id.rewardTitle)
                reward = view.findViewById(R.id.reward)
            }
            view.tag = holder
        } else {
            holder = convertView.tag as HolderView
            view = convertView
        }

        // The event@ label lets the nested holder.apply reach the event's reward, since a bare
        // reward there names the holder's TextView.
        models?.get(position)?.apply event@{
            // The first row is the table header
            if (position == 0) {
                // Row 0 gets the top drawable even when it is the only row.
                view.setBackgroundResource(R.drawable.bg_vip_intro_listview_top)
                holder.apply {
                    levelTitle.visibility = View.VISIBLE
                    requiteTitle.visibility = View.VISIBLE
                    rewardTitle.visibility = View.VISIBLE
                    level.visibility = View.GONE
                    requite.visibility = View.GONE
                    reward.visibility = View.GONE
                    levelTitle.text = name
                    requiteTitle.text = score
                    rewardTitle.text = this@event.reward
                }
            } else {
                // All six visibilities are set in both branches because a recycled view may come
                // from either kind of row.
                holder.apply {
                    levelTitle.visibility = View.GONE
                    requiteTitle.visibility = View.GONE
                    rewardTitle.visibility = View.GONE
                    level.visibility = View.VISIBLE
                    requite.visibility = View.VISIBLE
                    reward.visibility = View.VISIBLE
                    level.text = name
                    requite.text = score
                    reward.text = this@event.reward
                }
                // With five items, rows 1 and 3 get bgItem, row 2 white, and row 4, last and even,
                // the white bottom drawable.
                if (position % 2 == 0) {
                    if (position == count - 1){
                        view.setBackgroundResource(R.drawable.bg_vip_intro_listview_bottom_white)
                    }else{
                        view.setBackgroundColor(Color.WHITE)
                    }
                } else {
                    if (position == count - 1){
                        view.setBackgroundResource(R.drawable.bg_vip_intro_listview_bottom_gray)
                    }else{
                        view.setBackgroundColor(bgItem)
                    }
                }
            }
        }
        return view
    }

    class HolderView{
        lateinit var levelTitle:TextView;
        lateinit var requiteTitle:TextView;
        lateinit var rewardTitle:TextView;
        lateinit var level:TextView;
        lateinit var requite:TextView;
        lateinit var reward:TextView;
    }
}
