/*
 * Binds vocabulary entries to list rows, with an optional check box on each row. getView inflates
 * a new row binding only when no view is handed back for reuse, and gives new rows their rounded
 * backgrounds at that point. It then fills the row from the entry at that position. The checkable
 * flag and the level label apply to all rows alike.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.VocabularyListCollectedBinding
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.VocabularyGrammar
import util.DensityUtil
import util.UserPrefs

class VocabularyCheckAdapter(ctx: Context, list: ArrayList<VocabularyGrammar>) : ExerciseAdapter2(ctx, list) {
    /**
     * Shown after "HSK" on every row. setLevelLabel only stores it, so rows pick it up the next
     * time they are bound.
     */
    private var levelLabel = ""
    var checkable: Boolean = false
        set(checkable) {
            // Asks the list to redraw, so visible rows show or hide their check box right away.
            field = checkable
            notifyDataSetChanged()
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (convertView == null) {
            parent.context
                    .let { context -> LayoutInflater.from(context) }
                    .let { inflater -> VocabularyListCollectedBinding.inflate(inflater) }
                    .also { binding ->
                        binding.levelView.setBackground(DrawableHelper.roundedSolid(colorPrefix + "D5EBFF", DensityUtil.dpToPx(context2, 11).toFloat()))
                        binding.stageView.setBackground(DrawableHelper.roundedSolid(colorPrefix + "F1F2F3", DensityUtil.dpToPx(context2, 8).toFloat()))
                    }
        } else {
            VocabularyListCollectedBinding.bind(convertView)
        }.also { binding ->
                (modelList?.get(position) as? VocabularyGrammar).also { model ->
                    if (checkable) {
                        binding.checkBox.visibility = View.VISIBLE
                        // A missing entry shows the unchecked image.
                        if (model != null && model.checked) {
                            binding.checkBox.setImageResource(R.mipmap.check_pressed)
                        } else {
                            binding.checkBox.setImageResource(R.mipmap.checked_normal)
                        }
                    } else {
                        binding.checkBox.visibility = View.GONE
                    }
                    binding.value.text = model?.text
                    binding.pinyin.text = model?.pinyin ?: ""
                    binding.stageView.text = model?.stage?.toString() ?: ""
                    binding.levelView.text = "HSK$levelLabel"
                    // If both parts are null, the text is a single space.
                    binding.msg.text = "${model?.trans?.prop ?: ""} ${model?.trans?.text ?: ""}"
                }
        }.root
    }

    fun setLevelLabel(levelLabel: String) {
        this.levelLabel = levelLabel
    }

    /**
     * Read once when the adapter is built, so a later night-mode change does not reach it.
     */
    private val colorPrefix: String = if (UserPrefs.isNightMode()) "#1A" else "#"
}
