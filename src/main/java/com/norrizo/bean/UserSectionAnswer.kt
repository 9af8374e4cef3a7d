/*
 * Gson-mapped, Serializable answer record keeping most fields as strings under their JSON key
 * names, plus a nullable use_result flag and an integer parentIndex.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so Gson can use the no-arg constructor; a missing duration stays
 * "0" and use_result stays null.
 */
data class UserSectionAnswer(
    @SerializedName("pid")
    var pid: String = "",
    @SerializedName("knowl_type")
    var knowl_type: String = "",
    @SerializedName("knowl_id")
    var knowl_id: String = "",
    @SerializedName("entity_type")
    var entity_type: String = "",
    @SerializedName("entity_id")
    var entity_id: String = "",
    @SerializedName("result")
    var result: String = "",
    @SerializedName("answer")
    var answer: String = "",
    @SerializedName("duration")
    var duration: String = "0",
    @SerializedName("created_at")
    var created_at: String = "",
    @SerializedName("use_result")
    var use_result: Boolean? = null,
    @SerializedName("parentIndex")
    var parentIndex: Int = 0
) : Serializable
