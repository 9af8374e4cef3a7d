/*
 * Fills list rows with a tip's title, description and icon. Each inflated row keeps a holder in
 * its tag, so findViewById runs only once per row view.
 */
package com.norrizo.hsktest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Tips
import com.norrizo.comm.loadImage

class HSKTestTipsAdapter(ctx: Context, ms: ArrayList<Tips>) : BaseAdapter<Tips>(ctx, ms) {
    class HolderView {
        lateinit var title: TextView
        lateinit var msg: TextView
        lateinit var image: ImageView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holderView: HSKTestTipsAdapter.HolderView
        val view: View
        // A new row is inflated only when the list offers no recycled view, and its holder caches
        // the three child views.
        if (convertView == null) {
            holderView = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_hsk_test_tips, null)
            holderView.title = view.findViewById(R.id.title)
            holderView.msg = view.findViewById(R.id.msg)
            holderView.image = view.findViewById(R.id.image)

            view.tag = holderView
        } else {
            view = convertView
            // A recycled view carries the holder set when it was inflated, so the cast holds for
            // views made by this adapter.
            holderView = convertView.tag as HolderView
        }

        val info = models?.get(position)
        // Title and msg are set on every call, so a recycled row does not keep text from its
        // previous position.
        holderView.title.text = info?.title
        holderView.msg.text = info?.desc
        context.loadImage(info?.icon.toString(), holderView.image)
        return view
    }
}
