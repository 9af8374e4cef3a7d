/*
 * Pairs a task id with a lesson id, both kept as strings.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnitLessonReviews(
    @SerializedName("task_id")
    var taskId: String = "",
    @SerializedName("lesson_id")
    var lessonId: String = ""
) : Serializable
