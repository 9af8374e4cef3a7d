package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Everything except items is a nullable String, and items starts as an empty list. Record must be
 * Serializable too, or Java serialization fails.
 */
data class HomeworkSubmitBean(
    @c_2("accuracy")
    var accuracy: String? = null,
    @c_2("classwork_id")
    var classworkId: String? = null,
    @c_2("created_at")
    var createdAt: String? = null,
    @c_2("duration")
    var duration: String? = null,
    @c_2("end_time")
    var endTime: String? = null,
    @c_2("rights")
    var rights: String? = null,
    @c_2("start_time")
    var startTime: String? = null,
    @c_2("uid")
    var uid: String? = null,
    @c_2("items")
    var items: ArrayList<Record> = arrayListOf(),
    @c_2("wrongs")
    var wrongs: String? = null
) : Serializable
