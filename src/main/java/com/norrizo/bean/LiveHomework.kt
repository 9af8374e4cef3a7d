package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Each instance gets its own empty list by default. lessonId and taskId are Strings here but Ints
 * in LiveHomeworkMyTask.
 */
data class LiveHomework(
    @field:c_2("list") var list: ArrayList<SectionItem> = ArrayList(),
    @field:c_2("lesson_id") var lessonId: String? = null,
    @field:c_2("my_task") var myTask: LiveHomeworkMyTask? = null,
    @field:c_2("task_id") var taskId: String? = null,


    ) : Serializable {
}
