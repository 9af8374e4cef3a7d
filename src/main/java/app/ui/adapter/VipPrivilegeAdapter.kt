/*
 * Builds a comparison table of privileges for ordinary users versus PLUS members. A fixed header
 * row sits at position 0, followed by one row per VipPricilegeItem. Each item row shows either a
 * text label or a right/wrong icon in each of the two columns. Rows alternate backgrounds, and the
 * last row gets a rounded drawable instead. Colors and drawables are resolved once in the
 * constructor and reused for every row.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.ExerciseAdapter2
import app.binding.VipPrivilegeItemBinding
import com.norrizo.R
import com.norrizo.bean.VipPricilegeItem
import com.norrizo.comm.getColorCompat
import java.util.ArrayList

class VipPrivilegeAdapter(ctx: Context, private val title: String, list: ArrayList<VipPricilegeItem>?) : ExerciseAdapter2(ctx, list) {
    private val whiteColor = ctx.getColorCompat(R.color.white)
    private val vipColor = ctx.getColorCompat(R.color.vip_adv_new)
    private val topBackground: Drawable? = ContextCompat.getDrawable(ctx, R.drawable.vip_buy_new_bg_vip_adv2_top)
    private val middleBackground: Drawable? = ContextCompat.getDrawable(ctx, R.drawable.vip_buy_new_bg_vip_adv2_bottom1)
    private val bottomBackground: Drawable? = ContextCompat.getDrawable(ctx, R.drawable.vip_buy_new_bg_vip_adv2_bottom2)
    private val falseValue = "n"
    private val trueValue = "y"

    // One extra row for the header
    override fun getCount(): Int {
        // A null list still yields the header row alone, so the count is never zero.
        return (modelList?.size ?: 0) + 1
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val holder: VipPrivilegeItemBinding
        if (view == null) {
            val inflater = LayoutInflater.from(parent.context)
            holder = VipPrivilegeItemBinding.inflate(inflater)
        } else {
            holder = VipPrivilegeItemBinding.bind(view)
        }
        // The header branch sets the visibility of every view because a recycled convertView may
        // come from an item row with the opposite views shown.
        if (i == 0) {
            holder.root.background = topBackground
            holder.title.setText(title)
            holder.title .setTextColor(Color.parseColor("#FFFFFF"))
            holder.title .visibility = View.VISIBLE
            holder.titleAction.visibility = View.GONE

            holder.tagNo.text = "User"
            holder.tagNo.setTextColor(Color.parseColor("#FFFFFF"))
            holder.tagNo .visibility = View.VISIBLE
            holder.imageNo.visibility = View.GONE

            holder.tagYes.text = "PLUS"
            holder.tagYes.setTextColor(Color.parseColor("#FFFFFF"))
            holder.tagYes .visibility = View.VISIBLE
            holder.imageYes.visibility = View.GONE
        } else {
            // Row i maps to list index i - 1 because of the header. The cast assumes the list
            // holds only VipPricilegeItem entries.
            val item = modelList!!.get(i - 1) as VipPricilegeItem
            holder.title .visibility = View.GONE
            holder.titleAction.visibility = View.VISIBLE
            holder.titleAction.text = item.title

            // A non-empty userLabel wins over the user flag. Only when the label is null or empty
            // does user == 1 show the right icon, and any other value shows the wrong icon.
            if (item.userLabel?.isNotEmpty() == true) {
                holder.tagNo.text = item.userLabel
                holder.tagNo .visibility = View.VISIBLE

                holder.imageNo.visibility = View.GONE
                holder.tagNo.setTextColor(Color.parseColor("#999999"))
            } else {
                if (item.user == 1) {
                    holder.tagNo .visibility = View.GONE
                    holder.imageNo.visibility = View.VISIBLE
                    holder.imageNo.setImageResource(R.mipmap.vip_buy_new_icon_right)
                } else {
                    holder.tagNo .visibility = View.GONE
                    holder.imageNo.visibility = View.VISIBLE
                    holder.imageNo.setImageResource(R.mipmap.vip_buy_new_icon_wrong2)
                }
            }

            // The PLUS column follows the same rule with vipLabel and vip, using a blue label
            // color instead of gray.
            if (item.vipLabel?.isNotEmpty() == true) {
                holder.tagYes.text = item.vipLabel
                holder.tagYes.visibility = View.VISIBLE

                holder.imageYes.visibility = View.GONE
                holder.tagYes.setTextColor(Color.parseColor("#4E99FF"))
            } else {
                if (item.vip == 1) {
                    holder.tagYes .visibility = View.GONE
                    holder.imageYes.visibility = View.VISIBLE
                    holder.imageYes.setImageResource(R.mipmap.vip_buy_new_icon_right)
                } else {
                    holder.tagYes .visibility = View.GONE
                    holder.imageYes.visibility = View.VISIBLE
                    holder.imageYes.setImageResource(R.mipmap.vip_buy_new_icon_wrong2)
                }
            }

            // Even rows take vipColor and odd rows take white, except the last row, which gets a
            // rounded drawable. With three items the count is 4: row 1 is white, row 2 is
            // vipColor, and row 3 is odd and last, so it gets middleBackground. With two items the
            // last row is row 2, which is even, so it gets bottomBackground.
            if (i % 2 == 0) {
                if (i == count - 1) {
                    holder.root.background = bottomBackground
                } else {
                    holder.root.setBackgroundColor(vipColor)
                }
            } else {
                if (i == count - 1) {
                    holder.root.background = middleBackground
                } else {
                    holder.root.setBackgroundColor(whiteColor)
                }
            }
        }
        return holder.root
    }
}
