/*
 * Builds a comparison table from a list of Adv entries. Row 0 is a header showing the name, usr
 * and vip text as plain labels. Every later row shows an underlined name that opens a dialog, plus
 * two cells for the usr and vip values. In those cells a value of "n" or "y" becomes a no or yes
 * icon, and any other value is shown as text. Row backgrounds alternate by position, with
 * drawables for the first and last rows, and views are reused through a HolderView kept in the
 * view tag.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Adv
import com.norrizo.comm.setOnClick
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.htmlFormat
import com.norrizo.utils.DialogUtil

import java.util.ArrayList

class VipAdvAdapter(ctx: Context, ms: ArrayList<Adv>) : BaseAdapter<Adv>(ctx, ms) {

    /**
     * Odd-numbered rows use this color and even ones use vipAdvColor, except for the last row.
     */
    private val bgItem = ctx.getColorCompat(R.color.clear)
    private val vipAdvColor = ctx.getColorCompat(R.color.vip_adv)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: HolderView

        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_vip_adv, null)
            holder.title = view.findViewById(R.id.title) as TextView
            holder.actionLayout = view.findViewById(R.id.actionLayout) as RelativeLayout
            holder.titleAction = view.findViewById(R.id.titleAction) as TextView
            holder.tagNo = view.findViewById(R.id.tagNo) as AppCompatTextView
            holder.tagYes = view.findViewById(R.id.tagYes) as AppCompatTextView

            holder.imageNo = view.findViewById(R.id.imageNo) as ImageView
            holder.imageYes = view.findViewById(R.id.imageYes) as ImageView
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }

        val m = models?.get(position)
        if (m != null) {
            // Because rows are recycled between header and body positions, each branch sets the
            // visibility of every title, tag and image view it uses instead of relying on the
            // inflated defaults.
            if (position == 0) {
                // The first row is the table header
                view.setBackgroundResource(R.drawable.bg_vip_intro_listview_top)
                // Clears any listener left from a body row that was recycled into the header slot.
                holder.actionLayout.setOnClickListener(null)
                holder.title.text = m.name
                holder.title.visibility = View.VISIBLE
                holder.titleAction.visibility = View.GONE
                holder.tagNo.text = m.usr
                holder.tagNo.visibility = View.VISIBLE
                holder.imageNo.visibility = View.GONE
                holder.tagYes.text = m.vip
                holder.tagYes.visibility = View.VISIBLE
                holder.imageYes.visibility = View.GONE
            } else {
                holder.title.visibility = View.GONE
                holder.titleAction.visibility = View.VISIBLE
                holder.titleAction.text = htmlFormat("<u>" + m.name + "</u>")

                // The dialog receives the row's Adv and its position as a string.
                holder.actionLayout.setOnClick(View.OnClickListener {
                    DialogUtil.showVipIntroAdv(context, m, position.toString())
                })

                val u = m.usr
                // Example: usr "n" hides the tagNo text and shows icon_no_vip, usr "y" shows
                // icon_yes_vip, and usr "Free" is shown as text.
                if (u.equals(n)) {
                    holder.tagNo.visibility = View.GONE
                    holder.imageNo.visibility = View.VISIBLE
                    holder.imageNo.setImageResource(R.mipmap.icon_no_vip)

                } else if (u.equals(y)) {
                    holder.tagNo.visibility = View.GONE
                    holder.imageNo.visibility = View.VISIBLE
                    holder.imageNo.setImageResource(R.mipmap.icon_yes_vip)

                } else {
                    holder.tagNo.text = m.usr
                    holder.tagNo.visibility = View.VISIBLE
                    holder.imageNo.visibility = View.GONE
                }

                // The vip column follows the same rule as usr, using tagYes and imageYes.
                val v = m.vip
                if (v.equals(n)) {
                    holder.tagYes.visibility = View.GONE
                    holder.imageYes.visibility = View.VISIBLE
                    holder.imageYes.setImageResource(R.mipmap.icon_no_vip)

                } else if (v.equals(y)) {
                    holder.tagYes.visibility = View.GONE
                    holder.imageYes.visibility = View.VISIBLE
                    holder.imageYes.setImageResource(R.mipmap.icon_yes_vip)

                } else {
                    holder.tagYes.text = m.vip
                    holder.tagYes.visibility = View.VISIBLE
                    holder.imageYes.visibility = View.GONE
                }

                // Alternate row colors; the last row gets a rounded bottom
                if (position.rem(2) == 0) {
                    // Example with count 5: position 2 gets vipAdvColor and position 3 gets
                    // bgItem. Position 4 is even and last, so it gets the white bottom drawable.
                    if (position == count - 1)
                        view.setBackgroundResource(R.drawable.bg_vip_intro_listview_bottom_white)
                    else
                        view.setBackgroundColor(vipAdvColor)
                } else {
                    if (position == count - 1)
                        view.setBackgroundResource(R.drawable.bg_vip_intro_listview_bottom_gray)
                    else
                        view.setBackgroundColor(bgItem)
                }

            }
        }

        return view
    }


    class HolderView {
        lateinit var title: TextView
        lateinit var actionLayout: RelativeLayout
        lateinit var titleAction: TextView
        lateinit var tagNo: TextView
        lateinit var tagYes: TextView
        lateinit var imageNo: ImageView
        lateinit var imageYes: ImageView
    }


    /**
     * Cell values compared against usr and vip to pick an icon instead of text; the comparison is
     * case-sensitive.
     */
    val n = "n"
    val y = "y"
}
