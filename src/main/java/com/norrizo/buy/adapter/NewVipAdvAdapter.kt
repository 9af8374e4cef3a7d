/*
 * Fills a list that compares privileges between two columns. Row 0 is a header with the given
 * title and the labels "VIP" and "User". Each later row shows models[position - 1], and each
 * column holds either a text label or a tick/cross icon. Rows keep their child views in a
 * HolderView stored in the view tag. A recycled row may come from the header or from a data row,
 * so every branch sets the visibility of each element it uses.
 */
package com.norrizo.buy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.VipPricilegeItem
import com.norrizo.comm.getColorCompat
import java.util.ArrayList

class NewVipAdvAdapter(
    ctx: Context,
    val title: String,
    ms: ArrayList<VipPricilegeItem>?
) : BaseAdapter<VipPricilegeItem>(ctx, ms) {

    /**
     * Both colours are resolved once when the adapter is built and reused for the alternating row
     * backgrounds.
     */
    private val bgItem = ctx.getColorCompat(R.color.white)
    private val vipAdvColor = ctx.getColorCompat(R.color.vip_adv_new)

    // One extra row for the header
    override fun getCount(): Int {
        // If models is null the count is 1, so only the header is drawn and the models!! access in
        // getView is never reached.
        return (models?.size ?: 0) + 1
    }

    val y = "y"
    val n = "n"

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val v: View
        // The views are looked up only when a row is first inflated. Recycled rows get their
        // holder back from the tag, so the tag must be set before the row is reused.
        if (convertView == null) {
            holder = HolderView()
            v = LayoutInflater.from(context).inflate(R.layout.adapter_vip_adv, null)
            holder.title = v.findViewById(R.id.title)
            holder.actionLayout = v.findViewById(R.id.actionLayout)
            holder.titleAction = v.findViewById(R.id.titleAction)
            holder.tagNo = v.findViewById(R.id.tagNo)
            holder.tagYes = v.findViewById(R.id.tagYes)
            holder.imageNo = v.findViewById(R.id.imageNo)
            holder.imageYes = v.findViewById(R.id.imageYes)
            v.tag = holder
        } else {
            v = convertView
            holder = convertView.tag as HolderView
        }
        // The header clears the background and shows white plain text in both columns with the
        // icons hidden. This overrides any state left from a recycled data row.
        if (position == 0) {
            v.setBackgroundColor(context.getColorCompat(R.color.clear))
            holder.title.text = title
            holder.title.setTextColor(Color.parseColor("#FFFFFF"))
            holder.title.visibility = View.VISIBLE
            holder.titleAction.visibility = View.GONE
            holder.tagNo.text = "VIP"
            holder.tagNo.setTextColor(Color.parseColor("#FFFFFF"))
            holder.tagNo.visibility = View.VISIBLE
            holder.imageNo.visibility = View.GONE
            holder.tagYes.text = "User"
            holder.tagYes.setTextColor(Color.parseColor("#FFFFFF"))
            holder.tagYes.visibility = View.VISIBLE
            holder.imageYes.visibility = View.GONE
        } else {
            // The header takes row 0, so indexes are shifted by one: position 1 reads models[0]
            // and position n reads models[n - 1].
            val item = models!![position - 1]
            holder.title.visibility = View.GONE
            holder.titleAction.visibility = View.VISIBLE
            holder.titleAction.text = item.title

            // With no vipLabel, the VIP column shows an icon: the right icon when vip equals 1,
            // otherwise the wrong icon, including when vip is null. With a label, the text is
            // shown in blue instead of an icon.
            if(item?.vipLabel.isNullOrEmpty()){
                when {
                    item?.vip!=null && item.vip == 1 -> {
                        holder.tagNo.visibility = View.GONE
                        holder.imageNo.visibility = View.VISIBLE
                        holder.imageNo.setImageResource(R.mipmap.vip_buy_new_icon_right)
                    }
                    else -> {
                        holder.tagNo.visibility = View.GONE
                        holder.imageNo.visibility = View.VISIBLE
                        holder.imageNo.setImageResource(R.mipmap.vip_buy_new_icon_wrong)
                    }
                }
            }else{
                holder.tagNo.text = item?.vipLabel
                holder.tagNo.visibility = View.VISIBLE
                holder.imageNo.visibility = View.GONE
                holder.tagNo.setTextColor(Color.parseColor("#4E99FF"))
            }
            // The user column follows the same rule with userLabel and user. A present label is
            // shown in grey, and 1 picks the right icon over the wrong one.
            if(item?.userLabel.isNullOrEmpty()){
                when {
                    item?.user!=null && item.user == 1 -> {
                        holder.tagYes.visibility = View.GONE
                        holder.imageYes.visibility = View.VISIBLE
                        holder.imageYes.setImageResource(R.mipmap.vip_buy_new_icon_right)
                    }
                    else -> {
                        holder.tagYes.visibility = View.GONE
                        holder.imageYes.visibility = View.VISIBLE
                        holder.imageYes.setImageResource(R.mipmap.vip_buy_new_icon_wrong)
                    }
                }
            }else{
                holder.tagYes.text = item?.userLabel
                holder.tagYes.visibility = View.VISIBLE
                holder.imageYes.visibility = View.GONE
                holder.tagYes.setTextColor(Color.parseColor("#999999"))
            }
            // Backgrounds alternate by adapter position, not model index: positions 1, 3, 5 are
            // white and positions 2, 4 use the VIP colour, so the first data row is white.
            if (position % 2 == 0) {
                v.setBackgroundColor(vipAdvColor)
            } else {
                v.setBackgroundColor(bgItem)
            }
        }
        return v
    }

    /**
     * Holds references to one row's child views. The lateinit fields are all assigned in the
     * inflate branch of getView before any read.
     */
    class HolderView {
        lateinit var title: TextView
        lateinit var tagNo: TextView
        lateinit var tagYes: TextView
        lateinit var imageNo: ImageView
        lateinit var imageYes: ImageView
        lateinit var actionLayout : RelativeLayout
        lateinit var titleAction : TextView
    }
}
