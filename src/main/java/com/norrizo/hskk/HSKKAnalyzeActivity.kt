/*
 * Shows the exercises held in ExamSessionHolder one at a time in analysis mode, starting from the
 * "index" intent extra. initPage shows a loading dialog and schedules the first render through
 * runAfterDelay with 1000 ms. Each ExerciseView gets exerciseListener, whose onNext and onPrevious
 * change exerciseIndex and call renderExercise again. renderExercise passes over exercise types it
 * cannot show by stepping further in the same direction.
 */
package com.norrizo.hskk

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.HskAnalyzeBinding as ActivityHskkAnalyzeBinding
import app.exercise.RecordActivity
import app.zalneren.exercise.ExerciseView
import app.speech.ExamSessionHolder
import app.speech.ExerciseListener
import com.norrizo.bean.Exercise
import com.norrizo.comm.stringExtra
import com.norrizo.comm.runAfterDelay

class HSKKAnalyzeActivity : RecordActivity() {

    /**
     * Zero-based position in ExamSessionHolder.exercises. The counter shows it plus one, so
     * index 0 reads "1".
     */
    private var exerciseIndex = 0

    // Inflates the view binding reflectively and sets it as the content view
    private val binding by lazy {
        val inflated = ActivityHskkAnalyzeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityHskkAnalyzeBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initPage(savedInstanceState: Bundle?) {
        exerciseIndex = intent.getIntExtra("index", 0)

        binding.iconBack.setOnClickListener {

            finish()
        }


        showLoadingDialog()
        // The total is read from ExamSessionHolder inside the delayed block, so it reflects the
        // list at that moment rather than when initPage ran.
        runAfterDelay(1 * 1000) {
            binding.exrTotalView.text = "/" + ExamSessionHolder.exercises.size
            dismissLoadingDialog()
            renderExercise(false)
        }

    }

    private val exerciseListener: ExerciseListener = object : ExerciseListener {
        override fun onNext(exercise: Exercise?) {
            exerciseIndex++
            renderExercise( false)
        }

        override fun onPrevious() {
            exerciseIndex--
            renderExercise(true)
        }

        override fun onExerciseAnswered(exercise: Exercise) {}
    }

    private fun renderExercise(isLeftEnter: Boolean) {
        // Playback stops even when the index turns out to be out of range and nothing new is
        // shown.
        stopPlayback()
        // An out-of-range index renders nothing and the index is not reset. This return also ends
        // the skipping recursion below once no showable exercise is left in that direction.
        if (exerciseIndex < 0 || exerciseIndex >= ExamSessionHolder.exercises.size) return

        val exercise = ExamSessionHolder.exercises[exerciseIndex]

        binding.exrTitleView.text = exercise.type?.name ?: ""
        binding.exrCurrentView.text = (exerciseIndex + 1).toString()

        var exerciseView: ExerciseView? = null
        // Only these six adapter_id values build a view; any other id, or a null type, leaves
        // exerciseView null.
        when (exercise.type?.adapter_id) {
            "thfs", "thcf", "thhd", "hdwt", "read", "ktsh" -> {
                exerciseView = ExerciseView(
                    this,
                    intent.stringExtra("lessonId"),
                    intent.stringExtra("hskk_id"),
                    exercise,
                    ExamSessionHolder.vcConfig,
                    analysisMode = true,
                    listener = exerciseListener
                )
            }

        }

        if (exerciseView == null) {
            // Skips an unsupported exercise in the direction of travel. For example, moving
            // forward at index 2, the index becomes 3 and rendering is tried again.
            if (isLeftEnter) exerciseIndex-- else exerciseIndex++
            renderExercise(isLeftEnter)
        } else {
            // The flags say whether a previous and a next exercise exist. With 5 exercises, index
            // 0 gives (false, true) and index 4 gives (true, false).
            exerciseView.setRecordMode(exerciseIndex > 0, exerciseIndex < ExamSessionHolder.exercises.size - 1)
            binding.contentLayout.setChildWithDirection(exerciseView, isLeftEnter)
        }
    }
}
