/*
 * Shows one four-choice vocabulary question built from fragment arguments and grades the learner's
 * tap on it. initView reads the question number, the question type and a serialized
 * VocabularyTest. It then fills the prompt area, the optional audio player and the four choice
 * rows according to the type, and wires each choice row to updateItem. updateItem writes the
 * chosen position and the verdict back into the model, plays answer feedback through the host
 * activity, and calls selectUpdate to restyle the chosen row and, on a wrong answer, the correct
 * row as well. An EventBus AutoPlayEvent carrying this fragment's index plays the stored audio
 * path, and a NextEvent is posted once the learner is done with the question.
 */
package com.norrizo.passhsk.fragment

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.norrizo.AudioBaseActivity
import com.norrizo.BaseFragment
import com.norrizo.R
import com.norrizo.bean.VocabularyTest
import com.norrizo.comm.setOnClick
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.bngPinYin
import com.norrizo.comm.getLocalBool
import com.norrizo.comm.getLocalInt
import com.norrizo.comm.local_current_level
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.setGone
import com.norrizo.comm.initPinyinLayout
import com.norrizo.comm.initPinyinVocLayout
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.postEvent
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.core.view.WordAnalysisLayout
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.NextEvent
import com.norrizo.playui.AudioMainLayout

import java.util.Random


import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Expects a host activity that is an AudioBaseActivity, because a tap casts the activity to that
 * type without a check.
 */
class WordExerciseFragment : BaseFragment() {
    /**
     * Question type from the "type" argument; initView and selectUpdate handle 0 to 4, and any
     * other value, including the default -1, matches no branch, so the prompt and choices stay
     * unfilled.
     */
    var type: Int = 0
    /**
     * Read once when the fragment object is created, defaulting to true, and passed to every
     * pinyin layout call, so a change of the stored setting is not seen by this instance unless
     * the field is set again.
     */
    var isShowPinyin = getLocalBool(bngPinYin, true)
    /**
     * Question number from the arguments; -1 means none was given, and onMessageEvent then ignores
     * every autoplay request.
     */
    var index = -1
    var size = -1
    /**
     * Audio for autoplay: the subject audio set in initView, or for type 1 the URL from
     * getReplaceUrl when the picked sentence has audio; empty when there is none.
     */
    var path = ""

    override fun registerEvent() = true

    override fun layoutId() = R.layout.f_word_exercise

    /**
     * Runs on the main thread, as the subscribe mode states, so it may touch views directly. It
     * plays only when the event's index equals this fragment's index, a path is set and the player
     * is visible. The visibility check keeps types 2, 3 and 4 silent, since they hide the player
     * but may still hold the subject audio in path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AutoPlayEvent) {
        if (index != -1) {
            val hasUrl = path.isNotEmpty()
            if (event.index == index && hasUrl) {
                if (view.findViewById<AudioMainLayout>(R.id.audioLayoutView).visibility == View.VISIBLE) {
                    view.findViewById<AudioMainLayout>(R.id.audioLayoutView)
                        .autoPlay(path)
                }
            }
        }
    }

    /**
     * Does nothing without arguments. The prompt and choices depend on type: 0 shows the subject
     * audio when present, otherwise the subject text, with translated choices; 1 plays a random
     * example sentence with word choices; 2 shows the subject translation with word choices; 3
     * shows the bare subject text with pinyin choices; 4 shows the subject text with translated
     * choices and never shows audio.
     */
    override fun initView(v: View) {
        if (arguments == null) return
        index = arguments?.getInt("index", -1) ?: -1
        size = arguments?.getInt("size", -1) ?: -1
        type = arguments?.getInt("type", -1) ?: -1
        // Without a model, the index, size and type are still stored, but no view is filled and no
        // choice becomes clickable.
        if (arguments?.getSerializable("model") != null) {
            // Inside apply, names such as audioLayoutView and aValue resolve to the View extension
            // properties at the end of the file, and each one looks up its child by id under v.
            v.apply {
                val model = arguments?.getSerializable("model") as VocabularyTest
                path = if (!model.subject?.audio.isNullOrEmpty()) {
                    model.subject?.audio ?: ""
                } else {
                    ""
                }
                when (type) {
                    0 -> {
                        if (!model.subject?.audio.isNullOrEmpty()) {
                            audioLayoutView.show2()
                            audioLayoutView.bindAudio("", model.subject?.audio ?: "", true, true, arrayListOf())
                        } else {
                            audioLayoutView.setGone()
                            // The level defaults to 1 when unset. From level 3 up, the prompt gets
                            // the bare text; below it, text and pinyin are joined with a caret, so
                            // a subject with text T and pinyin P is passed as "T^P".
                            if (getLocalInt(local_current_level, 1) >= 3) {
                                initPinyinView(sentenceLayout, model.subject?.text.toString())
                            } else {
                                initPinyinView(
                                    sentenceLayout,
                                    model.subject?.text + "^" + model.subject?.pinyin
                                )
                            }
                        }
                        // All types index items 0 to 3, so the model must carry at least four
                        // choices.
                        initPinyinView(
                            aValue,
                            model.items[0].trans?.text
                        )
                        initPinyinView(
                            bValue,
                            model.items[1].trans?.text
                        )
                        initPinyinView(
                            cValue,
                            model.items[2].trans?.text
                        )
                        initPinyinView(
                            dValue,
                            model.items[3].trans?.text
                        )
                    }
                    // Types 1 and 2 share the choice rows, which show the item words rather than
                    // their translations.
                    1, 2 -> {
                        if (type == 2) {
                            audioLayoutView.setGone()
                            if (model.subject?.trans != null) {
                                sentenceSimpleValue.text = model.subject?.trans?.text
                            }
                        } else {
                            // Picks one sentence at random each time the view is built, so
                            // rebuilding the fragment may show a different sentence. The list must
                            // not be empty, since Random.nextInt needs a positive bound.
                            val sentence =
                                model.subject?.sentences[Random()
                                    .nextInt(model.subject?.sentences.size)]
                            if (!sentence.audio.isNullOrEmpty()) {
                                // The sentence audio replaces the subject audio in path, so
                                // autoplay plays the sentence.
                                path = getReplaceUrl(sentence.audio)
                                audioLayoutView.show2()
                                audioLayoutView.bindAudio("", path, true, true, arrayListOf())
                            } else {
                                audioLayoutView.setGone()
                            }
                            // Below level 3, the sentence pinyin is joined to its text only when
                            // the sentence has pinyin; otherwise the bare sentence text is used at
                            // every level.
                            if (!sentence.pinyin.isNullOrEmpty()) {
                                if (getLocalInt(local_current_level, 1) >= 3) {
                                    initPinyinVocLayout(
                                        this@WordExerciseFragment.context,
                                        sentenceLayout,
                                        sentence.text.toString(),
                                        model.subject?.text,
                                        model.subject?.pinyin,
                                        true,
                                        isShowPinyin,
                                        false,
                                        true
                                    )
                                } else {
                                    initPinyinVocLayout(
                                        this@WordExerciseFragment.context,
                                        sentenceLayout,
                                        sentence.text + "^" + sentence.pinyin,
                                        model.subject?.text,
                                        model.subject?.pinyin,
                                        true,
                                        isShowPinyin,
                                        false,
                                        true
                                    )
                                }
                            } else {
                                initPinyinVocLayout(
                                    this@WordExerciseFragment.context,
                                    sentenceLayout,
                                    sentence.text.toString(),
                                    model.subject?.text,
                                    model.subject?.pinyin,
                                    true,
                                    isShowPinyin,
                                    false,
                                    true
                                )
                            }
                            if (sentence.trans != null) {
                                sentenceSimpleValue.setTextOrHide(sentence.trans?.text)
                            }
                            sentenceSimpleValue.setGone()
                        }
                        // Same level rule as the prompt: item text alone from level 3, and
                        // text^pinyin below it.
                        if (getLocalInt(local_current_level, 1) >= 3) {
                            initPinyinView(aValue, model.items[0].text)
                            initPinyinView(bValue, model.items[1].text)
                            initPinyinView(cValue, model.items[2].text)
                            initPinyinView(dValue, model.items[3].text)
                        } else {
                            initPinyinView(
                                aValue,
                                model.items[0].text + "^" + model.items[0].pinyin
                            )
                            initPinyinView(
                                bValue,
                                model.items[1].text + "^" + model.items[1].pinyin
                            )
                            initPinyinView(
                                cValue,
                                model.items[2].text + "^" + model.items[2].pinyin
                            )
                            initPinyinView(
                                dValue,
                                model.items[3].text + "^" + model.items[3].pinyin
                            )
                        }
                    }
                    // Pinyin is what the choices show, so the prompt gives the subject text
                    // without pinyin at every level.
                    3 -> {
                        audioLayoutView.setGone()
                        initPinyinView(sentenceLayout, model.subject?.text.toString())
                        initPinyinView(
                            aValue,
                            model.items[0].pinyin
                        )
                        initPinyinView(
                            bValue,
                            model.items[1].pinyin
                        )
                        initPinyinView(
                            cValue,
                            model.items[2].pinyin
                        )
                        initPinyinView(
                            dValue,
                            model.items[3].pinyin
                        )
                    }
                    // Same prompt and choices as type 0 without audio, but the player is hidden
                    // even when the subject has audio.
                    4 -> {
                        audioLayoutView.setGone()
                        if (getLocalInt(local_current_level, 1) >= 3) {
                            initPinyinView(sentenceLayout, model.subject?.text.toString())
                        } else {
                            initPinyinView(sentenceLayout, model.subject?.text + "^" + model.subject?.pinyin)
                        }
                        initPinyinView(
                            aValue,
                            model.items[0].trans?.text
                        )
                        initPinyinView(
                            bValue,
                            model.items[1].trans?.text
                        )
                        initPinyinView(
                            cValue,
                            model.items[2].trans?.text
                        )
                        initPinyinView(
                            dValue,
                            model.items[3].trans?.text
                        )
                    }
                }
                // restore an already answered question
                if (model.ans != null && model.index >= 0) {
                    // Passing false only restyles the rows, with no sound, no new timestamp, no
                    // analysis panel and no NextEvent.
                    updateItem(model.index, model, false)
                }
                // Taps count only while the model holds no verdict. updateItem sets ans on the
                // first tap, so every later tap on any row is ignored.
                choiceAView.setOnClickListener {
                    if (model.ans == null) {
                        updateItem(0, model, true)
                    }
                }
                choiceBView.setOnClickListener {
                    if (model.ans == null) {
                        updateItem(1, model, true)
                    }
                }
                choiceCView.setOnClickListener {
                    if (model.ans == null) {
                        updateItem(2, model, true)
                    }
                }
                choiceDView.setOnClickListener {
                    if (model.ans == null) {
                        updateItem(3, model, true)
                    }
                }
            }
        }
    }

    /**
     * Stores the position, derives the verdict by comparing the chosen item's id with the subject
     * id, and on a tap stamps create_at in whole seconds since the epoch. For example, with item
     * ids 7, 3, 9, 5 and subject id 9, a tap on B (position 1) gives ans false, gives B the error
     * style, and then the loop finds index 2 and gives C the success style. A negative position
     * leaves ans as it was.
     */
    private fun updateItem(position: Int, model: VocabularyTest, isClick: Boolean) {
        model.index = position
        if (position >= 0) {
            model.ans = model.items[position].id == model.subject?.id
        }
        if (isClick) {
            model.create_at = System.currentTimeMillis() / 1000
        }
        // On a tap, a correct answer moves on at once through NextEvent; a wrong one waits for the
        // analysis panel.
        if (model.ans == true) {
            if (isClick) {
                (activity as AudioBaseActivity).playAnswerFeedback(true)
            }
            selectUpdate(position, model, true)
            if (isClick) {
                postEvent(NextEvent())
            }
        } else {
            if (isClick) {
                (activity as AudioBaseActivity).playAnswerFeedback(false)
                // After 500 ms the analysis of the subject word is shown, and its callback stops
                // the host's audio and posts NextEvent. The activity check skips this when the
                // fragment was detached during the delay, and the safe cast in the callback skips
                // only the stop when the context is not an AudioBaseActivity.
                this.runAfterDelay(500) {
                    if (activity != null) {
                        view.findViewById<WordAnalysisLayout>(R.id.wordAnalysisLayout)
                            .loadData(model.subject) {
                                (context as? AudioBaseActivity)?.stop()
                                postEvent(NextEvent())
                            }
                    }
                }
            }
            // The chosen wrong row is styled first; the loop below then finds the correct row by
            // id.
            selectUpdate(position, model, false)
            // also highlight the correct choice
            for (i in 0 until model.items.size) {
                // The loop stops at the first item whose id matches. If none matches, only the
                // chosen row is marked. A match past the fourth item gets no style, since
                // selectUpdate has branches for 0 to 3 only.
                if (model.items[i].id == model.subject?.id) {
                    selectUpdate(i, model, true)
                    break
                }
            }
        }
    }

    /**
     * Restyles one choice row: it sets the background drawable and title color, then redraws the
     * value text in the verdict color, using the same text per type as initView. Positions outside
     * 0 to 3 change nothing.
     */
    private fun selectUpdate(index: Int, model: VocabularyTest, isSuccess: Boolean) {
        // A null color from getColorCompat falls back to Color.BLACK.
        val color = requireContext().getColorCompat(if (isSuccess) R.color.text_success else R.color.text_error)
                ?: Color.BLACK
        when (index) {
            0 -> {
                view.findViewById<View>(R.id.choiceAView)
                    .setBackgroundResource(if (isSuccess) R.drawable.choice_success else R.drawable.choice_error)
                view.findViewById<TextView>(R.id.aTitle).setTextColor(color)
                when (type) {
                    1, 2 -> {
                        if (getLocalInt(local_current_level, 1) >= 3) {
                            initPinyinView(view.findViewById(R.id.aValue), model.items[index].text, color)
                        } else {
                            initPinyinView(
                                view.findViewById(R.id.aValue),
                                model.items[index].text + "^" + model.items[index].pinyin,
                                color
                            )
                        }
                    }
                    // Types 0 and 4 redraw only when the item has a translation; otherwise the row
                    // keeps its earlier text and color, while its background and title still
                    // change.
                    0, 4 -> {
                        if (model.items[index].trans != null) {
                            initPinyinView(view.findViewById(R.id.aValue), model.items[index].trans?.text, color)
                        }
                    }
                    3 -> {
                        initPinyinView(view.findViewById(R.id.aValue), model.items[index].pinyin, color)
                    }
                }
            }
            1 -> {
                view.findViewById<View>(R.id.choiceBView)
                    .setBackgroundResource(if (isSuccess) R.drawable.choice_success else R.drawable.choice_error)
                view.findViewById<TextView>(R.id.bTitle).setTextColor(color)
                when (type) {
                    1, 2 -> {
                        if (getLocalInt(local_current_level, 1) >= 3) {
                            initPinyinView(view.findViewById(R.id.bValue), model.items[index].text, color)
                        } else {
                            initPinyinView(
                                view.findViewById(R.id.bValue),
                                model.items[index].text + "^" + model.items[index].pinyin,
                                color
                            )
                        }
                    }
                    0, 4 -> {
                        if (model.items[index].trans != null) {
                            initPinyinView(view.findViewById(R.id.bValue), model.items[index].trans?.text, color)
                        }
                    }
                    3 -> {
                        initPinyinView(view.findViewById(R.id.bValue), model.items[index].pinyin, color)
                    }
                }
            }
            2 -> {
                view.findViewById<View>(R.id.choiceCView)
                    .setBackgroundResource(if (isSuccess) R.drawable.choice_success else R.drawable.choice_error)
                view.findViewById<TextView>(R.id.cTitle).setTextColor(color)
                when (type) {
                    1, 2 -> {
                        if (getLocalInt(local_current_level, 1) >= 3) {
                            initPinyinView(view.findViewById(R.id.cValue), model.items[index].text, color)
                        } else {
                            initPinyinView(
                                view.findViewById(R.id.cValue),
                                model.items[index].text + "^" + model.items[index].pinyin,
                                color
                            )
                        }
                    }
                    0, 4 -> {
                        if (model.items[index].trans != null) {
                            initPinyinView(view.findViewById(R.id.cValue), model.items[index].trans?.text, color)
                        }
                    }
                    3 -> {
                        initPinyinView(view.findViewById(R.id.cValue), model.items[index].pinyin, color)
                    }
                }
            }
            3 -> {
                view.findViewById<View>(R.id.choiceDView)
                    .setBackgroundResource(if (isSuccess) R.drawable.choice_success else R.drawable.choice_error)
                view.findViewById<TextView>(R.id.dTitle).setTextColor(color)
                when (type) {
                    1, 2 -> {
                        if (getLocalInt(local_current_level, 1) >= 3) {
                            initPinyinView(view.findViewById(R.id.dValue), model.items[index].text, color)
                        } else {
                            initPinyinView(
                                view.findViewById(R.id.dValue),
                                model.items[index].text + "^" + model.items[index].pinyin,
                                color
                            )
                        }
                    }
                    0, 4 -> {
                        if (model.items[index].trans != null) {
                            initPinyinView(view.findViewById(R.id.dValue), model.items[index].trans?.text, color)
                        }
                    }
                    3 -> {
                        initPinyinView(view.findViewById(R.id.dValue), model.items[index].pinyin, color)
                    }
                }
            }
        }
    }

    /**
     * Draws content into the layout with 0 as the color argument, where the three-argument
     * overload passes the verdict color. Both pass false as the fifth argument and isShowPinyin as
     * the last.
     */
    private fun initPinyinView(contentLayout: LinearLayout, content: String?) {
        initPinyinLayout(context, contentLayout, content.toString(), 0, false, isShowPinyin)
    }

    private fun initPinyinView(contentLayout: LinearLayout, content: String?, color: Int) {
        initPinyinLayout(
            context,
            contentLayout,
            content.toString(),
            color,
            false,
            isShowPinyin
        )
    }
}

/**
 * Each of these properties calls findViewById on every access and keeps nothing, so each use in
 * initView repeats the lookup. Each one returns the child with that id found under the receiver
 * view.
 */
private val View.audioLayoutView: AudioMainLayout get() = findViewById(R.id.audioLayoutView)
private val View.sentenceLayout: LinearLayout get() = findViewById(R.id.sentenceLayout)
private val View.sentenceSimpleValue: TextView get() = findViewById(R.id.sentenceSimpleValue)
private val View.aValue: LinearLayout get() = findViewById(R.id.aValue)
private val View.bValue: LinearLayout get() = findViewById(R.id.bValue)
private val View.cValue: LinearLayout get() = findViewById(R.id.cValue)
private val View.dValue: LinearLayout get() = findViewById(R.id.dValue)
private val View.choiceAView: View get() = findViewById(R.id.choiceAView)
private val View.choiceBView: View get() = findViewById(R.id.choiceBView)
private val View.choiceCView: View get() = findViewById(R.id.choiceCView)
private val View.choiceDView: View get() = findViewById(R.id.choiceDView)
