/*
 * Renders the rows of a multiple-choice list. Each row has a title label and an option body, and
 * the body is either a flow of participle tokens, when `items` holds an entry for that row, or a
 * pinyin layout built from the plain option string. `getView` reuses recycled rows through
 * `HolderView`. It then picks the background and text colour from analysis mode, the answer index,
 * the selected index, the exam flag and the answered state, and passes that colour to `setItem`,
 * which fills one body view and hides the other. Tapping a row calls `clickBack` with its
 * position, and tapping a token opens a word popup tied to `sid` and `mid`.
 */
package com.norrizo.core.adapter

import com.norrizo.comm.initPinyinLayout
import com.norrizo.comm.getColorCompat
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norrizo.R
import com.norrizo.bean.Participle
import com.norrizo.comm.getFragmentColor
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.show2
import dialog.WordPopupHelper
import com.norrizo.view.flow.RecyclerFlowLayout
import util.DensityUtil

class ChoiceTextAdapter(
    private val ctx: Context,
    private val isAnalysis: Boolean,
    private val isExam: Boolean,
    private val answer: Int,
    private val titles: ArrayList<String>,
    ms: ArrayList<String>,
    private val items: ArrayList<ArrayList<Participle>>? = null,
     val sid: String?,
     val mid: String?
) :
    ChoiceBaseAdapter(ctx, isAnalysis, isExam, answer, titles, ms, "") {
    /**
     * The row count comes from `items` whenever it has entries, otherwise from the base adapter,
     * so `titles` needs an entry for every counted position.
     */
    override fun getCount(): Int {
        return if (items.isNullOrEmpty()) {
            super.getCount()
        } else {
            items.size
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holderView: HolderView
        val view: View
        if (convertView == null) {
            holderView = HolderView()
            view = LayoutInflater.from(ctx).inflate(R.layout.adapter_choice_text, null)
            holderView.value = view.findViewById(R.id.choiceValue)
            holderView.flowLayout = view.findViewById(R.id.choiceFlowValue)
            holderView.title = view.findViewById(R.id.choiceTitle)
            holderView.view = view.findViewById(R.id.choiceView)
            holderView.choiceItemView = view.findViewById<LinearLayout>(R.id.choiceItemView)
            view.tag = holderView
        } else {
            // A recycled row carries the holder stored in its tag at creation, so its child views
            // are reused without new lookups.
            holderView = convertView.tag as HolderView
            view = convertView
        }

        // The plain option string is read only when there are no participle lists; otherwise
        // `setItem` takes the token path and the empty string goes unused.
        val it = if (items.isNullOrEmpty()) {
            list?.get(position) ?: ""
        } else {
            ""
        }
        holderView.title.text = titles[position]
        holderView.choiceItemView.setOnClickListener {
            clickBack.invoke(position)
        }
        // Analysis marks the right answer and the user's pick. With answer=2 and selectedIndex=0,
        // row 2 gets choice_answer_bg in theme colour, row 0 gets choice_error_bg in white, and
        // other rows stay default. With selectedIndex=2, row 2 alone gets choice_right_select_bg
        // in white.
        if (isAnalysis) {
            if (position == answer && position != selectedIndex) {
                holderView.view.setBackgroundResource(R.drawable.choice_answer_bg)
                holderView.title.setTextColorRes(R.color.txt_theme_color)
                setItem(
                    position, it,
                    holderView.value,
                    holderView.flowLayout,
                    context.getColorCompat(R.color.txt_theme_color), true
                )
            } else {
                // Reaching here means the row is not an unpicked correct answer: either the picked
                // correct row, a wrong pick, or an unrelated row.
                if (position == answer) {
                    holderView.view.setBackgroundResource(R.drawable.choice_right_select_bg)
                } else if (selectedIndex == position) {
                    holderView.view.setBackgroundResource(R.drawable.choice_error_bg)
                } else {
                    setItem(
                        position, it,
                        holderView.value,
                        holderView.flowLayout,
                        context.getColorCompat(R.color.txt_default_color), false
                    )
                    holderView.view.setBackgroundResource(R.drawable.choice_default_bg)
                    holderView.title.setTextColorRes(R.color.txt_white_color)
                    // The early return keeps default rows out of the white recolouring below.
                    return view
                }
                holderView.title.setTextColorRes(R.color.white)
                setItem(
                    position, it,
                    holderView.value,
                    holderView.flowLayout,
                    context.getColorCompat(R.color.white), true
                )
            }
        } else {
            // Instant right/wrong feedback is shown only outside exams and before the question
            // counts as answered. The colour -1 is the int value of opaque white.
            if (selectedIndex == position && !isExam && !isAnswered) {
                setItem(
                    position, it,
                    holderView.value,
                    holderView.flowLayout,
                    -1, false
                )
                holderView.title.setTextColor(Color.WHITE)
                if (selectedIndex == answer) {
                    holderView.view.setBackgroundResource(R.drawable.choice_right_select_bg)
                } else {
                    holderView.view.setBackgroundResource(R.drawable.choice_error_bg)
                }
            } else {
                // In exams or after answering, a picked row only gets the neutral selected
                // background and no right/wrong verdict.
                holderView.title.setTextColorRes(R.color.txt_white_color)
                setItem(
                    position, it,
                    holderView.value,
                    holderView.flowLayout,
                    context.getColorCompat(R.color.txt_default_color), false
                )
                if (selectedIndex == position) {
                    holderView.view.setBackgroundResource(R.drawable.choice_error_select_bg)
                } else {
                    holderView.view.setBackgroundResource(R.drawable.choice_default_bg)
                }
            }
        }
        return view
    }

    private fun setItem(
        position: Int,
        q: String,
        linearLayout: LinearLayout,
        flowLayout: RecyclerFlowLayout,
        color: Int,
        asyncLineColor: Boolean = true
    ) {
        // The token path needs a participle list at this exact position; any other position falls
        // back to the pinyin layout built from `q`.
        if ((items?.size ?: 0) > position) {
            items?.get(position)?.let { nodeList ->
                linearLayout.setGone()
                flowLayout.show2()
                flowLayout.setNoHighLight(true)
                // joined text of all participles; not used further
                var str = ""
                for (node in nodeList) {
                    str += node.t
                }
                // The line colour follows the text colour only when `asyncLineColor` is true and
                // is 0 otherwise, so default rows, which pass false, get line colour 0.
                flowLayout.setFlowItems(
                    nodeList, isAnalysis, true,
                    color, if (asyncLineColor) color else 0, null, null,
                    false, true, null
                ) { v, d ->
                    WordPopupHelper.showFlowWordPopup(v, d, sid, mid)
                }
            }
        } else {
            // The flow view is hidden so a recycled row that once showed tokens does not show both
            // bodies.
            flowLayout.setGone()
            initPinyinLayout(ctx, linearLayout, q, color, isAnalysis, true)
        }
    }

    /**
     * Caches the child views of one inflated row, and is stored in the row's tag.
     */
    class HolderView {
        lateinit var value: LinearLayout
        lateinit var flowLayout: RecyclerFlowLayout
        lateinit var title: TextView
        lateinit var view: LinearLayout
        lateinit var choiceItemView: View
    }
}
