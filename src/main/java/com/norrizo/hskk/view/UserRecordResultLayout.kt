/*
 * Shows the result of the user's recording. The view is hidden when there is no record outside
 * analyze mode. Otherwise it fades in and shows one of three things: a placeholder when the text
 * is missing, the plain text with its audio, or a per-character flow built from the recognised
 * words and the word config.
 */
package com.norrizo.hskk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.UserRecordResultBinding
import com.norrizo.R
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.VCConfigWord
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.view.flow.ParticipleFlowBuilder
import dialog.ViewAnimations

class UserRecordResultLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    private val binding = UserRecordResultBinding.inflate(LayoutInflater.from(this.context), this, false)

    init {
        addView(binding.root)
    }

    fun setRecord(recordInfo: RecordInfo?, vcConfigWord: VCConfigWord?, isAnalyze: Boolean) {
        // In analyze mode a null record still shows the layout and falls through to the
        // placeholder branch below.
        if(!isAnalyze && recordInfo == null){
            this.setGone()
            return
        }
        ViewAnimations.fadeIn(this)
        // A null record or empty text shows the placeholder, hides the flow and returns before any
        // audio is set.
        if(recordInfo?.text.isNullOrEmpty()) {
            binding.userRecordResultTextView.setTextOrHide(context.getString(R.string.empty_speech_text))
            binding.userRecordResultLayout.setGone()
            return
        }

        binding.userRecordResultAudioLayout.setAudio(recordInfo?.audio)
        val words = recordInfo?.record_data?.words
        // Without word data only the plain text is shown, and the flow is hidden.
        if(words.isNullOrEmpty()){
            binding.userRecordResultTextView.setTextOrHide(recordInfo?.text)
            binding.userRecordResultLayout.setGone()
        }else{
            // With word data the plain text is hidden, and the flow takes the character items that
            // ParticipleFlowBuilder builds from the record and the config.
            binding.userRecordResultTextView.setGone()
            binding.userRecordResultLayout.setItems(
                    ParticipleFlowBuilder.buildCharItems(recordInfo, vcConfigWord))
        }
    }
}
