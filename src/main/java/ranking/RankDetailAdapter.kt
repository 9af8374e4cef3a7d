/*
 * Binds each Rank in the list to a ranking row. It reuses the binding of a recycled view when one
 * is passed in. The vip value picks which badge is shown, the top three positions get medal images
 * and later rows show a rank number. What fills the value column depends on the type string given
 * at construction. Any exception while binding is printed, and the row is returned as bound so
 * far.
 */
package ranking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.RankingListItemBinding
import com.norrizo.R
import com.norrizo.bean.Rank
import com.norrizo.comm.loadImage
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.timeFormatHsm

/**
 * type selects how contentValue is filled in getView: "answer", "words", "duration", or any other
 * string.
 */
class RankDetailAdapter(ctx: Context, list: ArrayList<*>?, private var type: String) : ExerciseAdapter2(ctx, list) {
    /**
     * Read once at construction, so every "answer" row appends the same label without a resource
     * lookup per row.
     */
    private val subjectLabel: String = ctx.getString(R.string.subject)
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps its old field states, so each branch below sets every badge and
        // index view explicitly rather than only the ones it shows.
        val binding = if (convertView == null) RankingListItemBinding.inflate(LayoutInflater.from(parent.context)) else RankingListItemBinding.bind(convertView)
        try {
            // A null list gives a null item and an unbound row; an element that is not a Rank
            // throws ClassCastException, which the catch below handles.
            val item = if (modelList != null) modelList!![position] as Rank else null
            if (item != null) {
                // vip values 1, 2 and 3 each pick exactly one of the three badges; any other value
                // hides all three.
                when (item.vip) {
                    1 -> {
                        binding.vip.show2()
                        binding.vipPlus.setGone()
                        binding.maxTag.setGone()
                    }
                    2 -> {
                        binding.vip.setGone()
                        binding.vipPlus.show2()
                        binding.maxTag.setGone()
                    }
                    3 -> {
                        binding.vip.setGone()
                        binding.vipPlus.setGone()
                        binding.maxTag.show2()
                    }
                    else -> {
                        binding.vip.setGone()
                        binding.vipPlus.setGone()
                        binding.maxTag.setGone()
                    }
                }
                // Only the final row shows emptyView; with count 10, position 9 shows it and
                // positions 0–8 hide it.
                if (position + 1 == count) binding.emptyView.visibility = View.VISIBLE else binding.emptyView.visibility = View.GONE
                binding.name.text = item.nickname
                context2.loadImage(item.avatar, binding.avatar)
                // Positions 0–2 get medal images; from position 3 on, the text is the item's own
                // number field, not position + 1.
                when (position) {
                    0 -> {
                        binding.indexImage.setImageResource(R.mipmap.icon_ranking_1)
                        binding.indexImage.visibility = View.VISIBLE
                        binding.indexValue.visibility = View.GONE
                    }
                    1 -> {
                        binding.indexImage.setImageResource(R.mipmap.icon_ranking_2)
                        binding.indexImage.visibility = View.VISIBLE
                        binding.indexValue.visibility = View.GONE
                    }
                    2 -> {
                        binding.indexImage.setImageResource(R.mipmap.icon_ranking_3)
                        binding.indexImage.visibility = View.VISIBLE
                        binding.indexValue.visibility = View.GONE
                    }
                    else -> {
                        binding.indexImage.visibility = View.GONE
                        binding.indexValue.visibility = View.VISIBLE
                        binding.indexValue.text = item.number.toString()
                    }
                }
                when (type) {
                    "answer" -> {
                        // count is a string here, so this concatenates, e.g. "12" followed by the
                        // subject label.
                        binding.contentValue.text = item.count + subjectLabel
                        binding.star.visibility = View.GONE
                    }
                    "words" -> {
                        binding.contentValue.text = item.count
                        binding.star.visibility = View.VISIBLE
                    }
                    "duration" -> {
                        // A count that is null or not an integer string shows an empty value.
                        binding.contentValue.text = item.count?.toIntOrNull()?.let { timeFormatHsm(it) } ?: ""
                        binding.star.visibility = View.GONE
                    }
                    else -> {
                        binding.contentValue.text = item.content
                        binding.star.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            // The error is only printed, so a failing row keeps whatever was set before the
            // failure, including stale values from a recycled view.
            e.printStackTrace()
        }
        return binding.root
    }

}
