/*
 * Binds each Rank to a follow-me row: nickname, avatar, and a single vip badge shown only when vip
 * is 1. A recycled view is rebound rather than inflated, and only the last row shows emptyView.
 */
package ranking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.RankingFollowMeItemBinding
import com.norrizo.bean.Rank
import com.norrizo.comm.loadImage

class RankSimpleAdapter(ctx: Context, list: ArrayList<*>) : ExerciseAdapter2(ctx, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: RankingFollowMeItemBinding =
            if (convertView == null) RankingFollowMeItemBinding.inflate(LayoutInflater.from(parent.context)) else RankingFollowMeItemBinding.bind(convertView)
        try {
            // A null list leaves the row unbound. A non-Rank element throws, and the error is only
            // printed, leaving a reused row with its old values.
            val item = if (modelList != null) modelList!![position] as Rank else null
            if (item != null) {
                if (item.vip == 1) binding.vip.visibility = View.VISIBLE else binding.vip.visibility = View.GONE
                if (position + 1 == count) binding.emptyView.visibility =
                    View.VISIBLE else binding.emptyView.visibility = View.GONE

                binding.name.text = item.nickname
                context2.loadImage(item.avatar, binding.avatar)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding.root
    }
}
