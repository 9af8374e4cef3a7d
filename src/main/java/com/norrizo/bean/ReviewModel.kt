/*
 * Describes one review item decoded by Gson: lesson, unit, task and level identifiers held as
 * strings, two accuracy values, an integer badge and a delayed flag with its label.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only highAccuracy and lastAccuracy are nullable, so callers must handle null there; every other
 * property starts as an empty string, zero or false.
 */
data class ReviewModel(
    @SerializedName("high_accuracy")
    var highAccuracy: String? = "",
    @SerializedName("last_accuracy")
    var lastAccuracy: String? = "",
    @SerializedName("badge")
    var badge: Int = 0,
    @SerializedName("lesson_id")
    var lessonId: String = "",
    @SerializedName("lesson_num")
    var lessonNum: String = "",
    @SerializedName("data_ver")
    var data_ver: String = "",
    @SerializedName("level")
    var level: String = "",
    @SerializedName("task_id")
    var taskId: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("unit_id")
    var unitId: String = "",
    @SerializedName("unit_num")
    var unitNum: String = "",
    @SerializedName("delayed")
    var delayed: Boolean = false,
    @SerializedName("delayed_label")
    var delayedLabel: String = "",
) : Serializable
