/*
 * Holds a task record with integer ids, a created_at number and UserAnswer entries, mapped by
 * Gson.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * lessonId and taskId are Int here, while LiveHomework holds them as String.
 */
data class LiveHomeworkMyTask(
    @field:SerializedName("created_at") var createdAt: Int? = null,
    @field:SerializedName("data") var data: List<UserAnswer>? = null,
    @field:SerializedName("id") var id: Int? = null,
    @field:SerializedName("lesson_id") var lessonId: Int? = null,
    @field:SerializedName("task_id") var taskId: Int? = null,
    ) : Serializable {
}
