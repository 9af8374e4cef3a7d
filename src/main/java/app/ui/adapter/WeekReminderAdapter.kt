/*
 * Lists the days of the week from the week_word string array and lets the user toggle a reminder
 * for each day. Each day's flag is stored in UserPrefs under a key built from its position. Every
 * click writes the preference and rebinds the whole list, so the backgrounds follow the stored
 * values.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.StudyWeekSelectItemBinding
import app.drawable.DrawableHelper
import com.norrizo.R
import util.DensityUtil
import util.UserPrefs

class WeekReminderAdapter(context: Context, private val clickable: Boolean) : ExerciseAdapter2(context, null) {

    private val unselectedColor = if (UserPrefs.isNightMode()) "#1E262F" else "#FFFFFF"
    private val weekWords = context.resources.getStringArray(R.array.week_word)


    override fun getCount(): Int = weekWords.size

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val holder: StudyWeekSelectItemBinding
        if (view == null) {
            val inflater = LayoutInflater.from(parent.context)
            holder = StudyWeekSelectItemBinding.inflate(inflater)
        } else {
            holder = StudyWeekSelectItemBinding.bind(view)
        }
        val s = weekWords.get(i)
        // Each array entry must contain a "|" separator. The text after it is shown, and an entry
        // without one throws on split[1].
        val split = s.split("|")
        // The key depends only on the position, so reordering the array would attach stored flags
        // to different days.
        val key = "remind_day_${i}"
        holder.value.text = split[1]


        if (isDayReminded(key)) {
            holder.value.background = DrawableHelper.roundedSolidInt("#4D3FA2FB", DensityUtil.dpToPx(context,  13))
        } else {
            holder.value.background = DrawableHelper.roundedSolidInt(unselectedColor,  DensityUtil.dpToPx(context,  13))
        }


        holder.root.setOnClickListener { it: View ->
            if (!clickable) return@setOnClickListener
            if (!isDayReminded(key)) {
                UserPrefs.putBoolean2(key, true)
            } else {
                UserPrefs.putBoolean2(key, false)
            }

            notifyDataSetChanged()
        }



        return holder.root
    }

    private fun isDayReminded(key: String): Boolean {
        // A day that was never stored counts as reminded, so every day starts highlighted.
        return UserPrefs.getBoolean2(key, true)
    }
}
