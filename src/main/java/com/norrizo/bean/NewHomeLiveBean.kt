/*
 * Describes one course entry that Gson parses from snake_case JSON keys, keeping its dates as raw
 * strings, nesting a lesson and a product, and holding flags such as is_buy as integers.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable with null defaults, so a partial JSON object still parses; callers must
 * null-check each field before use, and integer fields like is_buy, type and priority are passed
 * on unconverted.
 */
data class NewHomeLiveBean(
    @SerializedName("action") var action: String? = null,
    @SerializedName("end_date") var endDate: String? = null,
    @SerializedName("full_date") var fullDate: String? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("left") var left: Int? = null,
    @SerializedName("intro") var intro: String? = null,
    @SerializedName("is_buy") var isBuy: Int? = null,
    @SerializedName("lesson") var lesson: LiveListItem? = null,
    @SerializedName("level_id") var levelId: Int? = null,
    @SerializedName("notice") var notice: String? = null,
    @SerializedName("priority") var priority: Int? = null,
    @SerializedName("product") var product: NewHomeLiveProduct? = null,
    @SerializedName("start_date") var startDate: String? = null,
    @SerializedName("teacher_image") var teacherImage: String? = null,
    @SerializedName("teacher_name") var teacherName: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("type") var type: Int? = null
):Serializable
