/*
 * Builds an exam report that reveals one card per item, in order. setData first chooses a header
 * state: if any item has status 1, the loading views show, otherwise the top image shows. It then
 * starts a main-thread coroutine that adds the cards one at a time with an 800 ms pause after
 * each, animates each card's progress bar and fills in its correction tip or finished mark. After
 * the last card it may refresh the buy tips panel and then slides in the continue button. The
 * running reveal is kept in revealJob, so a new setData call or detaching the view stops an
 * unfinished reveal.
 */
package com.norrizo.essay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.EssayExamReportBinding
import app.binding.EssayExamReportItemBinding
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.User
import com.norrizo.comm.setGone
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import dialog.UserHolder
import dialog.ViewAnimations
import util.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.UserPrefs

class EssayExamReportLayout(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent false and added in init, so the report root becomes the only
     * direct child of this layout.
     */
    private val binding = EssayExamReportBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Read once when the view is built, so this instance keeps the colours chosen at that moment.
     */
    private val darkMode = UserPrefs.isNightMode()

    private var revealJob: Job? = null

    init {
        addView(binding.root)
        setVerticalOrientation(context)
    }

    /**
     * Lazy, so the same rounded drawable instance is created on first use and then set as the
     * background of every card.
     */
    private val bg by lazy {
        val n = if (darkMode) "#1E262F" else "#F7F8F8"
        DrawableHelper.roundedSolidInt(n, DensityUtil.dpToPx(context, 13))
    }

    private fun setVerticalOrientation(context: Context) {
        orientation = VERTICAL
    }

    fun setData(list: ArrayList<EssayExamItem>, continueAction: () -> Unit) {
        // A single item with status 1 puts both the header and every card's tip into loading mode.
        val hasLoading = list.any {
            it.status == 1
        }

        if (hasLoading) {
            binding.topLoadingView.show2()
            binding.essayLoadingMessageView.show2()
        } else {
            binding.topImageView.show2()
            binding.topLoadingView.setGone()
            binding.essayLoadingMessageView.setGone()
        }

        // Cancelled before the container is cleared, so an older reveal cannot keep adding its
        // cards into the new list.
        revealJob?.cancel()
        binding.examSectionLayout.removeAllViews()

        // GlobalScope is not tied to this view, so the job is cancelled in onDetachedFromWindow;
        // the Main dispatcher is needed because every step touches views.
        revealJob = GlobalScope.launch(Dispatchers.Main) {
            var hasWrite = false

            val barColor = if (darkMode) "#263FA2FB" else "#E7F3FF"

            list.forEach { item ->
                val itemBinding = EssayExamReportItemBinding.inflate(
                    LayoutInflater.from(binding.examSectionLayout.context),
                    binding.examSectionLayout,
                    false
                )
                binding.examSectionLayout.addView(itemBinding.root)

                itemBinding.root.background = bg

                itemBinding.progressView.background = DrawableHelper.roundedSolidInt(
                    barColor,
                    DensityUtil.dpToPx(context, 13)
                )

                // A category other than 1, 2 or 3 leaves the card's icon and label as inflated.
                when (item.category) {
                    1 -> {
                        itemBinding.itemIconView.setImageResource(R.mipmap.essay_exam_listen)
                        itemBinding.itemTextView.text =
                            context.getString(R.string.listen)

                    }

                    2 -> {
                        itemBinding.itemIconView.setImageResource(R.mipmap.essay_exam_read)
                        itemBinding.itemTextView.text =
                            context.getString(R.string.read)
                    }

                    3 -> {
                        // Only a category 3 item makes the buy tips check run after the loop.
                        hasWrite = true
                        itemBinding.itemIconView.setImageResource(R.mipmap.essay_exam_write)
                        itemBinding.itemTextView.text =
                            context.getString(R.string.write)
                    }
                }

                // Posted so it runs after the card is laid out, when root.measuredWidth has a
                // value for the animation to use.
                itemBinding.root.post {
                    updateProgress(item, itemBinding)
                }

                // Paces the reveal to match the 800 ms bar animation. Three items take about 2.4
                // s, plus 200 ms for the user fetch if there is a write item, plus another 200 ms,
                // before the continue button slides in.
                kotlinx.coroutines.delay(800)

                // Items with pending corrections show a tip: a spinner while loading, or the count
                // put into the format string.
                if (item.uncorrected > 0) {
                    itemBinding.itemEssayTipsView.show2()
                    if (hasLoading) {
                        itemBinding.itemEssayTipsIconView.setGone()
                        itemBinding.timeLoadingView.show2()
                        itemBinding.itemEssayTipsMessageView.text =
                            context.getString(R.string.correct_loading)
                    } else {
                        itemBinding.itemEssayTipsIconView.show2()
                        itemBinding.timeLoadingView.setGone()
                        itemBinding.itemEssayTipsMessageView.text =
                            context.getString(R.string.uncorrected_format).format(item.uncorrected)
                    }
                } else {
                    itemBinding.itemFinishedView.show2()
                }
            }

            if (hasWrite) {
                kotlinx.coroutines.delay(200)
                UserHolder.fetchUser {
                    updateBuyTips(it)
                }
            }

            kotlinx.coroutines.delay(200)

            binding.continueView.background = DrawableHelper.roundedSolidInt(
                "#3FA2FB",
                DensityUtil.dpToPx(context, 13)
            )

            ViewAnimations.slideUpIn(binding.continueView)

            // The click runs the caller's action first, then hides this whole report.
            binding.continueView.setOnClickListener {
                continueAction()
                setGone()
            }

            if (hasLoading) {
                // Int.MAX_VALUE is clamped by the scroll view, so this scrolls to the bottom of
                // the content.
                binding.essayExamReportScrollView.smoothScrollTo(0, Int.MAX_VALUE)
            }
        }
    }

    /**
     * Pending items fill 60% of the card width, e.g. 500 px becomes 300 px. Finished items fill
     * the full width, so the two states look different.
     */
    private fun updateProgress(item: EssayExamItem, itemBinding: EssayExamReportItemBinding) {
        if (item.uncorrected > 0) {
            ViewAnimations.animateWidth(
                itemBinding.progressView,
                (itemBinding.root.measuredWidth * 0.6).toInt(),
                800
            )
        } else {
            ViewAnimations.animateWidth(
                itemBinding.progressView,
                itemBinding.root.measuredWidth,
                800
            )
        }
    }

    override fun onDetachedFromWindow() {
        revealJob?.cancel()
        super.onDetachedFromWindow()
    }

    private fun updateBuyTips(user: User) {
        // A null max_num counts as 0, so the buy tips show when the value is missing, zero or
        // negative.
        binding.buyTipsLayout.setVisibleIf((user.max_num ?: 0) <= 0)
    }

    data class EssayExamItem(
        val category: Int,
        val status: Int,
        val uncorrected: Int
    ) {
        override fun toString(): String =
            "Item(category=$category, status=$status, uncorrected=$uncorrected)"
    }
}
