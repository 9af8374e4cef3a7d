/*
 * Shows a fill-in-the-blank exercise: one given word, with optional pinyin, must be placed into
 * one of several blank slots in a sentence, and the chosen slot is saved and graded. initTemplate
 * splits the subject into token views, hands them to a FlowLayout once it has been measured, and,
 * when answering, wires slot taps and a submit button. In analysis mode it shows the saved result,
 * timing statistics and review text instead. A tap sets answerIndex and itemView, which
 * resetFlowLayout and answerResult then read to redraw the chosen slot, while submit blocks repeat
 * submits outside exam mode.
 */
package com.norrizo.core.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.norrizo.CoreBaseActivity
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.setGone
import com.norrizo.comm.setHighlightHtml
import com.norrizo.comm.inflate
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.postEvent
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.core.view.FlowLayout
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.utils.AnimUtil
import com.norrizo.view.AnalysisReView
import java.util.regex.Pattern

class XKTCFragment : BaseTopicFragment() {

    /**
     * Every token view in reading order, blanks and plain words alike; the FlowLayout receives
     * this list in the posted block, so every entry has to be added before that block runs.
     */
    val items = ArrayList<View>()

    /**
     * The blank view the user last tapped; answerResult colors it on submit, and it stays null in
     * analysis mode, where taps are not wired.
     */
    var itemView: View? = null

    /**
     * Zero-based position of the chosen slot, counted among blanks only, or -1 when none is
     * chosen; the saved answer is this plus one, so a stored ans of "3" restores index 2.
     */
    var answerIndex = -1

    /**
     * Set by the first submit so later submit presses return at once and taps on slots are
     * ignored; exam mode clears it on each tap, so the choice stays changeable there.
     */
    private var submit = false

    /**
     * Supplies a fresh instance of this fragment type, which the submit handler passes to
     * showAnalysisContent.
     */
    override fun getNewFragment(): BaseTopicFragment {
        return XKTCFragment()
    }

    override fun initTemplate(model: Exercise) {
        // Returns without building anything when the fragment has no context.
        val context = context ?: return
        val inflater = LayoutInflater.from(context)
        val template = inflater.inflate(R.layout.subject_template_xktc, null)
        view.findViewById<LinearLayout>(R.id.contentLayout).addView(template)

        if (model.userAnswer != null) {
            answerIndex = model.userAnswer!!.ans.toInt() - 1
        }
        // Highlight tags are stripped from the option so a filled slot shows plain text;
        // model.items holds the word and, optionally, its pinyin after "^", e.g. "word^pinyin".
        model.items = model.items.replace("[g]", "")
        model.items = model.items.replace("[/g]", "")

        val itemsStr = model.items.split("^")
        if (itemsStr.isNotEmpty()) {
            val value: TextView = template.findViewById(R.id.value)
            value.text = itemsStr[0]
            if (itemsStr.size > 1) {
                val valuePinyin: TextView = template.findViewById(R.id.valuePinyin)
                valuePinyin.text = itemsStr[1]
            }
        }

        // A subject without "^" is a bare sentence tokenized by the regex below; with "^", the
        // part before it is space-separated words and the part after is space-separated pinyin,
        // paired with them by position.
        model.subject = model.subject!!.trim()
        val subjectStr = model.subject!!.split("^")
        // index1 counts blanks seen so far; the blank at zero-based index1 is the stored answer
        // when answerIndex equals it, and the correct slot when index1 + 1 equals model.answer.
        var index1 = 0
        var firstBlank: View? = null
        if (subjectStr.size == 1) {
            // Each match is one token: a tagged span, one CJK ideograph, a run of Latin letters, a
            // run of digits, or a run of one repeated character, so a blank such as "____" stays a
            // single token and each marker character becomes its own token.
            val pattern = Pattern.compile(
                "\\[g\\].*?\\[/g\\]|[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*",
                Pattern.DOTALL
            )
            // [g] and [/g] become single marker characters that switch highlighting on and off
            val subject =
                subjectStr[0].replace("[g]", "¢").replace("[/g]", "§")
            val matcher = pattern.matcher(subject)
            var index = 0
            var highlighted = false
            while (matcher.find()) {
                val content = matcher.group()
                val layout: FlowLayout = template.findViewById(R.id.subjectLayout)
                // A view is inflated and added to items for every token, including marker tokens,
                // which get no text or color set here.
                val item = inflate(context, R.layout.tkt_word, layout)

                // Blanks are recognized by a leading "__"; each gets the tkt_box_tag, which is how
                // the tap handler and resetFlowLayout tell blanks from words.
                if (content.startsWith("__")) {
                    // Replays a saved answer: the word goes into the chosen slot, green when the
                    // stored result res is 1 and red otherwise.
                    if (answerIndex == index1) {
                        item.findViewById<TextView>(R.id.tktWordCardTextView).setTextOrHide(itemsStr[0])
                        if (model.userAnswer != null && model.userAnswer!!.res == 1) {
                            item.findViewById<TextView>(R.id.tktWordCardTextView)
                                .setTextColorRes(R.color.text_success)
                            item.findViewById<RelativeLayout>(R.id.tktWordCardView)?.setBackgroundResource(
                                R.drawable.bg_box_success
                            )
                        } else {
                            item.findViewById<TextView>(R.id.tktWordCardTextView)
                                .setTextColorRes(R.color.text_error)
                            item.findViewById<RelativeLayout>(R.id.tktWordCardView)?.setBackgroundResource(
                                R.drawable.bg_box_error
                            )
                        }
                    }
                    // In analysis mode the correct slot is also filled in green; when a wrong
                    // stored answer chose this same slot, this later step overrides the red
                    // styling set just above.
                    if (isAnalysis && (index1 + 1).toString() == model.answer) {
                        item.findViewById<TextView>(R.id.tktWordCardTextView)
                            .setTextOrHide(itemsStr[0])
                        item.findViewById<TextView>(R.id.tktWordCardTextView)
                            .setTextColorRes(R.color.text_success)
                        item.findViewById<RelativeLayout>(R.id.tktWordCardView)?.setBackgroundResource(
                            R.drawable.bg_box_success
                        )
                    }
                    if (firstBlank == null) {
                        firstBlank = item
                    }
                    item.findViewById<RelativeLayout>(R.id.tktWordCardView).show2()
                    // index and index1 advance together, so the tag is the zero-based blank
                    // position, e.g. the third blank gets tag 2.
                    item.setTag(R.id.tkt_box_tag, index++)
                    index1++
                } else if (content == "¢") {
                    highlighted = true
                } else if (content == "§") {
                    highlighted = false
                } else {
                    // The highlight color is used only in analysis mode, so tagged text looks like
                    // any other word while answering.
                    if (highlighted && isAnalysis) {
                        item.findViewById<TextView>(R.id.tktWordTextView)
                            .setTextColorRes(R.color.high_light)
                    } else {
                        item.findViewById<TextView>(R.id.tktWordTextView)
                            .setTextColorRes(R.color.text_3)
                    }
                    item.findViewById<TextView>(R.id.tktWordTextView).show2()
                    item.findViewById<TextView>(R.id.tktWordTextView)
                        .setHighlightHtml(content, isAnalysis)
                    item.findViewById<TextView>(R.id.tktWordTextView).requestLayout()
                }
                items.add(item)
            }
        } else {
            val pinyinStr = subjectStr[1].trim().split(" ")
            for ((index, value) in subjectStr[0].trim().split(" ").withIndex()) {
                val layout: FlowLayout = template.findViewById(R.id.subjectLayout)
                val item = inflate(context, R.layout.tkt_word, layout)

                if (value.startsWith("__")) {
                    if (firstBlank == null) {
                        firstBlank = item
                    }
                    if (answerIndex == index1) {
                        // This branch reads modelStr[1], so here items must contain a pinyin part
                        // after "^".
                        val modelStr = model.items.split("^")
                        item.findViewById<TextView>(R.id.tktWordCardTextView).setTextOrHide(modelStr[0])
                        item.findViewById<TextView>(R.id.tktWordCardPinyinView)
                            .setTextOrHide(modelStr[1])
                        if (model.userAnswer != null && model.userAnswer!!.res == 1) {
                            item.findViewById<TextView>(R.id.tktWordCardTextView)
                                .setTextColorRes(R.color.text_success)
                            item.findViewById<TextView>(R.id.tktWordCardPinyinView)
                                .setTextColorRes(R.color.text_success)
                            item.findViewById<RelativeLayout>(R.id.tktWordCardView)?.setBackgroundResource(
                                R.drawable.bg_box_success
                            )
                        } else {
                            item.findViewById<TextView>(R.id.tktWordCardTextView)
                                .setTextColorRes(R.color.text_error)
                            item.findViewById<TextView>(R.id.tktWordCardPinyinView)
                                .setTextColorRes(R.color.text_error)
                            item.findViewById<RelativeLayout>(R.id.tktWordCardView)?.setBackgroundResource(
                                R.drawable.bg_box_error
                            )
                        }
                    }
                    if (isAnalysis && (index1 + 1).toString() == model.answer) {
                        val modelStr = model.items.split("^")
                        item.findViewById<TextView>(R.id.tktWordCardTextView)
                            .setTextOrHide(modelStr[0])
                        item.findViewById<TextView>(R.id.tktWordCardPinyinView)
                            .setTextOrHide(modelStr[1])
                        item.findViewById<TextView>(R.id.tktWordCardTextView)
                            .setTextColorRes(R.color.text_success)
                        item.findViewById<TextView>(R.id.tktWordCardPinyinView)
                            .setTextColorRes(R.color.text_success)
                        item.findViewById<RelativeLayout>(R.id.tktWordCardView)?.setBackgroundResource(
                            R.drawable.bg_box_success
                        )
                    }
                    item.findViewById<RelativeLayout>(R.id.tktWordCardView).show2()
                    // Post-increment tags the blank with its zero-based position before the count
                    // moves on, matching the tags of the regex branch.
                    item.setTag(R.id.tkt_box_tag, index1++)
                } else {
                    item.findViewById<TextView>(R.id.tktWordTextView).show2()
                    item.findViewById<TextView>(R.id.tktWordPinyinView).show2()
                    item.findViewById<TextView>(R.id.tktWordTextView).setHighlightHtml(value, isAnalysis)
                    item.findViewById<TextView>(R.id.tktWordTextView).requestLayout()
                    // pinyinStr is indexed by position among all tokens, blanks included, so the
                    // pinyin line needs an entry at every position where a word appears.
                    item.findViewById<TextView>(R.id.tktWordPinyinView)
                        .setHighlightHtml(pinyinStr[index], isAnalysis)
                    item.findViewById<TextView>(R.id.tktWordPinyinView).requestLayout()
                }
                items.add(item)
            }
        }
        // Posting defers the layout until the FlowLayout has been measured, since setViews wraps
        // tokens against its real width.
        template.findViewById<FlowLayout>(R.id.subjectLayout).post {
            template.findViewById<FlowLayout>(R.id.subjectLayout).mPadding = 15
            template.findViewById<FlowLayout>(R.id.subjectLayout).setViews(
                items,
                template.findViewById<FlowLayout>(R.id.subjectLayout).width
            )
        }
        if (!isAnalysis) {
            template.findViewById<FlowLayout>(R.id.subjectLayout).onItemClickListener =
                object :
                    FlowLayout.OnItemClickListener {

                    override fun onItemClick(item: FlowLayout.Item) {
                        // In exam mode the lock is lifted on each tap, so the slot can be changed
                        // after submit.
                        if (isExam) {
                            submit = false
                        }
                        // Plain word views carry no tag and are ignored, as is every tap once a
                        // practice answer is submitted.
                        if (submit || item.view.getTag(R.id.tkt_box_tag) == null) return

                        itemView = item.view
                        answerIndex = item.view.getTag(R.id.tkt_box_tag) as Int
                        resetFlowLayout(
                            template.findViewById(R.id.subjectLayout),
                            model.items,
                            item.view.getTag(R.id.tkt_box_tag)
                        )
                        // The submit button slides in after a slot is chosen.
                        AnimUtil.moveBottomIn(template.findViewById(R.id.submit))

                        // The pick is saved with its result on every tap, so it persists even if
                        // submit is never pressed; ok is a substring test, e.g. answerIndex 1
                        // checks whether model.answer contains "2".
                        val ok = model.answer.contains((answerIndex + 1).toString())
                        saveUserAnswerWithCallback(model, (answerIndex + 1).toString(), if (ok) 1 else 0)
                    }
                }
            template.findViewById<TextView>(R.id.submit).setOnClickListener(object :
                View.OnClickListener {

                override fun onClick(v: View) {
                    // Marks the answer as submitted before anything else so a second press cannot
                    // run this handler again.
                    if (submit) return
                    submit = true
                    val ok = model.answer.contains((answerIndex + 1).toString())
                    AnimUtil.moveBottomOut(template.findViewById(R.id.submit))
                    // Exam mode moves on without showing right or wrong; practice shows feedback,
                    // then opens the analysis for a wrong answer or when mustShowAnalyze is set,
                    // and otherwise moves on.
                    if (isExam) {
                        postEvent(NextEvent())
                    } else {
                        rightWrong(ok)
                        answerResult(ok)
                        if (ok) {
                            if (mustShowAnalyze) {
                                showAnalysisContent(getNewFragment())
                            } else {
                                postEvent(NextEvent())
                            }
                        } else {
                            showAnalysisContent(getNewFragment())
                        }
                    }

                    // The same answer and result are saved once more on submit, then the item-end
                    // event is posted and the activity is told which page was submitted.
                    saveUserAnswerWithCallback(model, (answerIndex + 1).toString(), if (ok) 1 else 0)

                    postEvent(TestItemEndEvent())
                    (activity as? CoreBaseActivity?)?.showLastSubmit(pageIndex)
                }
            })
        } else {
            template.findViewById<LinearLayout>(R.id.analysisLayout)?.show2()
            // The result line starts as the error text and switches to success only when a stored
            // answer exists and model.answer contains it, so no stored answer reads as wrong.
            val ans = model.userAnswer?.ans ?: ""
            template.findViewById<TextView>(R.id.analysisResult)
                .setTextOrHide(getString(R.string.analysis_ans_error))
            if (ans.isNotEmpty() && model.answer.contains(ans)) {
                template.findViewById<TextView>(R.id.analysisResult)
                    .setTextOrHide(getString(R.string.analysis_ans_success))
            }
            // With counter data, times falls back to 100 when null and accuracy gets a percent
            // sign appended; without it, only the answer duration is shown.
            val info = model.counter
            if (info != null) {
                template.findViewById<TextView>(R.id.analysisInfo).setTextOrHide(
                    String.format(
                        getString(R.string.analysis_answer_info),
                        timeFormatHsm(context, model.answerDur),
                        (info.times ?: 100).toString(),
                        info.accuracy.toString() + "%"
                    )
                )
            } else {
                template.findViewById<TextView>(R.id.analysisInfo).text = String.format(
                    getString(R.string.analysis_answer_info_lite),
                    timeFormatHsm(context, model.answerDur)
                )
            }
            // Both statistics lines are shown or hidden together by isShowAnalysisTime.
            if (isShowAnalysisTime) {
                template.findViewById<TextView>(R.id.analysisResult)?.show2()
                template.findViewById<TextView>(R.id.analysisInfo)?.show2()
            } else {
                template.findViewById<TextView>(R.id.analysisResult)?.setGone()
                template.findViewById<TextView>(R.id.analysisInfo)?.setGone()
            }
            val reviews = model.reviews
            // Review text appears only when it is non-empty and explanations are enabled; newlines
            // become <br> so line breaks survive as markup in the view.
            if (!reviews.isNullOrEmpty() && isShowAnalysisExplanation) {
                template.findViewById<TextView>(R.id.analysisMsg)?.show2()
                template.findViewById<AnalysisReView>(R.id.analysisReView).show2()
                template.findViewById<AnalysisReView>(R.id.analysisReView)
                    .text = model.reviews?.replace("\n", "<br>")
            }
        }
    }

    /**
     * Colors the tapped slot green or red after an animation; nothing happens when detached or
     * when no slot was tapped.
     */
    private fun answerResult(ok: Boolean) {
        if (context == null) return
        itemView?.let {
            if (ok) {
                AnimUtil.success(it, "cardBackgroundColor")
                itemView?.findViewById<TextView>(R.id.tktWordCardPinyinView)
                    ?.setTextColorRes(R.color.text_success)
                itemView?.findViewById<TextView>(R.id.tktWordCardTextView)
                    ?.setTextColorRes(R.color.text_success)
                itemView?.findViewById<RelativeLayout>(R.id.tktWordCardView)
                    ?.setBackgroundResource(R.drawable.bg_box_success)
            } else {
                AnimUtil.error(it, "cardBackgroundColor")
                itemView?.findViewById<TextView>(R.id.tktWordCardPinyinView)
                    ?.setTextColorRes(R.color.text_error)
                itemView?.findViewById<TextView>(R.id.tktWordCardTextView)
                    ?.setTextColorRes(R.color.text_error)
                itemView?.findViewById<RelativeLayout>(R.id.tktWordCardView)
                    ?.setBackgroundResource(R.drawable.bg_box_error)
            }
        }
    }

    /**
     * Redraws all blanks after a tap: the slot whose tag equals tag shows the word in the selected
     * style, and every other blank is emptied back to default; items is the raw option string.
     */
    private fun resetFlowLayout(
        flowLayout: FlowLayout,
        items: String,
        tag: Any
    ) {
        val itemStr = items.split("^")
        for (item in flowLayout.items) {
            if (item.view.getTag(R.id.tkt_box_tag) != null) {
                // == on Any calls equals, so the boxed Int tags compare by value.
                if (item.view.getTag(R.id.tkt_box_tag) == tag) {
                    item.view.findViewById<TextView>(R.id.tktWordCardTextView).text = itemStr[0]

                    // Without a "^" part, the slot's pinyin line is hidden rather than left empty.
                    if (itemStr.size > 1) {
                        item.view.findViewById<TextView>(R.id.tktWordCardPinyinView).setTextOrHide(itemStr[1])
                    } else {
                        item.view.findViewById<TextView>(R.id.tktWordCardPinyinView).setGone()
                    }
                    item.setReset(false)
                    item.view.findViewById<RelativeLayout>(R.id.tktWordCardView)
                        ?.setBackgroundResource(R.drawable.bg_box_select)
                    AnimUtil.optionsChecked(item.view, false)
                } else {
                    // Other blanks lose any earlier pick, so at most one slot shows the word at a
                    // time.
                    item.view.findViewById<TextView>(R.id.tktWordCardPinyinView).text = ""
                    item.view.findViewById<TextView>(R.id.tktWordCardTextView).text = ""
                    item.view.findViewById<TextView>(R.id.tktWordCardPinyinView).setGone()
                    item.view.findViewById<RelativeLayout>(R.id.tktWordCardView)
                        ?.setBackgroundResource(R.drawable.bg_box_default)
                    item.setReset(true)
                }
            }
        }
        // Applies the reset flags and changed contents to the flow layout.
        flowLayout.updateItems()
    }

}
