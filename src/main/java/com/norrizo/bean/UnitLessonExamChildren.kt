/*
 * Holds one child entry of a unit lesson exam as Gson reads it from JSON, with snake_case keys
 * such as exr_total and parent_id mapped to camelCase properties.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists and absent keys stay 0 or
 * empty.
 */
data class UnitLessonExamChildren(
    @SerializedName("category")
    var category: Int = 0,
    @SerializedName("depth")
    var depth: Int = 0,
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("exr_total")
    var exrTotal: Int = 0,
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("parent_id")
    var parentId: Int = 0
) : Serializable
