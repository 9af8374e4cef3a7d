/*
 * Shows six gift rows, each with an icon from a fixed array and, where a Materials entry exists at
 * that position, its label, title, description and lock state. The row count comes from the icon
 * array, not the list, so a shorter list leaves trailing rows with only an icon and no click
 * action. A tap logs an analytics event. It then either sends locked items to the VIP purchase
 * flow or posts a MaterialsEvent for unlocked ones.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.GiftItemBinding
import com.norrizo.R
import com.norrizo.bean.Materials
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.postEvent
import com.norrizo.event.MaterialsEvent
import com.norrizo.me.GiftActivity
import com.norrizo.me.VipIntroActivity
import dialog.ActivityStack
import util.AnalyticsUtils

class GiftAdapter(
    ctx: Context,
    list: ArrayList<*>?
) : ExerciseAdapter2(ctx, list) {

    private val icons = arrayOf(
        R.mipmap.icon_gift_1,
        R.mipmap.icon_gift_2,
        R.mipmap.icon_gift_3,
        R.mipmap.icon_gift_4,
        R.mipmap.icon_gift_5,
        R.mipmap.icon_gift_6
    )

    override fun getCount(): Int {
        return icons.size
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val binding: GiftItemBinding = if (convertView == null) {
            GiftItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            GiftItemBinding.bind(convertView)
        }

        val iconId = icons[(position % icons.size)]
        binding.icon.setImageResource(iconId)

        val materials = if (modelList != null) modelList!!.getOrNull(position) as Materials? else null

        if (materials != null) {
            // Only the exact string "1" counts as unlocked; any other value, null included, shows
            // the white lock and sends taps to the purchase flow.
            if (materials.unlock != "1") {
                binding.lock.setImageResource(R.mipmap.icon_lock_white)
            } else {
                binding.lock.setImageResource(R.mipmap.icon_lock_view)
            }

            binding.title.text = materials.label
            binding.content.text = materials.title
            binding.type.text = materials.desc

            binding.root.setOnClickListener {

                AnalyticsUtils.logAnalyticsEvent(context2, "um_gift_item_click")

                if (materials.unlock != "1") {

                    // Any open VipIntroActivity and GiftActivity instances are finished before the
                    // purchase screen opens.
                    ActivityStack.getInstance().finishActivitiesOfClass(VipIntroActivity::class.java)
                    ActivityStack.getInstance().finishActivitiesOfClass(GiftActivity::class.java)
                    context2.openVipBuy(false, "GifAdapter")

                } else {
                    postEvent(MaterialsEvent(materials.fileUrl, materials.title))
                }
            }
        }

        return binding.root
    }
}
