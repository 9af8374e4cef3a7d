package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Fields default to empty and zero but stay nullable, so readers must still handle null.
 */
data class MaterialLesson(
    @c_2("unit_id")
    var unit_id: String? = "",
    @c_2("lesson_id")
    var lesson_id: String? = "",
    @c_2("num")
    var num: Int? = 0
) : Serializable
