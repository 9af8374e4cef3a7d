/*
 * Shows gift material rows, each with an icon, a lock mark, a label, a title and a description,
 * and reuses rows through a HolderView kept in the view tag. An item counts as unlocked only when
 * its unlock field equals "1". Tapping a locked item logs an event, finishes any VipIntroActivity
 * and GiftActivity screens, and opens the VIP purchase flow. Tapping an unlocked item posts a
 * MaterialsEvent with its file url and title.
 */
package com.norrizo.me.adapter

import com.norrizo.comm.umEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Materials
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.postEvent
import com.norrizo.event.MaterialsEvent
import com.norrizo.me.GiftActivity
import com.norrizo.me.VipIntroActivity
import dialog.ActivityStack
import java.util.ArrayList

class GiftAdapter(ctx: Context, ms: ArrayList<Materials>?) : BaseAdapter<Materials>(ctx, ms) {
    /**
     * Icons are picked by position modulo six, so position 6 (the seventh row) shows icon_gift_1
     * again.
     */
    private val icons = arrayOf(R.mipmap.icon_gift_1, R.mipmap.icon_gift_2, R.mipmap.icon_gift_3, R.mipmap.icon_gift_4, R.mipmap.icon_gift_5, R.mipmap.icon_gift_6)

    class HolderView {
        lateinit var icon: ImageView
        lateinit var lock: ImageView
        lateinit var title: TextView
        lateinit var content: TextView
        lateinit var type: TextView
    }

    /**
     * The row count is the models' size; icons repeat past the sixth row.
     */
    override fun getCount(): Int {
        return models?.size ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_gift, null)
            holder.icon = view.findViewById(R.id.icon)
            holder.lock = view.findViewById(R.id.lock)
            holder.title = view.findViewById(R.id.title)
            holder.content = view.findViewById(R.id.content)
            holder.type = view.findViewById(R.id.type)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }
        // The icon is set before the null check, so even a row without a model gets an icon.
        holder.icon.setImageResource(icons[position % icons.size])
        val model: Materials? = models?.get(position)
        // When the model is null, a recycled row keeps the texts, lock image and click listener
        // from its previous binding.
        if (model != null) {
            if (model.unlock != "1")
                holder.lock.setImageResource(R.mipmap.icon_lock_white)
            else
                holder.lock.setImageResource(R.mipmap.icon_lock_view)
            holder.title.text = model.label
            holder.content.text = model.title
            holder.type.text = model.desc
            view.setOnClickListener {
                umEvent(context, "um_gift_item_click")
                if (model.unlock != "1") {
                    // Finishes any VipIntroActivity and GiftActivity instances held by
                    // ActivityStack before the purchase flow opens.
                    ActivityStack.getInstance().finishActivitiesOfClass(VipIntroActivity::class.java)
                    ActivityStack.getInstance().finishActivitiesOfClass(GiftActivity::class.java)
                    context.openVipBuy(false, "GifAdapter")
                } else
                    postEvent(MaterialsEvent(model.fileUrl, model.title))
            }
        }
        return view
    }
}
