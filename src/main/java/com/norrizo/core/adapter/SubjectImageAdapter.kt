/*
 * Shows image options, each with a title and a picture loaded from `baseImageUrl` plus the file
 * name at that position in `models`. Clicking a row asks `callback` whether the item is now
 * checked, stores the answer per position in `checkedStates` and redraws, and checked rows are
 * dimmed to 40% opacity. `clearItemState` lets the caller uncheck one position from outside.
 */
package com.norrizo.core.adapter

import com.norrizo.comm.loadImageWithBase
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norrizo.R
import com.norrizo.comm.loadImage
import com.norrizo.view.MyRoundedImageView
import com.norrizo.BaseAdapter

class SubjectImageAdapter(
    ctx: Context, private val titles: ArrayList<String>, ms: ArrayList<String>,
    private val baseImageUrl: String, private val callback: (
        Int, ImageView?, String
    ) -> Boolean = { _, _, _ -> false }
) : BaseAdapter<String>(ctx, ms) {

    private var selectedPosition = -1
    // A position with no entry counts as unchecked.
    private val checkedStates = HashMap<Int, Boolean>()  // key: position, value: isChecked

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holderView: HolderView
        val view: View
        if (convertView == null) {
            holderView = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_subject_image, null)
            holderView.image = view.findViewById<MyRoundedImageView>(R.id.image)
            holderView.title = view.findViewById(R.id.title)
            view.tag = holderView
        } else {
            holderView = convertView.tag as HolderView
            view = convertView
        }

        holderView.title.text = titles[position]
        val fileName = models?.get(position).toString()
        context.loadImageWithBase(baseImageUrl, fileName, holderView.image)
        val isChecked = checkedStates[position] ?: false
        view.alpha = if (isChecked) 0.4f else 1f
        view.setOnClickListener {
            // Checked state is decided by the callback's return value, and the default callback
            // always returns false, so without one a click never dims a row.
            val checked = callback.invoke(position, holderView.image, fileName)
            checkedStates[position] = checked
            notifyDataSetChanged()
        }
        return view
    }

    /**
     * 清除指定位置的选中状态
     * @param position 需要清除的位置
     */
    fun clearItemState(position: Int) {
        // Storing false has the same effect as never having been checked.
        checkedStates[position] = false
        notifyDataSetChanged()
    }

    class HolderView {
        lateinit var title: TextView
        lateinit var image: ImageView
    }
}
