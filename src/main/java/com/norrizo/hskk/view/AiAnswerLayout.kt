package com.norrizo.hskk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.AiAnswerBinding
import com.norrizo.bean.ParticipleModel
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.view.flow.RecyclerFlowLayout
import dialog.ViewAnimations
import dialog.WordPopupHelper
import util.addContentViewsDefault

class AiAnswerLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    // The binding's static inflate is looked up by reflection
    private val binding = AiAnswerBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(context), this, false) as AiAnswerBinding


    init {
        addView(binding.root)
    }


    fun setAnswer(
        participles: ParticipleModel?, content: String?,
        pinyin: String?, translation: String?,
        audio: String?,
        uploadBack: ((String?) -> Unit)
    ) {
        // With no segmented text, the plain content path runs. A non-empty modify_text switches to
        // the word-flow view instead.
        if (participles?.modify_text.isNullOrEmpty()) {
            if (!content.isNullOrEmpty()) {
                ViewAnimations.fadeIn(this)
                val textContent =
                    if (!pinyin.isNullOrEmpty()) "$content^$pinyin" else content
                val answerTextView = binding.aiAnswerItemView
                addContentViewsDefault(
                    context,
                    answerTextView,
                    textContent,
                    fontSize = 0,
                    isOnlyGray = false,
                    true
                )
                binding.aiAnswerMainAudioView.playSvga("svga_json/play_study.json")


                // Recorded audio is preferred. TTS of the content is the fallback and gets
                // uploadBack.
                if (!audio.isNullOrEmpty()) {
                    binding.aiAnswerMainAudioView.playAudio(audio)
                } else {
                    binding.aiAnswerMainAudioView.playTts(content, uploadBack)
                }
            } else {
                // Empty content hides the whole layout and plays nothing.
                setGone()
            }
        } else {
            ViewAnimations.fadeIn(this)
            participles?.modify_text?.let { data ->

                binding.aiAnswerItemView.setGone()
                binding.aiAnswerItemFlowView.showLevelPinYin = true
                binding.aiAnswerItemFlowView.show2()
                binding.aiAnswerItemFlowView.setParticipleData(
                    data,
                    true,
                    true
                ) { view, item ->
                    onFlowItemClick(view, item)
                }
            }

            binding.aiAnswerMainAudioView.playSvga("svga_json/play_study.json")

            if (!audio.isNullOrEmpty()) {
                binding.aiAnswerMainAudioView.playAudio(audio)
            } else {
                // In this branch content may still be null when TTS is used.
                binding.aiAnswerMainAudioView.playTts(content, uploadBack)

            }
        }

        // This runs on every path, even after setGone hid the layout for empty content.
        binding.aiAnswerTranslationView.setTextOrHide(translation)
    }

    private fun onFlowItemClick(v: View, data: RecyclerFlowLayout.FlowData) {
        WordPopupHelper.showFlowWordPopup(v, data)
    }
}
