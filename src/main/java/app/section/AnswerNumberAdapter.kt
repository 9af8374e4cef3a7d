/*
 * Draws each answer as a circle numbered from 1, styled by the answer's result string. Recycled
 * views are rebound instead of inflated again. A result of "0" or "1" picks its own text color and
 * circle. Any other value, a null result or a null list falls back to the empty circle.
 */
package app.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.CardCircleBinding
import com.norrizo.R
import com.norrizo.bean.UserSectionAnswer
import com.norrizo.comm.setTextColorRes

class AnswerNumberAdapter(ctx: Context,  list: ArrayList<UserSectionAnswer>?):
    ExerciseAdapter2(ctx,list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            CardCircleBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            CardCircleBinding.bind(convertView)
        }
        binding.value.text = "${position + 1}"
        // The list may be null, and so may the result; both reach the else branch through the safe
        // calls.
        var result = (modelList as ArrayList<UserSectionAnswer>?)?.get(position)?.result
        when (result) {
            "0" -> {
                binding.value.setTextColorRes(R.color.text_n)
                binding.value.setBackgroundResource(R.drawable.circle_n)
            }

            "1" -> {
                binding.value.setTextColorRes(R.color.text_y)
                binding.value.setBackgroundResource(R.drawable.circle_y)
            }

            else -> {
                binding.value.setTextColorRes(R.color.text_n)
                binding.value.setBackgroundResource(R.drawable.circle_empty)
            }
        }

        return binding.root
    }

}
