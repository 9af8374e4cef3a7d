/*
 * Describes one section of a unit lesson as Gson reads it from JSON: flags for access, activity
 * and unlocking, ids and counts as strings, and two nested objects for section data and the user's
 * task.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The keys data_ver and type_alias keep their snake_case names as properties. item_total and
 * star_total arrive as strings, so they must be parsed before any arithmetic. type_alias, data and
 * userTask may be null, while the other fields default to false or an empty string.
 */
data class UnitLessonSection(
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("action")
    var action: String = "",
    @SerializedName("active")
    var active: Boolean = false,
    @SerializedName("access")
    var access: Boolean =  false,
    @SerializedName("id")
    var id: String = "",
    @SerializedName("data_ver")
    var data_ver: String = "",
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("unlock")
    var unlock: Boolean =  false,
    @SerializedName("item_total")
    var itemTotal: String = "",
    @SerializedName("lesson_id")
    var lessonId: String = "",
    @SerializedName("material_id")
    var materialId: String = "",
    @SerializedName("star_total")
    var starTotal: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("type_alias")
    var type_alias: String? = "",
    @SerializedName("data")
    var data: UnitLessonSectionData? = null,
    @SerializedName("unit_id")
    var unitId: String = "",
    @SerializedName("user_task")
    var userTask: UnitLessonSectionUserTask? = null
) : Serializable
