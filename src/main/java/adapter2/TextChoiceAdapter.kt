/*
 * Renders text answer options whose rows can be faded out, with no result or correctness styling.
 * Each row shows its title and either a participle flow from valueLists or plain text from the
 * option list. Taps go to onSelectListener with the row position. setItemDimmed records a
 * per-position flag and redraws the list, and getView reads that flag to set each row's alpha.
 */
package adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.AdapterChoiceTextBinding
import com.norrizo.bean.Participle
import dialog.WordPopupHelper
import util.addContentViewsSimpleDefault

/**
 * 选项文字的Adapter（使用 AdapterChoiceTextBinding）
 */
class TextChoiceAdapter(
    ctx: Context,
    private val isTextBold: Boolean,
    private val titles: ArrayList<String>,
    private val options: ArrayList<String>,
    private val valueLists: ArrayList<ArrayList<Participle>>?,
    private val baseUrl: String?,
    private val baseImageUrl: String?,
) : ExerciseAdapter2(ctx, options) {
    
    /**
     * 选项点击回调
     * 参数为选项 Position
     */
    var onSelectListener: (Int) -> Unit = fun(_: Int) {}
    
    /**
     * valueLists takes precedence when it is non-empty, so titles must then hold at least
     * valueLists.size entries.
     */
    override fun getCount(): Int {
        return if (valueLists?.isNotEmpty() == true) valueLists.size else options.size
    }
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding =
            if (convertView == null) AdapterChoiceTextBinding.inflate(LayoutInflater.from(parent.context)) else AdapterChoiceTextBinding.bind(
                convertView
            )
        
        val text = if (valueLists?.isNotEmpty() == true) "" else modelList?.get(position) as String? ?: ""
        
        binding.choiceTitle.text = titles[position]
        binding.choiceItemView.setOnClickListener {
            onSelectListener.invoke(position)
        }

        // Positions never passed to setItemDimmed count as not dimmed. Alpha is set in both cases,
        // so a recycled row never keeps another position's fade.
        if (dimmedItems[position] == true) {
            binding.root.alpha = 0.4f
        } else {
            binding.root.alpha = 1.0f
        }
        
        if (valueLists?.isNotEmpty() == true) {
            // valueLists is indexed directly, so every position below getCount needs a list here.
            binding.choiceFlowValue.setParticipleData(
                valueLists[position],
                isTextBold,
                false
            ) { vv, d ->
                WordPopupHelper.showFlowWordPopup(vv, d, baseUrl, baseImageUrl)
            }
        } else {
            context.addContentViewsSimpleDefault(
                binding.choiceValue, text, isTextBold,
                true
            )
        }
        
        return binding.root
    }
    
    // Track dimmed items
    private val dimmedItems = java.util.HashMap<Int, Boolean>()
    
    /**
     * Set item style to be dimmed/excluded
     */
    fun setItemDimmed(position: Int, dimmed: Boolean) {
        // Storing false keeps the entry but restores full opacity; notifyDataSetChanged redraws
        // every row, not just this one.
        dimmedItems[position] = dimmed
        notifyDataSetChanged()
    }
}
