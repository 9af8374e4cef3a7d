/*
 * Builds the rows of a privilege comparison table for a list adapter: row 0 is a header with the
 * given title and two column labels, and every later row shows one VipPricilegeItem with either a
 * text label or a right or wrong icon per column. Rows are recycled through convertView, so each
 * branch sets the visibility of each view itself instead of relying on the layout's defaults.
 */
package app.ui.adapter2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.VipAdvItemBinding
import com.norrizo.R
import com.norrizo.bean.VipPricilegeItem
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setTextColorRes
import java.util.ArrayList

class VipPrivilegeAdapter(ctx: Context, private val title: String, list: ArrayList<VipPricilegeItem>?) : ExerciseAdapter2(ctx, list) {
    /**
     * Alternating data-row backgrounds; the choice depends on the parity check at the end of
     * getView.
     */
    private val oldColor = ctx.getColorCompat(R.color.dy_dialog)
    private val nowColor = ctx.getColorCompat(R.color.vip_adv_new)
    private val wordColor = Color.parseColor("#FFFFFF")
    private val noFlag = "n"
    private val yesFlag = "y"

    // One extra row for the header
    override fun getCount(): Int = (modelList?.size ?: 0) + 1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound with bind; otherwise a new one is inflated without a parent.
        val viewBinding = if (convertView == null) {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            VipAdvItemBinding.inflate(inflater, null, false)
        } else {
            VipAdvItemBinding.bind(convertView)
        }

        // The header row puts PLUS over the vip column and User over the user column, both in
        // white.
        if (position == 0) {
            viewBinding.root.setBackgroundColor(context2.getColorCompat(R.color.clear))
            viewBinding.title.text = title
            viewBinding.title.setTextColor(wordColor)
            viewBinding.title.visibility = View.VISIBLE
            viewBinding.titleAction.visibility = View.GONE
            viewBinding.tagNo.text = "PLUS"
            viewBinding.tagNo.setTextColor(wordColor)
            viewBinding.tagNo.visibility = View.VISIBLE
            viewBinding.imageNo.visibility = View.GONE
            viewBinding.tagYes.text = "User"
            viewBinding.tagYes.setTextColor(wordColor)
            viewBinding.tagYes.visibility = View.VISIBLE
            viewBinding.imageYes.visibility = View.GONE
        } else {
            // Data rows are shifted by one because of the header, so position 1 reads the first
            // item.
            val item = modelList!![position - 1] as VipPricilegeItem
            viewBinding.title.visibility = View.GONE
            viewBinding.titleAction.visibility = View.VISIBLE
            viewBinding.titleAction.text = item.title
            // A non-empty label wins over the flag; with no label, vip equal to 1 shows the right
            // icon and any other value the wrong icon.
            if (item.vipLabel.isNullOrEmpty()) {
                if (item.vip == 1) {
                    viewBinding.tagNo.visibility = View.GONE
                    viewBinding.imageNo.visibility = View.VISIBLE
                    viewBinding.imageNo.setImageResource(R.mipmap.vip_buy_new_icon_right)
                } else {
                    viewBinding.tagNo.visibility = View.GONE
                    viewBinding.imageNo.visibility = View.VISIBLE
                    viewBinding.imageNo.setImageResource(R.mipmap.vip_buy_new_icon_wrong)
                }
            } else {
                viewBinding.tagNo.text = item.vipLabel
                viewBinding.tagNo.visibility = View.VISIBLE
                viewBinding.imageNo.visibility = View.GONE
                viewBinding.tagNo.setTextColor(Color.parseColor("#4E99FF"))
            }
            // Same rule for the second column, using userLabel and user.
            if (item.userLabel.isNullOrEmpty()) {
                if (item.user == 1) {
                    viewBinding.tagYes.visibility = View.GONE
                    viewBinding.imageYes.visibility = View.VISIBLE
                    viewBinding.imageYes.setImageResource(R.mipmap.vip_buy_new_icon_right)
                } else {
                    viewBinding.tagYes.visibility = View.GONE
                    viewBinding.imageYes.visibility = View.VISIBLE
                    viewBinding.imageYes.setImageResource(R.mipmap.vip_buy_new_icon_wrong)
                }
            } else {
                viewBinding.tagYes.text = item.userLabel
                viewBinding.tagYes.visibility = View.VISIBLE
                viewBinding.imageYes.visibility = View.GONE
                viewBinding.tagYes.setTextColorRes(R.color.text_tr)
            }
            // Stripes by position: the first data row (position 1) gets oldColor, the second
            // nowColor, and so on; the header always uses the clear color.
            if (position % 2 == 0) {
                viewBinding.root.setBackgroundColor(nowColor)
            } else {
                viewBinding.root.setBackgroundColor(oldColor)
            }
        }
        return viewBinding.root
    }
}
