package com.norrizo.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.drawable.DrawableHelper
import com.norrizo.R
import util.DensityUtil

/**
 * The two options of a true-or-false (dct) topic: index 0 reads "yes" and index 1 "no". A pick
 * outside exams shows green when it equals the answer and red when not; in exams it is only marked
 * as chosen and may be changed.
 */
class DCTOptionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun interface OptionClickListener {
        fun onOptionSelected(index: Int, isCurQuestion: Boolean)
    }

    private val options = listOf(R.string.yes, R.string.no).map { label ->
        TextView(context).apply {
            setText(label)
            gravity = Gravity.CENTER
            textSize = 16f
            val pad = DensityUtil.dpToPx(context, 12)
            setPadding(pad, pad, pad, pad)
        }
    }
    private var night = false
    private var answer = -1
    private var examMode = false
    private var clickable = true
    private var listener: OptionClickListener? = null
    private var shownPick = -1
    private var shownResult = false

    init {
        orientation = HORIZONTAL
        val margin = DensityUtil.dpToPx(context, 8)
        options.forEachIndexed { index, view ->
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { setMargins(margin, margin, margin, margin) })
            view.setOnClickListener { onPick(index) }
        }
        mark(-1, false)
    }

    fun setNight(night: Boolean) {
        this.night = night
        mark(shownPick, shownResult)
    }

    /** A stored userAnswer is shown at once: marked only in exams, with its result otherwise. */
    fun setQuestion(answer: Int, userAnswer: Int?, examMode: Boolean, clickable: Boolean) {
        this.answer = answer
        this.examMode = examMode
        this.clickable = clickable
        mark(userAnswer ?: -1, !examMode)
    }

    /** Shows the pick against the answer, as the analysis page does. */
    fun setAnswerUI(userAnswer: Int?) {
        mark(userAnswer ?: -1, true)
    }

    fun setItemClickListener(listener: OptionClickListener) {
        this.listener = listener
    }

    private fun onPick(index: Int) {
        if (!clickable) return
        mark(index, !examMode)
        listener?.onOptionSelected(index, examMode)
    }

    private fun mark(selected: Int, showResult: Boolean) {
        shownPick = selected
        shownResult = showResult
        val radius = DensityUtil.dpToPx(context, 12).toFloat()
        options.forEachIndexed { index, view ->
            val color = when {
                index != selected -> if (night) "#1E262F" else "#E5E9EB"
                !showResult -> if (night) "#4D3FA2FB" else "#C8E2F9"
                index == answer -> "#5CD47A"
                else -> "#F76B7B"
            }
            view.background = DrawableHelper.roundedSolid(color, radius)
            view.setTextColor(if (night || (index == selected && showResult)) Color.WHITE else Color.parseColor("#2D363E"))
        }
    }
}
