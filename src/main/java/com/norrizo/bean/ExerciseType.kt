/*
 * Gson-mapped exercise type with id, name, durations, a recording duration deduction and a score
 * range.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * max_score and min_score are non-null and default to 0.0, while every other field stays null when
 * its key is missing.
 */
data class ExerciseType(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("adapter_id")
    var adapter_id: String? = null,

    @SerializedName("ai_comment")
    var ai_comment: String? = null,

    @SerializedName("duration")
    var duration: Int? = null,

    @SerializedName("recording_duration_deduct")
    var recording_duration_deduct: Int? = null,

    @SerializedName("max_score")
    var max_score: Double = 0.0,

    @SerializedName("min_score")
    var min_score: Double = 0.0,

) : Serializable
