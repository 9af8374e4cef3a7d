/*
 * Handles the actions of the sentence dialog's record layout: stepping to the previous or next
 * sentence and starting or stopping a recording. It changes the same position holder that the
 * dialog and its recognition callback read, then redraws through HSKKDialog.bindSentence.
 * Recording scores against the sentence held in sentenceRef and reports to recognitionListener.
 */
package com.norrizo.utils

import android.content.Context
import android.view.View

import com.norrizo.R
import com.norrizo.bean.Sentence
import com.norrizo.bean.VCConfigWord
import com.norrizo.comm.getRecordDir
import com.norrizo.hskk.view.RecordLayout
import com.norrizo.playui.AudioMainLayout

import kotlin.jvm.internal.Ref

import app.speech.RecordCallback as RecognitionResultHandler
import app.speech.SpeechManager as RecordingState

class SentenceActionListener(
    private val index:Ref.IntRef,
    private val context:Context,
    private val sentences:ArrayList<Sentence>,
    private val selectIndex: (index: Int) -> Unit,
    private val view:View,
    private val sentenceRef: Ref.ObjectRef<Sentence?>,
    private val word:VCConfigWord?,
    private val isAnalyze:Boolean,
    private val showText:Boolean,
    private val recognitionListener:RecognitionResultHandler
): RecordLayout.RecordActionAdapter() {
    override fun onPlay() {
        // Steps one sentence back and rebinds; bindSentence skips content for an index below 0 but
        // still updates the buttons.
        index.element--
        HSKKDialog.bindSentence(
            context = context,
            list = sentences,
            selectIndex = selectIndex,
            view =view,
            word = word,
            isAnalyze =isAnalyze,
            showText =showText,
            index =index.element,
            playAll =false,
            recordInfo =null,
            sentenceRef = sentenceRef
        )
    }

    override fun onRecordingDone(text: String) {
        // Ending a recording only asks the speech manager to stop; the result comes back later
        // through recognitionListener.
        RecordingState.requestStop()
    }

    override fun onRecordingStarted() {
        //评测音频
        view.findViewById<AudioMainLayout>(R.id.showSentenceAudioLayout).stop()
        // A recording starts only when the current sentence has text. That text is the reference,
        // and audio goes to a new .wav file in the record directory, named with the current time
        // in milliseconds.
        if (!sentenceRef.element?.text.isNullOrEmpty()) {
            RecordingState.startRecording(
                view.context.getRecordDir() + "user_speech_${System.currentTimeMillis()}.wav",
                sentenceRef.element?.text ?: "",
                false,
                recognitionListener
            )
        }
    }

    override fun next() {
        // Steps one sentence forward and rebinds, with no autoplay and no new result.
        index.element++
        HSKKDialog.bindSentence(
            context = context,
            list = sentences,
            selectIndex = selectIndex,
            view =view,
            word = word,
            isAnalyze =isAnalyze,
            showText =showText,
            index =index.element,
            playAll =false,
            recordInfo =null,
            sentenceRef = sentenceRef
        )
    }
}
