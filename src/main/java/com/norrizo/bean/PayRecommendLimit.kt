package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All fields default to null; callers must null-check each before reading it.
 */
data class PayRecommendLimit(
    @c_2("first")
    var first: Boolean? = null,
    @c_2("level")
    var level: Int? = null,
    @c_2("record_id")
    var recordId: Int? = null,
    @c_2("status")
    var status: Int? = null,
    @c_2("templates")
    var templates: PayRecommendTemplates? = null,
    @c_2("time_left")
    var timeLeft: Int? = null
) : Serializable
