package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * duration is a String that defaults to "0", not a number. use_result stays null until set, which
 * is distinct from false.
 */
data class UserSectionAnswer(
    @c_2("pid")
    var pid: String = "",
    @c_2("knowl_type")
    var knowl_type: String = "",
    @c_2("knowl_id")
    var knowl_id: String = "",
    @c_2("entity_type")
    var entity_type: String = "",
    @c_2("entity_id")
    var entity_id: String = "",
    @c_2("result")
    var result: String = "",
    @c_2("answer")
    var answer: String = "",
    @c_2("duration")
    var duration: String = "0",
    @c_2("created_at")
    var created_at: String = "",
    @c_2("use_result")
    var use_result: Boolean? = null,
    @c_2("parentIndex")
    var parentIndex: Int = 0
) : Serializable
