/*
 * Fills one row per tip in a list: it reuses a recycled row view when one is passed in, otherwise
 * inflates a new one, then writes the tip's title and description and loads its icon into the
 * row's image.
 */
package app.tips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.AdapterHskTestTipsBinding
import com.norrizo.bean.Tips
import com.norrizo.comm.loadImage

class TipsAdapter(ctx: Context, ms: ArrayList<out Any>) : ExerciseAdapter2(ctx, ms) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Binding the recycled view skips inflation; a new row is inflated without a parent
        // because the list attaches it itself.
        val binding = if (convertView == null) {
            AdapterHskTestTipsBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            AdapterHskTestTipsBinding.bind(convertView)
        }
        val tip = modelList?.get(position) as Tips?
        binding.title.text = tip?.title
        binding.msg.text = tip?.desc
        context2.loadImage(tip?.icon.toString(), binding.image)
        return binding.root
    }
}
