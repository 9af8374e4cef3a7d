/*
 * Plays a question's audio with its answer text, then lets the learner record a spoken reply,
 * reporting completion through the listener with a null argument. Playback ending readies the
 * record layout. The record layout's start action begins a recording through RecordingState, whose
 * callbacks reach RecordListener. The playing flag, set by the audio layout, decides whether a
 * five-second timer completes the step on its own. Detaching clears the flag and cancels that
 * timer.
 */
package com.norrizo.hskk.template

import android.content.Context
import android.widget.TextView
import com.norrizo.R
import com.norrizo.bean.ExamPrepareData
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.RecordSTInfo
import com.norrizo.comm.setGone
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.show2
import com.norrizo.hskk.view.RecordLayout
import com.norrizo.playui.AudioHSKKLayout
import kotlinx.coroutines.Job
import org.jetbrains.anko.runOnUiThread
import qb.BaseLayoutView
import rb.CompletionListener
import rb.RecognitionResultHandler
import rb.RecordingState

class TemplateBaseInfo(
    val ctx: Context,
    val m: ExamPrepareData,
    val listener: CompletionListener?
) : BaseLayoutView(ctx) {

    /**
     * Set only by the audio layout's playing callback and cleared on detach; read by the timeout
     * to decide whether to complete early.
     */
    private var playing = false
    /**
     * Kept so onDetachedFromWindow can cancel the pending timeout.
     */
    private var timeoutJob: Job? = null

    init {
        val recordListener = RecordListener(this)
        view.findViewById<RecordLayout>(R.id.recordLayout).setActionListener(RecordActionHandler(recordListener))

        // A null duration in the prepare data becomes 0.
        view.findViewById<RecordLayout>(R.id.recordLayout).recordDuration = m.duration ?: 0
        view.findViewById<RecordLayout>(R.id.recordLayout).reset()

        view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).setPlayEnd {
            // Recording is readied only after playback ends, so the prompt is heard first.
            view.findViewById<RecordLayout>(R.id.recordLayout).ready()
        }

        view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).setPlaying {
            playing = true
        }
        view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).reset()

        // A null answer shows as empty text.
        view.findViewById<TextView>(R.id.answerView).text = m.answer ?: ""

        view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).setAudio(m.audio, true)

        // If the audio has not started playing within 5 seconds, move on
        timeoutJob = runAfterDelay(5000L) {
            // Once playback has started the timer does nothing, and completion comes from the
            // recording callbacks instead.
            if(!playing) {
                listener?.onComplete(null)
            }
        }
    }

    override fun getLayoutID(): Int {
        return 2131559134
    }

    fun stopRecording() {
        view.findViewById<RecordLayout>(R.id.recordLayout).ready()
        view.findViewById<RecordLayout>(R.id.recordLayout).setGone()
    }

    /**
     * Returns true only when a recording was running; it is then stopped and the record layout
     * shown again. Otherwise nothing changes and false is returned.
     */
    fun stopRecordingIfActive(): Boolean {
        if(RecordingState.isRecording()) {
            RecordingState.stop()
            view.findViewById<RecordLayout>(R.id.recordLayout).show2()
            return true
        }

        return false
    }

    class RecordActionHandler(
        private val recordListener: RecordListener
    ): RecordLayout.RecordActionListener() {

        override fun onStart() {
            // Passes this view's RecordListener so results come back through onRecordResult and
            // onRecordFinished.
            RecordingState.start("", "", true, recordListener)
        }

        override fun onResult(text: String) {
            // The recognized text is ignored; only the recorder is released.
            RecordingState.release()
        }
    }

    override fun onDetachedFromWindow() {
        playing = false
        // Without this cancel, the five-second callback could still call onComplete after the view
        // is gone.
        timeoutJob?.cancel()
        super.onDetachedFromWindow()
    }

    class RecordListener(private val owner: TemplateBaseInfo): RecognitionResultHandler {
        override fun onRecordResult(recordInfo: RecordInfo, stRecordInfo: RecordSTInfo?, jsonList: java.util.ArrayList<String>?) {
            // A result arriving after detach is dropped. Otherwise the layout update and
            // completion run on the UI thread.
            if(owner.isAttachedToWindow) {
                owner.ctx.runOnUiThread {
                    owner.view.findViewById<RecordLayout>(R.id.recordLayout).finish()
                    owner.listener?.onComplete(null)
                }
            }
        }

        override fun onRecordFinished(recordInfo: RecordInfo) {
            // Unlike onRecordResult, this has no attach check and no switch to the UI thread.
            owner.listener?.onComplete(null)
        }
    }
}
