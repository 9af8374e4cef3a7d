package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A part of an exam or a course: its own exercises and its items, which are parts of the same
 * shape. duration is in seconds; exrTotal, ansRights, ansCount and ansAccuracy (a percentage) are
 * the user's tallies, total_score and answer_score the scores of a graded part. Nested objects are
 * Serializable too, as Exam needs.
 */
data class Section(
    @SerializedName("section_id") var sectionId: String? = null,
    @SerializedName("lesson_id") var lessonId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("past_name") var pastName: String? = null,
    @SerializedName("category") var category: Int = 0,
    @SerializedName("duration") var duration: Int = 0,
    @SerializedName("exr_total") var exrTotal: Int = 0,
    @SerializedName("ans_rights") var ansRights: Int = 0,
    @SerializedName("ans_count") var ansCount: Int? = null,
    @SerializedName("ans_accuracy") var ansAccuracy: Int = 0,
    @SerializedName("assert") var assert: Int = 0,
    @SerializedName("unlock") var unlock: Int = 0,
    @SerializedName("total_score") var total_score: Double? = null,
    @SerializedName("answer_score") var answer_score: Double? = null,
    @SerializedName("correction") var correction: Correction? = null,
    @SerializedName("is_prepare") var is_prepare: String? = null,
    @SerializedName("prepare_audio") var prepare_audio: String? = null,
    @SerializedName("prepare_duration") var prepare_duration: Int? = null,
    @SerializedName("items") val items: ArrayList<Section> = arrayListOf(),
    @SerializedName("exercises") val exercises: ArrayList<Exercise> = arrayListOf()
) : Serializable
