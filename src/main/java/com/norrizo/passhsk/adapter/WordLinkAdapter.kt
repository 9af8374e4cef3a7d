/*
 * Binds each word entry of a two-column linking exercise to a row and styles the row by its state:
 * submitted (success or error), matched, selected or default. isLeftSide picks which side's match
 * strip and drawables are used. For left-column adapters with an even index, rows show an audio
 * player instead of the word. moveItem reorders the shared list and, after a short delay, stores
 * the destination in selectPosition and rebinds every row, so bindItem plays the connecting-line
 * animation once for that row. Row and audio taps both report the adapter position to
 * clickListener.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import app.binding.WordLinkItemBinding
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.WordDYTBean
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.playui.BaseAudioLayout
import com.norrizo.vocabulary.VocabularyActivity
import util.UserPrefs

/**
 * items is held by reference, not copied, so the reordering done by moveItem is visible to whoever
 * passed the list in.
 */
class WordLinkAdapter(
    private val context: Context,
    private val index: Int,
    private val items: ArrayList<WordDYTBean>,
    private val isLeftSide: Boolean = true
) : ViewBindingAdapter<WordLinkItemBinding>(WordLinkItemBinding::inflate) {


    // Larger user text scales shrink the item text by this many sp
    private val textSizeDiff by lazy {
        // Read once, on first use; a preference change made later is not seen by this adapter.
        // Only the two exact float values shrink text, and any other scale leaves the sizes
        // unchanged. For example, a scale of 1.18 gives a diff of 3, so text sizes become 14 or 16
        // sp.
        val scale = UserPrefs.getFloat2("local_text_size", 1.0f)
        when (scale) {
            1.353f -> 5.0f
            1.18f -> 3.0f
            else -> 0.0f
        }
    }

    /**
     * -1 means no row is pending. moveItem sets it, and bindItem clears it when it starts the line
     * animation, so the animation plays only once.
     */
    private var selectPosition = -1;

    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }

    var clickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener) { clickListener = listener }

    /**
     * Any exception is printed and swallowed, so a failure part-way leaves the row only partly
     * updated rather than crashing the list.
     */
    override fun bindItem(viewBinding: WordLinkItemBinding, position: Int) {
        try {
            val item = items[position]
            // Words longer than 10 characters get a smaller size. For example, a 12-character word
            // with a diff of 5 is shown at 12 sp, while a 4-character word is shown at 14 sp.
            if (item.value.length > 10) {
                viewBinding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f - textSizeDiff);
            } else {
                viewBinding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f - textSizeDiff);
            }
            viewBinding.textView.text = item.value
            // Pinyin is shown only below level 3. The level comes from a different preference
            // depending on the host activity.
            if (level < 3)
                viewBinding.pinyinView.setTextOrHide(item.pinyin)
            else viewBinding.pinyinView.setGone()
            // Rows are recycled, so all three views are reset to gone first, and each state below
            // re-shows only what it needs.
            viewBinding.matchLayoutLeft.setGone()
            viewBinding.matchLayoutRight.setGone()
            viewBinding.line.setGone()
            // The submitted state takes priority over matched and selected. The strip on the side
            // facing the other column is cleared of children and tinted green or red.
            if (item.isSubmit) {
                if (isLeftSide) {
                    viewBinding.matchLayoutRight.removeAllViews()
                    viewBinding.matchLayoutRight.show2()
                    if (item.isSuccess) {
                        viewBinding.matchLayoutRight.setBackgroundColor(context.getColorCompat(R.color.text_word_link_success_bg))
                        viewBinding.contentLayout.setBackgroundResource(R.drawable.word_link_success_left)
                        viewBinding.textView.setTextColorRes(R.color.text_word_link_success)
                        viewBinding.pinyinView.setTextColorRes(R.color.text_word_link_success)
                    } else {
                        viewBinding.matchLayoutRight.setBackgroundColor(context.getColorCompat(R.color.text_word_link_error_bg))
                        viewBinding.contentLayout.setBackgroundResource(R.drawable.word_link_error_left)
                        viewBinding.textView.setTextColorRes(R.color.text_word_link_error)
                        viewBinding.pinyinView.setTextColorRes(R.color.text_word_link_error)
                    }
                } else {
                    viewBinding.matchLayoutLeft.removeAllViews()
                    viewBinding.matchLayoutLeft.show2()
                    if (item.isSuccess) {
                        viewBinding.matchLayoutLeft.setBackgroundColor(context.getColorCompat(R.color.text_word_link_success_bg))
                        viewBinding.contentLayout.setBackgroundResource(R.drawable.word_link_success_right)
                        viewBinding.textView.setTextColorRes(R.color.text_word_link_success)
                        viewBinding.pinyinView.setTextColorRes(R.color.text_word_link_success)
                    } else {
                        viewBinding.matchLayoutLeft.setBackgroundColor(context.getColorCompat(R.color.text_word_link_error_bg))
                        viewBinding.contentLayout.setBackgroundResource(R.drawable.word_link_error_right)
                        viewBinding.textView.setTextColorRes(R.color.text_word_link_error)
                        viewBinding.pinyinView.setTextColorRes(R.color.text_word_link_error)
                    }
                }
            } else {
                if (item.isMatch) {
                    if (isLeftSide) {
                        viewBinding.matchLayoutRight.show2()
                        // Only the row that moveItem just moved gets the animation. Resetting
                        // selectPosition keeps later rebinds from replaying it.
                        if (position == selectPosition) {
                            selectPosition = -1;
                            viewBinding.line.setAnimation(
                                AnimationUtils.loadAnimation(
                                    context,
                                    R.anim.line_show
                                )
                            )
                        }
                        viewBinding.contentLayout.setBackgroundResource(R.drawable.word_link_match_left)
                        viewBinding.line.show2()
                    } else {
                        viewBinding.contentLayout.setBackgroundResource(R.drawable.word_link_match_right)
                        viewBinding.matchLayoutLeft.show2()
                    }
                    viewBinding.textView.setTextColorRes(R.color.text_word_link_select)
                    viewBinding.pinyinView.setTextColorRes(R.color.text_word_link_select)
                } else if (item.isSelected) {
                    viewBinding.textView.setTextColorRes(R.color.text_word_link_select)
                    viewBinding.pinyinView.setTextColorRes(R.color.text_word_link_select)
                    viewBinding.contentLayout.setBackgroundResource(R.drawable.word_link_select)
                } else {
                    viewBinding.textView.setTextColorRes(R.color.txt_default)
                    viewBinding.pinyinView.setTextColorRes(R.color.txt_default)
                    viewBinding.contentLayout.setBackgroundResource(R.drawable.word_link_default)
                }
            }

            // Audio mode applies only to the left column of an even-indexed exercise. The word and
            // its pinyin are hidden, and an audio tap reports the same position as a row tap.
            if (isLeftSide && index % 2 == 0) {
                viewBinding.audioView.show2()
                viewBinding.audioView.loadUrl(item.model?.audio)
                viewBinding.audioView.clickListener = object : BaseAudioLayout.ClickListener {
                    override fun onClick() {
                        clickListener?.onItemClick( position)
                    }
                }
                viewBinding.textView.setGone()
                viewBinding.pinyinView.setGone()
            }

            viewBinding.root.setOnClickListener {
                clickListener?.onItemClick( position)
                // The listener is notified before playback starts. Audio plays only if the audio
                // view is visible, and an empty path is passed when the item has no audio.
                if(viewBinding.audioView.visibility == View.VISIBLE)viewBinding.audioView.playPath(item.model?.audio ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both indices must be valid for the current list. For example, moving from 3 to 0 removes the
     * item at 3 and inserts it at 0, which shifts old rows 0–2 down to 1–3. notifyItemMoved
     * animates the move at once, and the full rebind after 300 ms then draws the moved row's line.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        val temp = items.get(fromPosition);
        items.removeAt(fromPosition)
        items.add(toPosition, temp)
        notifyItemMoved(fromPosition, toPosition);
        runAfterDelay(300) {
            selectPosition = toPosition;
            notifyDataSetChanged()
        }
    }
    /**
     * Initialized once, when the adapter is constructed. It defaults to 1 when the preference is
     * absent.
     */
    private  val level =  if(context is VocabularyActivity) UserPrefs.getInt2("local_current_test_level",1) else  UserPrefs.getInt2("local_current_level",1)
    override fun getItemCount(): Int {
        return items.size;
    }
}
