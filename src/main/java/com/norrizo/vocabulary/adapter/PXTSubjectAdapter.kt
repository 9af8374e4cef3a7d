/*
 * Shows the words a learner has picked and, after a check, colours each one against a group of
 * expected answers. setItems loads the answer groups and toggleWord adds or removes picks.
 * selectMatchingGroup then turns on result mode and chooses the group that bindItem colours
 * against.
 */
package com.norrizo.vocabulary.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.comm.setTextColorRes
import app.binding.PxtSubjectBinding as AdapterPxtSubjectBinding
import app.quiz.Combination

class PXTSubjectAdapter(
    private var context: Context
) : ViewBindingAdapter<AdapterPxtSubjectBinding>(AdapterPxtSubjectBinding::inflate) {

    /**
     * Holds the picked words, trimmed and in pick order; its size is the item count, so row N
     * shows the Nth pick.
     */
    private val selectedWords = ArrayList<String>()
    private val options = ArrayList<ArrayList<Combination>>()
    /**
     * Only selectMatchingGroup sets this; while it is true, bindItem colours rows instead of
     * drawing the default box.
     */
    private var checking = false
    private var selectedIndex = 0

    override fun bindItem(binding: AdapterPxtSubjectBinding, position: Int) {
        try {
            val data = selectedWords[position]
            binding.pxtSubjectText.text = data

            if (checking) {
                binding.pxtSubjectText.setTextColorRes(R.color.text_white)

                // Each row is compared with the answer at the same position, so order matters:
                // picks 'b','a' against answers 'a','b' mark both rows as errors.
                val combination = options[selectedIndex]
                if (
                    data.trim() == combination[position].answerText?.trim()
                ) {
                    binding.pxtSubjectText.setBackgroundResource(R.drawable.voc_box_success)
                } else {
                    binding.pxtSubjectText.setBackgroundResource(R.drawable.voc_box_error)
                }
            } else {
                binding.pxtSubjectText.setTextColorRes(R.color.txt_default)
                binding.pxtSubjectText.setBackgroundResource(R.drawable.voc_box_default)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setItems(data: ArrayList<ArrayList<Combination>>) {
        options.clear()
        options.addAll(data)
        notifyDataSetChanged()
    }

    // Adds the word if it is not selected yet, otherwise removes it.
    // Returns 1 once as many words are selected as the current group holds, else 0.
    fun toggleWord(data: Combination): Int {
        // A null text never matches, and the let blocks below skip it, so such a word is neither
        // added nor removed.
        val matchingWord = selectedWords.firstOrNull { it.trim() == data.text?.trim() }
        if (matchingWord == null) {
            data.text?.trim()?.let {
                selectedWords.add(it)
                data.selected = true
            }
        } else {
            data.text?.trim()?.let {
                selectedWords.remove(it)
                data.selected = false
            }
        }
        notifyDataSetChanged()
        // For a group of three answers, the third pick returns 1; removing one brings it back to
        // 0.
        return if (selectedWords.size == options[selectedIndex].size) {
            1
        } else {
            0
        }
    }

    // Switches to result mode and picks the last group whose answers match the selected words.
    fun selectMatchingGroup(): Boolean {
        checking = true
        var correct = false
        options.indices.forEach { index ->
            var selectionCorrect = true
            // Only as many answers as there are picks are compared. A later matching group
            // overwrites an earlier one, and if none match, selectedIndex keeps its old value.
            selectedWords.indices.forEach {
                if (selectedWords[it].trim() != options[index][it].answerText?.trim()) {
                    selectionCorrect = false
                }
            }

            if (selectionCorrect) {
                selectedIndex = index
                correct = true
            }
        }
        notifyDataSetChanged()
        return correct
    }

    override fun getItemCount(): Int {
        return selectedWords.size
    }
}
