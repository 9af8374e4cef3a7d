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
    override fun getView(position: Int, convertView0: View?, parent: ViewGroup): View {
        val convertView = if (convertView0 == null) {
            AdapterBngResultItemBinding.inflate(LayoutInflater.from(parent.context)).apply {
                this.totalNum.setTextColorRes(R.color.txt_default)
                this.rightNum.setTextColorRes(R.color.txt_default)
                this.point.visibility = View.VISIBLE
                this.pointStatusIcon.visibility = View.GONE
            }
        } else {
            AdapterBngResultItemBinding.bind(convertView0)
        }
        val item = modelList?.get(position) as Section?
        convertView.name.text = item?.name
        convertView.totalNum.text = item?.exrTotal.toString()
        convertView.rightNum.text = item?.ansRights.toString()
        if (item?.exrTotal == 0) {
            convertView.progressMsg.text = "0%"
            convertView.progress.progress = 0f
        } else {
            (item?.ansRights?.times(100)?.div(item.exrTotal))?.toFloat()?.let {
                convertView.progress.progress = it
                convertView.progressMsg.text = "${it.toInt()}%"
            } ?: let {
                convertView.progress.progress = 0f
                convertView.progressMsg.text = "0%"
            }
        }

        if (showLineEnd){
            if (position == count - 1) {
                convertView.lineEnd.visibility = View.INVISIBLE
            } else {
                convertView.lineEnd.visibility = View.VISIBLE
            }
        }
        return convertView.root
    }

}
