/*
 * Fills one row per Section with its name, exercise total, right-answer count and a rounded-down
 * percentage on a progress bar. The end connector line is managed only when the constructor flag
 * asks for it.
 */
package app.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.AdapterBngResultItemBinding
import com.norrizo.R
import com.norrizo.bean.Section
import com.norrizo.comm.setTextColorRes

class ChoiceAdapter(ctx: Context, ms: ArrayList<Section>, private val showLineEnd: Boolean):ExerciseAdapter2(ctx,ms) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            // These styles are set only at first inflation, because a recycled row already carries
            // them.
            AdapterBngResultItemBinding.inflate(LayoutInflater.from(parent.context)).apply {
                this.totalNum.setTextColorRes(R.color.txt_default)
                this.rightNum.setTextColorRes(R.color.txt_default)
                this.point.visibility = View.VISIBLE
                this.pointStatusIcon.visibility = View.GONE
            }
        } else {
            AdapterBngResultItemBinding.bind(convertView)
        }
        val item = modelList?.get(position) as Section?
        binding.name.text = item?.name
        binding.totalNum.text = item?.exrTotal.toString()
        binding.rightNum.text = item?.ansRights.toString()
        // A zero total is handled first so the percentage below never divides by zero.
        if (item?.exrTotal == 0) {
            binding.progressMsg.text = "0%"
            binding.progress.progress = 0f
        } else {
            (item?.ansRights?.times(100)?.div(item.exrTotal))?.toFloat()?.let {
                binding.progress.progress = it
                binding.progressMsg.text = "${it.toInt()}%"
            } ?: let {
                binding.progress.progress = 0f
                binding.progressMsg.text = "0%"
            }
        }

        // When showLineEnd is false, lineEnd keeps whatever visibility the layout or recycled view
        // already had.
        if (showLineEnd){
            if (position == count - 1) {
                binding.lineEnd.visibility = View.INVISIBLE
            } else {
                binding.lineEnd.visibility = View.VISIBLE
            }
        }
        return binding.root
    }

}
