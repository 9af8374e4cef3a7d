/*
 * Presents one speaking exercise as a frame layout: it plays the prompt, records the learner
 * through SpeechManager, and shows the score and AI feedback. The constructor inflates the layout,
 * builds one RecordCallback and wires the record-layout actions. setupExercise then fills the
 * subject views by adapter_id, either at once or later when lazyInit is set. A processed recording
 * is saved locally, then sent for speech correction, and showUserResult loads AI comments, which
 * setScoreData turns into a score, answer views and a second saved record. examMode skips most
 * feedback and advances through listener.onNext, while analysisMode shows a stored result.
 */
package app.zalneren.exercise

import com.norrizo.comm.showToastRes
import android.content.Context
import android.view.LayoutInflater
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
import com.norrizo.comm.getRecordDir
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logObject
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.toJsonString
import com.norrizo.hskk.HSKKExamActivity
import com.norrizo.hskk.HSKKSpecialActivity
import com.norrizo.hskk.view.RecordLayout
import app.binding.TemplateLytBinding
import dialog.DialogHelper2
import dialog.ViewAnimations
import http.ExamApi
import http.HskkApi
import http.HttpCallback
import org.jetbrains.anko.runOnUiThread
import app.speech.ExerciseListener
import app.speech.RecordCallback
import app.speech.SpeechManager
import util.UserPrefs
import com.norrizo.comm.initPinyinLayout
import java.util.UUID

/**
 * View for displaying and handling a single exercise.
 */
class ExerciseView(
    val ctx: Context,
    val lessonId: String,
    val hskkId: String,
    val exercise: Exercise,
    val vcConfig: VCConfig?,
    private val examMode: Boolean = false,
    private val analysisMode: Boolean = false,
    val listener: ExerciseListener? = null,
    val lazyInit: Boolean = false
) : BaseFrameLayout(ctx) {

    /**
     * Random per view instance and passed to every SpeechManager call that takes a session, so
     * stop requests target this view's recording.
     */
    private val sessionId: String = UUID.randomUUID().toString()
    private val binding: TemplateLytBinding
    /**
     * Read by SpeechManager.startRecording at each recording start; setupExercise clears it for
     * the "thcf" and "read" types.
     */
    private var canRecord = true
    private var sentenceIndex = 0
    /**
     * Set true by either record callback. After that, setupExercise returns at once and setupAudio
     * chooses loadUrl over playPath.
     */
    private var initialized = false
    /**
     * Set in onDetachedFromWindow. Late callbacks then skip onNext, and new recordings are
     * refused.
     */
    private var detached = false

    // AI Platform credentials
    private var aiEnabled = false
    /**
     * These stay empty until setAiCredentials; sendSttRequest reads them only when aiEnabled is
     * true.
     */
    private var level = ""
    private var accessToken = ""
    private var uid = ""
    private var apiUrl = ""

    init {
        // The binding is inflated with attachToRoot false and then added explicitly as this
        // layout's only child.
        binding = TemplateLytBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)

        // Night mode: no background on the record layout
        if (UserPrefs.isNightMode()) {
            binding.recordLayout.background = null
        }

        // Chosen from the host activity's type and passed to sendSttRequest as the source; any
        // other host leaves it empty.
        var recordSource = ""
        when (context) {
            is HSKKExamActivity -> {
                recordSource = "hskkmock"
            }
            is HSKKSpecialActivity -> {
                recordSource = "hskktrain"
            }
        }

        // This one callback object is handed to every SpeechManager.startRecording call this view
        // makes.
        val recordCallback = object : RecordCallback {
            override fun onRecordProcessed(recordInfo: RecordInfo, st: RecordSTInfo?, modifiedResult: ArrayList<*>?) {
                // The cached audio path is resolved before switching threads; the correction
                // request sends it with the recognised result.
                val audioPath = App.instance.cachedAudioPath(recordInfo.audio)
                recordInfo.setStInfo(st)
                exercise.recordInfo = recordInfo
                ctx.runOnUiThread {
                    // This first save stores the recognised text without AI data, so the answer is
                    // already kept if correction never answers.
                    saveLocalRecord()
                    // An attached exam view moves straight to the next exercise. Every other case
                    // shows the AI loading state and enables the right-hand button.
                    if (examMode && !detached) {
                        listener?.onNext(exercise)
                    } else {
                        binding.aiCommentsLayout.setLoading(exercise)
                        if (!examMode || analysisMode) {
                            binding.userRecordLayout.setRecord(
                                recordInfo, vcConfig?.words, analysisMode
                            )
                            initPinyinLayout(ctx, binding.subjectLayout, exercise.subject ?: "", 0, false, true)
                            binding.lineView.show2()
                            binding.translationView.setTextOrHide(exercise.translate?.subject)
                        }
                        binding.recordLayout.setRightVisible(true)
                    }

                    // Correction text and correct_id overwrite the record only when non-empty; the
                    // record is then saved again with those values.
                    sendSttRequest(exercise.id.toString(), modifiedResult, audioPath, recordSource, hskkId) { audioText, text ->
                        if (!audioText.isNullOrEmpty()) {
                            recordInfo.record_data?.text = audioText
                        }
                        if (!text.isNullOrEmpty()) {
                            recordInfo.record_data?.correct_id = text
                        }
                        recordInfo.setStInfo(st)
                        exercise.recordInfo = recordInfo
                        saveLocalRecord()

                        binding.recordLayout.stopRecording()

                        // Empty text in practice mode shows a toast and resets the recorder; in
                        // exam mode nothing is shown. Non-empty text goes on to AI comments.
                        if (recordInfo.text.isEmpty()) {
                            if (!examMode) {
                                ctx.showToastRes(R.string.empty_speech_text)
                                binding.recordLayout.resetView()
                            }
                        } else {
                            showUserResult(exercise.type?.adapter_id)
                        }
                    }
                }

                // This runs outside runOnUiThread, so it may become true before the UI block above
                // has run.
                initialized = true
            }

            override fun onRecordFinished(recordInfo: RecordInfo) {
                // Exam views advance if still attached; otherwise the right-hand button appears,
                // plus a restart control unless in analysis.
                if (examMode) {
                    if (!detached) listener?.onNext(exercise)
                } else {
                    binding.recordLayout.setRightVisible(true)
                    if (!analysisMode) binding.recordLayout.showReStart()
                }
                initialized = true
            }
        }

        // Record layout callbacks
        binding.recordLayout.actionListener = object : RecordLayout.RecordActionAdapter() {
            override fun onPlay() {
                listener?.onPlay()
            }

            override fun onPause() {}

            override fun onRecordingStarted() {
                // A detached view starts no new recording.
                if (detached) return
                // Earlier results are cleared so a stale score or record can't mix with the new
                // attempt.
                exercise.recordInfo = null
                exercise.aiCommentData = null
                exercise.localUserRecord = null
                // The reference text is the subject up to the first "^": "ab^cd" gives "ab", and a
                // null subject gives "".
                val referText = exercise.subject?.split("^")?.get(0) ?: ""
                this.logObject("startRecord:$referText")
                // The UUID without dashes plus the millisecond time makes each wav file name
                // unique in the record directory.
                val path = ctx.getRecordDir() + "user_speech_" + UUID.randomUUID().toString().replace("-", "") + "_" + System.currentTimeMillis() + ".wav"
                SpeechManager.setReferenceText(sessionId)
                SpeechManager.startRecording(path, referText, canRecord, recordCallback)

                if (initialized) setupExercise()
            }

            override fun onRecordingDone(text: String) {
                // The text argument is ignored; recording is stopped by session, and the result
                // later arrives through recordCallback.
                SpeechManager.stopRecording(sessionId)
            }

            override fun onRecord() {
                // With no sentences no dialog opens. The chosen index is kept so the next dialog
                // opens on it, and the flag passed is false only for "thfs".
                if (exercise.sentences.isNullOrEmpty()) return
                exercise.sentences?.let { sentences ->
                    DialogHelper2.showSentenceTestDialog(
                        ctx, sentenceIndex, vcConfig?.words,
                        exercise.type?.adapter_id != "thfs",
                        sentences, analysisMode
                    ) { i -> sentenceIndex = i }
                }
            }

            override fun next() {
                listener?.onNext(exercise)
            }

            override fun reset() {
                // The right-hand button stays visible only when a recognised text exists; feedback
                // views are hidden either way.
                val visible = !exercise.recordInfo?.text.isNullOrEmpty()
                applyVisibility(visible)
            }
        }

        if (!lazyInit) setupExercise()
    }

    /**
     * Returns at once after the first recording callback. Otherwise it sets the record flag and
     * tips, builds the subject and audio for the known adapter ids, and shows the sketch outside
     * analysis. In analysis mode it lays out the buttons and shows the stored result; otherwise it
     * applies the type's duration, defaulting to 0.
     */
    fun setupExercise() {
        if (initialized) return

        when (exercise.type?.adapter_id) {
            "thcf", "read" -> {
                canRecord = false
            }
        }

        if (examMode) {
            binding.recordLayout.showTips()
        }

        // Adapter ids outside these two groups get no subject view and no audio setup.
        when (val adapterId = exercise.type?.adapter_id) {
            "ktsh", "thfs", "thcf", "thhd" -> {
                setupSubjectView(adapterId)
            }
            "read", "hdwt" -> {
                setupTextSubject()
            }
        }

        if (!analysisMode) {
            if (!exercise.sketch.isNullOrEmpty()) {
                binding.sketchLayout.show2()
                binding.sketchView.text = exercise.sketch
            }
        }

        // Sentence mode if exercise has sentences
        if (!examMode && !exercise.sentences.isNullOrEmpty()) {
            binding.recordLayout.setSentenceMode()
        }

        if (analysisMode) {
            binding.recordLayout.layoutButtons()
            showUserResult(exercise.type?.adapter_id)
        } else {
            binding.recordLayout.recordDuration = exercise.type?.duration ?: 0
        }
    }

    /**
     * Analysis mode plays analysis_audio. In exam mode the HSKK audio layout is always set up,
     * even for empty audio, and recording starts automatically when playback ends. Outside exams,
     * audio loads only when non-empty.
     */
    private fun setupAudio() {
        val audio = if (analysisMode) exercise.analysis_audio else exercise.audio
        if (examMode) {
            binding.hskkAudioLayout.showMainLayout()
            binding.hskkAudioLayout.playEnd = { binding.recordLayout.startRecording() }
            binding.hskkAudioLayout.loadAudio(audio, !analysisMode)
        } else if (!audio.isNullOrEmpty()) {
            binding.hskkAudioView.show2()
            if (initialized || analysisMode) {
                binding.hskkAudioView.loadUrl(audio)
            } else {
                binding.hskkAudioView.playPath(audio, true)
            }
        }
    }

    /**
     * Clears earlier result views, then renders the subject text as pinyin before loading audio.
     */
    private fun setupTextSubject() {
        hideAllViews()

        initPinyinLayout(ctx, binding.subjectLayout, exercise.subject ?: "", 0, false, true)

        setupAudio()
    }

    /**
     * All views are hidden first; only "ktsh" adds the image, and every type in this group loads
     * audio.
     */
    private fun setupSubjectView(adapterId: String?) {
        hideAllViews()

        if (adapterId == "ktsh") {
            binding.subjectImageView.loadImageOrIgnore(exercise.image)
            binding.subjectImageView.show2()
        }

        setupAudio()
    }

    /**
     * The record and subject are shown unless it is a non-analysis exam. AI comments load with the
     * stored correct_id, or "" when there is none. The score is applied only outside non-analysis
     * exams.
     */
    private fun showUserResult(type: String?) {
        if (!examMode || analysisMode) {
            binding.userRecordLayout.setRecord(exercise.recordInfo, vcConfig?.words, analysisMode)
            initPinyinLayout(ctx, binding.subjectLayout, exercise.subject ?: "", 0, false, true)
            binding.lineView.show2()
            binding.translationView.setTextOrHide(exercise.translate?.subject)
        }

        val correctId = exercise.recordInfo?.record_data?.correct_id ?: ""
        binding.aiCommentsLayout.loadComments(
            lessonId, hskkId, correctId,
            examMode, analysisMode, exercise, vcConfig,
            aiCommentBack = { data ->
                if (!examMode || analysisMode) {
                    setScoreData(data)
                }
            },
            loadingBack = {
                runAfterDelay(300) {
                    // Waits 300 ms, then scrolls as far down as the content allows so the loading
                    // comments come into view.
                    binding.lytScrollView.smoothScrollTo(0, Int.MAX_VALUE, 300)
                }
            }
        )
    }

    /**
     * Null data scores 0.0, and a missing type gives a max score of 0.0. The flowEnd block reads
     * exercise.aiCommentData, not the data argument, when comment display finishes.
     */
    private fun setScoreData(data: AiCommentData?) {
        val scoreValue = data?.answer_score ?: 0.0
        val maxScore = exercise.type?.max_score ?: 0.0

        if (!examMode) {
            binding.recordLayout.setRightVisible(true)
            if (!analysisMode) binding.recordLayout.showReStart()
            binding.scoreMessageView.setScore(scoreValue, maxScore)
            ViewAnimations.fadeIn(binding.scoreMessageView)

            binding.aiCommentsLayout.flowEnd = {
                val text = exercise.aiCommentData?.modify_text ?: ""
                val pinyin = exercise.aiCommentData?.modify_pinyin ?: ""
                val translation = exercise.aiCommentData?.modify_translation
                val participles = exercise.aiCommentData?.participles
                binding.aiAnswerLayout.setAnswer(
                    participles,
                    text, pinyin, translation, exercise.aiCommentData?.modify_audio
                ) { modifyAudio ->
                    HskkApi.updateExercise(
                        hskkId, exercise.id.toString(), modifyAudio ?: "",
                        AnswerAudioCallback()
                    )
                }

                binding.referenceAnswerLayout.showReferenceAnswers(
                    exercise.suggest_answers, exercise.translate?.suggest_answers,
                    exercise.participles?.suggest_answers
                )
            }
        }

        // Outside analysis, this record replaces the one from saveLocalRecord by adding the AI
        // data. Its duration is null, whereas saveLocalRecord keeps the previous value.
        if (!analysisMode) {
            exercise.localUserRecord = ExerciseUserRecord(
                null, exercise.id, exercise.type?.id,
                System.currentTimeMillis() / 1000, null, null, null,
                exercise.recordInfo?.text, exercise.type?.max_score ?: 0.0, data,
                ExerciseLocalData(exercise.recordInfo?.record_data)
            )
            listener?.onAnswerSaved(exercise)
        }
    }

    /**
     * Hides subject and result views only; recordLayout, the sketch views and hskkAudioView keep
     * their state.
     */
    private fun hideAllViews() {
        binding.subjectImageView.setGone()
        binding.hskkAudioLayout.setGone()
        binding.subjectLayout.setGone()
        binding.subjectFlowLayout.setGone()
        binding.translationView.setGone()
        binding.lineView.setGone()
        binding.scoreMessageView.setGone()
        binding.userRecordLayout.setGone()
        binding.aiCommentsLayout.setGone()
        binding.referenceAnswerLayout.setGone()
        binding.aiAnswerLayout.setGone()
    }

    /**
     * The timestamp is in seconds. The previous record's duration is carried over, or 0 when
     * absent, and the AI data is left null.
     */
    private fun saveLocalRecord() {
        exercise.localUserRecord = ExerciseUserRecord(
            null, exercise.id, exercise.type?.id,
            (System.currentTimeMillis() / 1000), exercise.localUserRecord?.duration?:0,
            null, null,
            exercise.recordInfo?.text, exercise.type?.max_score ?: 0.0, null,
            ExerciseLocalData(exercise.recordInfo?.record_data)
        )
        listener?.onAnswerSaved(exercise)
    }

    /**
     * A null or empty result calls back with (null, null) synchronously without any request.
     * Errors also give (null, null), and aiEnabled selects the credentialed ExamApi over HskkApi.
     */
    private fun sendSttRequest(exerciseId: String, result: ArrayList<*>?, audioPath: String?, source: String?, hskkId: String?, callback: (audioText: String?, correctId: String?) -> Unit) {
        if (result != null && result.isNotEmpty()) {
            val cb = object : HttpCallback<AiSttCorrect>() {
                override fun onSuccess2(t: AiSttCorrect) {
                    callback(t.text, t.id)
                }

                override fun showError(code: Int, msg: String) {
                    callback(null, null)
                }
            }
            if (aiEnabled) {
                ExamApi.requestSpeechCorrect(exerciseId, "exercise", result.toJsonString(), audioPath, source, hskkId, level, accessToken, uid, apiUrl, cb)
            } else {
                HskkApi.correctSpeech(exerciseId, "exercise", result.toJsonString(), audioPath, source, hskkId, cb)
            }
        } else {
            callback(null, null)
        }
    }

    private class AnswerAudioCallback : HttpCallback<Any>() {
    }

    // --- Public API ---

    fun setAiCredentials(level: String, accessToken: String, uid: String, apiUrl: String) {
        this.aiEnabled = true
        this.level = level
        this.accessToken = accessToken
        this.uid = uid
        this.apiUrl = apiUrl
        binding.aiCommentsLayout.setExternalConfig(level, accessToken, uid, apiUrl)
    }

    fun setRecordMode(showLeft: Boolean, showRight: Boolean) {
        binding.recordLayout.setLeftVisible(showLeft)
        binding.recordLayout.setRightVisible(showRight)
    }

    /**
     * Despite its name, this only stops an active recording: it hides feedback, asks SpeechManager
     * to stop, and resets or hides the recorder. It returns true when a recording was active,
     * false otherwise.
     */
    fun startRecording(isRealtime: Boolean = false): Boolean {
        if (SpeechManager.getRecording()) {
            applyVisibility(false, false)
            SpeechManager.requestStop(sessionId)

            if (isRealtime) {
                binding.recordLayout.resetView(true)
            } else {
                binding.recordLayout.setInvisible()
            }
            return true
        }
        return false
    }

    /**
     * Sets the right-hand button, optionally re-enables sentence mode, hides the subject for image
     * and audio types, and always hides every feedback view.
     */
    fun applyVisibility(isSelected: Boolean = true, addExtra: Boolean = true) {
        binding.recordLayout.setRightVisible(isSelected)
        if (addExtra && !exercise.sentences.isNullOrEmpty()) {
            binding.recordLayout.setSentenceMode()
        }

        when (exercise.type?.adapter_id) {
            "ktsh", "thfs", "thcf", "thhd" -> {
                binding.subjectLayout.setGone()
                binding.subjectFlowLayout.setGone()
            }
        }

        binding.translationView.setGone()
        binding.scoreMessageView.setGone()
        binding.lineView.setGone()
        binding.userRecordLayout.setGone()
        binding.aiCommentsLayout.setGone()
        binding.referenceAnswerLayout.setGone()
        binding.aiAnswerLayout.setGone()
    }

    fun resetRecordLayout() {
        // Starts the record layout's recording and makes it visible again after startRecording may
        // have hidden it.
        binding.recordLayout.startRecording()
        binding.recordLayout.show2()
    }

    fun isAnalysisModeFlag(): Boolean = analysisMode

    fun isExamModeFlag(): Boolean = examMode

    override fun onDetachedFromWindow() {
        // The flag is set before super so callbacks arriving during teardown already see it.
        detached = true
        super.onDetachedFromWindow()
    }
}
