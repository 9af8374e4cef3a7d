/*
 * Lists FAQ titles in a list adapter and reuses rows through a HolderView kept in each view's tag.
 * Tapping a row opens WebActivity, passing the entry's url under the "url" key.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.FAQ
import com.norrizo.comm.setOnClick
import java.util.ArrayList

class FAQAdapter(ctx: Context, ms: ArrayList<FAQ>?) : BaseAdapter<FAQ>(ctx, ms) {
    class HolderView {
        lateinit var value: TextView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        // A row is inflated only when no recycled view is given; otherwise the holder stored in
        // the tag here is read back.
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_faq, null)
            holder.value = view.findViewById(R.id.value)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }
        val t = this@FAQAdapter.models?.get(position)
        holder.value.text = t?.title
        // The click handler is set again on every bind, so a recycled row opens the url of its
        // current position rather than its previous one.
        view.setOnClick {
            this@FAQAdapter.openActivity(WebActivity::class.java, "url", t?.url.toString())
        }
        return view
    }
}
