/*
 * List adapter that shows each BaseData as a name and icon, and colours the name with the theme
 * colour when the item's id equals one selected id. That id starts as the level saved under
 * local_current_level (default 1), but a positive index passed to the constructor overrides it.
 * The override is applied inside getView, before any row is compared, so every row uses the same
 * id.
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
import com.norrizo.comm.local_current_level
import java.util.ArrayList

class CourseIndexAdapter(ctx: Context, ms: ArrayList<BaseData>?, private val index: Int) : BaseAdapter<BaseData>(ctx, ms) {
    /**
     * With nothing saved, this is "1", so the item whose id is "1" is highlighted.
     */
    var id = getLocalInt(local_current_level, 1).toString()

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: HolderView;
        var view: View;
        if (convertView == null) {
            // Runs on every fresh inflation; the first getView call always inflates, so with index
            // 3 the id becomes "3" before any comparison, and index 0 or below keeps the saved
            // level.
            if (index > 0) {
                id = index.toString()
            }
            holder = HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_course_index, null)
            holder.title = view.findViewById(R.id.title)
            holder.icon = view.findViewById(R.id.icon)
            view.tag = holder;
        } else {
            holder = convertView.tag as HolderView
            view = convertView
        }
        val model=models?.get(position)
        holder.title.text = model?.name
        context?.loadImage(model?.icon.toString(), holder.icon)
        if (id.equals(model?.id)) {
            holder.title.setTextColor(context.getColorCompat(R.color.text_theme))
        } else {
            holder.title.setTextColor(context.getColorCompat(R.color.text_black))
        }
        return view
    }

    class HolderView {
        lateinit var title: TextView
        lateinit var icon: ImageView
    }


}
