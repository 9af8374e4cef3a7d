/*
 * Renders each exercise as a numbered circle for an answer card. getView reuses a recycled row
 * through the HolderView stored in its tag, labels the cell startIndex + position, then styles it
 * from the exercise's userAnswer. In exam mode only answered versus unanswered is shown; otherwise
 * the result code res picks a coloured style. The overlay view's visibility is tied to canClick on
 * every bind.
 */
package com.norrizo.core.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.setVisibleIf

import java.util.ArrayList

class CardCircleAdapter(ctx: Context,
                        ms: ArrayList<Exercise>,
                        private val isExam: Boolean = false,
                        private val startIndex: Int = 1,
                        private val canClick: Boolean = true
) : BaseAdapter<Exercise>(ctx, ms) {

    /**
     * Theme text colour for unanswered exam cells; it is resolved when a cell is first inflated
     * and then kept for later rebinds of recycled cells.
     */
    var color = 0

    /**
     * Caches the label and overlay views so recycled rows skip findViewById.
     */
    class HolderView() {
        lateinit var value: TextView
        lateinit var alphaView: View
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        lateinit var holderView: HolderView
        var view: View? = null
        if (convertView == null) {
            color = context.getColorCompat(R.color.text_theme)

            holderView = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_card_circle, null)
            holderView.value = view.findViewById(R.id.value)
            holderView.alphaView = view.findViewById(R.id.alphaView)
            view.tag = holderView
        } else {
            holderView = convertView.tag as HolderView
            view = convertView
        }
        // With startIndex 1, position 0 reads "1"; with startIndex 21, position 4 reads "25".
        holderView.value.text = "${startIndex + position}"
        val model = models?.get(position)
        if (isExam) {
            if (model?.userAnswer != null) {
                holderView.value.setBackgroundResource(R.drawable.circle_select)
                holderView.value.setTextColor(Color.WHITE)
            } else {
                holderView.value.setBackgroundResource(R.drawable.circle_no_answer)
                holderView.value.setTextColor(color)
            }
        } else {
            // Outside exam mode, res 0 gets the n style and 1 or 2 the y style. Any other value,
            // including a null res, gets the empty style, and so does no answer at all.
            if (model?.userAnswer != null) {
                when (model.userAnswer?.res) {
                    0 -> {
                        holderView.value.setTextColorRes(R.color.text_n)
                        holderView.value.setBackgroundResource(R.drawable.circle_n)
                    }
                    1, 2 -> {
                        holderView.value.setTextColorRes(R.color.text_y)
                        holderView.value.setBackgroundResource(R.drawable.circle_y)
                    }
                    else -> {
                        holderView.value.setTextColorRes(R.color.text_n)
                        holderView.value.setBackgroundResource(R.drawable.circle_empty)
                    }
                }
            } else {
                holderView.value.setBackgroundResource(R.drawable.circle_empty)
                holderView.value.setTextColorRes(R.color.text_n)
            }
        }

        // Set on every bind, not only on inflation, so the overlay follows canClick whether the
        // cell is new or recycled.
        holderView.alphaView.setVisibleIf(!canClick)
        return view!!
    }


}
