/*
 * Shows answer slots for a Combination exercise, each with a prompt text, a translation and the
 * answer the user placed there. selectAnswer fills the first empty slot with an option's text or
 * clears the slot already holding it, keeping currentIndex on the first gap. isAllCorrect switches
 * to result mode and scores the set. Binding picks one of three modes in order: showAnalysis shows
 * the correct answers, submitted colors each slot by correctness, and otherwise slots show how far
 * they are filled. In the first two modes a row tap goes to the OnItemClickListener with the
 * tapped view.
 */
package com.norrizo.vocabulary.adapter

import android.content.Context
import android.view.View
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.comm.setTextColorRes
import app.binding.CombinationSubjectPdtBinding as AdapterCombinationSubjectPdtBinding
import app.quiz.Combination
import util.UserPrefs
import java.util.ArrayList

class CombinationPDTSubjectAdapter(private var context: Context) :
    ViewBindingAdapter<AdapterCombinationSubjectPdtBinding>(AdapterCombinationSubjectPdtBinding::inflate) {

    interface OnItemClickListener {
        fun onClick(position: Int, target: View)
    }

    /**
     * Read once when the adapter is created, so a later night-mode change only shows in a new
     * adapter.
     */
    private val nightMode = UserPrefs.isNightMode()

    private val items: ArrayList<Combination> = arrayListOf()

    /**
     * Set only by isAllCorrect and never reset here, so the adapter stays in result mode after the
     * first scoring.
     */
    private var submitted = false
    /**
     * Takes precedence over submitted; setting it does not refresh, so the caller must trigger a
     * redraw.
     */
    var showAnalysis = false

    private var listener: OnItemClickListener? = null

    /**
     * Index of the first empty slot, kept by selectAnswer. It starts at 0 so the first slot is
     * highlighted before any pick, and it becomes -1 when every slot is filled, which matches no
     * row.
     */
    private var currentIndex = 0

    override fun bindItem(binding: AdapterCombinationSubjectPdtBinding, position: Int) {
        bind(binding, position)
    }

    private fun bind(binding: AdapterCombinationSubjectPdtBinding, position: Int) {
        try {
            val model = getItem(position)
            binding.combinationPDTSubjectText.text = model.text ?: ""
            binding.combinationPDTSubjectTrans.text = model.translation ?: ""
            // Analysis mode returns early, so the answer box shows answerText instead of
            // answerUser and the submitted styling below is skipped.
            if (showAnalysis) {
                binding.combinationPDTSubjectAnswer.background = null
                binding.combinationPDTSubjectAnswer.text = model.answerText ?: ""
                binding.combinationPDTSubjectTrans.setTextColorRes(R.color.text_anslysis)
                binding.combinationPDTSubjectText.setTextColorRes(R.color.text_anslysis)
                binding.combinationPDTSubjectAnswer.setTextColorRes(R.color.text_anslysis)
                if (nightMode) {
                    binding.combinationPDTSubjectItem.setBackgroundResource(R.drawable.voc_pdt_white_night)
                } else {
                    binding.combinationPDTSubjectItem.setBackgroundResource(R.drawable.voc_pdt_white)
                }
                binding.root.setOnClickListener {
                    listener?.onClick(position, it)
                }
                return
            }
            binding.combinationPDTSubjectAnswer.text = model.answerUser ?: ""
            if (submitted) {
                // The null check makes an unanswered slot count as wrong even when answerText is
                // also null.
                if (model.answerUser != null && model.answerUser == model.answerText) {
                    binding.combinationPDTSubjectAnswer.background = null
                    binding.combinationPDTSubjectText.setTextColorRes(R.color.text_word_link_success)
                    binding.combinationPDTSubjectAnswer.setTextColorRes(R.color.text_word_link_success)
                    binding.combinationPDTSubjectItem.setBackgroundResource(R.drawable.voc_pdt_success)
                } else {
                    binding.combinationPDTSubjectAnswer.background = null
                    binding.combinationPDTSubjectText.setTextColorRes(R.color.text_word_link_error)
                    binding.combinationPDTSubjectAnswer.setTextColorRes(R.color.text_word_link_error)
                    binding.combinationPDTSubjectItem.setBackgroundResource(R.drawable.voc_pdt_error)
                }
                binding.root.setOnClickListener {
                    onAnswerClick(position, it)
                }
            } else {
                binding.combinationPDTSubjectItem.setBackgroundResource(R.drawable.voc_pdt_default)
                // Before submission, empty slots get an outlined box, and the slot at currentIndex
                // gets a distinct one; filled slots get the default box.
                if (model.answerUser.isNullOrEmpty()) {
                    if (position == currentIndex) {
                        binding.combinationPDTSubjectAnswer.setBackgroundResource(R.drawable.voc_box_current)
                    } else {
                        binding.combinationPDTSubjectAnswer.setBackgroundResource(R.drawable.voc_box_selected)
                    }
                } else {
                    binding.combinationPDTSubjectAnswer.setBackgroundResource(R.drawable.voc_box_default)
                }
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

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount() = items.size

    private fun getItem(index: Int) = items[index]


    private fun onAnswerClick(position: Int, view: View) {
        listener?.onClick(position, view)
    }

    //点击combination选项事件
    //返回值含义： -1：没有选项可以选，0：还有空位未选，1：选了最后一个
    fun selectAnswer(model: Combination): Int {
        // Slots are matched on answerUser equal to the option text. For example, with slots [null,
        // "b"], picking "a" fills slot 0 and returns 1, while picking "b" clears slot 1 and
        // returns 0.
        val selected = items.firstOrNull { it.answerUser == model.text }
        val index = items.firstOrNull { it.answerUser.isNullOrEmpty() }
        if (selected == null) {
            if (index == null)
                return -1
            index.answerUser = model.text
            model.isSelected = true
        } else {
            selected.answerUser = null
            model.isSelected = false
        }
        // Recomputed after every change so the highlight moves to the earliest gap; clearing slot
        // 0 of three filled slots sets it to 0.
        currentIndex = items.indexOfFirst { it.answerUser.isNullOrEmpty() }
        notifyDataSetChanged()
        return if (items.firstOrNull { it.answerUser.isNullOrEmpty() } == null)
            1
        else 0
    }

    //判断是否都正确
    fun isAllCorrect(): Boolean {
        submitted = true
        notifyDataSetChanged()
        // Each slot needs a non-empty answerUser equal to answerText; an empty list yields true.
        return items.all { it.answerUser?.isNotEmpty() == true && it.answerUser == it.answerText }
    }
}
