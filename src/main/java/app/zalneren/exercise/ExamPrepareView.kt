/*
 * Shows the exam-prepare screen: it autoplays the item's audio, starts recording when playback
 * ends, and reports completion through listener.onComplete(null). Recording events flow from
 * RecordLayout into RecordCallback, which drives SpeechManager, and SpeechManager reports the
 * result back to RecordResultHandler. A 5-second timer also completes the page if the audio
 * layout's playing callback has not fired by then. Detaching cancels that timer.
 */
package app.zalneren.exercise

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TemplateBaseInfoBinding
import app.speech.ExerciseListener
import app.speech.SpeechManager
import com.norrizo.bean.ExamPrepareData
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.RecordSTInfo
import com.norrizo.comm.runAfterDelayByJob
import com.norrizo.comm.setInvisible
import com.norrizo.comm.show2
import com.norrizo.hskk.view.RecordLayout
import kotlinx.coroutines.Job
import org.jetbrains.anko.runOnUiThread

/**
 * 开考准备页面，播放语音并支持录音
 */
class ExamPrepareView(val ctx: Context, val m: ExamPrepareData, val listener: ExerciseListener?): BaseFrameLayout(ctx) {

    /**
     * 监听录音开始与结束
     */
    private class RecordCallback(private val handler: RecordResultHandler): RecordLayout.RecordActionAdapter() {
        override fun onRecordingStarted() {
            // Passing the result handler lets SpeechManager report success or failure back to this
            // view.
            SpeechManager.instance.startRecording("", "", true, handler)
        }

        override fun onRecordingDone(text: String) {
            SpeechManager.instance.finishRecording()
        }
    }

    /**
     * 处理录音结果
     */
    private class RecordResultHandler(private val view: ExamPrepareView): app.speech.RecordCallback {
        /**
         * A failure still completes the page, so the exercise flow moves on without a result.
         */
        override fun onFailed(recordInfo: RecordInfo) {
            view.listener?.onComplete(null)
        }

        override fun onSuccess(recordInfo: RecordInfo, info: RecordSTInfo?, list: ArrayList<*>?) {
            // The result is ignored once the view is detached. Otherwise the work is posted to the
            // UI thread, because it toggles the record layout before completing.
            if (view.isAttachedToWindow) {
                view.ctx.runOnUiThread {
                    view.binding.recordLayout.onRecordToggle()
                    view.listener?.onComplete(null)
                }
            }
        }
    }

    // 通过反射调用绑定类的 inflate(LayoutInflater, ViewGroup, boolean)
    private val binding = TemplateBaseInfoBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, LayoutInflater.from(context), this, false) as TemplateBaseInfoBinding

    private var recordDone = false
    /**
     * Handle to the 5-second fallback, kept so that onDetachedFromWindow can cancel it.
     */
    private var timeoutJob: Job? = null

    fun resetRecord() {
        binding.recordLayout.startRecording()
        binding.recordLayout.show2()
    }

    /**
     * 录音开始后，返回true，并取消录音
     */
    fun cancelRecording() = if (SpeechManager.instance.isRecording) {
        // This only acts while SpeechManager reports an active recording, and the returned boolean
        // tells the caller whether anything was cancelled.
        SpeechManager.instance.stopRecording()
        binding.recordLayout.setInvisible()
        true
    } else {
        false
    }

    override fun onDetachedFromWindow() {
        recordDone = false
        timeoutJob?.cancel()
        super.onDetachedFromWindow()
    }

    init {
        addView(binding.root)
        binding.recordLayout.actionListener = RecordCallback(RecordResultHandler(this))
        // A missing duration becomes 0.
        binding.recordLayout.recordDuration = m.duration ?: 0//录音时间
        binding.recordLayout.showTips()
        binding.hskkAudioLayout.playEnd = { binding.recordLayout.startRecording() }//播放后开始录音
        binding.hskkAudioLayout.playing = { recordDone = true }
        binding.hskkAudioLayout.showMainLayout()
        binding.answerView.text = m.answer ?: ""
        binding.hskkAudioLayout.loadAudio(m.audio, autoPlay = true)
        // If the playing callback has not set recordDone within 5000 ms, the page completes with
        // null instead of waiting.
        timeoutJob = this.runAfterDelayByJob(5000L) {
            if (!recordDone) {
                listener?.onComplete(null)
            }
        }
    }
}
