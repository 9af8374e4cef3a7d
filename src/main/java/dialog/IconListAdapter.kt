/*
 * Adapter whose rows show the model-list string at a position next to the icon resource at that
 * same position. It reuses a recycled row when one is passed in, and inflates a new one otherwise.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.PayTypeItemBinding
import java.util.ArrayList

class IconListAdapter(
    ctx: Context, list: ArrayList<String>?, private val icons: ArrayList<*>, private val withIcons: Boolean = false
) : ExerciseAdapter2(ctx, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            PayTypeItemBinding.inflate(LayoutInflater.from(parent.context))
        } else PayTypeItemBinding.bind(convertView)
        binding.value.text = modelList?.get(position) as String?
        binding.icon.setImageResource((icons[position] as Number).toInt())
        return binding.root
    }

}
