/*
 * Shows one multiple-choice vocabulary question taken from the fragment arguments and handles its
 * answer. initView reads the test, settles the question type and fills the title, the prompt (a
 * word, a sentence or an audio clip) and up to four options, then wires the option taps. A tap
 * goes through the matching select method to chooseOption. chooseOption records the result on the
 * shared VocabularyTest, reports it to a VocabularyActivity host if there is one, and recolors
 * options through showChoice and bindChoice. It then either posts NextEvent or opens an analysis
 * panel. bindChoice, onWordAnalysis and onMessageEvent read the type, sentence, level and
 * audioPath that initView sets, so initView must run before them.
 */
package com.norrizo.vocabulary.fragment

import com.norrizo.comm.initPinyinVocLayout
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseBindingFragment
import app.binding.FVocabularyBinding
import app.base.BasePlayActivity
import com.norrizo.R
import com.norrizo.bean.Sentence
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyTest
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setOnClick
import view.click.DebouncedClickListener
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.NextEvent
import com.norrizo.vocabulary.VocabularyActivity
import java.util.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.UserPrefs
import util.addContentViewsDefault
import util.addVocabularyViewsCore
import com.norrizo.comm.getReplaceUrl

class VocabularyFragment : BaseBindingFragment<FVocabularyBinding>(FVocabularyBinding::inflate) {
    override fun isEventBusEnabled(): Boolean = true

    /**
     * Starts as test.type and may be replaced in initView by a random 1 to 3. It picks both the
     * layout in initView and how bindChoice redraws an option.
     */
    private var type = 0
    /**
     * The first example sentence of the subject whose text contains the subject text. Only type 5
     * uses it.
     */
    private var sentence: Sentence? = null
    /**
     * Read once when the fragment is created, with true as the default, and passed to every layout
     * helper call.
     */
    private var pinyinEnabled = UserPrefs.getBoolean2("local_pinyin_setting", true)
    /**
     * Page index from the arguments. It stays -1 when the argument is missing, and then every
     * AutoPlayEvent is ignored.
     */
    private var index = -1
    /**
     * Stays empty for type 1 and type 2 questions, and empty means autoplay does nothing.
     */
    private var audioPath = ""
    /**
     * At 3 or above, text is drawn on its own. Below 3, "^" and the pinyin are appended to each
     * option and prompt.
     */
    private var level = 1

    /**
     * Fills the layout with the given content in the default color
     */
    private fun addContent(contentLayout: LinearLayout, content: String?) {
        // Passes 0 as the color. Because content.toString() is used, a null content becomes the
        // text "null" rather than an empty view.
        addContentViewsDefault(
            context,
            contentLayout,
            content.toString(),
            0,
            false,
            pinyinEnabled
        )
    }
    
    /**
     * Fills the layout with the given content in the given color
     */
    private fun addContentWithColor(contentLayout: LinearLayout, content: String?, textColor: Int) {
        addContentViewsDefault(
            context,
            contentLayout,
            content.toString(),
            textColor,
            false,
            pinyinEnabled
        )
    }
    
    /**
     * Gives the content layout at least the scroll view's measured height so it fills the visible
     * area. The bindingOrNull check skips the work once the view is gone.
     */
    private fun adjustContentHeight(fragment: VocabularyFragment) {
        fragment.bindingOrNull?.apply {
            fragment.binding.contentLayout.minimumHeight = fragment.binding.scrollView.measuredHeight
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AutoPlayEvent) {
        // Events can arrive after the view is destroyed, so they are dropped then.
        bindingOrNull ?: return

        // Plays only on the matching page: an event with index 2 plays on the fragment created
        // with index 2. It also needs a loaded path and an audio view that show2 made visible.
        if (index != -1 && event.index == index) {
            if (audioPath.isNotEmpty()) {
                if (binding.audioLayoutView.visibility == View.VISIBLE) {
                    binding.audioLayoutView.playPath(audioPath, true)
                }
            }
        }
    }

    /**
     * Taps are ignored once test.ans is set, so the first answer is final. The four select methods
     * map A to D onto positions 0 to 3.
     */
    private fun selectA(test: VocabularyTest, fragment: VocabularyFragment, view: View) {
        if (test.ans == null) {
            fragment.chooseOption(0, test, true)
        }
    }

    private fun selectB(test: VocabularyTest, fragment: VocabularyFragment, view: View) {
        if (test.ans == null) {
            fragment.chooseOption(1, test, true)
        }
    }

    private fun selectC(test: VocabularyTest, fragment: VocabularyFragment, view: View) {
        if (test.ans == null) {
            fragment.chooseOption(2, test, true)
        }
    }

    private fun selectD(test: VocabularyTest, fragment: VocabularyFragment, view: View) {
        if (test.ans == null) {
            fragment.chooseOption(3, test, true)
        }
    }

    override fun initView(v: View) {
        bindingOrNull ?: return

        // Posted so the scroll view has been measured before its height is copied.
        binding.scrollView.post {
            adjustContentHeight(this)
        }

        val b = arguments ?: return
        // Inside VocabularyActivity the level comes from the test-level preference, and elsewhere
        // from the general level preference. Both default to 1.
        level = if (context is VocabularyActivity) {
            UserPrefs.getInt2("local_current_test_level", 1)
        } else {
            UserPrefs.getInt2("local_current_level", 1)
        }
        index = b.getInt("index", -1)
        // Without a VocabularyTest in the arguments the view is left unfilled and no click
        // handlers are set.
        val test = b.getSerializable("model") as? VocabularyTest ?: return
        type = test.type
        sentence = test.subject?.sentences?.find { it.text.contains(test.subject?.text.toString()) }
        // A sentence question with no matching sentence falls back to another type. nextInt(3)
        // gives 0 to 2, so the new type is 1, 2 or 3.
        if (type == 5) {
            if (sentence == null) {
                type = Random().nextInt(3) + 1
            }
        }
        when (type) {
            2 -> {
                binding.titleView.text = getString(R.string.voc_title2)
                binding.sentenceSimpleValue.text = test.subject?.trans?.text

                if (level >= 3) {
                    // items[0] is read without a size check, so the list must hold at least one
                    // item. Options B to D are filled only when their items exist.
                    addContent(binding.aValue, test.items[0].text)
                    if (test.items.size > 1) {
                        addContent(binding.bValue, test.items[1].text)
                    }
                    if (test.items.size > 2) {
                        addContent(binding.cValue, test.items[2].text)
                    }
                    if (test.items.size > 3) {
                        addContent(binding.dValue, test.items[3].text)
                    }
                } else {
                    // Text and pinyin are joined with "^" into one string for the layout helper.
                    addContent(
                        binding.aValue,
                        test.items[0].text + "^" + test.items[0].pinyin
                    )
                    if (test.items.size > 1) {
                        addContent(
                            binding.bValue,
                            test.items[1].text + "^" + test.items[1].pinyin
                        )
                    }
                    if (test.items.size > 2) {
                        addContent(
                            binding.cValue,
                            test.items[2].text + "^" + test.items[2].pinyin
                        )
                    }
                    if (test.items.size > 3) {
                        addContent(
                            binding.dValue,
                            test.items[3].text + "^" + test.items[3].pinyin
                        )
                    }
                }
            }

            5 -> {
                binding.titleView.text = getString(R.string.voc_title5)
                // The audio comes from the matched sentence, not from the subject word.
                audioPath = getReplaceUrl(sentence?.audio)
                binding.audioLayoutView.show2()
                binding.audioLayoutView.loadUrl(audioPath)

                if (!sentence?.pinyin.isNullOrEmpty()) {
                    if (level >= 3) {
                        // The subject's text and pinyin go in as separate arguments beside the
                        // sentence. Sentence pinyin is appended only when it exists and the level
                        // is below 3.
                        initPinyinVocLayout(
                            context,
                            binding.sentenceLayout,
                            sentence?.text.toString(),
                            test.subject?.text ?: "",
                            test.subject?.pinyin ?: "",
                            true,
                            pinyinEnabled,
                            true,
                            true
                        )
                    } else {
                        initPinyinVocLayout(
                            context,
                            binding.sentenceLayout,
                            sentence?.text + "^" + sentence?.pinyin,
                            test.subject?.text ?: "",
                            test.subject?.pinyin ?: "",
                            true,
                            pinyinEnabled,
                            true,
                            true
                        )
                    }
                } else {
                    initPinyinVocLayout(
                        context,
                        binding.sentenceLayout,
                        sentence?.text.toString(),
                        test.subject?.text ?: "",
                        test.subject?.pinyin ?: "",
                        true,
                        pinyinEnabled,
                        true,
                        true
                    )
                }

                if (level >= 3) {
                    addContent(binding.aValue, test.items[0].text)
                    if (test.items.size > 1) {
                        addContent(binding.bValue, test.items[1].text)
                    }
                    if (test.items.size > 2) {
                        addContent(binding.cValue, test.items[2].text)
                    }
                    if (test.items.size > 3) {
                        addContent(binding.dValue, test.items[3].text)
                    }
                } else {
                    addContent(
                        binding.aValue,
                        test.items[0].text + "^" + test.items[0].pinyin
                    )
                    if (test.items.size > 1) {
                        addContent(
                            binding.bValue,
                            test.items[1].text + "^" + test.items[1].pinyin
                        )
                    }
                    if (test.items.size > 2) {
                        addContent(
                            binding.cValue,
                            test.items[2].text + "^" + test.items[2].pinyin
                        )
                    }
                    if (test.items.size > 3) {
                        addContent(
                            binding.dValue,
                            test.items[3].text + "^" + test.items[3].pinyin
                        )
                    }
                }
            }

            else -> {
                // Only types 1 and 3 set a title here. Any other type reaching this branch keeps
                // the title the layout already had.
                when (type) {
                    1 -> {
                        binding.titleView.text = getString(R.string.voc_title1)
                    }

                    3 -> {
                        binding.titleView.text = getString(R.string.voc_title3)
                    }
                }

                // Type 1 shows the subject word as the prompt. Every other type in this branch
                // loads and shows the subject audio instead.
                if (type == 1) {
                    if (level >= 3) {
                        addContent(binding.sentenceLayout, test.subject?.text)
                    } else {
                        addContent(
                            binding.sentenceLayout,
                            test.subject?.text + "^" + test.subject?.pinyin
                        )
                    }
                } else {
                    binding.audioLayoutView.show2()
                    audioPath = getReplaceUrl(test.subject?.audio)
                    binding.audioLayoutView.loadUrl(audioPath)
                }

                // In this branch the options show translations rather than the word text.
                addContent(binding.aValue, test.items[0].trans?.text)
                if (test.items.size > 1) {
                    addContent(binding.bValue, test.items[1].trans?.text)
                }
                if (test.items.size > 2) {
                    addContent(binding.cValue, test.items[2].trans?.text)
                }
                if (test.items.size > 3) {
                    addContent(binding.dValue, test.items[3].trans?.text)
                }
            }
        }

        // The optional hintTitle argument hides the title.
        binding.titleView.setVisibleIf(!b.getBoolean("hintTitle", false))
        // Restores an earlier answer when the page is rebuilt. isClick is false, so there is no
        // sound, no timestamp, no delayed analysis and no NextEvent.
        if (test.ans != null && test.index >= 0) {
            chooseOption(test.index, test, false)
        }

        binding.choiceAView.setOnClickListener {
            selectA(test, this, it)
        }

        binding.choiceBView.setOnClickListener {
            selectB(test, this, it)
        }

        binding.choiceCView.setOnClickListener {
            selectC(test, this, it)
        }

        binding.choiceDView.setOnClickListener {
            selectD(test, this, it)
        }
        // The next button's listener is set for every question, answered or not.
        binding.nextBtn.setOnClick(NextButtonListener())
    }

    /**
     * Does nothing when index is not below the item count or is outside 0 to 3. isAnswer marks the
     * option as the correct one rather than the picked one.
     */
    private fun showChoice(index: Int, model: VocabularyTest, isSuccess: Boolean, isAnswer: Boolean = false) {
        // White text, or black if getColorCompat gives null.
        val textColor = requireContext().getColorCompat(R.color.white) ?: Color.BLACK
        if (model.items.size > index) {
            when (index) {
                0 -> {
                    bindChoice(model.items[index], isSuccess, textColor, binding.choiceAView, binding.aTitle, binding.aValue, isAnswer)
                }

                1 -> {
                    bindChoice(model.items[index], isSuccess, textColor, binding.choiceBView, binding.bTitle, binding.bValue, isAnswer)
                }

                2 -> {
                    bindChoice(model.items[index], isSuccess, textColor, binding.choiceCView, binding.cTitle, binding.cValue, isAnswer)
                }

                3 -> {
                    bindChoice(model.items[index], isSuccess, textColor, binding.choiceDView, binding.dTitle, binding.dValue, isAnswer)
                }
            }
        }
    }

    /**
     * The correct option gets green text and the answer background. Any other option gets the base
     * color on a success or error background. The option value is then redrawn in that color: the
     * word text (plus pinyin below level 3) for types 2 and 5, or the translation for types 1 and
     * 3.
     */
    private fun bindChoice(
        model: VocabularyGrammar,
        isSuccess: Boolean,
        baseColor: Int,
        choiceView: View,
        title: TextView,
        value: LinearLayout,
        isAnswer: Boolean,
    ) {
        val textColor: Int
        if (isAnswer) {
            textColor = Color.parseColor("#23BD4A")
            choiceView.setBackgroundResource(R.drawable.choice_answer)
        } else {
            textColor = baseColor
            choiceView.setBackgroundResource(if (isSuccess) R.drawable.choice_success else R.drawable.choice_error)
        }
        title.setTextColor(textColor)
        when (type) {
            2, 5 -> {
                if (level >= 3) {
                    addContentWithColor(value, model.text, textColor)
                } else {
                    addContentWithColor(value, model.text + "^" + model.pinyin, textColor)
                }

                if (type == 5) {
                    // For type 5 the sentence is also redrawn through addContent in the default
                    // color, not through initPinyinVocLayout as in initView.
                    if (sentence?.pinyin.isNullOrEmpty()) {
                        addContent(binding.sentenceLayout, sentence?.text)
                    } else {
                        if (level >= 3) {
                            addContent(binding.sentenceLayout, sentence?.text)
                        } else {
                            addContent(binding.sentenceLayout, sentence?.text + "^" + sentence?.pinyin)
                        }
                    }
                }
            }

            1, 3 -> {
                if (model.trans != null) {
                    addContentWithColor(value, model.trans?.text, textColor)
                }
            }
        }
    }

    private fun chooseOption(position: Int, model: VocabularyTest, isClick: Boolean) {
        // The position is stored even when out of range, but ans and create_at change only for a
        // valid position, and create_at only for a real tap.
        model.index = position
        if (position >= 0 && position < model.items.size) {
            // The answer is correct when the chosen item's id equals the subject id. For example,
            // item ids [7, 3, 9], subject id 3 and position 1 give true. Both flags are set
            // because the activity report and the check below read subject.ans.
            model.subject?.ans = model.items[position].id == model.subject?.id
            model.ans = model.items[position].id == model.subject?.id
            if (isClick) {
                model.create_at = System.currentTimeMillis() / 1000
            }
        }

        (activity as? VocabularyActivity)?.setAnswer(model.subject?.id ?: -1, model.subject?.ans == true)

        // This path covers a wrong pick and also a position out of range, since then subject.ans
        // keeps its earlier value. The picked option is shown as an error, and the first item
        // whose id matches the subject is shown as the answer.
        if (model.subject?.ans != true) {
            if (isClick) {
                (activity as BasePlayActivity).playAnswerSound(false)
                // The analysis opens 500 ms after a wrong tap, so onWordAnalysis checks again that
                // the activity and view still exist.
                runAfterDelay(500L) {
                    onWordAnalysis(this, model)
                }
            }
            showChoice(position, model, false)
            // Also mark the correct option
            for ((idx, item) in model.items.withIndex()) {
                if (item.id == model.subject?.id) {
                    showChoice(idx, model, true, true)
                    return
                }
            }
            return
        }

        // A correct answer only gets the success style. On a real tap the success sound plays and
        // NextEvent, with its default argument, moves on without any analysis.
        showChoice(position, model, true)
        if (isClick) {
            (activity as? BasePlayActivity)?.playAnswerSound(true)
            postEvent(NextEvent())
        }
    }

    /**
     * Show contextual word analysis for the selected question
     */
    private fun onWordAnalysis(fragment: VocabularyFragment, test: VocabularyTest) {
        // Runs from a delayed callback, so the fragment may already be detached or have lost its
        // view.
        if (fragment.activity == null || fragment.bindingOrNull == null) return
        
        test.subject?.let { subject ->
            if (fragment.type != 5) {
                fragment.binding.wordAnalysisLayout.showWordAnalysis(
                    subject,
                    action = { onAnalysisNext() }
                )
            } else {
                fragment.binding.wordAnalysisLayout.showWordAnalysis(
                    sentence = fragment.sentence?.text,
                    sentenceTranslation = fragment.sentence?.trans?.text,
                    sentencePinyin = fragment.sentence?.pinyin,
                    action = { onSentenceAnalysisNext() }
                )
            }
        }
    }

    /**
     * Callback when user proceeds after word analysis
     */
    private fun onAnalysisNext() {
        postEvent(NextEvent(0L))
    }

    /**
     * Callback when user proceeds after sentence analysis
     */
    private fun onSentenceAnalysisNext() {
        postEvent(NextEvent(0L))
    }
}

/** The next button of an answered question moves the quiz on, as the analysis' next does. */
private class NextButtonListener : DebouncedClickListener() {
    override fun onDebouncedClick(v: View?) {
        // Posts the same NextEvent(0L) as the two analysis callbacks.
        postEvent(NextEvent(0L))
    }
}
