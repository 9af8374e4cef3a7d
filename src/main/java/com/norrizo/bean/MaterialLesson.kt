/*
 * Carries unit and lesson ids plus a count, all nullable vars that default to empty or zero.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaterialLesson(
    @SerializedName("unit_id")
    var unit_id: String? = "",
    @SerializedName("lesson_id")
    var lesson_id: String? = "",
    @SerializedName("num")
    var num: Int? = 0
) : Serializable
