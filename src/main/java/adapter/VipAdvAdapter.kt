/*
 * Builds a two-column comparison table of plain-user versus VIP values. Row 0 is a header that
 * shows name, usr and vip as text on the top background. Each later row shows an underlined name;
 * tapping it opens a detail dialog through DialogHelper. Later rows render usr and vip as icons
 * when they are n or y, and alternate background colours, with a bottom drawable on the last row.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import com.norrizo.R
import com.norrizo.bean.Adv
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setOnClick
import app.binding.VipAdvItemBinding
import dialog.DialogHelper
import com.norrizo.comm.htmlFormat

class VipAdvAdapter(ctx: Context, list: ArrayList<*>) : ExerciseAdapter2(ctx, list)  {

    /**
     * Resolved once from the constructor context and reused for the striped row backgrounds.
     */
    private val clearColor = ctx.getColorCompat(R.color.clear)
    private val vipColor = ctx.getColorCompat(R.color.vip_adv)

    /**
     * Cell values drawn as the no and yes icons. Any other value is shown as text instead.
     */
    private val noValue = "n"
    private val yesValue = "y"

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val binding = view?.let {
            VipAdvItemBinding.bind(it)
        } ?: VipAdvItemBinding.inflate(LayoutInflater.from(parent.context))

        val adv = modelList?.get(i) as Adv?

        adv?.also { item ->
            if (i == 0) {
                // The header row sets no click listener and always shows its cells as text, even
                // if a value is n or y.
                binding.root.setBackgroundResource(R.drawable.bg_vip_intro_listview_top)

                binding.title.text = item.name

                binding.title.visibility = View.VISIBLE
                binding.titleAction.visibility = View.GONE

                binding.tagNo.text = item.usr

                binding.tagNo.visibility = View.VISIBLE
                binding.imageNo.visibility = View.GONE

                binding.tagYes.text = item.vip

                binding.tagYes.visibility = View.VISIBLE
                binding.imageYes.visibility = View.GONE
            } else {
                binding.title.visibility = View.GONE
                binding.titleAction.visibility = View.VISIBLE

                // The name is wrapped in u tags so that htmlFormat renders it underlined.
                binding.titleAction.text = htmlFormat(("<u>" + item.name + "</u>"))

                // The row position is passed along and reaches the dialog as a string.
                binding.actionLayout.setOnClick {
                    onAdvClick(this, item, i, it)
                }

                // Each cell has a text and an icon view. Every branch shows one and hides the
                // other, so a recycled row never shows both.
                if (item.usr == noValue) {
                    binding.tagNo.visibility = View.GONE
                    binding.imageNo.visibility = View.VISIBLE

                    binding.imageNo.setImageResource(R.mipmap.icon_no_vip)
                } else if (item.usr == yesValue) {
                    binding.tagNo.visibility = View.GONE
                    binding.imageNo.visibility = View.VISIBLE

                    binding.imageNo.setImageResource(R.mipmap.icon_yes_vip)
                } else {
                    binding.tagNo.text = item.usr

                    binding.tagNo.visibility = View.VISIBLE
                    binding.imageNo.visibility = View.GONE
                }

                if (item.vip == noValue) {
                    binding.tagYes.visibility = View.GONE
                    binding.imageYes.visibility = View.VISIBLE

                    binding.imageYes.setImageResource(R.mipmap.icon_no_vip)
                } else if (item.vip == yesValue) {
                    binding.tagYes.visibility = View.GONE
                    binding.imageYes.visibility = View.VISIBLE

                    binding.imageYes.setImageResource(R.mipmap.icon_yes_vip)
                } else {
                    binding.tagYes.text = item.vip

                    binding.tagYes.visibility = View.VISIBLE
                    binding.imageYes.visibility = View.GONE
                }

                // Even rows get vipColor and odd rows clear, except that the last row uses a
                // bottom drawable matching its parity. Example with count 4: row 1 is clear, row 2
                // is vipColor, and row 3 gets bottom_gray.
                if (i % 2 == 0) {
                    if (i == count - 1) {
                        binding.root.setBackgroundResource(R.drawable.bg_vip_intro_listview_bottom_white)
                    } else {
                        binding.root.setBackgroundColor(vipColor)
                    }
                } else {
                    if (i == count - 1) {
                        binding.root.setBackgroundResource(R.drawable.bg_vip_intro_listview_bottom_gray)
                    } else {
                        binding.root.setBackgroundColor(clearColor)
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * Shows the dialog on context2 with the tapped entry and its position text.
     */
    private fun onAdvClick(adapter: VipAdvAdapter, adv: Adv, i: Int, view: View) {
        DialogHelper.instance.showAdvDialog(adapter.context2, adv, "$i")
    }
}
