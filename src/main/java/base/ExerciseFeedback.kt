package base

import app.base.BasePlayActivity

/** Opens the error report for one exercise of an answer screen. */
fun BasePlayActivity.openExercise(exerciseId: String?) = feedBack(exerciseId)
