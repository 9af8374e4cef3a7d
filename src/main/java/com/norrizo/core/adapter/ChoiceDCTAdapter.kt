/*
 * Draws a two-option yes/no choice, where position 0 shows a yes icon and any other position a no
 * icon. getView picks a background, title colour and icon state from three modes checked in order:
 * analysis, exam, then practice. selectedIndex comes from ChoiceBaseAdapter, and answer is the
 * correct position. updateIcon then chooses between default, white and green/red icons, using
 * answer rather than the selection to decide which icon is green. The title text is bound and
 * coloured but hidden.
 */
package com.norrizo.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.norrizo.R
import com.norrizo.comm.getColorCompat

import java.util.ArrayList

class ChoiceDCTAdapter(ctx: Context,
                          private val isAnalysis: Boolean,
                          private val isExam: Boolean,
                          private val answer: Int,
                          private val titles: ArrayList<String>,
                          ms: ArrayList<String>
) : ChoiceBaseAdapter(ctx, isAnalysis, isExam, answer, titles, ms, "") {
    /**
     * White text colour, resolved once at construction and used for the title on highlighted rows
     * in analysis and practice.
     */
    var color = 0
    init {
        color = context.getColorCompat(R.color.text_white)
    }

    class HolderView() {
        lateinit var choiceImage: ImageView
        lateinit var title: TextView
        lateinit var view: LinearLayout
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        lateinit var holderView: HolderView
        var view: View? = null
        if (convertView == null) {
            holderView = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_choice_text_dct, null)
            holderView.choiceImage = view.findViewById(R.id.choiceImage)
            holderView.title = view.findViewById(R.id.choiceTitle)
            holderView.view = view.findViewById(R.id.choiceView)
            view.tag = holderView
        } else {
            holderView = convertView.tag as HolderView
            view = convertView
        }
        holderView.title.text = titles[position]
        // The title is set above and coloured below but stays hidden, so only the icon and
        // background mark the option.
        holderView.title.visibility = View.GONE

        // Analysis checks the answer before the selection, so a correct pick shows success rather
        // than error. For example, answer 1 and selectedIndex 0 give position 1 choice_success
        // with icon_no_green, and position 0 choice_error with icon_yes_red.
        if (isAnalysis) {
            //解析
            //正确
            if (position == answer) {
                holderView.view.setBackgroundResource(R.drawable.choice_success)
                holderView.title.setTextColor(color)
                updateIcon(position, holderView.choiceImage, false)
            } else if (selectedIndex == position) {//错误
                holderView.view.setBackgroundResource(R.drawable.choice_error)
                holderView.title.setTextColor(color)
                updateIcon(position, holderView.choiceImage, false)
            } else {
                holderView.view.setBackgroundResource(R.drawable.choice_default)
                holderView.title.setTextColor(context.getColorCompat(R.color.text_theme))
                updateIcon(position, holderView.choiceImage, true)
            }
        } else if (isExam) {
            //考试
            if (selectedIndex == position) {
                // In exam mode the selection is highlighted without revealing whether it is
                // correct, and its icon is the white variant.
                holderView.view.setBackgroundResource(R.drawable.choice_select)
                holderView.title.setTextColor(context.getColorCompat(R.color.text_black))
                updateIcon(position, holderView.choiceImage, false)
            } else {
                holderView.view.setBackgroundResource(R.drawable.choice_default)
                holderView.title.setTextColor(context.getColorCompat(R.color.text_theme))
                updateIcon(position, holderView.choiceImage, true)
            }
        } else {
            //练习
            if (selectedIndex == position) {
                // Practice reveals correctness right after selection: with answer 0, picking
                // position 1 gives choice_error and, through updateIcon, icon_no_red.
                if (selectedIndex == answer) {
                    holderView.view.setBackgroundResource(R.drawable.choice_success)
                } else {
                    holderView.view.setBackgroundResource(R.drawable.choice_error)
                }
                holderView.title.setTextColor(color)
                updateIcon(position, holderView.choiceImage, false)
            } else {
                holderView.view.setBackgroundResource(R.drawable.choice_default)
                holderView.title.setTextColor(context.getColorCompat(R.color.text_theme))
                updateIcon(position, holderView.choiceImage, true)
            }
        }
        return view!!
    }

    /**
     * isDefault wins over the mode and gives the neutral icon. Otherwise exam mode gives white
     * icons, and analysis or practice colour each icon by answer alone. With answer 0, yes is
     * green and no is red; with any other answer, yes is red and no is green.
     */
    private fun updateIcon(position: Int, choiceImage: ImageView, isDefault: Boolean) {
        if (isDefault) {
            if (position == 0) {
                choiceImage.setImageResource(R.mipmap.icon_yes_default)
            } else {
                choiceImage.setImageResource(R.mipmap.icon_no_default)
            }
        } else if (isExam) {
            if (position == 0) {
                choiceImage.setImageResource(R.mipmap.icon_yes_white)
            } else {
                choiceImage.setImageResource(R.mipmap.icon_no_white)
            }
        } else {
            if (position == 0) {
                if (answer == 0) {
                    choiceImage.setImageResource(R.mipmap.icon_yes_green)
                } else {
                    choiceImage.setImageResource(R.mipmap.icon_yes_red)
                }
            } else {
                if (answer == 0) {
                    choiceImage.setImageResource(R.mipmap.icon_no_red)
                } else {
                    choiceImage.setImageResource(R.mipmap.icon_no_green)
                }
            }
        }
    }
}
