/*
 * Draws a numbered circle for each exercise, styled by the stored answer result. In answer mode it
 * only separates answered from unanswered: res 0, 1 or 2 gets the select style, and anything else,
 * or no userAnswer, gets the empty style. Otherwise res 0 takes the n style and 1 takes the y
 * style. Res 2 defers to answer_record: a correct record gets the y style, status 0 or 1 gets a
 * yellow circle with one of two icons, and anything else gets the n style. The dim overlay is
 * applied to every row in both modes.
 */
package adapter2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.CardCircleBinding
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2

class ExerciseNumberAdapter(
    ctx: Context,
    list: ArrayList<*>?,
    private val isAnswerMode: kotlin.Boolean = false,
    private val offset: Int = 1,
    private val isAvailable: kotlin.Boolean = true,

    ) : ExerciseAdapter2(ctx, list) {
    /**
     * This fixed colour is used for the yellow circle text in place of a colour resource.
     */
    private val yellowColor = Color.parseColor("#FEAC2B")

    private var textColor = 0

    // 按作答结果设置序号的文字颜色和背景
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v: View?
        val binding: CardCircleBinding
        if (convertView == null) {
            textColor = context.getColorCompat(R.color.text_theme)
            binding = CardCircleBinding.inflate(LayoutInflater.from(parent.context))
            v = binding.root
        } else {
            v = convertView
            binding = CardCircleBinding.bind(convertView)
        }
        // The label is position plus offset. With the default offset of 1, position 0 reads 1 and
        // position 9 reads 10.
        binding.value.text = (position + offset).toString()
        val exercise = modelList?.get(position) as Exercise?
        if (isAnswerMode) {
            // Each branch sets both the background and the text colour, because a recycled view
            // would otherwise keep the previous row's styling.
            if (exercise?.userAnswer != null) {
                // 作答模式，只区分已答和未答
                when (exercise.userAnswer?.res) {
                    0, 1, 2 -> {
                        binding.value.setBackgroundResource(R.drawable.circle_select)
                        binding.value.setTextColorRes(R.color.text_theme)
                    }

                    else -> {
                        binding.value.setBackgroundResource(R.drawable.circle_empty)
                        binding.value.setTextColorRes(R.color.text_empty)

                    }
                }
            } else {

                binding.value.setBackgroundResource(R.drawable.circle_empty)
                binding.value.setTextColorRes(R.color.text_empty)
            }

        } else {
            // The icon is hidden first so that a recycled row loses any icon from an earlier
            // status 0 or 1 answer. Only those two branches show it again.
            binding.iconView.setGone()
            if (exercise?.userAnswer != null) {
                when (exercise.userAnswer?.res) {
                    0 -> {
                        binding.value.setTextColorRes(R.color.text_n)
                        binding.value.setBackgroundResource(R.drawable.circle_n)
                    }

                    1 -> {
                        binding.value.setTextColorRes(R.color.text_y)
                        binding.value.setBackgroundResource(R.drawable.circle_y)
                    }

                    2 -> {
                        // Comparing to true lets a null answer_record fall through to the status
                        // check. There a null status reaches the else branch and takes the n
                        // style.
                        if (exercise.answer_record?.isCorrect() == true) {
                            binding.value.setTextColorRes(R.color.text_y)
                            binding.value.setBackgroundResource(R.drawable.circle_y)
                        } else {
                            when (exercise.answer_record?.status) {
                                0 -> {
                                    binding.iconView.setImageResource(R.mipmap.essay_exam_tips)
                                    binding.iconView.show2()
                                    binding.value.setTextColor(yellowColor)
                                    binding.value.setBackgroundResource(R.drawable.circle_yellow)
                                }

                                1 -> {
                                    binding.iconView.setImageResource(R.mipmap.essay_exam_tips2)
                                    binding.iconView.show2()
                                    binding.value.setTextColor(yellowColor)
                                    binding.value.setBackgroundResource(R.drawable.circle_yellow)
                                }

                                else -> {
                                    binding.value.setTextColorRes(R.color.text_n)
                                    binding.value.setBackgroundResource(R.drawable.circle_n)
                                }
                            }

                        }
                    }

                    else -> {
                        binding.value.setBackgroundResource(R.drawable.circle_empty)
                        binding.value.setTextColorRes(R.color.text_empty)
                    }
                }
            } else {
                binding.value.setBackgroundResource(R.drawable.circle_empty)
                binding.value.setTextColorRes(R.color.text_empty)
            }


        }
        // This runs after all other styling on every bind, so a row made unavailable shows the
        // overlay regardless of its answer state.
        binding.alphaView.setVisibleIf(!isAvailable)
        return v!!

    }

}
