/*
 * Runs a timed oral exam as a step-by-step walk: first an optional template page and base-info
 * pages, then every exercise of every item of every section, and finally a closing audio and
 * submission. The exam data comes from ExamSessionHolder.currentExam(), and four position fields
 * select what advanceExam shows next. Each view reports back through one shared ExerciseListener,
 * whose onNext calls advanceExam again. Countdowns for preparation phases run through startTimer
 * and CountdownTask. The position is saved on pause and restored when the base activity reports
 * its service ready, so a resumed exam continues where it stopped.
 */
package com.norrizo.hskk

import com.norrizo.comm.timerInterval
import com.norrizo.comm.TimerListener
import android.os.Bundle
import android.view.KeyEvent
import app.binding.HskkExamBinding
import app.exercise.RecordActivity
import app.zalneren.exercise.ExamPrepareView
import app.zalneren.exercise.ExerciseView
import app.zalneren.exercise.ExerciseViewFactory
import app.zalneren.exercise.BaseFrameLayout
import app.zalneren.exercise.PrepareSketchLayout
import app.zalneren.exercise.TemplatePrepareView
import app.speech.ExamRecordManager
import app.speech.ExamSessionHolder
import app.speech.ExerciseListener
import app.speech.SpeechManager
import com.norrizo.R
import com.norrizo.bean.ExamSubmit
import com.norrizo.bean.Exercise
import com.norrizo.bean.ExerciseUserRecord
import com.norrizo.bean.Section
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.toJsonString
import dialog.DialogHelper
import http.HskkApi
import http.HttpCallback
import rx.Subscription
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm

class HSKKExamActivity : RecordActivity() {

    /**
     * Reading binding for the first time also sets it as the content view.
     */
    private val binding: HskkExamBinding by lazy {
        HskkExamBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var currentView: BaseFrameLayout? = null
    private var timerSubscription2: Subscription? = null
    private var currentExercise: Exercise? = null
    private var examEnded = false
    private var inPrepare = false
    private var baseInfoStarted = false
    /**
     * A value of -1 means the base-info phase before the first section.
     */
    private var sectionIndex = -1
    private var itemIndex = 0
    /**
     * Incremented before use, so -1 means no exercise of the current item (or no base-info page)
     * has been shown yet.
     */
    private var exerciseIndex = -1
    /**
     * Running count of shown exercises across the whole exam, used as the progress numerator.
     */
    private var exerciseCurrentIndex = 0

    private val exerciseListener = object : ExerciseListener {
        override fun onStart() {
        }

        override fun onAnswered(exercise: Exercise) {
            submitAnswers()
            // The session time is added in whole seconds, truncated, so 4500 ms adds 4.
            exercise.localUserRecord?.duration = (exercise.localUserRecord?.duration ?: 0) + (getSessionMillis() / 1000).toInt()
            prepareLocalAudio(exercise)
            setSessionMillis(0)
        }

        override fun onNext(exercise: Exercise?) {
            // Callbacks that name an exercise other than the one on screen are ignored, so only
            // the current exercise can advance the exam.
            if (exercise == null || currentExercise == exercise) {
                advanceExam()
            }
        }
    }

    override fun onServiceReady() {
        restoreState()
        advanceExam()
    }

    override fun isRecordingEnabled(): Boolean {
        return true
    }

    override fun initPage(bundle: Bundle?) {
        binding.toolBarTitle.text = ExamSessionHolder.currentExam()?.title ?: ""
        binding.iconBack.setOnClickListener { finish() }
        binding.stopExamIconView.setOnClickListener { showStopDialog() }
        binding.stopExam.setOnClickListener { showStopDialog() }
    }

    private fun advanceExam() {
        try {
            stopPlayback()
            // The clamps undo the decrements from the stop dialog so indices never drop below
            // their starting values.
            if (exerciseIndex < -1) exerciseIndex = -1
            if (exerciseCurrentIndex < 0) exerciseCurrentIndex = 0
            if (isLastSection() && isLastItem() && isLastExercise()) {
                playOverAndSubmit()
                return
            }
            // Once the last exercise of an item is passed, the walk moves to the next item, or to
            // item 0 of the next section. Example: with 2 base-info pages, indices go -1, 0, 1,
            // then sectionIndex becomes 0 and exerciseIndex returns to -1. With empty
            // prepare_data, the first call already counts as past the last page and jumps straight
            // to section 0.
            if (isLastExercise()) {
                exerciseIndex = -1
                if (isLastItem()) {
                    itemIndex = 0
                    sectionIndex++
                } else {
                    itemIndex++
                }
            }
            if (sectionIndex == -1) {
                if (baseInfoStarted) {
                    timerSubscription2?.unsubscribe()
                    binding.stopExam.setGone()
                    binding.stopExamIconView.show2()
                    // With the skip flag, exerciseIndex is set to the page count so the recursive
                    // call counts the base-info phase as finished.
                    if (UserPrefs.getBoolean2("local_skip_base_info", false)) {
                        exerciseIndex = ExamSessionHolder.currentExam()?.prepare_data?.size ?: 0
                        advanceExam()
                        return
                    }
                    exerciseIndex += 1
                    ExamSessionHolder.currentExam()?.prepare_data?.get(exerciseIndex)?.also {
                        binding.headMessageLayout.show2()
                        binding.contentTitleView.text = getString(R.string.get_base_info)
                        binding.contentCurrentIndexView.text = (exerciseIndex + 1).toString()
                        binding.contentCurrentTotalView.text = "/${ExamSessionHolder.currentExam()?.prepare_data?.size ?: 0}"
                        currentView = ExamPrepareView(this, it, exerciseListener)
                    }
                } else {
                    // The first call in this phase shows the template page with its countdown. The
                    // base-info pages follow when the timer ends or the view calls onNext.
                    baseInfoStarted = true
                    currentView = TemplatePrepareView(this, ExamSessionHolder.currentExam()?.prepare_audio ?: "", exerciseListener)
                    startTimer(ExamSessionHolder.currentExam()?.prepare_duration ?: 0) {
                        timerSubscription2?.unsubscribe()
                        binding.stopExam.setGone()
                        binding.stopExamIconView.show2()
                        advanceExam()
                    }
                }
            } else {
                SpeechManager.instance.clearPendingStop()
                val section = ExamSessionHolder.currentExam()?.sections?.get(sectionIndex)
                // A section marked for preparation shows a sketch of this and all later sections
                // before its first exercise. inPrepare stays true so that the next call goes on to
                // the exercises instead of showing the sketch again.
                if (!inPrepare && section?.is_prepare == "1" && exerciseIndex == -1 && itemIndex == 0) {
                    inPrepare = true
                    val remainingSections = ArrayList<Section>()
                    ExamSessionHolder.currentExam()?.sections?.forEachIndexed { index, examSection ->
                        if (index >= sectionIndex) {
                            remainingSections.add(examSection)
                        }
                    }
                    binding.headMessageLayout.setGone()
                    // One callback skips the preparation at once. The other starts the section's
                    // preparation countdown, which advances when it runs out.
                    binding.contentLayout.setChildWithDirection(PrepareSketchLayout(this, remainingSections, section.prepare_audio, {
                        timerSubscription2?.unsubscribe()
                        binding.stopExam.setGone()
                        binding.stopExamIconView.show2()
                        advanceExam()
                    }, {
                        startTimer(section.prepare_duration ?: 0) { advanceExam() }
                    }))
                    return
                }
                // inPrepare is cleared only when a section without the preparation flag is
                // reached.
                if (section?.is_prepare != "1") inPrepare = false
                exerciseIndex += 1
                val currentItem = section?.items?.get(itemIndex)
                currentExercise = currentItem?.exercises?.get(exerciseIndex)
                section?.items?.forEachIndexed { index, item ->
                    if (index < itemIndex) item.exrTotal
                }
                currentExercise?.also { exercise ->
                    exerciseCurrentIndex += 1
                    binding.headMessageLayout.show2()
                    binding.contentTitleView.text = "${section?.name} ${currentItem?.name}"
                    binding.contentCurrentIndexView.text = exerciseCurrentIndex.toString()
                    binding.contentCurrentTotalView.text = "/${ExamSessionHolder.currentExam()?.exrTotal}"
                    binding.stopExam.setGone()
                    binding.stopExamIconView.show2()
                    currentView = ExerciseViewFactory.create(
                        this,
                        ExamSessionHolder.currentExam()?.exam_id ?: "",
                        ExamSessionHolder.currentExam()?.hskk_id ?: "",
                        exercise,
                        ExamSessionHolder.currentExam()?.vc_config,
                        true,
                        exerciseListener,
                    )
                }
            }
            // Whatever view currentView holds is placed into the content area. While none has been
            // built, the next position is tried instead.
            currentView?.also { binding.contentLayout.setChildWithDirection(it) } ?: advanceExam()
        } catch (ex: Exception) {
            // Errors such as an out-of-range index are only printed, leaving the current screen in
            // place.
            ex.printStackTrace()
        }
    }

    private fun isLastSection(): Boolean {
        if (sectionIndex == -1) return false
        return sectionIndex >= (ExamSessionHolder.currentExam()?.sections?.size ?: 0) - 1
    }

    private fun isLastItem(): Boolean {
        // During the base-info phase there is only one notional item.
        if (sectionIndex == -1) return true
        return itemIndex >= (ExamSessionHolder.currentExam()?.sections?.get(sectionIndex)?.items?.size ?: 0) - 1
    }

    private fun isLastExercise(): Boolean {
        // Before the first section the base-info pages are stepped through instead of exercises
        if (sectionIndex == -1) {
            return exerciseIndex >= (ExamSessionHolder.currentExam()?.prepare_data?.size ?: 0) - 1
        }
        // Stepping through items and exercises of the real sections.
        val item = ExamSessionHolder.currentExam()?.sections?.get(sectionIndex)?.items?.get(itemIndex)
        return exerciseIndex >= (item?.exercises?.size ?: 0) - 1
    }

    /**
     * Copies the saved position back into the fields before the first advanceExam.
     */
    private fun restoreState() {
        ExamSessionHolder.currentExam()?.also {
            inPrepare = it.isPrepare
            exerciseIndex = it.exrIndex
            sectionIndex = it.sectionIndex
            itemIndex = it.itemIndex
            exerciseCurrentIndex = it.exrCurrentIndex
        }
    }

    override fun onPause() {
        // After the exam has ended, the position is no longer saved.
        if (!examEnded) saveState()
        super.onPause()
    }

    /**
     * Stores exerciseIndex minus one because advanceExam increments before showing. Example:
     * paused on exercise 2, it saves 1, and on resume it shows exercise 2 again. isPrepare is
     * always stored as false, so a resumed exam never counts as inside a section's preparation.
     * The counter keeps the larger of the saved and current values.
     */
    private fun saveState() {
        ExamSessionHolder.currentExam()?.also {
            it.isPrepare = false
            if (exerciseIndex <= -1 && !inPrepare) {
                it.exrIndex = -1
                it.exrCurrentIndex = 0
            } else {
                it.exrIndex = exerciseIndex - 1
                it.exrCurrentIndex = Math.max(exerciseCurrentIndex - 1, it.exrCurrentIndex)
            }
            it.sectionIndex = sectionIndex
            it.itemIndex = itemIndex
            ExamRecordManager.instance.saveExam(it)
        }
    }

    /**
     * Replaces any running countdown. The stop button is shown only for a positive duration.
     */
    private fun startTimer(time: Int, end: () -> Unit) {
        timerSubscription2?.unsubscribe()
        binding.timerView.text = timeFormatHsm(time)
        if (time > 0) {
            binding.stopExam.show2()
            binding.stopExamIconView.setGone()
        }
        timerSubscription2 = timerInterval(1, CountdownTask(time, this, end))
    }

    private fun showStopDialog() {
        // Setting examFinished freezes any CountdownTask while the dialog is open.
        playerService?.pause()
        examFinished = true
        submitAnswers()
        // The view decides whether its recording is reset if the user continues.
        val resetCurrent = when (val cv = currentView) {
            is ExerciseView -> cv.startRecording()
            is ExamPrepareView -> cv.cancelRecording()
            else -> false
        }
        // The preparation option is offered only inside a section and outside its preparation
        // sketch.
        val showPrepare = sectionIndex > -1 && !inPrepare
        DialogHelper.instance.showResetExamDialog(this, showPrepare, resetCurrent) { i ->
            setLastResumeMillis(System.currentTimeMillis())
            examFinished = false
            when (i) {
                // Steps back one position so advanceExam rebuilds the current exercise. On the
                // first exercise of a section with preparation, it shows that section's
                // preparation sketch again because inPrepare is cleared.
                1 -> {
                    inPrepare = false
                    exerciseIndex--
                    exerciseCurrentIndex--
                    advanceExam()
                }

                // Resumes playback and, when the view asked for it, resets its recording UI.
                0, 2 -> {
                    playerService?.resume()
                    if (resetCurrent) {
                        (currentView as? ExerciseView)?.resetRecordLayout()
                        (currentView as? ExamPrepareView)?.resetRecord()
                    }
                }
            }
        }
    }

    /**
     * Counts down one unit per tick from remaining and calls end once it reaches zero. Ticks are
     * skipped while audio is disabled or the exam is marked finished. Example: for 3, the display
     * shows 3, 2 and 1, then "00:00" and end runs on the third counted tick. With 0, end is never
     * called.
     */
    private class CountdownTask(private var remaining: Int, private val activity: HSKKExamActivity, private val end: () -> Unit) : TimerListener {
        override fun onNext() {
            if (remaining <= 0 || !activity.audioEnabled || activity.examFinished) return
            activity.binding.timerView.text = timeFormatHsm(remaining)
            remaining--
            if (remaining <= 0) {
                activity.binding.timerView.text = "00:00"
                activity.binding.stopExam.setGone()
                activity.binding.stopExamIconView.show2()
                end()
            }
        }
    }

    /**
     * The submission runs once, either when the closing audio finishes or after the delay,
     * whichever comes first; audioDone guards both paths. Without closing audio, only the delayed
     * path submits. examEnded blocks repeated calls and further state saving.
     */
    private fun playOverAndSubmit() {
        if (examEnded) return
        timerSubscription2?.unsubscribe()
        var audioDone = false
        ExamSessionHolder.currentExam()?.over_audio?.let { overAudio ->
            play(overAudio) {
                if (!audioDone) {
                    audioDone = true
                    submitExam()
                }
            }
        }
        examEnded = true
        showLoadingDialog()
        // Submit anyway if the closing audio has not finished after 10 seconds
        this.runAfterDelay(10000) {
            if (!audioDone) {
                audioDone = true
                submitExam()
            }
        }
    }

    private fun submitExam() {
        // This sums the maximum score of every exercise, not what the user earned.
        var totalScore = 0.0
        val list = ArrayList<ExerciseUserRecord>()
        ExamSessionHolder.currentExam()?.sections?.forEach { sectionOfExam ->
            sectionOfExam.items.forEach { section ->
                section.exercises.forEach { exercise ->
                    totalScore += exercise.type?.max_score ?: 0.0
                    exercise.localUserRecord?.also { record ->
                        if (!record.user_text.isNullOrEmpty()) {
                            record.sid = section.sectionId
                            list.add(record)
                        }
                    }
                }
            }
        }
        val json = list.toJsonString()
        val submittedExamId = ExamSessionHolder.currentExam()?.exam_id.toString()
        val hskkId = ExamSessionHolder.currentExam()?.hskk_id.toString()
        val totalScoreStr = totalScore.toString()
        val exrTotal = ExamSessionHolder.currentExam()?.exrTotal.toString()
        val recordCount = list.size.toString()
        val totalSeconds = (getTotalMillis() / 1000).toString()
        HskkApi.submitExam(
            submittedExamId,
            hskkId,
            totalScoreStr,
            exrTotal,
            recordCount,
            totalSeconds,
            json,
            object : HttpCallback<ExamSubmit>() {
                // The activity closes after the request ends, whether it succeeded or failed.
                override fun onFinish() {
                    dismissLoadingDialog()
                    finish()
                }

                override fun showError(code: Int, msg: String) {
                    // On failure, the finished exam is stored locally with the same values so it
                    // can be submitted later.
                    ExamRecordManager.instance.saveFinishedExam(
                        ExamSessionHolder.currentExam()?.exam_id.toString(),
                        ExamSessionHolder.currentExam()?.hskk_id.toString(),
                        totalScore.toString(),
                        ExamSessionHolder.currentExam()?.exrTotal.toString(),
                        list.size.toString(),
                        (getTotalMillis() / 1000).toString(),
                        json
                    )
                }

                override fun onSuccess2(data: ExamSubmit) {
                    val bundle = Bundle()
                    bundle.putString("hskk_id", data.hskk_id.toString())
                    bundle.putString("exam_id", data.examId.toString())
                    startActivityWithBundle(HSKKExamReportActivity::class.java, bundle)
                    // After success, the report opens and the locally saved records for this exam
                    // are removed.
                    ExamRecordManager.instance.deleteExamRecords(ExamSessionHolder.currentExam()?.exam_id.toString())
                }
            }
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so the exam can be left only through the back icon or the stop
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Stops the countdown so it cannot call back into the destroyed activity.
        timerSubscription2?.unsubscribe()
        super.onDestroy()
    }
}
