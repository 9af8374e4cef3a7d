/*
 * Binds a list of Package entries into price rows that show currency and price, a unit suffix and
 * a summary text. When a package still has time left and carries a limited product, that product
 * is displayed in its place.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Package

import java.text.DecimalFormat
import java.util.ArrayList

class VipProductAdapter(ctx: Context, ms: ArrayList<Package>) : BaseAdapter<Package>(ctx, ms) {

    private var df = DecimalFormat("#.00")

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view: View
        val holder: HolderView

        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_vip_product, null)
            holder.priceMonth = view.findViewById(R.id.priceMonth) as TextView
            holder.priceUnit = view.findViewById(R.id.priceUnit) as TextView
            holder.message = view.findViewById(R.id.message) as TextView
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }

        // While time is left, show the limited product instead
        val m = models?.let models@{
            // Example: timeLeft 30 with a limitProduct set shows the limited product. A null or
            // non-positive timeLeft, or a missing limitProduct, falls back to the package itself.
            val mp = it[position]
            mp.timeLeft?.let {
                if (it > 0) {
                    mp.limitProduct?.let {
                        return@models mp.limitProduct
                    }
                }
            }
            return@models mp
        }

        m?.let {
            try {
                holder.priceMonth.text = "${it.currency}${it.price}"
                holder.priceUnit.text = "/${it.unit}"
                // Replaces every "{amount}" in the summary with currency followed by amount, so
                // currency "$" and amount "12" read "$12".
                holder.message.text = it.summary.replace("{amount}", "${it.currency}${it.amount}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return view
    }

    class HolderView {
        lateinit var priceMonth: TextView
        lateinit var priceUnit: TextView
        lateinit var message: TextView
    }
}
