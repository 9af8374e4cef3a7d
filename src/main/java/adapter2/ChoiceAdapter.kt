/*
 * Renders one row per answer option of a multiple-choice question. For each row it sets the
 * option's title, its body and a background drawable, according to the display mode inherited from
 * TitledImageAdapter. getView picks one of three modes: results shown; neither analysis nor
 * selection enabled; or neither of those. In each mode it compares the row position with
 * answerIndex and the inherited selectedPosition to choose the drawable and colours. bindFlowValue
 * then fills the body either as a word flow from valueLists or as plain text from the inherited
 * modelList, hiding the other view. Row clicks go to the inherited onSelect with the row position.
 */
package adapter2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.AdapterChoiceTextBinding
import com.norrizo.bean.Participle
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.show2
import com.norrizo.view.flow.RecyclerFlowLayout
import dialog.WordPopupHelper
import util.addContentViewsDefault

/**
 * 选择题的Adapter
 */
class ChoiceAdapter(
    private val ctx: Context,
    private val showResult: Boolean,
    private val showAnalysis: Boolean,
    private val answerIndex: Int,
    private val titles: ArrayList<String>,
    ms: ArrayList<String>,
    private val valueLists: ArrayList<ArrayList<Participle>>? = null,
    private val baseUrl: String?,
    private val baseImageUrl: String?,
) : TitledImageAdapter(ctx, showResult, showAnalysis, answerIndex, titles, ms, "") {
    
    /**
     * Fills the option body for one row. When valueLists has an index at position, that participle
     * list goes into valueFlow and the plain LinearLayout is hidden; otherwise the flow is hidden
     * and text is rendered into the LinearLayout. Example: with four lists, positions 0 to 3 use
     * the flow, and with valueLists null the size counts as 0, so every row uses plain text. A
     * null entry at a valid index changes neither view.
     */
    private fun bindFlowValue(
        position: Int,
        text: String,
        view: LinearLayout,
        valueFlow: RecyclerFlowLayout,
        color: Int,
        hasUnderline: Boolean = true,
    ) {
        if ((valueLists?.size ?: 0) > position) {
            val list = valueLists?.get(position)
            if (list != null) {
                view.setGone()
                valueFlow.show2()

                valueFlow.noHighLight = true
                var joinedText = ""
                for (participle in list) {
                    joinedText += participle.t
                }
                // The underline uses the text colour when hasUnderline is true and 0 otherwise;
                // the lambda passes the flow's callback arguments to
                // WordPopupHelper.showFlowWordPopup together with this adapter's base URLs.
                valueFlow.setParticipleData(
                    list,
                    showResult,
                    true,
                    allTextColor = color,
                    lineColor = if (hasUnderline) color else 0
                ) { vv, d ->
                    WordPopupHelper.showFlowWordPopup(vv, d, baseUrl, baseImageUrl)
                }
            }
        } else {
            valueFlow.setGone()

            // The text passed in from getView is empty whenever valueLists is non-empty, so a row
            // past the last list lands here with no body text.
            ctx.addContentViewsDefault(view, text, color, showResult, true)
        }
    }
    
    override fun getCount(): Int {
        // The row count follows valueLists when it has any entries, and otherwise the superclass
        // count applies; titles must cover every counted position, because getView indexes it
        // directly.
        return if (valueLists?.isNotEmpty() == true) valueLists.size else super.getCount()
    }
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given, so every branch below sets both the
        // background and the title colour, replacing whatever the view showed for an earlier
        // position.
        val binding =
            if (convertView == null) {
                AdapterChoiceTextBinding.inflate(LayoutInflater.from(parent.context))
            } else {
                AdapterChoiceTextBinding.bind(convertView)
            }
        
        // Body text is looked up only when there are no participle lists; a null modelList or a
        // null entry yields an empty string.
        val text = if (valueLists?.isNotEmpty() == true) "" else modelList?.get(position) as String? ?: ""
        
        binding.choiceTitle.text = titles[position]
        binding.choiceItemView.setOnClickListener {
            onSelect.invoke(position)
        }

        // 显示结果
        if (showResult) {
            // 如果选项是正确答案
            if (position == answerIndex) {
                // 如果是本人选择的这一项
                if (answerIndex == selectedPosition) {
                    // With results shown, the correct option is always highlighted: it gets the
                    // success style when it was also the selected one, and the answer style
                    // otherwise.
                    binding.choiceView.setBackgroundResource(com.norrizo.R.drawable.choice_success)
                    binding.choiceTitle.setTextColorRes(com.norrizo.R.color.white)
                    bindFlowValue(
                        position,
                        text,
                        binding.choiceValue,
                        binding.choiceFlowValue,
                        context.getColorCompat(com.norrizo.R.color.white)
                    )
                } else {
                    // 如果不是本人选择的这一项
                    binding.choiceView.setBackgroundResource(com.norrizo.R.drawable.choice_answer)
                    binding.choiceTitle.setTextColorRes(com.norrizo.R.color.text_anslysis)
                    bindFlowValue(
                        position,
                        text,
                        binding.choiceValue,
                        binding.choiceFlowValue,
                        context.getColorCompat(com.norrizo.R.color.text_anslysis)
                    )
                }
            } else {
                // 如果选项不是正确答案
                if (selectedPosition == position) {
                    // 选择到的此项
                    binding.choiceView.setBackgroundResource(com.norrizo.R.drawable.choice_error)
                    binding.choiceTitle.setTextColorRes(com.norrizo.R.color.white)
                    bindFlowValue(
                        position,
                        text,
                        binding.choiceValue,
                        binding.choiceFlowValue,
                        context.getColorCompat(com.norrizo.R.color.white)
                    )
                } else {
                    // Options that are neither correct nor selected keep the default look and,
                    // unlike the three highlighted cases above, draw no underline.
                    bindFlowValue(
                        position,
                        text,
                        binding.choiceValue,
                        binding.choiceFlowValue,
                        context.getColorCompat(com.norrizo.R.color.txt_default),
                        false
                    )
                    binding.choiceView.setBackgroundResource(com.norrizo.R.drawable.choice_default)
                    binding.choiceTitle.setTextColorRes(com.norrizo.R.color.text_latter)
                }
            }
        } else if (!showAnalysis && !isSelectionEnabled) {
            // 没有结果
            if (selectedPosition == position) {
                // In this mode only the selected row is coloured, using the success or error
                // drawable depending on whether selectedPosition equals answerIndex; the correct
                // option stays default when another one was picked.
                bindFlowValue(position, text, binding.choiceValue, binding.choiceFlowValue, Color.WHITE, false)
                binding.choiceTitle.setTextColor(Color.WHITE)
                if (selectedPosition == answerIndex) {
                    binding.choiceView.setBackgroundResource(com.norrizo.R.drawable.choice_success)
                } else {
                    binding.choiceView.setBackgroundResource(com.norrizo.R.drawable.choice_error)
                }
            } else {
                bindFlowValue(
                    position,
                    text,
                    binding.choiceValue,
                    binding.choiceFlowValue,
                    context.getColorCompat(com.norrizo.R.color.txt_default),
                    false
                )
                binding.choiceView.setBackgroundResource(com.norrizo.R.drawable.choice_default)
                binding.choiceTitle.setTextColor(context.getColorCompat(com.norrizo.R.color.text_latter))
            }
        } else {
            // 只显示解析
            binding.choiceTitle.setTextColorRes(com.norrizo.R.color.text_latter)

            // Here no row reveals correctness: the selected row only gets choice_select, and every
            // body uses the default colour without an underline.
            bindFlowValue(
                position, text, binding.choiceValue, binding.choiceFlowValue,
                context.getColorCompat(com.norrizo.R.color.txt_default), false
            )

            if (selectedPosition == position) {
                binding.choiceView.setBackgroundResource(com.norrizo.R.drawable.choice_select)
            } else {
                binding.choiceView.setBackgroundResource(com.norrizo.R.drawable.choice_default)
            }
        }
        
        return binding.root
    }
}
