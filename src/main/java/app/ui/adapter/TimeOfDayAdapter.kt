/*
 * Shows three fixed time-of-day cells (morning, noon, night). Each cell has a label and an
 * animation from an svga_json asset, and one cell stays highlighted as the current choice. getView
 * styles each cell from selectedIndex. The click handler restyles the previous and the new cell
 * directly through the binding stored in selected instead of rebinding the list. It then reports
 * the clicked index to the listener set with setListener.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.StudyTimeSelectGridItemBinding
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.comm.setTextColorRes
import util.DensityUtil
import util.UserPrefs

class TimeOfDayAdapter(context: Context) : ExerciseAdapter2(context, null) {
    private var listener: OnTimeSelectedListener? = null
    private var selected: StudyTimeSelectGridItemBinding? = null
    /**
     * The third cell (night) starts selected until a click changes it.
     */
    private var selectedIndex = 2
    /**
     * Night mode is read once at construction, so switching modes needs a new adapter to change
     * the unselected fill.
     */
    private val unselectedColor = if (UserPrefs.isNightMode()) "#1E262F" else "#FFFFFF"

    override fun getCount(): Int = 3

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val holder: StudyTimeSelectGridItemBinding
        if (view == null) {
            val inflater = LayoutInflater.from(parent.context)
            holder = StudyTimeSelectGridItemBinding.inflate(inflater)
        } else {
            holder = StudyTimeSelectGridItemBinding.bind(view)
        }

        if (i == selectedIndex) {
            // Only the first binding seen for the selected index is kept, so the click handler has
            // a cell to unhighlight later.
            if (selected == null) {
                selected = holder
            }
            holder.root.background = DrawableHelper.roundedSolidInt("#4D3FA2FB", DensityUtil.dpToPx(context, 13))
            holder.value.setTextColorRes(R.color.txt_default)
        } else {
            holder.root.background = DrawableHelper.roundedSolidInt(unselectedColor, DensityUtil.dpToPx(context, 13))
            holder.value.setTextColorRes(R.color.text_tr)
        }

        // Each position picks its label and asset. Any index past 2 gets an empty asset name, but
        // getCount limits positions to 0 through 2.
        val anim: String = when (i) {
            0 -> {
                holder.value.text = context.getString(R.string.morning)
                "svga_json/morning.json"
            }
            1 -> {
                holder.value.text = context.getString(R.string.noon)
                "svga_json/noon.json"
            }
            2 -> {
                holder.value.text = context.getString(R.string.night)
                "svga_json/night.json"
            }
            else -> ""
        }

        holder.image.setAnimation(anim)
        holder.image.playAnimation()

        // The listener is told first. The previously selected cell is reset only when a different
        // cell was chosen. Then the clicked cell is highlighted, and its index and binding are
        // saved for the next click.
        holder.root.setOnClickListener { it: View ->
            listener?.onSelected(i)
            holder.image.playAnimation()
            if (selectedIndex != i) {
                selected?.let {
                    it.root.background = DrawableHelper.roundedSolidInt(unselectedColor, DensityUtil.dpToPx(context,  13))
                }
                selected?.let {
                    it.value.setTextColorRes(R.color.text_tr)
                }
            }

            holder.root.background = DrawableHelper.roundedSolidInt("#263FA2FB", DensityUtil.dpToPx(context,  13))
            holder.value.setTextColorRes(R.color.txt_default)
            selectedIndex = i
            selected = holder
        }

        return holder.root
    }



    interface OnTimeSelectedListener {
        fun onSelected(i: Int)
    }

    fun setListener(onTimeSelectedListener: OnTimeSelectedListener?) {
        listener = onTimeSelectedListener
    }
}
