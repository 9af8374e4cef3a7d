/*
 * Turns record layout actions into navigation and recording for the sentence test dialog. Back and
 * forward change the shared index and redraw through renderSentence. Starting a recording hands
 * the current sentence text and RecordResultCallback to SpeechManager, and finishing asks it to
 * stop. The index and sentence holders are the same objects that the dialog and the result
 * callback use.
 */
package dialog

import android.content.Context
import app.binding.DialogShowSentenceBinding
import app.speech.SpeechManager
import com.norrizo.bean.Sentence
import com.norrizo.bean.VCConfigWord
import com.norrizo.comm.getRecordDir
import com.norrizo.hskk.view.RecordLayout
import kotlin.jvm.internal.Ref

class SentenceRecordCallback(
    private val inRef: Ref.IntRef,
    private val context: Context,
    private val list: ArrayList<Sentence>,
    private val callback: (Int) -> Unit,
    private val bind: DialogShowSentenceBinding,
    private val sentence: Ref.ObjectRef<Sentence?>,
    private val word: VCConfigWord?,
    private val showScore: Boolean,
    private val showSubject: Boolean,
    private val resultCallback: RecordResultCallback
) : RecordLayout.RecordActionAdapter() {
    /**
     * Steps back one sentence. Nothing happens while the index is on the first sentence.
     */
    override fun onPlay() {
        // At index 0 the call returns early, so stepping back never takes the index below zero.
        if (inRef.element <= 0) return
        inRef.element = inRef.element -1
        DialogHelper2.renderSentence(context, list, callback, bind, sentence, word, showScore,
            showSubject, inRef.element, false,null)
    }

    override fun onRecordingStarted() {
        // The sample audio is stopped before the recording starts.
        bind.showSentenceAudioLayout.stop()
        val txt = sentence.element?.text
        // No recording starts when the current sentence is missing or its text is empty.
        if (!txt.isNullOrEmpty()) {

            // A millisecond timestamp gives each take its own file name in the record directory.
            val outPath = "${bind.root.context.getRecordDir()}user_speech_${System.currentTimeMillis()}.wav"
            SpeechManager.startRecording(outPath, sentence.element?.text ?: "", false,resultCallback)
        }
    }
    override fun onRecordingDone(txt: String) {
        SpeechManager.requestStop()
    }
    /**
     * Steps forward one sentence, with no clamping.
     */
    override fun next() {
        // For an index past the end, renderSentence skips the content but still updates the
        // arrows.
        inRef.element = inRef.element +1
        DialogHelper2.renderSentence(context, list, callback, bind, sentence, word, showScore,
            showSubject, inRef.element, false,null)
    }
}
