/*
 * Groups SectionItem entries with lesson and task ids and an optional LiveHomeworkMyTask, mapped
 * by Gson.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only list has a non-null default; the ids are strings here.
 */
data class LiveHomework(
    @field:SerializedName("list") var list: ArrayList<SectionItem> = ArrayList(),
    @field:SerializedName("lesson_id") var lessonId: String? = null,
    @field:SerializedName("my_task") var myTask: LiveHomeworkMyTask? = null,
    @field:SerializedName("task_id") var taskId: String? = null,


    ) : Serializable {
}
