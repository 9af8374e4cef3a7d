package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both ids are kept as strings, and a missing key leaves an empty string.
 */
data class UnitLessonReviews(
    @c_2("task_id")
    var taskId: String = "",
    @c_2("lesson_id")
    var lessonId: String = ""
) : Serializable
