/*
 * Adapter for share targets: each row shows a bundled icon and the label at the same index of the
 * share string array. Row count and content come from these two arrays, not from the list passed
 * in.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.ShareItemBinding
import com.norrizo.R
import java.util.ArrayList

class ShareAdapter(ctx: Context, list: ArrayList<String>?) : ExerciseAdapter2(ctx, list) {
    private val icons = intArrayOf(
        R.mipmap.icon_wechat,
        R.mipmap.icon_wxcircle,
        R.mipmap.icon_facebook,
        R.mipmap.icon_twitter,
    )
    private val labels = ctx.resources.getStringArray(R.array.share)

    /**
     * The count is fixed at four by the icon array, so the share string array needs at least four
     * entries or getView throws.
     */
    override fun getCount(): Int {
        return icons.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            ShareItemBinding.inflate(LayoutInflater.from(parent.context))
        } else ShareItemBinding.bind(convertView)
        binding.icon.setImageResource(icons[position])
        binding.value.text = labels[position]
        return binding.root
    }

}
