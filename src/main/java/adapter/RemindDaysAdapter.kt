/*
 * Lists the entries of the remind_days string array, each with a switch saved in UserPrefs under
 * "remind_day_" plus its position. The passed list plays no part in the count, and each switch
 * defaults to on until it is saved.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.RemindItemBinding
import com.norrizo.R
import util.UserPrefs

class RemindDaysAdapter(ctx: Context, list: ArrayList<*>?): ExerciseAdapter2(ctx, list){

    private val remindDays = ctx.resources.getStringArray(R.array.remind_days)

    override fun getCount(): Int {
        return remindDays.size
    }

    @SuppressLint("SetTextI18n")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val binding: RemindItemBinding = if (convertView == null) {
            RemindItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            RemindItemBinding.bind(convertView)
        }

        binding.title.text = remindDays[position]
        // Clearing the old listener first stops the restore below from writing into whichever key
        // a recycled view was last bound to.
        binding.switchButton.setOnCheckedChangeListener(null)
        binding.switchButton.isChecked = UserPrefs.getBoolean2("remind_day_$position", true)

        // Row 2 saves under "remind_day_2", the same key read above.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            UserPrefs.putBoolean2("remind_day_$position", isChecked)
        }

        binding.root.setOnClickListener {
            // Toggling the switch here fires its listener, so a row tap is saved too (setChecked would not).
            binding.switchButton.toggle()
        }

        return binding.root
    }
}
