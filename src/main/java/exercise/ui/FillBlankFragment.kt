/*
 * Shows a fill-in-the-blank exercise. showExercise turns the subject into a row of word and blank
 * cards kept in wordViews, then lays them out in a FlowLayout once its width is known. When the
 * user taps a blank, the single candidate word from items is placed in it. Each blank is tagged
 * with a 0-based key under R.id.tkt_box_tag, selectedIndex holds the tapped key, and answers are
 * compared and saved as key + 1 against exercise.answer. A tap saves the answer at once; submit
 * then styles the tapped card through binding8, plays feedback, and either moves on or opens the
 * analysis. In analysis mode no clicks are wired; the correct blank is shown filled, along with
 * answer statistics and review text.
 */
package exercise.ui

import com.norrizo.comm.timeFormatHsm
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.PracticeActivity2
import app.binding.BaseTopicBinding
import app.binding.SubjectTemplateBinding2
import app.binding.TktWordBinding
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.postEvent
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setGone
import com.norrizo.comm.setHighlightHtml
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.core.view.FlowLayout
import com.norrizo.event.NextEvent
import com.norrizo.event.TestItemEndEvent
import dialog.ViewAnimations
import java.util.regex.Pattern

/**
 * 完形填空
 */
class FillBlankFragment : BaseTopicFragment() {

    /**
     * Bindings for every token of the subject, in reading order. layoutSubjectFlow hands their
     * roots to the FlowLayout, so the order here is the display order.
     */
    private val wordViews = ArrayList<TktWordBinding>()

    /**
     * 0-based key of the chosen blank, or -1 when none is chosen. Saved and compared answers use
     * selectedIndex + 1, so key 0 is answer "1".
     */
    var selectedIndex = -1
    /**
     * Card binding of the last tapped blank, set by the click listener. applyResultStyle does
     * nothing while it is null.
     */
    var binding8: TktWordBinding? = null

    /** 防止同页多空重复提交 */
    private var answered = false

    /**
     * Colors the tapped blank green with a bounce, or red with a shake. It returns early when the
     * fragment has no context or no blank has been tapped.
     */
    private fun applyResultStyle(isRight: Boolean) {
        if (context == null) return
        val cv = binding8 ?: return
        if (isRight) {
            ViewAnimations.bounceSuccess(cv.root, "cardBackgroundColor")
            cv.tktWordCardPinyinView?.setTextColorRes(R.color.text_success)
            cv.tktWordCardTextView?.setTextColorRes(R.color.text_success)
            cv.tktWordCardView?.setBackgroundResource(R.drawable.bg_box_success)
        } else {
            ViewAnimations.shakeError(cv.root, "cardBackgroundColor")
            cv.tktWordCardPinyinView?.setTextColorRes(R.color.text_error)
            cv.tktWordCardTextView?.setTextColorRes(R.color.text_error)
            cv.tktWordCardView?.setBackgroundResource(R.drawable.bg_box_error)
        }
    }

    /**
     * 按 subjectLayout 的当前宽度排列词块。
     */
    private fun layoutSubjectFlow(binding: SubjectTemplateBinding2) {
        binding.subjectLayout.setPaddingAll(15)
        binding.subjectLayout.layoutItems(ArrayList<View>().apply {
            for (item in wordViews) {
                add(item.root)
            }
        }, binding.subjectLayout.width)
    }

    /**
     * With nothing selected, selectedIndex is -1, so the compared answer is "0" and counts as
     * wrong.
     */
    private fun onSubmitClicked(exercise: Exercise, binding: SubjectTemplateBinding2, view: View) {
        if (answered) return
        answered = true
        val right = exercise.answer == (selectedIndex + 1).toString()
        ViewAnimations.slideDownOut(binding.submit)
        // Exam mode gives no right or wrong feedback and only advances.
        if (isExam) {
            postEvent(NextEvent())
        } else {
            notifyAnswerAudio(right)
            applyResultStyle(right)
            if (right) {
                // A right answer goes straight to the next item unless the analysis must be shown;
                // a wrong answer always opens the analysis.
                if (!mustShowAnalyze) {
                    postEvent(NextEvent())
                } else {
                    showAnalysisContent(createAnalysisFragment())
                }
            } else {
                showAnalysisContent(createAnalysisFragment())
            }
        }
        // The answer is saved again here even though the tap already saved it. The item-end event
        // and page change follow in every mode.
        saveUserAnswerWithCallback(exercise, (selectedIndex + 1).toString(), if (right) 1 else 0, 0, answerCallback)
        postEvent(TestItemEndEvent())
        (activity as? PracticeActivity2)?.onPageChanged(pageIndex)
    }

    /**
     * Puts the candidate word into the blank whose tag equals tag and empties every other blank.
     * items uses the same "text^pinyin" form as exercise.items: "爱^ài" shows 爱 with pinyin ài,
     * while "爱" alone hides the pinyin view.
     */
    private fun bindFlowItems(
        flowLayout: FlowLayout,
        items: String,
        tag: Any,
    ) {
        val items0 = items.split("^")
        flowLayout.items.forEach { it ->
            val binding = TktWordBinding.bind(it.view)
            // Only blank cards carry the tag, so plain word cards are left untouched.
            if (it.view.getTag(R.id.tkt_box_tag) != null) {
                // getTag returns a boxed Int and Kotlin == calls equals, so equal keys match even
                // when they are different objects.
                if (it.view.getTag(R.id.tkt_box_tag) == tag) {
                    binding.tktWordCardTextView.text = items0[0]
                    if (items0.size > 1) {
                        binding.tktWordCardPinyinView.setTextOrHide(items0[1])
                    } else {
                        binding.tktWordCardPinyinView.setGone()
                    }
                    // The chosen blank is marked unwrapped and the cleared ones wrapped before
                    // relayout recomputes positions for the changed card contents.
                    it.wrapped = false
                    binding.tktWordCardView.setBackgroundResource(R.drawable.bg_box_select)
                    ViewAnimations.bounceCheck(it.view, false)
                } else {
                    binding.tktWordCardPinyinView.text = ""
                    binding.tktWordCardTextView.text = ""
                    binding.tktWordCardPinyinView.setGone()
                    binding.tktWordCardView.setBackgroundResource(R.drawable.bg_box_default)
                    it.wrapped = true
                }
            }
        }
        flowLayout.relayout()
    }

    override fun createAnalysisFragment(): BaseTopicFragment = FillBlankFragment()

    /**
     * 填充题
     */
    override fun showExercise(c: Exercise?) {
        // Nothing is built without a context or an exercise.
        context ?: return
        c ?: return

        // 通过反射加载题干模板并加入 contentLayout
        requireBinding().contentLayout.removeAllViews()
        val contentLayout = requireBinding().contentLayout
        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with
        // attachToParent false, which is why the root is added explicitly afterwards.
        val binding =
            SubjectTemplateBinding2::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, LayoutInflater.from(contentLayout.context),
                contentLayout, false) as SubjectTemplateBinding2
        contentLayout.addView(binding.root)

        //若已作答，恢复选中的空位序号
        if (c.userAnswer != null) {
            // Stored answers are 1-based, so ans "2" restores key 1.
            selectedIndex = c.userAnswer!!.ans.toInt() - 1
        }

        //移除items中的[g]和[/g]标记
        c.items = c.items.replace("[g]", "").replace("[/g]", "")
        // items holds one candidate as "text^pinyin"; its text and optional pinyin are shown above
        // the subject.
        val list0 = c.items.split("^")
        if (list0.isNotEmpty()) {
            binding.value.text = list0[0]
            if (list0.size > 1) {
                binding.valuePinyin.text = list0[1]
            }
        }

        c.subject = c.subject.orEmpty().trim()
        val list = c.subject.orEmpty().split("^")
        // A subject without ^ is split into tokens by regex. A subject with ^ holds
        // space-separated words before it and their pinyin, aligned word by word, after it.
        when (list.size) {
            1 -> {
                // Each token is a single CJK character, a run of Latin letters, a run of digits,
                // or a run of one repeated character. For example, "我爱__ab12" gives 我, 爱, __, ab,
                // 12, and the run rule keeps a blank such as ___ as one token.
                val pattern = Pattern.compile(
                    "\\[g\\].*?\\[/g\\]|[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*",
                    Pattern.DOTALL
                )
                // 用 ¢ 和 § 临时替换 [g] 和 [/g]，匹配时作为高亮开始和结束标记
                val buff1 = list[0].replace("[g]", "¢").replace("[/g]", "§")
                val matcher = pattern.matcher(buff1)

                // key counts blanks only, so it is the 0-based blank number used as the tag and
                // compared with selectedIndex.
                var key = 0
                var firstWord: TktWordBinding? = null
                var isGrey = false
                while (matcher.find()) {
                    val b = matcher.group()
                    val binding1 = TktWordBinding.inflate(LayoutInflater.from(context))
                    // Any token starting with two underscores is a blank; a single _ is shown as
                    // text.
                    if (b.startsWith("__")) {
                        // Restores a previous answer: the candidate is shown in the blank the user
                        // chose, colored by the saved result res, where 1 means right.
                        if (selectedIndex == key) {
                            binding1.tktWordCardTextView.setTextOrHide(list0[0])
                            if (list0.size > 1) binding1.tktWordCardPinyinView.setTextOrHide(list0[1])
                            //判断用户回答是否正确
                            if (c.userAnswer?.res == 1) {
                                binding1.tktWordCardTextView.setTextColorRes(R.color.text_success)
                                binding1.tktWordCardView.setBackgroundResource(R.drawable.bg_box_success)
                            } else {
                                binding1.tktWordCardTextView.setTextColorRes(R.color.text_error)
                                binding1.tktWordCardView.setBackgroundResource(R.drawable.bg_box_error)
                            }
                        }
                        // In analysis, the blank whose 1-based number equals answer is filled in
                        // green. When it is also the user's choice, this replaces the styling set
                        // just above.
                        if (isAnalysis && (key + 1).toString() == c.answer) {
                            binding1.tktWordCardTextView.setTextOrHide(list0[0])
                            if (list0.size > 1) binding1.tktWordCardPinyinView.setTextOrHide(list0[1])
                            binding1.tktWordCardTextView.setTextColorRes(R.color.text_success)
                            binding1.tktWordCardView.setBackgroundResource(R.drawable.bg_box_success)
                        }
                        if (firstWord == null) {
                            firstWord = binding1
                        }
                        binding1.tktWordCardView.show2()
                        binding1.root.setTag(R.id.tkt_box_tag, key)
                        key++
                    } else if (b == "¢") {
                        isGrey = true
                    } else if (b == "§") {
                        isGrey = false
                    } else {
                        if (isGrey && isAnalysis) {
                            binding1.tktWordTextView.setTextColorRes(R.color.high_light)
                        } else {
                            binding1.tktWordTextView.setTextColorRes(R.color.txt_default)
                        }
                        binding1.tktWordTextView.show2()
                        binding1.tktWordTextView.setHighlightHtml(b, isAnalysis)
                        binding1.tktWordTextView.requestLayout()
                    }
                    wordViews.add(binding1)
                }
            }
            else -> {
                // hs[index] below pairs each word with the pinyin token at the same position. For
                // example, "我 __ 你^wǒ __ nǐ" gives 我/wǒ, a blank with key 0, and 你/nǐ.
                val hs = list[1].trim().split(" ")
                val splitBuild = list[0].trim().split(" ")
                var key = 0
                var firstWord: TktWordBinding? = null

                splitBuild.forEachIndexed { index, str ->
                    val binding1 = TktWordBinding.inflate(LayoutInflater.from(context))
                    if (str.startsWith("__")) {
                        if (firstWord == null) {
                            firstWord = binding1
                        }
                        // Same restore logic as the regex branch, except that the pinyin line is
                        // colored too.
                        if (selectedIndex == key) {
                            val items1 = c.items.split("^")
                            binding1.tktWordCardTextView.setTextOrHide(items1[0])
                            binding1.tktWordCardPinyinView.setTextOrHide(items1[1])

                            if (c.userAnswer?.res == 1) {
                                binding1.tktWordCardTextView.setTextColorRes(R.color.text_success)
                                binding1.tktWordCardPinyinView.setTextColorRes(R.color.text_success)
                                binding1.tktWordCardView.setBackgroundResource(R.drawable.bg_box_success)
                            } else {
                                binding1.tktWordCardTextView.setTextColorRes(R.color.text_error)
                                binding1.tktWordCardPinyinView.setTextColorRes(R.color.text_error)
                                binding1.tktWordCardView.setBackgroundResource(R.drawable.bg_box_error)
                            }
                        }
                        //显示正确答案
                        if (isAnalysis && (key + 1).toString() == c.answer) {
                            val items1 = c.items.split("^")
                            binding1.tktWordCardTextView.setTextOrHide(items1[0])
                            binding1.tktWordCardPinyinView.setTextOrHide(items1[1])

                            binding1.tktWordCardTextView.setTextColorRes(R.color.text_success)
                            binding1.tktWordCardPinyinView.setTextColorRes(R.color.text_success)
                            binding1.tktWordCardView.setBackgroundResource(R.drawable.bg_box_success)

                        }
                        binding1.tktWordCardView.show2()
                        binding1.root.setTag(R.id.tkt_box_tag, key)
                        key++
                    } else {
                        binding1.tktWordTextView.show2()
                        binding1.tktWordPinyinView.show2()
                        binding1.tktWordTextView.setHighlightHtml(str, isAnalysis)
                        binding1.tktWordTextView.requestLayout()
                        binding1.tktWordPinyinView.setHighlightHtml(hs[index], isAnalysis)
                        binding1.tktWordPinyinView.requestLayout()
                    }
                    wordViews.add(binding1)
                }
            }
        }

        //在 subjectLayout 完成布局后再按其宽度排列词块
        binding.subjectLayout.post {
            layoutSubjectFlow(binding)
        }

        if (!isAnalysis) {
            binding.subjectLayout.onItemClickListener = object : FlowLayout.OnItemClickListener {
                override fun onItemClick(item: FlowLayout.Item) {
                    // In exam mode answered is reset on each tap, so the chosen blank can be
                    // changed any number of times; otherwise taps stop after submit.
                    if (isExam) answered = false
                    // Taps on plain word cards, which carry no tag, are ignored.
                    if (answered || item.view.getTag(R.id.tkt_box_tag) == null) {
                        return
                    }
                    binding8 = TktWordBinding.bind(item.view)
                    selectedIndex = item.view.getTag(R.id.tkt_box_tag) as Int
                    bindFlowItems(binding.subjectLayout, c.items, item.view.getTag(R.id.tkt_box_tag))
                    ViewAnimations.slideUpIn(binding.submit)

                    // The choice is saved immediately with its correctness, before submit is
                    // pressed.
                    val right = c.answer == (selectedIndex + 1).toString()
                    saveUserAnswerWithCallback(c, (selectedIndex + 1).toString(), if (right) 1 else 0, 0, answerCallback)
                }
            }
            binding.submit.setOnClickListener {
                onSubmitClicked(c, binding, it)
            }

        } else {
            binding.layoutAnalysisLayout.analysisLayout.show2()
            val counter = c.counter
            // Statistics appear only when the exercise has a counter and a stored answer. A
            // missing times falls back to 100, and accuracy is shown with a percent sign.
            if (counter != null && c.userAnswer?.ans != null) {
                val infoFormat = getString(R.string.analysis_answer_info)
                val tm = timeFormatHsm(context, c.answerDur)

                binding.layoutAnalysisLayout.analysisInfo.setTextOrHide(
                    String.format(
                        infoFormat, tm, (counter.times ?: 100).toString(),
                        "${counter.accuracy}%"
                    )
                )
            }

            // Review text from either the exercise or its participles brings up the review view,
            // and newlines become <br> line breaks for HTML display.
            if (!c.reviews.isNullOrEmpty() || (!c.participles?.reviews.isNullOrEmpty())) {
                if (isShowAnalysisExplanation) {
                    binding.layoutAnalysisLayout.analysisMsg.show2()
                    binding.layoutAnalysisLayout.analysisReView.show2()
                    binding.layoutAnalysisLayout.analysisReView.showAnalysis(
                        c.reviews?.replace("\n", "<br>"), c.participles?.reviews,
                        isLocalPinyinSetting, sid, mid
                    )
                }
            }
        }
    }
}
