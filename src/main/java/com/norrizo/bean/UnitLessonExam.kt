/*
 * Holds an exam parsed by Gson from the keys in each @SerializedName, with its children parsed as
 * UnitLessonExamChildren beans.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All-default parameters give a no-argument constructor, so missing keys stay zero, false or
 * empty.
 */
data class UnitLessonExam(
    @SerializedName("children")
    var children: List<UnitLessonExamChildren> = listOf(),
    @SerializedName("unlock")
    var unlock: Boolean = false,
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("exr_total")
    var exrTotal: Int = 0,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("section_id")
    var sectionId: Int = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("unit_id")
    var unitId: Int = 0
) : Serializable
