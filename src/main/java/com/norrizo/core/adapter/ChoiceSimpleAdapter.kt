/*
 * Binds text-only choices, styling each title's background and text colour from the selection and
 * answer. The same list is passed to ChoiceBaseAdapter as both titles and models, and the row
 * count comes from size instead of the list. Analysis mode takes precedence over everything else.
 * Exam mode or the public selectStatus flag shows a neutral selection highlight; otherwise
 * practice mode judges the selection against answer.
 */
package com.norrizo.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrizo.R
import com.norrizo.comm.getColorCompat

import java.util.ArrayList

class ChoiceSimpleAdapter(ctx: Context, private val isAnalysis: Boolean, private val isExam: Boolean, private val answer: Int, private val titles: ArrayList<String>, private val size: Int) : ChoiceBaseAdapter(ctx, isAnalysis, isExam, answer, titles, titles, "") {

    /**
     * When true and not in analysis, the selection is drawn as in exam mode, hiding whether it is
     * correct; the flag is read on each getView call.
     */
    var selectStatus = false

    class HolderView {
        lateinit var title: TextView
    }

    /**
     * size must not exceed titles.size, since getView indexes titles by position.
     */
    override fun getCount(): Int {
        return size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        lateinit var holderView: HolderView
        var view: View? = null
        if (convertView == null) {
            holderView = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_choice_simple, null)
            holderView.title = view.findViewById(R.id.title)
            view.tag = holderView
        } else {
            holderView = convertView.tag as HolderView
            view = convertView
        }
        holderView.title.text = titles[position]

        // In analysis, answer 0 and selectedIndex 2 give row 0 success colours, row 2 error
        // colours, and every other row text_3 on the default background.
        if (isAnalysis) {
            if (position == answer) {
                holderView.title.setBackgroundResource(R.drawable.choice_success)
                holderView.title.setTextColor(context.getColorCompat(R.color.text_success))
            } else if (selectedIndex == position) {
                holderView.title.setBackgroundResource(R.drawable.choice_error)
                holderView.title.setTextColor(context.getColorCompat(R.color.text_error))
            } else {
                holderView.title.setBackgroundResource(R.drawable.choice_default)
                holderView.title.setTextColor(context.getColorCompat(R.color.text_3))
            }
        } else if (isExam || selectStatus) {
            if (selectedIndex == position) {
                holderView.title.setBackgroundResource(R.drawable.choice_select)
                holderView.title.setTextColor(context.getColorCompat(R.color.text_black))
            } else {
                holderView.title.setBackgroundResource(R.drawable.choice_default)
                holderView.title.setTextColor(context.getColorCompat(R.color.text_3))
            }
        } else {
            // Practice leaves the unselected answer in the default style, so only the chosen row
            // shows success or error.
            if (selectedIndex == position) {
                if (selectedIndex == answer) {
                    holderView.title.setBackgroundResource(R.drawable.choice_success)
                    holderView.title.setTextColor(context.getColorCompat(R.color.text_success))
                } else {
                    holderView.title.setBackgroundResource(R.drawable.choice_error)
                    holderView.title.setTextColor(context.getColorCompat(R.color.text_error))
                }
            } else {
                holderView.title.setBackgroundResource(R.drawable.choice_default)
                holderView.title.setTextColor(context.getColorCompat(R.color.text_3))
            }
        }
        return view!!
    }
}
