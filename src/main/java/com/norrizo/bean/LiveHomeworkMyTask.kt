package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Since this is Serializable, UserAnswer must be too, or serializing it fails. A null data list
 * differs from an empty one.
 */
data class LiveHomeworkMyTask(
    @field:c_2("created_at") var createdAt: Int? = null,
    @field:c_2("data") var data: List<UserAnswer>? = null,
    @field:c_2("id") var id: Int? = null,
    @field:c_2("lesson_id") var lessonId: Int? = null,
    @field:c_2("task_id") var taskId: Int? = null,
    ) : Serializable {
}
