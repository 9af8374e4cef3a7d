/*
 * Renders the reference answers as one inflated item row per answer, inside a LinearLayout that
 * adds its own inflated binding in init. Each row takes the translation at the same index, if
 * there is one. It shows the participle flow for that index when participle data exists, otherwise
 * plain content views built from the answer text. Tapping a flow word opens a word popup. Audio
 * goes to each row's own player when there are several answers, and to the shared main player when
 * there is one.
 */
package com.norrizo.hskk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.ReferenceAnswerBinding
import app.binding.ReferenceAnswerItemBinding
import com.norrizo.bean.Participle
import com.norrizo.bean.SuggestAnswer
import com.norrizo.bean.Translation
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.view.flow.RecyclerFlowLayout
import com.norrizo.view.flow.RecyclerFlowLayout.FlowData
import dialog.ViewAnimations
import dialog.WordPopupHelper
import util.addContentViewsDefault

class ReferenceAnswerLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    /**
     * Inflated with attachToRoot false, so the init block must add the root or nothing would be
     * displayed.
     */
    private val binding = ReferenceAnswerBinding.inflate(LayoutInflater.from(this.context), this, false)

    init {
        addView(binding.root)
    }

    private fun onFlowItemClick(v: View, it: FlowData) {
        WordPopupHelper.showFlowWordPopup(v, it)
    }

    fun showReferenceAnswers(
        list: ArrayList<SuggestAnswer>?,
        trList: ArrayList<Translation>?,
        participles: ArrayList<ArrayList<Participle>>?
    ) {
        // A null or empty list hides the whole layout and skips the fade-in.
        if (list.isNullOrEmpty()) {
            this.setGone()
            return
        }
        ViewAnimations.fadeIn(this)
        binding.referenceAnswerItemsLayout.let {
            // Clearing first makes each call replace the rows instead of appending to those from
            // an earlier call.
            it.removeAllViews()
            list.forEachIndexed { index, answer ->
                val item = ReferenceAnswerItemBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false
                )
                it.addView(item.root)
                // Translations may be fewer than answers; with three answers and two translations,
                // the third row's translation view keeps its inflated state.
                if (index < (trList?.size ?: 0)) {
                    item.referenceTranslationView.setTextOrHide(trList?.get(index)?.text)
                }
                // When participle data exists for this index, the plain text view is hidden and
                // the flow view shows the segmented words with level pinyin, wiring each word tap
                // to onFlowItemClick.
                if ((participles?.size ?: 0) > index) {
                    participles?.get(index)?.let {
                        item.referenceAnswerItemView.setGone()
                        item.referenceAnswerItemFlowView.showLevelPinYin = true
                        item.referenceAnswerItemFlowView.show2()
                        item.referenceAnswerItemFlowView.setParticipleData(it, true, true) { v, data ->
                            onFlowItemClick(v, data)
                        }
                    }
                } else
                    addContentViewsDefault(context, item.referenceAnswerItemView, answer.text ?: "", 0, false, true)
                // Several answers get their own audio view, a single answer uses the main one
                if (list.size > 1) {
                    item.referenceAnswerAudioView.playSvga("svga_json/play_study.json")
                    item.referenceAnswerAudioView.setAudio(answer.audio)
                } else {
                    binding.referenceAnswerMainAudioView.playSvga("svga_json/play_study.json")
                    binding.referenceAnswerMainAudioView.setAudio(answer.audio)
                }
            }
        }
    }
}
