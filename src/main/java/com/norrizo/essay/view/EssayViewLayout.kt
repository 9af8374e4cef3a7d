/*
 * Renders one essay result inside a vertical LinearLayout. While grading is still pending it shows
 * a waiting panel; once grading is done it shows a score bar, the user's essay with highlighted
 * keywords, a revised version, the review text and an optional exercise card. showEssay is the
 * entry point, and it rewrites the content, review and revised fields of the EssayItem passed in,
 * so the caller's object keeps the cleaned and highlighted text afterwards. showEssay and
 * showWaitState both end in updateContinueButton. It combines hintBtn, the caller's continue flag
 * and whether an answer section is shown to decide which bottom buttons appear.
 */
package com.norrizo.essay.view

import util.DensityUtil
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.EssayViewBinding
import com.norrizo.ai.util.AiDialogUtil
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.EssayItem
import com.norrizo.comm.removeMarkup
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import dialog.DialogHelper2
import com.norrizo.essay.EssayListActivity
import util.UserPrefs

class EssayViewLayout : LinearLayout {
    // The binding is inflated through its static inflate method looked up by name
    private val binding = (EssayViewBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(context), this, false) as EssayViewBinding).also { addView(it.root) }
    /**
     * Read once when the view is built, so a later night-mode change only takes effect in a newly
     * created view.
     */
    private val darkMode = UserPrefs.isNightMode()
    /**
     * When true, the right-hand icon and both bottom buttons are never shown.
     */
    var hintBtn = false
    /**
     * No-op by default. showEssay fires it after a delay so the host can fetch the item again.
     */
    var reloadListener: () -> Unit = {}

    /**
     * The only constructor takes an AttributeSet, so the view can be inflated from layout XML but
     * cannot be built from a Context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initOrientation(context)
    }

    private fun initOrientation(context: Context) {
        orientation = VERTICAL
    }

    fun showEssay(t: EssayItem, showContinue: Boolean = false) {
        // Trimming first means a review or revision made only of whitespace counts as empty.
        val revisedEmpty = t.revised?.trim().isNullOrEmpty()
        val reviewEmpty = t.review?.trim().isNullOrEmpty()
        // Each call with a positive loading_time schedules its own callback; for example, a
        // loading_time of 5 fires reloadListener after 5000 ms.
        if (t.loading_time > 0 && t.status != 3) {
            this.runAfterDelay(t.loading_time * 1000L) { reloadListener.invoke() }
        }

        // Returns before any field of the item is changed, so in the waiting case the item's text
        // stays as it came in.
        if (reviewEmpty && revisedEmpty && t.status != 3) {
            showWaitState(t, showContinue)
            return
        }

        // Markup is stripped before highlighting so that the font tags added below are the only
        // markup left in the text.
        val cleanedContent = t.content?.removeMarkup().orEmpty()
        t.content = cleanedContent
        t.review = t.review.removeMarkup()
        t.revised = t.revised?.removeMarkup().orEmpty()
        // Empty pieces are dropped because replacing an empty string in Kotlin inserts the tag
        // between every character; for example, "ab".replace("", "X") gives "XaXbX".
        t.keywords?.split("、")?.filter { it.isNotEmpty() }?.forEach { keyword ->
            t.content = t.content?.replace(keyword, "<font color='#2E8BFF'>${keyword}</font>")
            t.revised = t.revised?.replace(keyword, "<font color='#2E8BFF'>${keyword}</font>")
        }

        binding.waitLayout.setGone()
        binding.waitHelpMessageView.setGone()
        binding.contentLayout.show2()

        // A null total counts as 0, which skips the whole score block and avoids dividing by zero.
        val totalScore = t.total_score ?: 0
        if (totalScore > 0) {
            binding.aiUserScoreView.text = t.score.toString()
            binding.aiTotalScoreView.text = context.getString(R.string.score_total_format).format(totalScore)
            binding.aiTotalScoreNumView.text = totalScore.toString()

            // Integer percentage: 45 out of 60 gives 75, while 30 out of 60 gives 50, which is
            // below 60 and switches the bar, thumb and score text to error styling.
            val progress = 100 * t.score / totalScore
            binding.aiSeekBar.max = 100
            binding.aiSeekBar.progress = progress
            if (progress < 60) {
                binding.aiSeekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_error)
                binding.aiSeekBar.thumb = ContextCompat.getDrawable(context, R.drawable.bg_progress_error)
                binding.aiUserScoreView.setTextColor(Color.parseColor("#F76B7B"))
            }
        }

        // In light mode the border color goes into a two-layer drawable: a fill inset by 2 dp
        // inside a rounded border. Dark mode uses a plain rounded fill instead.
        val borderColor = Color.parseColor(if (darkMode) "#60E8E9EC" else "#E8E9EC")
        if (darkMode) {
            binding.aiUserEssayView.background = DrawableHelper.roundedSolidInt("#1E262F", DensityUtil.dpToPx(context, 13))
        } else {
            binding.aiUserEssayView.background = DrawableHelper.layerTwoColors(
                borderColor,
                borderColor,
                Color.parseColor("#F7F8F8"),
                radius = DensityUtil.dpToPx(context, 13).toFloat(),
                insetSize = DensityUtil.dpToPx(context, 2)
            )
        }

        if (!t.title.isNullOrEmpty()) {
            binding.aiUserEssayTitleView.setHtmlText(t.title)
            binding.aiUserEssayTitleView.show2()
        }
        binding.aiUserEssayContentView.setHtmlText(t.content)
        binding.aiUserEssayContentView.show2()

        // A full score hides the whole answer section. For example, a score of 80 out of 100 with
        // an empty revision and status 1 shows the empty placeholder and yields false, which later
        // hides the AI button.
        val showAnswer = if (t.total_score != t.score) {
            if (revisedEmpty) {
                if (t.status == 1) {
                    binding.aiAnswerEssayEmptyImageView.show2()
                    binding.aiAnswerEssayEmptyMessageView.show2()
                    binding.aiAnswerEssayTitleView.setGone()
                    false
                } else {
                    binding.aiAnswerEssayEmptyImageView.setGone()
                    binding.aiAnswerEssayEmptyMessageView.setGone()
                    binding.aiAnswerEssayTitleView.setGone()
                    binding.aiAnswerEssayView.setGone()
                    true
                }
            } else {
                binding.aiAnswerEssayEmptyImageView.setGone()
                binding.aiAnswerEssayEmptyMessageView.setGone()
                binding.aiAnswerEssayTitleView.show2()
                binding.aiAnswerEssayView.setHtmlText(t.revised?.trim())
                binding.aiAnswerEssayView.show2()
                true
            }
        } else {
            binding.aiAnswerEssayEmptyImageView.setGone()
            binding.aiAnswerEssayEmptyMessageView.setGone()
            binding.aiAnswerEssayTitleView.setGone()
            binding.aiAnswerEssayView.setGone()
            true
        }

        binding.aiCommentsLayout.setAnalyzeText(t.review)

        // The click passes exr_src and exr_id as strings in a Bundle to EssayListActivity.
        if (!hintBtn) {
            binding.aiIconRight.show2()
            binding.aiIconRight.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("exr_src", t.exr_src.toString())
                bundle.putString("exr_id", t.exrId.toString())
                context.startActivityWithBundle(EssayListActivity::class.java, bundle)
            }
        }

        if (t.exercise != null) {
            binding.exerciseView.background = DrawableHelper.roundedSolidInt(
                if (darkMode) "#1A3FA2FB" else "#E4F0F9",
                DensityUtil.dpToPx(context, 13)
            )
            binding.exerciseView.show2()
            binding.exerciseView.setOnClickListener {
                // The item's exercise is read again at click time, so the non-null assertion
                // depends on the field not being cleared after the check above.
                DialogHelper2.showExerciseDialog(context, t.exercise!!)
            }
        }

        updateContinueButton(showContinue, t, showAnswer)
    }

    /**
     * The back icon finishes the host only when the context is an Activity; with any other context
     * the click does nothing.
     */
    fun showTopBar() {
        binding.aiTopBarView.show2()
        binding.aiIconBack.setOnClickListener {
            (context as? Activity)?.finish()
        }
    }

    /**
     * showAnswer is always false here, so the AI chat button stays hidden while the item is
     * waiting.
     */
    private fun showWaitState(essay: EssayItem, allowContinuePractice: Boolean) {
        binding.waitLayout.show2()
        binding.noticeLayout.background = DrawableHelper.roundedSolidInt(
            if (darkMode) "#60E4F0F9" else "#E4F0F9",
            DensityUtil.dpToPx(context, 13)
        )
        binding.waitMessageView.text = context.getString(R.string.wait_msg_format)
        binding.waitHelpMessageView.show2()
        updateContinueButton(allowContinuePractice, essay, showAnswer = false)
    }

    private fun updateContinueButton(
        allowContinuePractice: Boolean,
        essay: EssayItem,
        showAnswer: Boolean
    ) {
        // Both buttons are hidden unless the caller allows continuing and hintBtn is false.
        // Continue simply finishes the hosting Activity.
        if (allowContinuePractice && !hintBtn) {
            binding.continueView.background =
                DrawableHelper.roundedSolidInt("#3FA2FB", DensityUtil.dpToPx(context, 13))
            binding.continueView.show2()
            binding.continueView.setOnClickListener {
                (context as? Activity)?.finish()
            }
            if (showAnswer) {
                binding.essayAiView.show2()
                binding.essayAiView.setOnClickListener {
                    // Opens a QA chat of type "essay" for this essay, keyed by its id as a string.
                    AiDialogUtil.createQaChatDialog(
                        context = context,
                        type = "essay",
                        targetId = essay.id.toString(),
                    )
                }
            } else {
                binding.essayAiView.setGone()
            }
        } else {
            binding.continueView.setGone()
            binding.essayAiView.setGone()
        }
    }
}
