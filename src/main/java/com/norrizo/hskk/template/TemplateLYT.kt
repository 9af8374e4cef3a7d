/*
 * Shows one speaking exercise, records the learner's answer and then shows how it was scored.
 * setupLayout builds the question area from the exercise's adapter_id. It runs at construction, or
 * later if lazyInit is set. The record button hands recording to RecordingState under this view's
 * sessionId. Results come back through recognitionHandler, which saves a local record and posts
 * the recognition JSON to the correction API. It then loads AI comments through initSimpleAnalyze,
 * whose score callback ends in setScoreData. The flags hasRecorded, detached and allowRetry are
 * shared by these callbacks, and the exercise object is changed in place as the single carrier of
 * results.
 */
package com.norrizo.hskk.template

import com.norrizo.comm.showToastRes
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.AiCommentData
import com.norrizo.bean.AiSttCorrect
import com.norrizo.bean.Exercise
import com.norrizo.bean.ExerciseLocalData
import com.norrizo.bean.ExerciseUserRecord
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.RecordSTInfo
import com.norrizo.bean.VCConfig
import com.norrizo.comm.show2
import com.norrizo.comm.loadImage
import com.norrizo.comm.getRecordDir
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.logObject
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setGone
import com.norrizo.comm.toJsonString
import com.norrizo.hskk.HSKKExamActivity
import com.norrizo.hskk.HSKKSpecialActivity
import com.norrizo.hskk.view.AiAnswerLayout
import com.norrizo.hskk.view.AiCommentsLayout
import com.norrizo.hskk.view.RecordLayout
import com.norrizo.hskk.view.ReferenceAnswerLayout
import com.norrizo.hskk.view.ScoreLayout
import com.norrizo.hskk.view.UserRecordResultLayout
import com.norrizo.playui.AudioHSKKLayout
import com.norrizo.playui.AudioMainLayout
import base.BaseLayoutView
import com.norrizo.utils.HSKKDialog
import com.norrizo.view.MyRoundedImageView
import com.norrizo.view.flow.RecyclerFlowLayout
import anim.ViewAnimator
import com.norrizo.comm.initPinyinLayout
import util.UserPrefs
import recorder.RecordingState
import recorder.RecognitionResultHandler
import recorder.TemplateListener
import http.HttpCallback
import http.HskkApi

import java.util.ArrayList
import java.util.UUID

import org.jetbrains.anko.runOnUiThread

/**
 * isExam sends the learner to the next exercise through listener.onNext instead of showing
 * results. isAnalyze replays a finished answer: it uses analysis_audio, switches on analyze mode
 * and shows results at once. lazyInit skips the setupLayout call in init, so the owner must call
 * setupLayout itself.
 */
class TemplateLYT(
    val ctx: Context,
    val lessonId: String,
    val hskkId: String,
    val exercise: Exercise,
    val vcConfig: VCConfig?,
    val isExam: Boolean = false,
    val isAnalyze: Boolean = false,
    val listener: TemplateListener? = null,
    val lazyInit: Boolean = false
) : BaseLayoutView(ctx) {

    /**
     * Passed to RecordingState.start. setupLayout sets it to false for "thcf" and "read", and
     * nothing here sets it back to true.
     */
    private var allowRetry: Boolean = true
    /**
     * Remembers the sentence picked in the sentence dialog, so the dialog reopens at that index.
     */
    private var sentenceIndex = 0
    /**
     * Set by both recognition callbacks. Once true, setupLayout returns at once and setupAudio
     * loads the audio without autoplay.
     */
    private var hasRecorded: Boolean = false
    /**
     * Set only in onDetachedFromWindow. It blocks new recordings. In exam mode it also sends a
     * late result down the non-exam display branch instead of to listener.onNext.
     */
    private var detached: Boolean = false

    /**
     * A random id made per instance and used to bind, stop and cancel RecordingState, so those
     * calls reach only this view's session.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    init {
        if (UserPrefs.isNightMode()) {
            findViewById<RecordLayout>(R.id.recordLayout).background = null
        }
        // Chosen from the hosting activity's type and left empty for any other host. It is sent as
        // the location argument of correctSpeech.
        var translateMode = ""
        if (context is HSKKExamActivity)
            translateMode = "hskkmock"
        else if (context is HSKKSpecialActivity)
            translateMode = "hskktrain"

        // Receives callbacks from RecordingState: onRecordEnd when capture stops, then onResult
        // once recognition data is ready.
        var recognitionHandler = object : RecognitionResultHandler {
            override fun onRecordEnd(recordInfo: RecordInfo) {
                // In exam mode, reaching the end of a recording moves on right away. In practice
                // mode it offers Next, plus Retry unless this is an analysis replay.
                if (isExam) {
                    listener?.onNext(exercise)
                } else {
                    view.findViewById<RecordLayout>(R.id.recordLayout).showNext(true)
                    if (!isAnalyze) {
                        view.findViewById<RecordLayout>(R.id.recordLayout).showRetry()
                    }
                }

                hasRecorded = true
            }

            override fun onResult(
                recordInfo: RecordInfo,
                stRecordInfo: RecordSTInfo?,
                jsonList: ArrayList<String>?
            ) {
                // The cached local path is resolved here, before the switch to the UI thread, and
                // is uploaded later together with the recognition JSON.
                var audioLocalPath = App.instance.cachedAudioPath(recordInfo.audio)
                recordInfo.stInfo = stRecordInfo

                exercise.recordInfo = recordInfo
                // Saving first lets the listener see the raw recordInfo before correction returns.
                // The same record is saved again with corrected values in the submitSpeech
                // callback.
                ctx.runOnUiThread {
                    saveUserRecord()

                    if (isExam && !detached) {
                        listener?.onNext(exercise)
                    } else {
                        view.findViewById<AiCommentsLayout>(R.id.aiCommentsLayout).setLoading(exercise)
                        if (!isExam || isAnalyze) {
                            view.findViewById<UserRecordResultLayout>(R.id.userRecordLayout).setData(
                                recordInfo,
                                vcConfig?.words,
                                isAnalyze
                            )
                            initPinyinLayout(ctx, view.findViewById<LinearLayout>(R.id.subjectLayout), exercise.subject, 0, false, true)
                            view.findViewById<View>(R.id.lineView).show2()
                            view.findViewById<TextView>(R.id.translationView).setTextOrHide(exercise.translate?.subject)
                        }

                        view.findViewById<RecordLayout>(R.id.recordLayout).showNext(true)
                    }

                    // The callback overwrites text and correct_id only when the server returns
                    // non-empty values, so the first values stay when correction fails. If
                    // recordInfo.text is still empty, practice mode shows an error toast and
                    // restarts recording. Exam mode stays silent and shows no analysis.
                    submitSpeech(
                        exercise.id.toString(),
                        jsonList,
                        audioLocalPath,
                        translateMode,
                        hskkId
                    ) { sttText, btnId ->
                        if (!sttText.isNullOrEmpty()) {
                            recordInfo.record_data?.text = sttText
                        }
                        if (!btnId.isNullOrEmpty()) {
                            recordInfo.record_data?.correct_id = btnId
                        }
                        recordInfo.stInfo = stRecordInfo
                        exercise.recordInfo = recordInfo
                        saveUserRecord()

                        view.findViewById<RecordLayout>(R.id.recordLayout).hideLoading()

                        if (recordInfo.text.isNullOrEmpty()) {
                            if (!isExam) {
                                this.showToastRes(R.string.ai_error_prompt)
                                view.findViewById<RecordLayout>(R.id.recordLayout).restartRecord()
                            }
                        } else {
                            initSimpleAnalyze(exercise.type?.adapter_id)
                        }
                    }
                }

                // Set right after the UI work is posted, so it may already be true when that block
                // runs.
                hasRecorded = true
            }

        }

        view.findViewById<RecordLayout>(R.id.recordLayout).setActionListener(object : RecordLayout.RecordActionListener {
            override fun onBack() {
                listener?.onBack()
            }

            override fun onPlayRecord() {

            }

            // The text argument is ignored; stopping depends only on sessionId.
            override fun onStop(text: String) {
                RecordingState.stop(
                    sessionId
                )
            }

            override fun onShowSentences() {
                // The dialog opens only when sentences exist. The fourth argument is false only
                // for "thfs". The callback stores the chosen index for the next opening.
                if (!exercise.sentences.isNullOrEmpty()) {
                    exercise.sentences?.let { value ->
                        HSKKDialog.showSentenceDialog(
                            ctx,
                            sentenceIndex,
                            vcConfig?.words,
                            exercise.type?.adapter_id != "thfs",
                            value,
                            isAnalyze
                        ) { index ->
                            sentenceIndex = index
                        }
                    }
                }
            }

            override fun onStartRecord() {
                // A detached view must not start a recording, because it can no longer show or
                // forward the results.
                if (detached)
                    return
                // Results from any earlier attempt are cleared first, so no stale record, AI
                // comment or local record survives a retry.
                exercise.recordInfo = null
                exercise.aiCommentData = null
                exercise.localUserRecord = null
                // Only the text before the first '^' is passed as the subject. For example, "A^B"
                // becomes "A".
                var examSubject = exercise.subject.split("^")[0]
                logObject("startRecord:" + examSubject)
                // The file name combines a UUID with its dashes removed and the current time in
                // milliseconds, giving getRecordDir() + "user_speech_<32 hex chars>_<millis>.wav".
                // That makes it unique for each attempt.
                val recordPath =
                    ctx.getRecordDir() + "user_speech_" + UUID.randomUUID()
                        .toString().replace("-", "") +
                            "_" +
                            System.currentTimeMillis() +
                            ".wav"
                // The session is bound before start so that later stop and cancel calls with this
                // sessionId apply to this recording.
                RecordingState.bind(
                    sessionId
                )

                RecordingState.start(
                    recordPath,
                    examSubject, allowRetry,
                    recognitionHandler
                )
                if (hasRecorded) {
                    setupLayout()
                }
            }

            override fun next() {
                listener?.onNext(exercise)
            }

            override fun reset() {
                // Next stays visible only when the existing record already has recognized text.
                resetRecordState(!exercise.recordInfo?.text.isNullOrEmpty())
            }

        })

        if (!lazyInit)
            setupLayout()
    }

    /**
     * This does nothing and returns false unless a recording is running. When it acts, it first
     * hides the result views with Next and the sentence button turned off. It then cancels this
     * session and either resets the button or hides the whole record layout, and returns true.
     */
    fun cancelRecording(resetBtn: Boolean = false): Boolean {
        if (RecordingState.isRecording()) {
            resetRecordState(false, false)

            RecordingState.cancel(sessionId)
            if (resetBtn) {
                view.findViewById<RecordLayout>(R.id.recordLayout).resetButton(true)
            } else {
                view.findViewById<RecordLayout>(R.id.recordLayout).setInvisible()
            }
            return true
        }
        return false
    }

    /**
     * Makes recording possible again, for instance after cancelRecording(false) has hidden the
     * layout.
     */
    fun showRecordLayout() {
        view.findViewById<RecordLayout>(R.id.recordLayout).enableRecord()
        view.findViewById<RecordLayout>(R.id.recordLayout).show2()
    }

    override fun onDetachedFromWindow() {
        detached = true
        super.onDetachedFromWindow()
    }

    override val layoutID: Int
        get() = R.layout.view_test_lyt

    /**
     * Runs at most once in effect, because after the first recording the guard returns before any
     * view is rebuilt.
     */
    fun setupLayout() {
        if (hasRecorded)
            return

        // Inside apply, this is the nullable adapter_id. A null id matches no branch, so no
        // question area is built, but the sketch, sentence and mode steps below still run.
        exercise.type?.adapter_id.apply {
            // these types may only be recorded once
            if (this == "thcf" || this == "read") {
                allowRetry = false
            }
            if (isExam) {
                view.findViewById<RecordLayout>(R.id.recordLayout).setExamMode()
            }
            when (this) {
                "thfs", "thhd", "ktsh", "thcf" -> {
                    setupImageLayout(this)
                }
                "hdwt","read" -> {
                    setupSubjectLayout()
                }
            }
            if (!isAnalyze && !exercise.sketch.isNullOrEmpty()) {
                view.findViewById<LinearLayout>(R.id.sketchLayout).show2()
                view.findViewById<TextView>(R.id.sketchView).text = exercise.sketch
            }
            if (!isExam && !exercise.sentences.isNullOrEmpty())
                view.findViewById<RecordLayout>(R.id.recordLayout).showSentenceButton()
            // Analysis mode loads the stored results at once. Otherwise the record length comes
            // from the exercise type, with 0 when it is missing.
            if (isAnalyze) {
                view.findViewById<RecordLayout>(R.id.recordLayout).setAnalyzeMode()
                initSimpleAnalyze(exercise.type?.adapter_id)
            } else {
                view.findViewById<RecordLayout>(R.id.recordLayout).setRecordDuration(exercise.type?.duration?:0)
            }
        }
    }

    /**
     * Every question and result view is hidden first. Only "ktsh" then shows the exercise image
     * before the audio is set up.
     */
    private fun setupImageLayout(type:String?) {
        hideResultViews()
        if (type == "ktsh") {
            view.findViewById<MyRoundedImageView>(R.id.subjectImageView).loadImage(exercise.image)
            view.findViewById<MyRoundedImageView>(R.id.subjectImageView).show2()
        }
        setupAudio( )
    }


    private fun setupSubjectLayout() {
        hideResultViews()
        initPinyinLayout(ctx, view.findViewById<LinearLayout>(R.id.subjectLayout), exercise.subject, 0, false, true)
        setupAudio( )
    }

    /**
     * In exam mode, recording is enabled only when playback ends, and playback starts on its own
     * unless this is an analysis replay. In practice mode, a null or empty URL leaves the player
     * hidden. Otherwise the player autoplays only before the first recording and outside analysis.
     */
    private fun setupAudio() {
        val audioUrl = if (isAnalyze) exercise.analysis_audio else exercise.audio
        if (isExam) {
            view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).reset()
            view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).setPlayEnd {
                view.findViewById<RecordLayout>(R.id.recordLayout).enableRecord()
            }
            view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).setAudio(audioUrl,!isAnalyze)
        } else if (!audioUrl.isNullOrEmpty()) {
            view.findViewById<AudioMainLayout>(R.id.hskkAudioView).show2()
            if (!hasRecorded && !isAnalyze) {
                view.findViewById<AudioMainLayout>(R.id.hskkAudioView).play(audioUrl,true)
            } else {
                view.findViewById<AudioMainLayout>(R.id.hskkAudioView).setAudio(audioUrl)
            }
        }
    }


    /**
     * Resets the screen to a blank state. Each caller then turns on only the views it needs.
     */
    private fun hideResultViews() {
        view.findViewById<MyRoundedImageView>(R.id.subjectImageView).setGone()
        view.findViewById<AudioHSKKLayout>(R.id.hskkAudioLayout).setGone()
        view.findViewById<LinearLayout>(R.id.subjectLayout).setGone()
        view.findViewById<RecyclerFlowLayout>(R.id.subjectFlowLayout).setGone()
        view.findViewById<TextView>(R.id.translationView).setGone()
        view.findViewById<View>(R.id.lineView).setGone()
        view.findViewById<ScoreLayout>(R.id.scoreMessageView).setGone()
        view.findViewById<UserRecordResultLayout>(R.id.userRecordLayout).setGone()
        view.findViewById<AiCommentsLayout>(R.id.aiCommentsLayout).setGone()
        view.findViewById<ReferenceAnswerLayout>(R.id.referenceAnswerLayout).setGone()
        view.findViewById<AiAnswerLayout>(R.id.aiAnswerLayout).setGone()
    }

    /**
     * The result, subject and translation views appear only in practice or analysis mode. AI
     * comments load in every mode, keyed by correct_id or an empty string. The score callback goes
     * to setScoreData. When loading ends, the view waits 300 ms and then scrolls toward
     * Int.MAX_VALUE over 300 ms to reach the bottom.
     */
    private fun initSimpleAnalyze(type:String?) {
        if (!isExam || isAnalyze) {
            view.findViewById<UserRecordResultLayout>(R.id.userRecordLayout).setData(
                exercise.recordInfo,
                vcConfig?.words,
                isAnalyze
            )
            initPinyinLayout(ctx, view.findViewById<LinearLayout>(R.id.subjectLayout), exercise.subject, 0, false, true)

            view.findViewById<View>(R.id.lineView).show2()
            view.findViewById<TextView>(R.id.translationView).setTextOrHide(exercise.translate?.subject)
        }
        view.findViewById<AiCommentsLayout>(R.id.aiCommentsLayout)
            .load(
                lessonId,
                hskkId,
                exercise.recordInfo?.record_data?.correct_id?:"",
                isExam,
                isAnalyze,
                exercise,
                vcConfig,
                {
                    setScoreData(it)
                }
            ) {
                runAfterDelay(300L) {
                    view.findViewById<NestedScrollView>(R.id.lytScrollView)
                        .smoothScrollTo(
                            0, Int.MAX_VALUE,
                            300
                        )
                }
            }
    }

    private fun setScoreData(aiData: AiCommentData?) {
        // Missing values fall back to 0.0. For example, a null answer_score with max_score 10
        // displays as 0 of 10.
        val answerScore = aiData?.answer_score?:0.0
        val maxScore = exercise.type?.max_score?:0.0
        var displayScore = answerScore


        if (!isExam) {
            view.findViewById<RecordLayout>(R.id.recordLayout).showNext(true)
            if (!isAnalyze) {
                view.findViewById<RecordLayout>(R.id.recordLayout).showRetry()
            }
            view.findViewById<ScoreLayout>(R.id.scoreMessageView)
                .setScore(displayScore, maxScore)
            ViewAnimator.fadeIn(view.findViewById<ScoreLayout>(R.id.scoreMessageView))

            // Once the comment flow finishes, the AI answer and reference answer views are filled.
            // Any path returned by the AI answer view is uploaded with updateExercise.
            view.findViewById<AiCommentsLayout>(R.id.aiCommentsLayout).setFlowEnd {
                val answerText = exercise.aiCommentData?.modify_text ?: ""
                val answerPinyin = exercise.aiCommentData?.modify_pinyin ?: ""
                val answerTranslation = exercise.aiCommentData?.modify_translation
                val answerAudio = exercise.aiCommentData?.modify_audio
                view.findViewById<AiAnswerLayout>(R.id.aiAnswerLayout).setData(exercise.aiCommentData?.participles, answerText, answerPinyin, answerTranslation, answerAudio) { path ->
                    HskkApi.updateExercise(
                        hskkId, exercise.id.toString(), path, ScoreUploadCallback()
                    )
                }
                view.findViewById<ReferenceAnswerLayout>(R.id.referenceAnswerLayout).setData(exercise.suggest_answers,exercise.translate?.suggest_answers,exercise.participles?.suggest_answers)
            }
        }

        // Analysis replays are not saved. This record differs from saveUserRecord's: it carries
        // aiData and leaves duration null instead of keeping the earlier duration.
        if (!isAnalyze) {
            exercise.localUserRecord = ExerciseUserRecord(
                null,
                exercise.id,
                exercise.type?.id,
                System.currentTimeMillis() / 1000,
                null,
                null,
                null,
                exercise.recordInfo?.text,
                exercise.type?.max_score ?: 0.0,
                aiData,
                ExerciseLocalData(exercise.recordInfo?.record_data)
            )
            listener?.onRecordSaved(exercise)
        }


    }

    /**
     * isShowNext sets the Next button, and z lets the sentence button come back. The subject views
     * are hidden only for picture and listening types, so "hdwt" and "read" keep their question
     * text on screen.
     */
    fun resetRecordState(isShowNext:Boolean=true, z: Boolean = true) {
        view.findViewById<RecordLayout>(R.id.recordLayout).showNext(isShowNext)
        if (z && !exercise.sentences.isNullOrEmpty())
            view.findViewById<RecordLayout>(R.id.recordLayout).showSentenceButton()
        when(exercise.type?.adapter_id){
            "ktsh", "thfs", "thhd", "thcf" -> {
                view.findViewById<LinearLayout>(R.id.subjectLayout).setGone()
                view.findViewById<RecyclerFlowLayout>(R.id.subjectFlowLayout).setGone()
            }
        }
        view.findViewById<TextView>(R.id.translationView).setGone()
        view.findViewById<ScoreLayout>(R.id.scoreMessageView).setGone()
        view.findViewById<View>(R.id.lineView).setGone()
        view.findViewById<UserRecordResultLayout>(R.id.userRecordLayout).setGone()
        view.findViewById<AiCommentsLayout>(R.id.aiCommentsLayout).setGone()
        view.findViewById<ReferenceAnswerLayout>(R.id.referenceAnswerLayout).setGone()
        view.findViewById<AiAnswerLayout>(R.id.aiAnswerLayout).setGone()
    }

    /**
     * left sets the reset button and right sets the Next button.
     */
    fun setRecordButtons(left : Boolean,right:Boolean) {
        view.findViewById<RecordLayout>(R.id.recordLayout).showReset(left)
        view.findViewById<RecordLayout>(R.id.recordLayout).showNext(right)
    }

    /**
     * The timestamp is in seconds. The earlier duration is kept, or 0 if there is none, and aiData
     * stays null until setScoreData replaces the record. Each call notifies the listener, which
     * happens twice for every recording.
     */
    private fun saveUserRecord() {
        exercise.localUserRecord = ExerciseUserRecord(
            null,
            exercise.id,
            exercise.type?.id,
            System.currentTimeMillis() / 1000,
            exercise.localUserRecord?.duration ?: 0,
            null,
            null,
            exercise.recordInfo?.text,
            exercise.type?.max_score ?: 0.0,
            null,
            ExerciseLocalData(exercise.recordInfo?.record_data)
        )

        listener?.onRecordSaved(exercise)
    }

    private fun submitSpeech(
            tid: String,
            jsonList: ArrayList<String>?,
            audio: String?,
            location: String,
            user_exam_id: String,
            back: (sttText: String?, correctId: String?) -> Unit
    ) {
        // A null or empty list skips the network call. Both that case and a server error call back
        // with two nulls, so the caller handles failure the same as getting no text.
        if (jsonList.isNullOrEmpty()) {
            back(null, null)
        } else {
            HskkApi.correctSpeech(tid, "exercise", jsonList.toJsonString(), audio, location, user_exam_id, object : HttpCallback<AiSttCorrect>() {
                override fun onSuccess2(t: AiSttCorrect) {
                    back(t.text, t.id)
                }

                override fun showError(code: Int, msg: String) {
                    back(null, null)
                }
            })
        }
    }

    private class ScoreUploadCallback : HttpCallback<String>()
}
