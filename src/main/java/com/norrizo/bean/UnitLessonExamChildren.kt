package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field has a default, so the class can be built with no arguments, and a key absent from
 * the input leaves 0 or an empty string.
 */
data class UnitLessonExamChildren(
    @c_2("category")
    var category: Int = 0,
    @c_2("depth")
    var depth: Int = 0,
    @c_2("duration")
    var duration: Int = 0,
    @c_2("exr_total")
    var exrTotal: Int = 0,
    @c_2("icon")
    var icon: String = "",
    @c_2("name")
    var name: String = "",
    @c_2("parent_id")
    var parentId: Int = 0
) : Serializable
