/*
 * Builds one list row per BeiKaoItem of the given BeiKao. Each row shows the item's name on a
 * cycling background and holds a nested ExamTipsAdapter, which gets the row position, the whole
 * BeiKao, the lesson id and the analyze and review flags.
 */
package adapter2

import app.binding.BeikaoAdapterBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrizo.R
import com.norrizo.bean.BeiKao
import com.norrizo.bean.BeiKaoItem
import app.base.ExerciseAdapter2
import util.UserPrefs

class BeiKaoAdapter(private val lessonId: String, ctx: Context, private val beiKao: BeiKao?, private val isAnalyze: Boolean, private val fromReview: Boolean) : ExerciseAdapter2(ctx, beiKao?.items) {
    /**
     * Backgrounds repeat every five rows: position 7 takes index 7 % 5 = 2, the third image.
     */
    private val icons = intArrayOf(R.mipmap.icon_bg_bk1, R.mipmap.icon_bg_bk2, R.mipmap.icon_bg_bk3, R.mipmap.icon_bg_bk4, R.mipmap.icon_bg_bk5)


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var binding: BeikaoAdapterBinding?
        if (convertView == null) {
            binding = BeikaoAdapterBinding.inflate(LayoutInflater.from(parent.context))
        	// Dimming is applied only when a row view is first inflated, so a recycled view keeps
        	// the alpha it was created with.
        	if (UserPrefs.isNightMode())
            	binding.name.alpha = 0.7f
        } else {
            binding = BeikaoAdapterBinding.bind(convertView)
        }

        val item = modelList?.get(position) as BeiKaoItem?

        binding.name.setText(item?.name)
        binding.name.setBackgroundResource(icons[position % icons.size])

        val beiKaoInfoAdapter = ExamTipsAdapter(position, beiKao, lessonId, context2, item?.items, isAnalyze, fromReview)
        binding.listView.adapter = beiKaoInfoAdapter
        return binding.root
    }

}
