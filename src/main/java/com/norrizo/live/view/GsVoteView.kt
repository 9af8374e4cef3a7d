package com.norrizo.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.AdapterLiveVoteListBinding
import app.binding.ViewGsVoteBinding
import com.gensee.player.IPlayerVote
import com.gensee.vote.OnVoteListener
import com.gensee.vote.VotePlayerAnswer
import com.gensee.vote.VotePlayerGroup
import com.gensee.vote.VotePlayerQuestion
import com.norrizo.R
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.setMargins
import com.norrizo.comm.show2

class GsVoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), OnVoteListener {

    companion object {
        @JvmStatic
        var aleardystrId: String? = null
    }

    private val wrongAnswerText = "回答错误，继续努力"
    private val rightAnswerText = "太棒了"
    private val optionLabels = arrayOf("A.", "B.", "C.", "D.", "E.", "F.", "G.", "H.", "I.", "J.", "K.", "L.", "M.", "N.", "O.", "P.", "Q.", "R.", "S.", "T.", "U.", "V.", "W.", "X.", "Y.", "Z.")

    private var voteGroup: VotePlayerGroup? = null
    private var questionType: String? = "single"
    private var selectedItem: AdapterLiveVoteListBinding? = null
    private val binding: ViewGsVoteBinding
    var voteHandler: IPlayerVote? = null

    init {
        binding = ViewGsVoteBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        // Tapping outside the content hides the view.
        binding.clContent.setOnClickListener { setGone() }
        // An empty listener makes the content clickable, so taps inside it never reach the outer
        // hide listener.
        binding.llContent.setOnClickListener { }
    }

    override fun onVotePublish(group: VotePlayerGroup?) {
        // Checks the stored group, not the incoming one: once a card-type group is held, later
        // publishes are ignored.
        if (voteGroup?.getVoteType() == "publish_card" || voteGroup?.getVoteType() == "publish_cardresult") {
            return
        }
        voteGroup = group
        val question = group?.getM_questions()
        if (question != null && question.size >= 1) {
            // Only the first question is shown, and the UI work is deferred to the view's message
            // queue.
            post {
                showQuestion(question[0])
            }
        }
    }

    override fun onVotePublishResult(group: VotePlayerGroup?) {
        if (voteGroup?.getVoteType() == "publish_card" || voteGroup?.getVoteType() == "publish_cardresult") {
            return
        }

        // A result whose id equals the last one shown is skipped, so repeated deliveries render
        // once. A null id is also skipped while nothing has been recorded.
        if (group?.getM_strId() == aleardystrId) {
            return
        }

        aleardystrId = group?.getM_strId()
        // Cleared so that a later submit click sends nothing for a vote whose result is already
        // out.
        voteGroup = null
        val question = group?.getM_questions()
        if (question != null && question.size >= 1) {
            post {
                showResult(question[0])
            }
        }
    }

    override fun onVoteSubmitRet(result: Int) {}

    override fun onVotePostUrl(url: String?, time: Long) {}

    private fun showResult(question: VotePlayerQuestion) {
        hideAnswerViews()

        // 显示结果
        binding.tvAnswerContent.show2()
        binding.tvOk.text = "知道了"
        binding.tvOk.show2()
        binding.tvOk.isEnabled = true
        binding.tvOk.setOnClickListener { setGone() }

        binding.llItem.removeAllViews()

        var totalSubmitCount = 0
        for (answer in question.getM_answers()) {
            totalSubmitCount += answer.getTotal()
        }

        question.getM_answers().forEachIndexed { index, answer ->
            val llItem = binding.llItem
            AdapterLiveVoteListBinding.inflate(LayoutInflater.from(llItem.context), llItem, false).apply {
                llItem.addView(root)
                groupAnswer.show2()
                groupSelect.setGone()

                // Labels wrap after 26 options, so index 26 shows "A." again.
                tvAnswerPoint.text = optionLabels[index % optionLabels.size]

                // Integer percent, truncated: 1 of 3 gives 33. The rows may sum below 100, and a
                // zero total shows 0 instead of dividing by zero.
                val per = if (totalSubmitCount == 0) 0 else answer.getTotal() * 100 / totalSubmitCount
                tvAnswerPercent.text = "$per%"

                pbAnswer.setMax(totalSubmitCount)
                pbAnswer.progress = answer.getTotal()
                pbAnswer.progressDrawable = context.resources.getDrawable(
                    if (answer.isM_bCorrect) R.drawable.live_progress_vote_right else R.drawable.live_progress_vote_wrong
                )
            }
        }

        // 延迟隐藏显示
        scheduleLayout()
    }

    private fun showQuestion(question: VotePlayerQuestion) {
        hideAnswerViews()
        // The old item views are removed below, so the stale reference is dropped first.
        selectedItem = null

        // 显示问题
        questionType = question.getM_strType()
        binding.tvQuestionContent.show2()
        binding.tvQuestionContent.text = question.getM_strText()
        binding.tvOk.show2()
        binding.tvOk.text = "提交"
        binding.tvOk.isEnabled = false

        binding.llItem.removeAllViews()

        question.getM_answers().forEachIndexed { index, answer ->
            val llItem = binding.llItem
            AdapterLiveVoteListBinding.inflate(LayoutInflater.from(llItem.context), llItem, false).apply {
                llItem.addView(root)
                groupAnswer.setGone()
                groupSelect.show2()

                tvSelectPoint.text = optionLabels[index % optionLabels.size]
                tvSelectContent.text = answer.getM_strText()
                tvSelectContent.setBackgroundResource(R.drawable.bg_live_vote_gray)
                tvSelectContent.tag = answer

                root.setOnClickListener { onItemClick(this, question, it) }
            }
        }

        binding.tvOk.setOnClickListener { onSubmitClick() }

        // 延迟隐藏显示
        scheduleLayout()
    }

    private fun onItemClick(
        itemBinding: AdapterLiveVoteListBinding,
        question: VotePlayerQuestion,
        view: View
    ) {
        if (itemBinding.tvSelectContent.tag !is VotePlayerAnswer || view !is ViewGroup) {
            return
        }

        val answer = itemBinding.tvSelectContent.tag as VotePlayerAnswer
        // The choice is kept on the answer object itself; showAnswerState reads it back through
        // the tag.
        answer.setM_bChoose(!answer.isM_bChoose)

        if (answer.isM_bChoose) {
            // 选中
            itemBinding.tvSelectContent.setBackgroundResource(R.drawable.bg_live_vote_blue)
            itemBinding.tvSelectContent.setTextColor(context.getColorCompat(R.color.text_white))
            itemBinding.tvSelectPoint.setTextColor(context.getColorCompat(R.color.text_white))

            // Single choice: the previously chosen item is unchosen and repainted. Multi-choice
            // items are never tracked here.
            if (questionType == "single") {
                selectedItem?.let { lastSelected ->
                    if (lastSelected.tvSelectContent.tag is VotePlayerAnswer) {
                        val lastAnswer = lastSelected.tvSelectContent.tag as VotePlayerAnswer
                        lastAnswer.setM_bChoose(false)
                        lastSelected.tvSelectContent.setBackgroundResource(R.drawable.bg_live_vote_gray)
                        lastSelected.tvSelectContent.setTextColor(context.getColorCompat(R.color.txt_default))
                        lastSelected.tvSelectPoint.setTextColor(context.getColorCompat(R.color.txt_default))
                    }
                }

                selectedItem = itemBinding
            }
        } else {
            itemBinding.tvSelectContent.setBackgroundResource(R.drawable.bg_live_vote_gray)
            itemBinding.tvSelectContent.setTextColor(context.getColorCompat(R.color.txt_default))
            itemBinding.tvSelectPoint.setTextColor(context.getColorCompat(R.color.txt_default))

            if (questionType == "single") {
                // Tapping the chosen item again clears it, so no stale item is unchosen on the
                // next pick.
                selectedItem = null
            }
        }

        // The submit button is re-evaluated after every toggle.
        binding.tvOk.setEnabled(question.haveAnswer())
    }

    private fun onSubmitClick() {
        voteGroup?.let { group ->
            voteHandler?.voteSubmit(group)
        }
        // The graded state is shown even when no group or handler was available to submit to.
        showAnswerState()
    }

    private fun showAnswerState() {
        hideAnswerViews()
        binding.tvQuestionContent.show2()
        binding.tvQuestionState.show2()

        var rightAnswer = true
        // Inclusive upper bound; with no children 0..-1 is empty.
        val childCount = binding.llItem.childCount - 1
        for (i in 0..childCount) {
            val itemBinding = AdapterLiveVoteListBinding.bind(binding.llItem.getChildAt(i))
            // Rows without an answer tag are skipped, not counted.
            val itemAnswer = itemBinding.tvSelectContent.tag as? VotePlayerAnswer ?: continue
            itemBinding.tvSelectContent.isEnabled = false
            itemBinding.root.isEnabled = false

            if (itemAnswer.isM_bChoose) {
                if (itemAnswer.isM_bCorrect) {
                    itemBinding.tvSelectContent.setBackgroundResource(R.drawable.bg_live_vote_green)
                    itemBinding.tvSelectContent.setTextColor(context.getColorCompat(R.color.text_success))
                    itemBinding.tvSelectPoint.setTextColor(context.getColorCompat(R.color.text_success))
                } else {
                    itemBinding.tvSelectContent.setBackgroundResource(R.drawable.bg_live_vote_red)
                    itemBinding.tvSelectContent.setTextColor(context.getColorCompat(R.color.text_error))
                    itemBinding.tvSelectPoint.setTextColor(context.getColorCompat(R.color.text_error))
                    rightAnswer = false
                }
            } else {
                if (itemAnswer.isM_bCorrect) {
                    itemBinding.tvSelectContent.setBackgroundResource(R.drawable.bg_live_vote_green)
                    itemBinding.tvSelectContent.setTextColor(context.getColorCompat(R.color.text_success))
                    itemBinding.tvSelectPoint.setTextColor(context.getColorCompat(R.color.text_success))
                    // A correct option left unchosen also makes the whole answer wrong, so every
                    // correct option must be chosen and no other.
                    rightAnswer = false
                } else {
                    itemBinding.tvSelectContent.setBackgroundResource(R.drawable.bg_live_vote_gray)
                    itemBinding.tvSelectContent.setTextColor(context.getColorCompat(R.color.txt_default))
                    itemBinding.tvSelectPoint.setTextColor(context.getColorCompat(R.color.txt_default))
                }
            }
        }

        if (rightAnswer) {
            binding.tvQuestionState.setCompoundDrawablesWithIntrinsicBounds(
                context.resources.getDrawable(R.mipmap.live_icon_vote_laugh), null, null, null
            )
            binding.tvQuestionState.text = rightAnswerText
        } else {
            binding.tvQuestionState.setCompoundDrawablesWithIntrinsicBounds(
                context.resources.getDrawable(R.mipmap.live_icon_vote_cry), null, null, null
            )
            binding.tvQuestionState.text = wrongAnswerText
        }
    }


    private fun scheduleLayout() {
        // 使用 setVisibility 设置 INVISIBLE 以保留布局空间
        visibility = View.INVISIBLE
        // The delay lets a layout pass run first; otherwise both heights read below could still be
        // 0.
        postDelayed({
            centerContent()
        }, 200)
    }

    private fun centerContent() {
        val containerHeight = binding.bgView.height
        val contentHeight = binding.llContent.height
        // Example: container 600 and content 400 give 100. Content taller than the container gives
        // 0.
        val topM = containerHeight - contentHeight
        val padding = if (topM <= 0) {
            0
        } else {
            topM / 2
        }
        binding.llContent.setMargins(0, 0, padding, 0)

        // Shown only after the margin is applied, so the unadjusted position is never visible.
        show2()
    }

    fun hideAnswerViews() {
        binding.tvQuestionContent.setGone()
        binding.tvAnswerContent.setGone()
        binding.tvOk.setGone()
        binding.tvQuestionState.setGone()
    }

    /**
     * 切换背景视图的宽高比
     * @param isFull true=381:327, false=327:381
     */
    fun applyContentSize(isFull: Boolean) {
        // Starts from the current constraints, so only the ratio of bgView changes; "381:327" is
        // wider than tall.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clContent)
        if (isFull) {
            constraintSet.setDimensionRatio(R.id.bgView, "381:327")
        } else {
            constraintSet.setDimensionRatio(R.id.bgView, "327:381")
        }
        constraintSet.applyTo(binding.clContent)
    }
}
