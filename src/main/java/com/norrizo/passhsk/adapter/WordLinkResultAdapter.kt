/*
 * Binds vocabulary entries to rows of a result list. The exercise index decides whether the left
 * side shows an audio player (even index) or the word and its pinyin. trans decides whether the
 * right column shows the word itself or up to two semicolon-separated meanings beside it. Text is
 * sized with the same length-and-scale rule as the linking rows, and taps report both the position
 * and the tapped view.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import app.binding.WordLinkResultBinding
import binding.ViewBindingAdapter
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.playui.BaseAudioLayout
import com.norrizo.vocabulary.VocabularyActivity
import util.UserPrefs

/**
 * trans and index are fixed for the adapter's lifetime, so every row uses the same layout mode.
 */
class WordLinkResultAdapter(
    private var context: Context,
    private val trans: Boolean,
    private val index: Int,
    private val items: List<VocabularyGrammar>
) :
    ViewBindingAdapter<WordLinkResultBinding>(WordLinkResultBinding::inflate) {

    interface OnResultItemClickListener {
        fun onItemClick(index: Int, view: View)
    }

    var clickListener: OnResultItemClickListener? = null
    fun setItemClickListener(listener: OnResultItemClickListener) { clickListener = listener }

    // Larger user text scales shrink the item text by this many sp
    private val textSizeDiff by lazy {
        val scale = UserPrefs.getFloat2("local_text_size", 1.0f)
        when (scale) {
            1.353f -> 5.0f
            1.18f -> 3.0f
            else -> 0.0f
        }
    }
    /**
     * Read once, when the adapter is constructed. It uses the test-level preference when the
     * context is VocabularyActivity and the normal level otherwise, defaulting to 1.
     */
    private  val level =  if(context is VocabularyActivity) UserPrefs.getInt2("local_current_test_level",1) else  UserPrefs.getInt2("local_current_level",1)


    override fun bindItem(viewBinding: WordLinkResultBinding, position: Int) {
        try {
            val item = items.get(position)
            // Both branches set visibility explicitly because recycled rows may carry the other
            // mode's state.
            if (index % 2 == 0) {
                viewBinding.audioView.show2()
                viewBinding.audioView.loadUrl(item.audio)
                viewBinding.audioView.clickListener = object : BaseAudioLayout.ClickListener {
                    override fun onClick() {
                        clickListener?.onItemClick( position, viewBinding.root)
                    }
                }
                viewBinding.itemTextView.setGone()
                viewBinding.itemPinyinView.setGone()
            } else {
                viewBinding.audioView.setGone()
                viewBinding.itemTextView.show2()
                viewBinding.itemPinyinView.show2()
            }

            // Without trans, the word and pinyin are hidden even for odd indices, and the word
            // moves into the right column.
            if (!trans) {
                viewBinding.itemTextView.setGone()
                viewBinding.itemPinyinView.setGone()
                viewBinding.itemRightTextView.text = item.text
                if ((item.text?.length ?: 0) > 10) {
                    viewBinding.itemRightTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        17f - textSizeDiff
                    );
                } else {
                    viewBinding.itemRightTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        19f - textSizeDiff
                    );
                }
            } else {
                // The meanings string is built from at most the first two semicolon-separated
                // pieces. For example, "eat;meal;food" becomes "eat;meal", a string with no
                // semicolon is kept whole, and a null trans gives an empty string.
                var transStr = "";
                // Show at most the first two meanings
                val textData = item.trans?.text?.split(";")
                textData?.forEachIndexed { index, s ->
                    var str = s
                    if (index < 2) {
                        if (index > 0) str = ";" + str

                        transStr += str;
                    }
                }
                // The right column is sized by the joined meanings, while the word on the left is
                // sized separately by its own length.
                if (transStr.length > 10) {
                    viewBinding.itemRightTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        17f - textSizeDiff
                    );
                } else {
                    viewBinding.itemRightTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        19f - textSizeDiff
                    );
                }

                if ((item.text?.length ?: 0) > 10) {
                    viewBinding.itemTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        17f - textSizeDiff
                    );
                } else {
                    viewBinding.itemTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        19f - textSizeDiff
                    );
                }

                viewBinding.itemTextView.text = item.text
                viewBinding.itemRightTextView.text = transStr
                 // Pinyin text is set only for levels 1 and 2.
                 if (level < 3) viewBinding.itemPinyinView.text = item.pinyin ?: ""
            }

            viewBinding.root.setOnClickListener {
                // it is the tapped root view, passed along so the listener can use it.
                clickListener?.onItemClick( position, it)
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
