/*
 * Holds one submission as a Serializable value whose properties map to snake_case JSON keys
 * through Gson's @SerializedName.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so an empty instance can be built; accuracy, duration, rights and
 * wrongs stay strings, and items starts as an empty list, not null.
 */
data class HomeworkSubmitBean(
    @SerializedName("accuracy")
    var accuracy: String? = null,
    @SerializedName("classwork_id")
    var classworkId: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("duration")
    var duration: String? = null,
    @SerializedName("end_time")
    var endTime: String? = null,
    @SerializedName("rights")
    var rights: String? = null,
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("items")
    var items: ArrayList<Record> = arrayListOf(),
    @SerializedName("wrongs")
    var wrongs: String? = null
) : Serializable
