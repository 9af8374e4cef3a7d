/*
 * Displays a row of blanks for a Combination exercise, where each blank's text is the option
 * placed into it and an empty blank shows an underline instead. selectAnswer puts an option into
 * the first empty blank or takes it out of the blank that holds it. isAllCorrect switches to
 * result mode and colors each blank by whether its text equals answerText.
 */
package com.norrizo.vocabulary.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.show2
import app.binding.CombinationSubjectBinding as AdapterCombinationSubjectBinding
import app.quiz.Combination
import java.util.ArrayList

class CombinationSubjectAdapter(private var context: Context) :
    ViewBindingAdapter<AdapterCombinationSubjectBinding>(AdapterCombinationSubjectBinding::inflate) {
    private val items: ArrayList<Combination> = arrayListOf()
    /**
     * Set by isAllCorrect and never cleared, so every later rebind keeps the success or error
     * coloring.
     */
    private var submitted = false

    override fun bindItem(binding: AdapterCombinationSubjectBinding, position: Int) {
        bind(binding, position)
    }

    private fun bind(binding: AdapterCombinationSubjectBinding, position: Int) {
        try {
            val model = getItem(position)
            binding.combinationSubjectText.text = model.text ?: ""
            if (submitted) {
                // A blank that is still empty counts as correct only when its answerText is null
                // too, because both sides are then null.
                if (model.text == model.answerText) {
                    binding.combinationSubjectText.setTextColorRes(R.color.text_success)
                } else {
                    binding.combinationSubjectText.setTextColorRes(R.color.text_error)
                }
            }
            if (model.text.isNullOrEmpty()) {
                // The underline marks a blank still waiting for an option and is hidden once text
                // is placed.
                binding.combinationSubjectLine.show2()
            } else {
                binding.combinationSubjectLine.setInvisible()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setItems(items: ArrayList<Combination>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    private fun getItem(index: Int) = items[index]

    //点击combination选项事件
    //返回值含义： -1：没有选项可以选，0：还有空位未选，1：选了最后一个
    fun selectAnswer(model: Combination): Int {
        // Blanks are matched by text, so picking an option whose text is already placed clears
        // that blank; with blanks ["x", null], picking "x" empties blank 0 and returns 0.
        val selected = items.firstOrNull { it.text == model.text }
        val index = items.firstOrNull { it.text.isNullOrEmpty() }
        if (selected == null) {
            if (index == null)
                return -1
            index.text = model.text
            model.isSelected = true
        } else {
            selected.text = null
            model.isSelected = false
        }
        notifyDataSetChanged()
        return if (items.firstOrNull { it.text.isNullOrEmpty() } == null)
            1
        else 0
    }

    //判断是否都正确
    fun isAllCorrect(): Boolean {
        submitted = true
        notifyDataSetChanged()
        // Empty blanks are not rejected explicitly; an empty list yields true.
        return items.all { it.text == it.answerText }
    }
}
