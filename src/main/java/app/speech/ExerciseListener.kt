package app.speech

import com.norrizo.bean.Exercise

/**
 * Hears an exercise page (ExerciseView, ExamPrepareView, TemplatePrepareView). Each hook hands on
 * to the next name by default, so a screen overrides the one it uses.
 */
interface ExerciseListener {
    fun onPlay() = onStart()

    fun onStart() {}

    fun onAnswerSaved(exercise: Exercise) = onAnswered(exercise)

    fun onAnswered(exercise: Exercise) = onRecordUpdated(exercise)

    fun onRecordUpdated(exercise: Exercise) = onExerciseAnswered(exercise)

    fun onExerciseAnswered(exercise: Exercise) {}

    fun onComplete(exercise: Exercise?) = onNext(exercise)

    fun onNext(exercise: Exercise?) = onExerciseFinished(exercise)

    fun onExerciseFinished(exercise: Exercise?) {}

    fun onPrevious() {}
}
