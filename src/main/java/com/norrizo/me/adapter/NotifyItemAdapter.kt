/*
 * Shows each Notify as a list row with its title, summary, avatar, formatted time and an unread
 * marker. A newly inflated row gets a HolderView of its child views stored in its tag, and a
 * recycled row reuses that holder. Because rows are reused, every field is written again on each
 * bind so nothing from the previous item stays visible.
 */
package com.norrizo.me.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Notify
import com.norrizo.comm.formatTimeInMillis
import com.norrizo.comm.loadImage
import com.norrizo.view.CircleImageView

class NotifyItemAdapter(ctx: Context, ms: ArrayList<Notify>) : BaseAdapter<Notify>(ctx, ms) {
    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    class HolderView {
        lateinit var title: TextView
        lateinit var avatar: ImageView
        lateinit var notifyCount: View
        lateinit var time: TextView
        lateinit var message: TextView
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        val model: Notify?

        if (convertView == null) {
            holder = HolderView()


            view = LayoutInflater.from(context).inflate(R.layout.adapter_notify_item, null)
            holder.title = view.findViewById<View>(R.id.title) as TextView
            holder.avatar = view.findViewById<View>(R.id.avatar) as CircleImageView
            holder.notifyCount = view.findViewById<View>(R.id.notifyCount) as ImageView
            holder.time = view.findViewById<View>(R.id.time) as TextView
            holder.message = view.findViewById<View>(R.id.message) as TextView
            view.tag = holder

        } else {
            view = convertView
            holder = view.tag as HolderView
        }


        // When models is null, model is null and the row is bound with blank or default values.
        model = models?.get(position)
        if (model != null) {
            // timestamp is scaled by 1000 before formatTimeInMillis, e.g. 1500 becomes 1500000.
            holder.time.text = formatTimeInMillis(model.timestamp * 1000)
        } else {
            // Cleared explicitly so a recycled row does not keep the previous item's time.
            holder.time.text = ""
        }

        // Only status 0 shows the marker. Any other status, or a missing model, hides it with
        // INVISIBLE, so the row keeps the marker's space.
        if (model != null && model.status == 0) {
            holder.notifyCount.visibility = View.VISIBLE
        } else {
            holder.notifyCount.visibility = View.INVISIBLE
        }
        // toString() turns a null icon, or a null model, into the text "null", and that text is
        // still passed to loadImage.
        context?.loadImage(model?.icon.toString(), holder.avatar)

        holder.title.text = model?.title
        holder.message.text = model?.summary

        return view
    }
}
