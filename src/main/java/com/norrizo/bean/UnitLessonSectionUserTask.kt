/*
 * Holds a task id, star values and two accuracies that Gson maps from JSON.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults: both accuracies are 0.0, star_status is -1, and task_id and star are null.
 */
data class UnitLessonSectionUserTask(
    @SerializedName("task_id")
    var task_id: String? = null,
    @SerializedName("high_accuracy")
    var highAccuracy: Double = 0.0,
    @SerializedName("star_status")
    var star_status: Int? = -1,
    @SerializedName("star")
    var star: Int? = null,
    @SerializedName("last_accuracy")
    var lastAccuracy: Double = 0.0
) : Serializable
