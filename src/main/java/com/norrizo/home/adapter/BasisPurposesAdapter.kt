/*
 * List adapter that shows each BaseData as an icon and a name, and colours the name with the theme
 * colour when the item's id equals the purpose id saved locally under local_purpose. The
 * constructor and updateState both read that saved value, so a new selection saved elsewhere shows
 * up only after updateState is called. updateState also writes the given selectId into every item
 * of the list kept in ms, then redraws the rows.
 */
package com.norrizo.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.BaseData
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.getLocalInt
import com.norrizo.comm.loadImage
import com.norrizo.comm.local_purpose
import java.util.ArrayList

class BasisPurposesAdapter(ctx: Context, ms: ArrayList<BaseData>?) : BaseAdapter<BaseData>(ctx, ms) {
    /**
     * Holds the same list passed to the base adapter, so selectId changes made here also reach the
     * rows getView binds.
     */
    var ms: ArrayList<BaseData>?
    var id: String
    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: HolderView;
        var view: View;

        // Inflates a row and caches its views in the tag only when no recycled view is offered; a
        // recycled row reuses the cached holder.
        if (convertView == null) {
            holder = HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_basis_purposes, null)
            holder.title = view.findViewById(R.id.title)
            holder.icon = view.findViewById(R.id.icon)
            view.tag = holder;
        } else {
            holder = convertView.tag as HolderView
            view = convertView
        }
        val model = models?.get(position)
        context?.loadImage(model?.icon.toString(), holder.icon)
        // String comparison, so saved id 5 matches only a model id of exactly "5".
        if (id.equals(model?.id)) {
            holder.title.setTextColor(context.getColorCompat(R.color.text_theme))
        } else {
            holder.title.setTextColor(context.getColorCompat(R.color.text_black))
        }
        holder.title.setText(model?.name)
        return view
    }

    class HolderView {
        lateinit var title: TextView
        lateinit var icon: ImageView
    }

    /**
     * Refreshes id before notifyDataSetChanged so the redrawn rows use the current saved value.
     */
    fun updateState(selectId: Int) {
        id = getLocalInt(local_purpose, 0).toString()
        ms?.forEach {
            it.selectId = selectId
        }
        notifyDataSetChanged()
    }

    init {
        this.ms = ms
        id = getLocalInt(local_purpose, 0).toString()
    }
}
