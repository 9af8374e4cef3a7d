/*
 * Shows one row per entry of the remind_days string array, each with a switch. The switch state is
 * saved as a local boolean whose key is local_remind_day followed by the row position. The row
 * count comes from that array, not from the list passed to the constructor.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.comm.getLocalBool
import com.norrizo.comm.local_remind_day
import com.norrizo.comm.setLocalBool
import com.suke.widget.SwitchButton

class RemindAdapter(ctx: Context, ms: ArrayList<String>) : BaseAdapter<String>(ctx, ms) {
    val days: Array<String> = ctx.resources.getStringArray(R.array.remind_days)
    override fun getCount(): Int {
        return days.size
    }

    class HolderView {
        lateinit var title: TextView
        lateinit var switchButton: SwitchButton
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View


        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_remind, null)
            holder.title = view.findViewById<View>(R.id.title) as TextView
            holder.switchButton = view.findViewById<View>(R.id.switchButton) as SwitchButton

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }
        holder.title.text = days[position]

        // Keys that were never set default to true, so every day starts switched on. Position 2,
        // for example, reads the prefix with "2" appended.
        holder.switchButton.isChecked = getLocalBool(local_remind_day + position, true)
        // The listener is replaced on each bind so that a recycled row writes to the key of the
        // position it now shows.
        holder.switchButton.setOnCheckedChangeListener { _, isChecked -> setLocalBool(local_remind_day + position, isChecked) }

        // Tapping anywhere on the row flips the switch, so the whole row acts as the toggle.
        view.setOnClickListener {  holder.switchButton.isChecked = !holder.switchButton.isChecked  }

        return view
    }


}
