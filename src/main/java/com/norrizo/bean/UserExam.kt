/*
 * Gson-mapped, Serializable exam record holding integer fields such as total, rights, wrongs,
 * accuracy and duration under snake_case JSON keys.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists and Gson keeps 0 for missing keys.
 */
data class UserExam(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("lesson_id")
    var lessonId: Int = 0,
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("rights")
    var rights: Int = 0,
    @SerializedName("wrongs")
    var wrongs: Int = 0,
    @SerializedName("accuracy")
    var accuracy: Int = 0,
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("hand_at")
    var handAt: Int = 0,
    @SerializedName("progress")
    var progress: Int = 0,
    @SerializedName("status")
    var status: Int = 0
) : Serializable
