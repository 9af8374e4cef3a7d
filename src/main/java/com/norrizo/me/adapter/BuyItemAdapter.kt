/*
 * Binds each Package to one row of the adapter_buy_item layout, showing its name, its amount and
 * price each prefixed with the currency, its unit, an optional description and a badge driven by
 * the hotted flag. getView inflates a row only when no recycled view is offered. It caches the six
 * TextViews in a HolderView stored in the view's tag. On later calls it reads that holder back
 * instead of looking the views up again.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Package

class BuyItemAdapter(ctx : Context , ms : ArrayList<Package>) : BaseAdapter<Package>(ctx, ms) {
    class HolderView {
        lateinit var name : TextView
        lateinit var amount : TextView
        lateinit var price : TextView
        lateinit var unit : TextView
        lateinit var description : TextView
        lateinit var hotted : TextView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view : View
        val holderView : HolderView
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are found once; otherwise the holder attached to the tag earlier is reused.
        if (convertView == null) {
            holderView = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_buy_item, null)
            holderView.name = view.findViewById(R.id.name)
            holderView.amount = view.findViewById(R.id.amount)
            holderView.price = view.findViewById(R.id.price)
            holderView.unit = view.findViewById(R.id.unit)
            holderView.description = view.findViewById(R.id.description)
            holderView.hotted = view.findViewById(R.id.hotted)
            view.tag = holderView
        } else {
            view = convertView
            holderView = view.getTag() as HolderView
        }
        var t = models?.get(position)

        holderView.name.text = t?.name
        // Currency and value are joined with no separator, so currency "$" and amount "10" display
        // as "$10"; price below is built the same way.
        holderView.amount.text = "${t?.currency}${t?.amount}"
        holderView.price.text = "${t?.currency}${t?.price}"
        holderView.unit.text = t?.unit
        // Both branches set visibility because a recycled row may still show the state of the item
        // it displayed before.
        if(t?.description != null && !TextUtils.isEmpty(t?.description)) {
            holderView.description.text = t?.description
            holderView.description.visibility = View.VISIBLE
        } else {
            holderView.description.visibility = View.GONE
        }
        // Only a hotted value of exactly 1 shows the badge; any other value, or a null item, hides
        // it.
        if(t?.hotted == 1) {
            holderView.hotted.visibility = View.VISIBLE
        } else {
            holderView.hotted.visibility = View.GONE
        }
        return view
    }
}
