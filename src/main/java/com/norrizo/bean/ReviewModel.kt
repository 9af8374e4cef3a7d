package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Only the two accuracy fields accept null, yet they default to an empty string, so readers should
 * handle both null and blank.
 */
data class ReviewModel(
    @c_2("high_accuracy")
    var highAccuracy: String? = "",
    @c_2("last_accuracy")
    var lastAccuracy: String? = "",
    @c_2("badge")
    var badge: Int = 0,
    @c_2("lesson_id")
    var lessonId: String = "",
    @c_2("lesson_num")
    var lessonNum: String = "",
    @c_2("data_ver")
    var data_ver: String = "",
    @c_2("level")
    var level: String = "",
    @c_2("task_id")
    var taskId: String = "",
    @c_2("title")
    var title: String = "",
    @c_2("unit_id")
    var unitId: String = "",
    @c_2("unit_num")
    var unitNum: String = "",
    @c_2("delayed")
    var delayed: Boolean = false,
    @c_2("delayed_label")
    var delayedLabel: String = "",
) : Serializable
