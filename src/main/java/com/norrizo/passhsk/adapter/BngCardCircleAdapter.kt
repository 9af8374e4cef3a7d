/*
 * Adapter that draws each UserSectionAnswer as a circle labelled with its one-based position.
 * Views are recycled through a holder stored in the view tag. The answer's result string picks the
 * text colour and the background drawable.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.UserSectionAnswer
import com.norrizo.comm.setTextColorRes

class BngCardCircleAdapter(ctx: Context, ms: java.util.ArrayList<UserSectionAnswer>?) : BaseAdapter<UserSectionAnswer>(ctx, ms) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        // The view is inflated and the TextView looked up only on first use; recycled views read
        // the holder back from the tag, so that tag must always be a HolderView.
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_card_circle_bng, null)
            holder.value = view.findViewById<View>(R.id.value) as TextView
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }

        // Numbering starts at one, so position 0 shows "1".
        holder.value.text = (position + 1).toString()

        val model = models?.get(position)

        // Result "1" gets the text_y colour and circle_y background and "0" gets text_n with
        // circle_n. Any other value, including a null model or null result, falls through to
        // text_n with circle_empty.
        when (model?.result) {
            "0" -> {
                holder.value.setTextColorRes(R.color.text_n)
                holder.value.setBackgroundResource(R.drawable.circle_n)
            }
            "1" -> {
                holder.value.setTextColorRes(R.color.text_y)
                holder.value.setBackgroundResource(R.drawable.circle_y)
            }
            else -> {
                holder.value.setTextColorRes(R.color.text_n)
                holder.value.setBackgroundResource(R.drawable.circle_empty)
            }
        }
        return view
    }

    class HolderView {
        lateinit var value: TextView
    }
}
