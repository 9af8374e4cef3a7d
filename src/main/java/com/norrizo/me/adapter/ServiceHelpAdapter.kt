/*
 * Binds ServiceHelp items to list rows that show each item's title. Recycled rows are reused
 * through a HolderView stored in the row's tag. Tapping a row hands the item's androidParams to
 * goToAction.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.ServiceHelp
import com.norrizo.comm.setOnClick
import com.norrizo.comm.goToAction

class ServiceHelpAdapter(ctx: Context, ms: ArrayList<ServiceHelp>?) : BaseAdapter<ServiceHelp>(ctx, ms) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        // A new row is inflated and its holder is stored in the tag. A recycled row gets its
        // holder back from that tag.
        if (null == convertView){
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_service_help, null)
            holder.value = view.findViewById(R.id.value)
            view.tag = holder
        }else{
            view = convertView
            holder = convertView.tag as HolderView
        }
        val model = models?.get(position)
        holder.value.text = model?.title
        // The click listener is set again on every bind, so a recycled row acts on its current
        // item.
        view.setOnClick {
            // A null model or androidParams becomes the text "null" here. The context must be a
            // FragmentActivity, or the cast throws.
            goToAction(model?.androidParams.toString(), context as FragmentActivity)
        }
        return view
    }

    class HolderView{
        lateinit var value: TextView
    }
}
