/*
 * Parsed from the "limit" object inside PayRecommendModel's JSON; every field is nullable and
 * defaults to null, so callers must check each one before use.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayRecommendLimit(
    @SerializedName("first")
    var first: Boolean? = null,
    @SerializedName("level")
    var level: Int? = null,
    @SerializedName("record_id")
    var recordId: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("templates")
    var templates: PayRecommendTemplates? = null,
    @SerializedName("time_left")
    var timeLeft: Int? = null
) : Serializable
