/*
 * Holds one lesson parsed by Gson: each property comes from the JSON key in its @SerializedName,
 * and nested objects such as sections, exam and reviews become their own bean types.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson starts from;
 * absent keys keep these defaults, but an explicit JSON null still overwrites even non-null
 * fields.
 */
data class UnitLesson(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("num")
    var num: String = "",
    @SerializedName("user_star")
    var user_star: String? = null,
    @SerializedName("fill_color")
    var fill_color: String? = null,
    @SerializedName("sections")
    var sections: List<UnitLessonSection> = listOf(),
    @SerializedName("title")
    var title: String = "",
    @SerializedName("exam_id")
    var examId: String? = "",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("unlock")
    var unlock: Boolean = false,
    @SerializedName("access")
    var access: Boolean = false,
    @SerializedName("review")
    var review: Int? = null,
    @SerializedName("reviews")
    var reviews: ReviewModel? = null,
    @SerializedName("action")
    var action: String = "",
    @SerializedName("star_total")
    var starTotal: Int = 0,
    @SerializedName("star")
    var star: Int = 0,
    @SerializedName("live")
    var live: LiveListItem? = null,
    @SerializedName("active")
    var active: Boolean = false,
    @SerializedName("exam")
    var exam: UnitLessonExam? = null,
    @SerializedName("explain_lesson")
    var explainLesson: LiveRecordItemBean? = null,
    @SerializedName("user_task")
    var userTask: UnitLessonSectionUserTask? = null,
    @SerializedName("unit_id")
    var unitId: String = ""
) : Serializable
